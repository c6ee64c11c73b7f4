/*
 * Handles clicks on the country picker. Kind 0 just goes back. Any other kind first returns the
 * selected country to the caller as RESULT_OK, with the country under "arg_country", and then goes
 * back.
 */
package app.dordato;

import android.content.Intent;
import android.view.View;

import com.dalvinor.nornevio.data.entities.CountryEntity;
import com.dalvinor.nornevio.ui.start.SelectCountryActivity;

import java.util.HashSet;

import app.ui.adapters.CountrySelectAdapter;

public final class SelectCountryClickListener implements View.OnClickListener{
    public final int kind;
    public final SelectCountryActivity activity;

    public SelectCountryClickListener(SelectCountryActivity selectCountryActivity, int i10) {

        this.kind = i10;
        this.activity = selectCountryActivity;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue;
        switch (this.kind) {
            case 0:
                defaultValue = SelectCountryActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                defaultValue = SelectCountryActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");

                CountrySelectAdapter adapter = this.activity.adapter;
                // Stays null while the adapter is unset, so no result is set in that case.
                HashSet selection = null;
                if (adapter != null) {
                    selection = (HashSet) adapter.selection;
                }
                if (selection != null) {
                    // selection is a HashSet, so with several entries the one taken is whichever
                    // comes first in iteration order. With none, firstOrNull gives null.
                    CountryEntity selectedItem = (CountryEntity) kotlin.collections.CollectionsKt.firstOrNull(selection);
                    if (selectedItem != null) {
                        // -1 is Activity.RESULT_OK. Without a selection no result is set, and the
                        // caller sees the default canceled result.
                        this.activity.setResult(-1, new Intent().putExtra("arg_country", selectedItem));
                    }
                }
                // Back runs in every case, whether or not a country was returned.
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
