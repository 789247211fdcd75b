package ru.mibetec.client.ui.cancel_order;

import formatting.CurrencyFormatProvider;

import injection.PresenterProvider;

import localization.StringProvider;

import ru.mibetec.model.order.OrderModel;

/**
 * Builds an OrderCancelPresenter on each get() from the fragment, StringProvider, OrderModel and
 * CurrencyFormatProvider.
 */
public final class OrderCancelPresenterFactory2 implements dagger.internal.c_2 {
    private final OrderCancelPresenterFactory component;
    private final PresenterProvider cancelInteractorProvider;
    private final PresenterProvider fragmentProvider;
    private final PresenterProvider orderModelProvider;
    private final PresenterProvider routerProvider;

    /**
     * Positional providers: the first supplies the fragment, the second the StringProvider, the
     * third the OrderModel and the fourth the CurrencyFormatProvider.
     */
    public OrderCancelPresenterFactory2(OrderCancelPresenterFactory orderCancelPresenterFactory, PresenterProvider presenterProvider, PresenterProvider presenterProvider2, PresenterProvider presenterProvider3, PresenterProvider presenterProvider4) {
        this.component = orderCancelPresenterFactory;
        this.fragmentProvider = presenterProvider;
        this.routerProvider = presenterProvider2;
        this.orderModelProvider = presenterProvider3;
        this.cancelInteractorProvider = presenterProvider4;
    }

    public static OrderCancelPresenterFactory2 create(OrderCancelPresenterFactory orderCancelPresenterFactory, PresenterProvider presenterProvider, PresenterProvider presenterProvider2, PresenterProvider presenterProvider3, PresenterProvider presenterProvider4) {
        return new OrderCancelPresenterFactory2(orderCancelPresenterFactory, presenterProvider, presenterProvider2, presenterProvider3, presenterProvider4);
    }

    public static OrderCancelPresenter provideInstance(OrderCancelPresenterFactory orderCancelPresenterFactory, OrderCancelFragment orderCancelFragment, StringProvider stringProvider, OrderModel orderModel, CurrencyFormatProvider currencyFormatProvider) {
        return (OrderCancelPresenter) dagger.internal.f_2.e(orderCancelPresenterFactory.createPresenter(orderCancelFragment, stringProvider, orderModel, currencyFormatProvider));
    }

    @Override
    public OrderCancelPresenter get() {
        // cancelInteractorProvider supplies the CurrencyFormatProvider, and routerProvider
        // supplies the StringProvider. Swapping the providers breaks these casts.
        return provideInstance(this.component, (OrderCancelFragment) this.fragmentProvider.get(), (StringProvider) this.routerProvider.get(), (OrderModel) this.orderModelProvider.get(), (CurrencyFormatProvider) this.cancelInteractorProvider.get());
    }
}
