package app.ui.sheets;

import com.dalvinor.nornevio.data.entities.OrderTicketEntity;

public interface TicketClickCallback {
    void onTicketClick(OrderTicketEntity ticket);
}
