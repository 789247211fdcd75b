/*
 * Shows the order on a CourierLocationMapView, with an info button that opens an order-info map
 * fragment. setOrderProvider must be called before setOrder. setOrder first pushes the given order
 * to the map through bind. It then subscribes to the repository's load of that order by id and, on
 * the main thread, pushes each loaded order to the map. Only the latest subscription is kept: it
 * is disposed on the next setOrder, on onPause and on onDestroy. Load errors are logged only.
 */
package com.zenberel.delivery.client.ui.orders.detail.viewholders;

import android.content.Context;
import android.view.View;

import com.zenberel.delivery.client.ui.BaseActivity;
import com.zenberel.delivery.client.ui.map.CourierLocationMapView;
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.OrderInfoMapFragment;

import app.logging.LogFacade;
import app.resources.ResourceIds;

import io.reactivex.disposables.Disposable;

import ru.mibetec.model.analytics.Analytics;
import ru.mibetec.model.analytics.events.ActiveMapTappedEvent;
import ru.mibetec.model.analytics.events.OrderFormEvents;
import ru.mibetec.model.order.OrderRepository;
import ru.mibetec.model.order.local.Order;

import schedulers.SchedulerProvider;

public class CourierMapViewHolder extends BaseOrderViewHolder {

    private final CourierLocationMapView mapView;
    private final View infoView;
    /**
     * Latest order-load subscription; null until the first setOrder.
     */
    Disposable disposable = null;

    OrderRepository orderProvider;

    public CourierMapViewHolder(Context context, ViewType viewType, View itemView) {
        super(context, viewType, itemView);
        mapView = (CourierLocationMapView) itemView.findViewById(ResourceIds.courierMap);
        infoView = itemView.findViewById(ResourceIds.mapInfoButton);
        mapView.setOnClickListener(CourierMapViewHolder::onMapClick);
        infoView.setOnClickListener(this::onInfoClick);
    }

    private static void onMapClick(final View v) {

    }

    /**
     * With no last address the tap does nothing. Otherwise it replaces the current activity's
     * fragment with the map info screen for that address and then records the analytics event.
     */
    private void onInfoClick(final View v) {
        if (order.getLastAddress() != null) {
            BaseActivity baseActivity = BaseActivity.getCurrentActivity();
            baseActivity.replaceFragment(OrderInfoMapFragment.Companion.newInstance(order.getOrderId(), order.getLastAddress().getAddressId(), order.getOrderSourceApplicationType()), true, false);
            trackMapOpened();
        }
    }

    private static String errorMessage() {
        return "Failed to handle order update";
    }

    /**
     * The message is handed over as a method reference, so it is built only when the facade calls
     * it.
     */
    private static void logError(Throwable error) {
        LogFacade.error(error, null, CourierMapViewHolder::errorMessage);
    }

    private void trackMapOpened() {
        Analytics.track(
                new ActiveMapTappedEvent(
                        Long.toString(order.getOrderId()),
                        order.getOrderSourceApplicationType(),
                        OrderFormEvents.FormType.Companion.fromOrderFormType(order.getFormType())
                )
        );
    }

    @Override
    public void setOrder(Order order) {
        super.setOrder(order);
        // Drops the earlier load so a late result for a previous order cannot overwrite the map.
        if (disposable != null)
            disposable.dispose();
        disposable = orderProvider.loadOrderById(((Order) order).getOrderId()).observeOn(SchedulerProvider.mainThread()).subscribe(
                mapView::setOrder,
                CourierMapViewHolder::logError
        );
    }

    @Override
    public void onResume() {
        mapView.onResume();
    }

    @Override
    public void onPause() {
        // The subscription is disposed before the map pauses. onResume does not subscribe again,
        // so new loads start only on the next setOrder.
        if (disposable != null)
            disposable.dispose();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        if (disposable != null)
            disposable.dispose();
    }

    @Override
    public void bind() {
        mapView.setOrder(order);
    }

    public void setOrderProvider(OrderRepository provider) {
        this.orderProvider = provider;
        mapView.setOrderProvider(provider);
    }

}
