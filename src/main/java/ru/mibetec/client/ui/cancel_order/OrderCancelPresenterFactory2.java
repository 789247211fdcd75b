/*
 * Dagger factory for OrderCancelPresenter. get() takes the fragment, a StringProvider, an
 * OrderRepository and a CurrencyFormatProvider from four providers and passes them to the stored
 * module object's createPresenter.
 */
package ru.mibetec.client.ui.cancel_order;

import currency.CurrencyFormatProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import localization.StringProvider;

import ru.mibetec.model.order.OrderRepository;

public final class OrderCancelPresenterFactory2 implements Factory<OrderCancelPresenter> {
    private final OrderCancelPresenterFactory component;
    /**
     * This provider supplies the CurrencyFormatProvider, and routerProvider supplies the
     * StringProvider. With the Provider<?> types, the casts in get() are the only type check.
     */
    private final Provider<?> cancelInteractorProvider;
    private final Provider<?> fragmentProvider;
    private final Provider<?> orderModelProvider;
    private final Provider<?> routerProvider;

    /**
     * Argument order fixes the mapping: fragment first, then StringProvider, OrderRepository and
     * CurrencyFormatProvider. A wrong order fails only at get() time, with a ClassCastException.
     */
    public OrderCancelPresenterFactory2(OrderCancelPresenterFactory orderCancelPresenterFactory, Provider<?> presenterProvider, Provider<?> presenterProvider2, Provider<?> presenterProvider3, Provider<?> presenterProvider4) {
        this.component = orderCancelPresenterFactory;
        this.fragmentProvider = presenterProvider;
        this.routerProvider = presenterProvider2;
        this.orderModelProvider = presenterProvider3;
        this.cancelInteractorProvider = presenterProvider4;
    }

    public static OrderCancelPresenterFactory2 create(OrderCancelPresenterFactory orderCancelPresenterFactory, Provider<?> presenterProvider, Provider<?> presenterProvider2, Provider<?> presenterProvider3, Provider<?> presenterProvider4) {
        return new OrderCancelPresenterFactory2(orderCancelPresenterFactory, presenterProvider, presenterProvider2, presenterProvider3, presenterProvider4);
    }

    public static OrderCancelPresenter provideInstance(OrderCancelPresenterFactory orderCancelPresenterFactory, OrderCancelFragment orderCancelFragment, StringProvider stringProvider, OrderRepository orderModel, CurrencyFormatProvider currencyFormatProvider) {
        // Throws a NullPointerException instead of returning a null presenter.
        return Preconditions.checkNotNullFromProvides(orderCancelPresenterFactory.createPresenter(orderCancelFragment, stringProvider, orderModel, currencyFormatProvider));
    }

    @Override
    public OrderCancelPresenter get() {
        return provideInstance(this.component, (OrderCancelFragment) this.fragmentProvider.get(), (StringProvider) this.routerProvider.get(), (OrderRepository) this.orderModelProvider.get(), (CurrencyFormatProvider) this.cancelInteractorProvider.get());
    }
}
