/*
 * Callbacks through which the presenter renders the order, the tags and alerts, and closes the
 * screen.
 */
package app.rating;

import java.util.List;

import ru.mibetec.model.order.local.Order;

public interface RateOrderView {
    void showItems(List items);
    void showError(String str);
    void showOrder(Order order, int i);
    void close();
    void showMessage(String str);
}
