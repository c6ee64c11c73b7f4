package app.ui.sheets;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dalvinor.nornevio.data.entities.OrderTicketEntity;
import com.dalvinor.nornevio.data.entities.ShortEventEntity;
import com.dalvinor.nornevio.data.entities.TicketEntity;
import com.dalvinor.nornevio.ui.dialogs.TicketBottomSheetDialog;
import com.dalvinor.nornevio.ui.profile.nftTickets.OrderTicketNftFragment;
import com.dalvinor.nornevio.ui.profile.nftTickets.OrderTicketQrFragment;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TicketPagerAdapter extends FragmentStateAdapter {
    public final String currentUserId;
    public final TicketBottomSheetDialog dialog;

    public TicketPagerAdapter(TicketBottomSheetDialog dialog, FragmentManager manager, Lifecycle lifecycle, String currentUserId) {
        super(manager, lifecycle);
        this.dialog = dialog;
        this.currentUserId = currentUserId;
    }

    @Override
    public final int getItemCount() {
        String ticketUserId;
        String currentUser = currentUserId;
        OrderTicketEntity order = dialog.orderTicket;
        if (order != null) {
            ticketUserId = order.getUserId();
        } else {
            ticketUserId = null;
        }
        if (Intrinsics.areEqual(currentUser, ticketUserId)) {
            OrderTicketEntity order2 = dialog.orderTicket;
            boolean isFinished;
            if (order2 != null) {
                TicketEntity ticket = order2.getTicket();
                if (ticket != null) {
                    ShortEventEntity event = ticket.getEvent();
                    if (event != null) {
                        isFinished = event.isFinished();
                    } else {
                        isFinished = false;
                    }
                } else {
                    isFinished = false;
                }
            } else {
                isFinished = false;
            }
            if (isFinished) {
                return 1;
            }
            // The owner of a ticket for an unfinished event also gets the QR page.
            return 2;
        }
        return 1;
    }

    @Override
    public final Fragment createFragment(int position) {
        TicketBottomSheetDialog sheet;
        OrderTicketNftFragment fragment;
        if (position == 0) {
            sheet = dialog;
            if (sheet.nftFragment == null) {
                int companion = OrderTicketNftFragment.initialIndex;
                fragment = new OrderTicketNftFragment();
                Bundle bundle = BundleKt.bundleOf(
                        new Pair("order_ticket", sheet.orderTicket),
                        new Pair("minted", sheet.minted),
                        new Pair("hash", sheet.hash),
                        new Pair("show_main", sheet.showMain)
                );

                fragment.setArguments(bundle);
                sheet.nftFragment = fragment;
            }
            fragment = sheet.nftFragment;
            Intrinsics.checkNotNull(fragment);
            fragment.mediaHandler = sheet.helper;
            fragment.placeholderController = sheet.tabsHelper;
            sheet.getClass();
            return fragment;
        }
        if (position == 1) {
            sheet = dialog;
            if (sheet.qrFragment == null) {
                int companion2 = OrderTicketQrFragment.DEFAULT_INT;
                OrderTicketQrFragment qrFragment = new OrderTicketQrFragment();
                Bundle bundle = BundleKt.bundleOf(new Pair("order_ticket", sheet.orderTicket));

                qrFragment.setArguments(bundle);
                sheet.qrFragment = qrFragment;
            }
            Fragment qrTarget = sheet.qrFragment;
            Intrinsics.checkNotNull(qrTarget);
            Object buffer = sheet.callbacks;
            return qrTarget;
        }
        throw new IllegalArgumentException("Invalid position: " + position);
    }
}
