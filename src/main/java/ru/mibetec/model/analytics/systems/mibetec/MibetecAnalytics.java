package ru.mibetec.model.analytics.systems.mibetec;

import io.reactivex.a_2;
import io.reactivex.x_2;

import ru.mibetec.model.analytics.events.OrderFormEvents$FormContext;

/**
 * Sending methods return a_2 rather than acting right away, so nothing happens until the caller
 * subscribes.
 */
public interface MibetecAnalytics {

    /**
     * Отправить событие
     */
    a_2 sendEvent(String name);

    /**
     * Отправить событие просмотра экрана
     */
    a_2 sendScreen(String name);

    /**
     * Отправить событие формы заказа
     */
    a_2 sendOrderFormEvent(OrderFormEvents$FormContext context);

    /**
     * Подписаться на события
     */
    x_2 observeEvents();
}
