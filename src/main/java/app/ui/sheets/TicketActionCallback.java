package app.ui.sheets;

import com.dalvinor.nornevio.data.entities.OrderTicketEntity;

public interface TicketActionCallback {
    void onTicketAction(OrderTicketEntity ticket, String action);
}
