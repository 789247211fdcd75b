package app.ui.injection;

import com.github.terrakok.cicerone.Screen;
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
    Screen orderDetailsScreen(Order order);

    /**
     * Экран действий по заказу.
     *
     * @param order заказ
     * @return экран
     */
    Screen orderActions(Order order);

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
    Screen orderStep(Order order, int price);

    /** Пустой экран. */
    Screen emptyScreen();

    /** Экран загрузки. */
    Screen loadingScreen();

    /** Экран ошибки. */
    Screen errorScreen();

    /** Сменить статус. */
    Screen statusScreen(RecipientPoint order);

    /** Экран повторной попытки. */
    Screen retryScreen();

    /** Экран отмены. */
    Screen cancelScreen(Order order);

    /** Экран для пустого списка заказов (выкуп через веб-форму). */
    Screen emptyListScreen();

    /** Экран закрытого заказа. */
    Screen closedScreen();

    /**
     * Страница заказов.
     *
     * @param pageType  тип страницы
     * @return страница
     */
    Screen pageScreen(OrderPageType pageType);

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
