package app.ui.injection;

import ru.mibetec.base.ui.base.BaseScreen;
import ru.mibetec.client.ui.orders_list.page.OrderPageType;
import ru.mibetec.model.maintenance_mode.UseCase;
import ru.mibetec.model.order.local.Order;
import ru.mibetec.model.order.local.RecipientPoint;

/**
 * Фабрика для создания экранов заказа.
 */
public interface OrderScreenFactory {
    /**
     * Экран заказа.
     *
     * @param order  заказ
     * @return экран
     */
    BaseScreen orderScreen(Order order);

    /**
     * Экран деталей заказа.
     *
     * @param order заказ
     * @return экран
     */
    n5.n_2 orderDetailsScreen(Order order);

    /**
     * Экран действий по заказу.
     *
     * @param order заказ
     * @return экран
     */
    n5.n_2 orderActions(Order order);

    /**
     * Колбэки взаимодействия в экране действий с заказом.
     */
    interface OrderActionCallbacks {
        /** Взять заказ. */
        void onOrderTaken(Order order);

        /**
         * Заказ выполнен.
         *
         * @param order заказ
         */
        void onOrderDone(Order order);

        /**
         * Выбран шаг заказа.
         *
         * @param order заказ
         * @param price цена шага
         */
        void onStepChosen(Order order, int price);

        /**
         * Статус выбран.
         *
         * @param status статус
         */
        void onStatusChanged(RecipientPoint status);

        /** Отмена действия. */
        void onCancel();

        /** Показать промо */
        void onPromoShown();
    }

    /**
     * Колбэки взаимодействия с диалогом.
     */
    interface DialogCallbacks {
        /** Открыть справку */
        void onHelp();

        /** Отмена */
        void onCancel();

        /** Отклонить */
        void onDismiss2();
    }

    /**
     * Экран шага заказа.
     *
     * @param order  заказ
     * @param price  цена шага
     * @return экран
     */
    n5.n_2 orderStep(Order order, int price);

    /** Пустой экран. */
    n5.n_2 emptyScreen();

    /** Экран загрузки. */
    n5.n_2 loadingScreen();

    /** Экран ошибки. */
    n5.n_2 errorScreen();

    /** Сменить статус. */
    n5.n_2 statusScreen(RecipientPoint order);

    /** Экран повторной попытки. */
    n5.n_2 retryScreen();

    /** Экран отмены. */
    n5.n_2 cancelScreen(Order order);

    /** Показать промо */
    n5.n_2 promoScreen();

    /** Экран закрытого заказа. */
    n5.n_2 closedScreen();

    /**
     * Страница заказов.
     *
     * @param pageType  тип страницы
     * @return страница
     */
    n5.n_2 pageScreen(OrderPageType pageType);

    /**
     * Экран режима технических работ.
     */
    BaseScreen maintenanceScreen(UseCase task);

    /**
     * Колбэки взаимодействия со списком заказов.
     */
    interface OrderListCallbacks {
        /** Перейти на следующий экран. */
        void onNext();

        /** Назад. */
        void onBack();

        /** Закрывает текущее окно. */
        void onClose();

        /** Переоткрыть текущее окно. */
        void onOpen();

        /** Обновить список заказов. */
        void onRefresh();
    }

    /**
     * Колбэки взаимодействия с оповещением о промо-акции.
     */
    interface PromoCallbacks {
        /**
         * Промо было просмотрено.
         */
        void onPromoShown();
    }
}
