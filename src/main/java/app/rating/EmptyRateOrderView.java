/*
 * A RateOrderView whose every method does nothing; the presenter returns it when no real view is
 * attached, so its calls are ignored.
 */
package app.rating;

import java.util.List;

import ru.mibetec.model.order.local.Order;

public class EmptyRateOrderView implements RateOrderView {
    @Override
    public void close() {
    }

    @Override
    public void showError(String str) {
    }

    @Override
    public void showItems(List list) {
    }

    @Override
    public void showMessage(String str) {
    }

    @Override
    public void showOrder(Order order, int i) {
    }
}
