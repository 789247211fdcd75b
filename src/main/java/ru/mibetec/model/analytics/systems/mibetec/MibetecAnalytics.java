package ru.mibetec.model.analytics.systems.mibetec;

import io.reactivex.Completable;
import io.reactivex.Single;

import ru.mibetec.model.analytics.events.OrderFormEvents;

/**
 * Sending methods return a Completable rather than acting right away, so nothing happens until the caller
 * subscribes.
 */
public interface MibetecAnalytics {

    /**
     * Отправить событие
     */
    Completable sendEvent(String name);

    /**
     * Отправить событие просмотра экрана
     */
    Completable sendScreen(String name);

    /**
     * Отправить событие формы заказа
     */
    Completable sendOrderFormEvent(OrderFormEvents.FormContext context);

    /**
     * Подписаться на события
     */
    Single<Boolean> observeEvents();
}
