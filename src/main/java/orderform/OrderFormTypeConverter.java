/*
 * Both methods make one round trip for an OrderFormType column: a null type is written as null,
 * and reading goes through fromLabel.
 */
package orderform;

import ru.mibetec.base.model.order.OrderFormType;

/**
 * Room converter: an order form type is stored as its label; an unknown label reads as null.
 */
public class OrderFormTypeConverter {

    public String fromOrderFormType(OrderFormType type) {
        return type == null ? null : type.getLabel();
    }

    public OrderFormType toOrderFormType(String label) {
        return OrderFormType.Companion.fromLabel(label);
    }
}
