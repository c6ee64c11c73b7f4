package app.ui.sheets;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvinor.nornevio.ui.dialogs.TicketBottomSheetDialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import viewbinding.TabPagerBinding2;

public final class TicketTabsRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TicketBottomSheetDialog dialog;

    public TicketTabsRefresher(TicketBottomSheetDialog dialog, Continuation continuation) {
        super(2, continuation);
        this.dialog = dialog;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        TicketBottomSheetDialog bottomSheetDialog = dialog;
        TabPagerBinding2 binding = bottomSheetDialog.binding;
        Intrinsics.checkNotNull(binding);
        if (binding.tabLayout.getTabCount() > 1) {
            TabPagerBinding2 binding2 = bottomSheetDialog.binding;
            Intrinsics.checkNotNull(binding2);
            binding2.tabLayout.removeAllTabs();
        }
        TabPagerBinding2 pagerBinding = bottomSheetDialog.binding;
        Intrinsics.checkNotNull(pagerBinding);
        RecyclerView.Adapter adapter = pagerBinding.viewPager.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }
        return null;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        TicketTabsRefresher refresher = (TicketTabsRefresher) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        return refresher.invokeSuspend(unit);
    }

    @Override
    public final Continuation create(Object data, Continuation continuation) {
        return new TicketTabsRefresher(dialog, continuation);
    }
}
