package app.ui.sheets;

import android.widget.SearchView;

import com.dalvinor.nornevio.data.entities.ShortUserEntity;
import com.dalvinor.nornevio.ui.dialogs.ChooseSellerBottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SellerSearchListener implements SearchView.OnQueryTextListener {
    public final ChooseSellerBottomSheetDialog dialog;
    public final String filter;
    public final List sellers;

    public SellerSearchListener(ChooseSellerBottomSheetDialog dialog, String filter, List sellers) {
        this.sellers = sellers;
        this.dialog = dialog;
        this.filter = filter;
    }

    @Override
    public final boolean onQueryTextSubmit(String it) {
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String it) {
        Iterable<ShortUserEntity> candidates = (List<ShortUserEntity>) sellers;
        Intrinsics.checkNotNullExpressionValue(candidates, "sellers");
        // Keeps the sellers whose shown name matches the query, ignoring case.
        List filtered = new ArrayList<>();
        for (ShortUserEntity candidate : candidates) {
            if (kotlin.text.StringsKt.contains(candidate.getNameToShow(), it == null ? "" : it, true)) {
                filtered.add(candidate);
            }
        }

        dialog.showSellers(filter, filtered);
        return true;
    }
}
