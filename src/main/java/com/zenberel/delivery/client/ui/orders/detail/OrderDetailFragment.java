/*
 * Shows the detail screen for one order and handles what the user does on it. The order id comes
 * from the fragment arguments. onCreate subscribes to the repository stream for that id and starts
 * a 30-second polling timer. Each emitted order is stored in the order field and, while the
 * fragment is resumed, pushed into a status header, a courier map and a RecyclerView adapter.
 * Click callbacks from the view holders and from child bottom sheets come back here and act on the
 * stored order. These cover cancel, repeat, tracking-link sharing, document download, photos and
 * messages. Tag fields remember which sheet was shown so it can later be found and dismissed.
 */
package com.zenberel.delivery.client.ui.orders.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentFactory;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import javax.inject.Inject;

import app.logging.LogFacade;
import resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringResIds;

import com.zenberel.delivery.client.model.document.DocumentHelper;
import com.zenberel.delivery.client.model.document.DocumentDownloader;
import com.zenberel.delivery.client.ui.BaseActivity;
import com.zenberel.delivery.client.ui.BaseFragment;
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixActivity;
import com.zenberel.delivery.client.ui.orders.detail.viewholders.ActionButtonViewHolder;
import com.zenberel.delivery.client.ui.orders.detail.viewholders.CourierMapViewHolder;
import com.zenberel.delivery.client.ui.orders.detail.viewholders.DetailsViewHolder;
import com.zenberel.delivery.client.ui.orders.detail.viewholders.ExpandableDetailsViewHolder;
import com.zenberel.delivery.client.ui.orders.detail.viewholders.OrderDetailViewHolder;
import com.zenberel.delivery.client.ui.orders.detail.viewholders.OrderStatusViewHolder;
import com.zenberel.delivery.client.ui.orders.detail.viewholders.ViewType;
import com.zenberel.delivery.client.ui.orders.messages.OrderMessagesFragment;
import com.zenberel.delivery.client.ui.orders.messages.UnreadIndicatorView;
import com.zenberel.delivery.client.ui.permission_dialog.notification.CallerType;
import com.zenberel.delivery.client.ui.permission_dialog.notification.NotificationPermissionFragment;
import com.zenberel.delivery.client.ui.tracking_link_ui.TrackingLinkListener;
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesFragment;
import com.zenberel.delivery.client.ui.utils.PhotoViewFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Unit;

import com.github.terrakok.cicerone.androidx.FragmentScreen;
import com.zenberel.delivery.client.ui.FragmentAnimation;

import localization.StringProvider;

import ru.mibetec.base.ui.snackbar.SnackbarPlus;
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment;
import ru.mibetec.base.utils.DelayedProgressSingleTransformer;
import ru.mibetec.client.model.white_label.WhiteLabelInteractor;
import ru.mibetec.client.ui.cancel_order.CancelOrderScreen;
import ru.mibetec.client.ui.cancel_order.OrderCancelCallbacks;
import ru.mibetec.client.ui.maintenance_mode.MaintenanceCoordinator;
import ru.mibetec.client.ui.maintenance_mode.MaintenanceScreen;
import ru.mibetec.client.ui.nps_survey.NpsSurveyFragment;
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureEvent;
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureFragment;
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureView;
import ru.mibetec.client.ui.white_label.promotion.PromotionAction;
import ru.mibetec.client.ui.white_label.promotion.WhiteLabelPromotionFragment;
import ru.mibetec.model.analytics.Analytics;
import ru.mibetec.model.analytics.events.ActiveOpenedEvent;
import ru.mibetec.model.analytics.events.OrderFormEvents;
import ru.mibetec.model.analytics.events.TrackingLinkSharingOpened;
import ru.mibetec.model.appconfig.server.local.NpsSurvey;
import ru.mibetec.model.compose_order.ZenreRixProvider2;
import ru.mibetec.model.compose_order.local.ZenreRixOrigin;
import ru.mibetec.model.maintenance_mode.UseCase;
import ru.mibetec.model.order.local.Order;
import ru.mibetec.model.order.local.OrderAddress;

import schedulers.SchedulerProvider;

/**
 * The fragment is itself the listener for its view holders, the cancel and maintenance sheets and
 * the tracking-link picker, which is why the adapter is built with this passed four times.
 */
public class OrderDetailFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener,
        OrderDetailViewHolder.AddressListener,
        DetailsViewHolder.OrderActionListener,
        ExpandableDetailsViewHolder.ItemClickListener,
        ActionButtonViewHolder.ActionListener,
        TrackingLinkListener,
        MaintenanceCoordinator,
        OrderCancelCallbacks {
    /**
     * 30 seconds, which is 30000 ms. The timer started in onCreate first fires after one full
     * interval and then fires every interval, each tick triggering a fetch.
     */
    private static final long REFRESH_INTERVAL_MS = TimeUnit.SECONDS.toMillis(30);

    /**
     * Argument key written by newInstance and read by maybeShowPopups. When it is absent, popups
     * are treated as not allowed.
     */
    private static final String POPUPS_ALLOWED_KEY = "popupsAllowed";

    /**
     * Built lazily on the first bindOrder and reused for every later order update.
     */
    private OrderDetailsAdapter adapter;

    @Inject
    ZenreRixProvider2 zenreRixUseCase;

    @Inject
    WhiteLabelInteractor whiteLabelSettings;

    /**
     * Set once the promotion sheet has been shown, so the repeated bindOrder calls show it at most
     * once per fragment instance.
     */
    private Boolean promotionShown = false;

    @Inject
    DocumentDownloader documentRepository;

    /**
     * Non-null only while a document download is running. onItemClick ignores taps while it is
     * set, doFinally resets it, and onPause disposes it.
     */
    private io.reactivex.disposables.Disposable documentDisposable;

    @Inject
    maintenance.MaintenanceProvider maintenanceChecker;

    @Inject
    permissions.PermissionProvider notificationPermissions;

    /**
     * Fragment-manager tag of the cancel sheet, stored when the sheet is shown so
     * dismissCancelOrderSheet can look it up.
     */
    String cancelOrderTag = null;
    /**
     * Tag of the maintenance sheet shown by onRepeatOrderRequested, used by closeMaintenance.
     */
    String maintenanceTag = null;
    /**
     * Addresses offered in the share picker, in the same order as the picker entries, so a picked
     * position indexes into this list. It is null when no share request is pending.
     */
    List<OrderAddress> addressesList = null;

    /**
     * Receives the result of a one-off fetch from loadOrder, delivered on the main thread.
     */
    interface OrderLoadCallback {
        void onLoaded(Order order);

        void onError(Throwable t);
    }

    @Inject
    StringProvider resourceProvider;

    /**
     * Created in createContentView outside the adapter. It stays null if that inflation throws.
     */
    private CourierMapViewHolder mapViewHolder;
    protected SwipeRefreshLayout swipeRefresh;
    protected View overlayView;
    protected View footerView;
    protected FrameLayout mainContainer;
    protected FrameLayout contentContainer;
    @Inject
    ru.mibetec.model.appconfig.AppConfigRepository appConfig;
    @Inject
    ru.mibetec.model.order.OrderRepository orderRepository;
    /**
     * Read from the arguments in onCreate, and 0 when the key is missing.
     */
    private long orderId;
    private RecyclerView recyclerView;
    /**
     * Latest order from the repository. It is null until the first emission, and most action
     * handlers dereference it.
     */
    private Order order;
    private OrderStatusViewHolder statusViewHolder;
    /**
     * Created in onViewCreated and updated by bindOrder with the unread-messages state.
     */
    private UnreadIndicatorView chatToolbarView;

    /**
     * Holds the long-lived order stream and polling subscriptions until onDestroy disposes them.
     */
    io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public String getTitle() {
        return buildTitle();
    }

    // Falls back to the last six digits of the order id when the order has no name yet.
    private String buildTitle(){
        if (order != null && !TextUtils.isEmpty(order.getName())) {
            return getResources().getString(StringResIds.orderTitle, order.getName());
        }
        // For example, orderId 123456789 gives "456789" inside the title string.
        return getResources().getString(StringResIds.orderTitle, takeLastChars(Long.toString(orderId), 6));
    }

    private String takeLastChars(String string, int n) {
        // A string no longer than n is returned whole, so id 42 stays "42".
        if (string.length() <= n) {
            return string;
        }
        return string.substring(string.length() - n);
    }

    @Override
    protected String getScreenName() {
        return "order_detail_screen";
    }

    @Override
    public Integer getNavigationIcon() {
        return DrawableIds.toolbarIcon;
    }

    /**
     * The boxed orderId is unboxed by putLong, so passing null throws a NullPointerException here.
     */
    public static OrderDetailFragment newInstance(Long orderId, Boolean popupsAllowed) {
        OrderDetailFragment frag = new OrderDetailFragment();
        Bundle args = new Bundle();
        args.putLong("ORDER_ID", orderId);
        args.putBoolean(POPUPS_ALLOWED_KEY, popupsAllowed);
        frag.setArguments(args);
        return frag;
    }


    private Boolean npsShown = false;

    /**
     * Shows the survey only when the server config has one, it is due, the client setting enables
     * it and it has not already been shown by this instance. Returning true lets maybeShowPopups
     * skip the promotion for that pass.
     */
    private Boolean showNpsSurvey() {
        NpsSurvey npsSurvey = appConfig.getServerLocal().getNpsSurvey();
        if (npsSurvey != null && npsSurvey.isTimeToShowNpsSurvey() && appConfig.getClientLocal().isNpsSurveyEnabled() && !npsShown) {
            long id = getArguments().getLong("ORDER_ID", 0);
            NpsSurveyFragment.Companion.show(this, "NpsSurveyFragment", id, npsSurvey.getPreviousNpsSurveyScore());
            npsShown = true;
            return true;
        }
        return false;
    }

    /**
     * Runs on every bindOrder and shows at most one popup per call. The NPS survey takes
     * precedence, and the promotion is tried only when the survey was not shown.
     */
    private void maybeShowPopups() {
        if (!getArguments().getBoolean(POPUPS_ALLOWED_KEY, false)) {
            return;
        }

        if (showNpsSurvey()) {
            return;
        }

        maybeShowPromotion();
    }

    private Boolean maybeShowPromotion() {
        // The instanceof test also fails when order is still null, so no promotion can appear
        // before the first order arrives.
        if (!whiteLabelSettings.isActive() || !(order instanceof Order) || promotionShown) {
            return false;
        }
        promotionShown = true;

        showPromotionSheet();
        return true;
    }

    // region Repeat order flow
    @Override
    public void onRepeatOrderRequested() {
        // When order creation is blocked, a maintenance sheet is shown in the child fragment
        // manager and its tag is kept for closeMaintenance. Otherwise the clone flow starts
        // directly.
        if (maintenanceChecker.isBlocked(UseCase.ON_CREATE_ORDER)) {
            FragmentManager fm = getChildFragmentManager();
            MaintenanceScreen screen = new MaintenanceScreen(UseCase.ON_CREATE_ORDER);
            maintenanceTag = screen.getScreenKey();
            screen.createFragment(fm.getFragmentFactory()).show(fm, maintenanceTag);
        } else {
            onCloneOrderRequested();
        }
    }

    private void onCloneOrderRequested() {
        // Prepares compose data for the current order's id and, on the main thread, opens the
        // compose activity. A failure is only logged, so the user sees nothing. The order field
        // must already be set.
        zenreRixUseCase.prepareOrderForId(ZenreRixOrigin.CLONE, order.getOrderId())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(this::openCloneOrder,
                        throwable -> LogFacade.error(throwable, null, () -> "Failed to prepare cloned order"))
                .isDisposed();
    }

    private void openCloneOrder() {
        // Passes the whole stored order to the compose activity with the CLONE origin.
        ZenreRixActivity.start(requireContext(), ZenreRixOrigin.CLONE, order);
    }
    // endregion

    @Override
    public void onCancelRequested() {
        // Shows the cancel screen for the stored order as a child sheet. The tag is kept so
        // onConfirm, onDismiss and onReasonSelected can close it.
        FragmentManager fm = getChildFragmentManager();
        CancelOrderScreen screen = new CancelOrderScreen(order);
        cancelOrderTag = screen.getScreenKey();
        screen.createFragment(fm.getFragmentFactory()).show(fm, cancelOrderTag);
    }

    @Override
    public void onConfirm() {
        // A success snackbar is shown before the sheet is dismissed. onDismiss follows the same
        // order with an error message.
        SnackbarPlus.make(getActivity(), SnackbarPlus.Style.SUCCESS, resourceProvider.getString(StringResIds.orderCanceled)).show();
        dismissCancelOrderSheet();
    }

    /**
     * A point's link (its tracking page) opens in the browser.
     */
    @Override
    public void onAddressSelected(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)));
    }

    @Override
    public void onAddressSelected(int position) {
        // Position comes from the picker built in onShareTrackingLinkRequested and maps straight
        // onto addressesList. If no list is pending, nothing is shared.
        if (addressesList != null) {
            OrderAddress selectedAddress = addressesList.get(position);
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, selectedAddress.getTrackingUrl());
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, null));

            // The last argument is the zero-based index in the full address list. Picker position
            // 0 therefore reports index 1, because the first order address is never offered.
            Analytics.track(new TrackingLinkSharingOpened(
                    Long.toString(order.getOrderId()),
                    order.getStatus().name().toLowerCase(),
                    order.getOrderSourceApplicationType(),
                    Long.toString(selectedAddress.getAddressId()),
                    order.getAddresses().indexOf(selectedAddress))
            );
        }
        // Cleared after every pick, so a stray second callback without a new share request does
        // nothing.
        addressesList = null;
    }

    @Override
    public void onShareTrackingLinkRequested(){
        // Every address except the first is offered. Each label is its index in the full list plus
        // one. With addresses A, B and C, the picker gets (2, B) and (3, C), and addressesList
        // becomes [B, C].
        addressesList = null;
        List<Pair<Integer,String>> addresses = new ArrayList<>();
        List<OrderAddress> orderAddresses = new ArrayList<>();
        for (OrderAddress address : order.getAddresses().subList(1, order.getAddresses().size())){
            addresses.add(new Pair<>(order.getAddresses().indexOf(address)+1,address.getAddress()));
            orderAddresses.add(address);
        }
        addressesList = orderAddresses;
        AddressesFragment.Companion.show(this, "AddressesFragment", addresses);
    }

    @Override
    public void onReasonSelected() {
        // Choosing a cancel reason closes the cancel sheet without a snackbar.
        dismissCancelOrderSheet();
    }

    @Override
    public void closeMaintenance() {
        // Does nothing when the maintenance sheet was never shown or is no longer in the child
        // fragment manager.
        if( maintenanceTag != null) {
            Fragment fragment = getChildFragmentManager().findFragmentByTag(maintenanceTag);
            if (fragment != null && fragment instanceof TrivialBottomPanelFlowFragment) {
                ((TrivialBottomPanelFlowFragment) fragment).dismiss();
            }
        }
    }

    @Override
    public void onDismiss() {
        SnackbarPlus.make(getActivity(), SnackbarPlus.Style.ERROR, resourceProvider.getString(StringResIds.genericError)).show();
        dismissCancelOrderSheet();
    }

    public void dismissCancelOrderSheet() {
        // Safe to call repeatedly. It does nothing when no cancel sheet was shown or the sheet has
        // already been removed.
        if (cancelOrderTag != null) {
            Fragment fragment = getChildFragmentManager().findFragmentByTag(cancelOrderTag);
            if (fragment != null && fragment instanceof TrivialBottomPanelFlowFragment) {
                ((TrivialBottomPanelFlowFragment) fragment).dismiss();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh handler. The fetch is skipped when the activity is gone or finishing.
        // Both callbacks check getView so they never touch views after the view is destroyed, and
        // both stop the spinner.
        if (getActivity() != null && !getActivity().isFinishing()) {
            loadOrder(new OrderLoadCallback() {
                @Override
                public void onLoaded(Order order) {
                    if (getView() != null) {
                        swipeRefresh.setRefreshing(false);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    if (getView() != null) {
                        SnackbarPlus.makeFromRes(requireView(), SnackbarPlus.Style.ERROR, StringResIds.refreshError).show();
                        swipeRefresh.setRefreshing(false);
                    }
                }

            });
        }
    }

    void setRefreshingState(boolean refreshing) {
        swipeRefresh.setRefreshing(refreshing);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK triggers a reload. Any other result is left to the
        // superclass.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            reloadOrder();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes first because the repository and config fields are used in the lines
        // that follow.
        injection.FragmentInjector.inject(this);
        super.onCreate(savedInstanceState);

        // getArguments is dereferenced, so the fragment must be created with arguments such as
        // those from newInstance.
        orderId = getArguments().getLong("ORDER_ID", 0);

        io.reactivex.Observable<Order> orderObservableShared =
        orderRepository.loadOrderById(orderId).observeOn(SchedulerProvider.mainThread());

        // The first emission goes to onOrderLoaded for the one-time analytics and permission
        // prompt. The subscription below handles every emission, the first one included.
        orderObservableShared.firstElement()
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(this::onOrderLoaded, OrderDetailFragment::reportOrderUpdateError);

        disposables.add(orderObservableShared.observeOn(SchedulerProvider.mainThread())
                .subscribe(this::onOrderUpdated, OrderDetailFragment::reportOrderUpdateError));

        // Polling runs from onCreate until onDestroy, also while the fragment is paused. Timer
        // errors are dropped by ignoreError.
        disposables.add(io.reactivex.Observable.interval(REFRESH_INTERVAL_MS, TimeUnit.MILLISECONDS)
                .subscribe(this::onRefreshTick, OrderDetailFragment::ignoreError));
    }

    private void onOrderLoaded(Order order) {
        this.order = order;
        // The view analytics event is sent only for orders that are ACTIVE or
        // COURIER_IS_ON_HIS_WAY when first loaded.
        if (order.getStatus() == Order.Status.ACTIVE || order.getStatus() == Order.Status.COURIER_IS_ON_HIS_WAY) {
            trackOrderViewed();
        }
        // Any status other than CANCELED or COMPLETED may still change, so notification permission
        // is offered.
        if (order.getStatus() != Order.Status.CANCELED &&  order.getStatus() != Order.Status.COMPLETED) {
            showNotificationPermission();
        }
    }

    /**
     * Reads the order field, so it must run after onOrderLoaded has stored the order.
     */
    private void trackOrderViewed() {
        ru.mibetec.model.analytics.Analytics.track(new ActiveOpenedEvent(
                String.valueOf(orderId),
                order.getOrderSourceApplicationType(),
                OrderFormEvents.FormType.Companion.fromOrderFormType(order.getFormType())
        ));
    }

    /**
     * The title is refreshed for every emission, but views are bound only while resumed. An order
     * that arrives in the background stays in the field until onStart binds it.
     */
    private void onOrderUpdated(Order order) {
        this.order = order;
        ((BaseActivity) getActivity()).setTitle(buildTitle());


        if (isResumed()) {
            showContent();
            bindOrder(order);
        }
    }

    /**
     * Hides the footer and reveals the main container. requestLayout makes the swipe layout
     * re-measure after the visibility change.
     */
    void showContent() {
        footerView.setVisibility(View.GONE);
        mainContainer.setVisibility(View.VISIBLE);
        swipeRefresh.requestLayout();
    }

    private static void ignoreError(Throwable error) {

    }

    private static void reportOrderUpdateError(Throwable error) {
        LogFacade.error(error, null, () -> "Failed to handle order update");
    }

    private void onRefreshTick(Long tick) {
        reloadOrder();
    }

    /**
     * Fetch with no callback, so a failure is only logged.
     */
    void reloadOrder() {
        loadOrder(null);
    }

    /**
     * The fetched order is handed only to the listener. A null listener is allowed and turns this
     * into a fire-and-forget fetch.
     */
    void loadOrder(final OrderLoadCallback listener) {
        orderRepository
                .fetchOrderById(orderId)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(order -> {
                    if (listener != null) {
                        listener.onLoaded(order);
                    }
                }, throwable -> {
                    if (listener != null) {
                        listener.onError(throwable);
                    }
                    LogFacade.error(throwable, null, () -> "Failed to handle order update");
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout contentView = new LinearLayout(getActivity());
        contentView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(getResources().getColor(ColorIds.screenBackground));
        // contentContainer must exist before the footer and overlay are inflated, because it is
        // passed to the inflater as their layout parent.
        contentContainer = new FrameLayout(getActivity());
        contentContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        swipeRefresh = new SwipeRefreshLayout(getActivity(), null);

        footerView = createFooterView(inflater);
        footerView.setVisibility(View.GONE);
        overlayView = createOverlayView(inflater);
        // The footer and overlay both start GONE, and showContent later hides the footer again.
        overlayView.setVisibility(View.GONE);

        mainContainer = new FrameLayout(getActivity());
        mainContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        View contentView1 = createContentView(inflater, swipeRefresh, savedInstanceState);
        mainContainer.addView(contentView1);

        LinearLayout verticalLayout = new LinearLayout(getContext());
        verticalLayout.setOrientation(LinearLayout.VERTICAL);
        verticalLayout.addView(mainContainer);
        verticalLayout.addView(footerView);

        swipeRefresh.addView(verticalLayout);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setVisibility(View.VISIBLE);

        contentContainer.addView(swipeRefresh);
        // Added after swipeRefresh, so the overlay draws on top of the scrolling content when made
        // visible.
        contentContainer.addView(overlayView);

        contentView.addView(contentContainer);
        return contentView;
    }

    View createFooterView(LayoutInflater inflater) {
        // Inflated with attachToRoot false, so the caller adds it to the hierarchy itself.
        // createOverlayView inflates the same layout the same way.
        return inflater.inflate(LayoutIds.orderDetailsStub, contentContainer, false);
    }

    View createOverlayView(LayoutInflater inflater) {
        return inflater.inflate(LayoutIds.orderDetailsStub, contentContainer, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        setRefreshingState(false);
        if (documentDisposable != null) {
            documentDisposable.dispose();
        }
        mapViewHolder.onPause();
        statusViewHolder.onPause();
    }

    /**
     * Called from onStart and from onOrderUpdated while resumed, so it can run many times. The
     * adapter, adapter attachment and layout manager are each set up only once. The map holder is
     * shown only for ACTIVE or COURIER_IS_ON_HIS_WAY orders.
     */
    protected void bindOrder(final Order order) {
        if (adapter == null) {
            adapter = new OrderDetailsAdapter(this, this, this, this, appConfig, zenreRixUseCase);
        }
        adapter.setOrder(order);
        mapViewHolder.setOrder(order);
        statusViewHolder.setOrder(order);
        if (order.getStatus() == Order.Status.ACTIVE || order.getStatus() == Order.Status.COURIER_IS_ON_HIS_WAY) {
            mapViewHolder.itemView.setVisibility(View.VISIBLE);
        } else {
            mapViewHolder.itemView.setVisibility(View.GONE);
        }

        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        }
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        // The unread badge is on exactly when the count is above zero, so a count of 1 shows it
        // and 0 hides it.
        this.chatToolbarView.setHasUnread(order.getUnreadMessagesCount() > 0);
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setTitle(buildTitle());
        }
        mapViewHolder.onResume();
        // Popups are checked on every bind, and the once-only flags prevent repeats.
        maybeShowPopups();
    }

    /**
     * Stacks the status header, the courier map and the order list vertically inside a
     * NestedScrollView. The RecyclerView uses WRAP_CONTENT so the scroll view does the scrolling.
     */
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout contentContainer = new LinearLayout(getContext());
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        recyclerView = (RecyclerView) inflater.inflate(LayoutIds.orderDetailsList, contentContainer, false);
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // If inflating either holder throws, the error is logged and only the list is added. The
        // holder fields then stay null.
        try {
            View v = inflater.inflate(ViewType.MAP.getLayout(), contentContainer, false);
            v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mapViewHolder = new CourierMapViewHolder(getContext(), ViewType.MAP, v);
            mapViewHolder.setOrderProvider(orderRepository);
            // The map starts hidden until bindOrder decides from the order status whether to show
            // it.
            mapViewHolder.itemView.setVisibility(View.GONE);
            View statusView = inflater.inflate(ViewType.ORDER_STATUS.getLayout(), contentContainer, false);
            statusView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            statusViewHolder = new OrderStatusViewHolder(getContext(), ViewType.ORDER_STATUS, statusView);
            contentContainer.addView(statusView);
            // The status view is added before the map, so the status header sits above the map.
            contentContainer.addView(v);
        } catch (Exception e) {
            LogFacade.error(e.getCause(), null, () -> "Failed to create view holder for map");
        }
        contentContainer.addView(recyclerView);

        NestedScrollView scrollView = new NestedScrollView(getContext());
        contentContainer.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        scrollView.addView(contentContainer);
        scrollView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return scrollView;
    }

    @Override
    public void onStart() {
        // Rebinds the stored order whenever the fragment becomes visible again. Before the first
        // emission, order is null and this is skipped.
        super.onStart();
        if (order != null) {
            bindOrder(order);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar indicator lives in the host activity's toolbar, so the host must be a
        // BaseActivity. Tapping it opens the messages screen.
        chatToolbarView = new UnreadIndicatorView(getActivity());
        ((BaseActivity) getActivity()).setRightToolbarView(chatToolbarView);
        chatToolbarView.setOnClickListener(this::openMessages);
        mapViewHolder.onResume();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches a fresh order on every resume. The message fetch result is discarded, and only
        // its errors are logged.
        reloadOrder();
        orderRepository.fetchOrderMessagesById(orderId)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(OrderDetailFragment::ignoreList,
                        OrderDetailFragment::reportMessagesError);
        swipeRefresh.setEnabled(true);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // Turning off change animations stops the default item animator from cross-fading rows
        // each time an order update rebinds them.
        if (itemAnimator instanceof androidx.recyclerview.widget.SimpleItemAnimator) {
            ((androidx.recyclerview.widget.SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // The prompt is reconsidered on every resume while the order is not CANCELED or COMPLETED.
        if (order != null && order.getStatus() != Order.Status.CANCELED
                && order.getStatus() != Order.Status.COMPLETED) {
            showNotificationPermission();
        }
        mapViewHolder.onResume();
        statusViewHolder.onResume();
    }

    private static void ignoreList(List<?> list) {
    }

    private static void reportMessagesError(Throwable throwable) {
        LogFacade.error(throwable, null, () -> "Failed to fetch order messages");
    }

    private void openMessages(View v) {
        // Navigation happens only when the host is a BaseActivity, and it needs the stored order
        // for its id.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).changeFragment(OrderMessagesFragment.newInstance(order.getOrderId()), true, false,
                    FragmentAnimation.SLIDE.getEnter(), FragmentAnimation.SLIDE.getExit(), false, null, BaseActivity.TransactionType.REPLACE);
        }
    }

    @Override
    public void onItemClick(View view, String documentToken) {
        // Only one download runs at a time, so taps while a download is in flight are ignored.
        if (documentDisposable != null) {
            return;
        }
        // The transformer drives the progress indicator inside the tapped row. doFinally resets
        // the field after success, error or disposal, so the next tap can start a new download.
        documentDisposable = documentRepository.downloadDocument(documentToken)
                .observeOn(SchedulerProvider.mainThread())
                .compose(new DelayedProgressSingleTransformer(
                        () -> showDownloadProgress(view),
                        () -> hideDownloadProgress(view)
                ))
                .doFinally(this::clearDocumentDisposable)
                .subscribe(this::onDocumentDownloaded, this::showDownloadError);
    }

    /**
     * Returns Unit so it can be used where a Kotlin function returning Unit is expected.
     * hideDownloadProgress does the same.
     */
    private static Object showDownloadProgress(View view) {
        view.findViewById(ResourceIds.documentProgress).setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }

    private static Object hideDownloadProgress(View view) {
        view.findViewById(ResourceIds.documentProgress).setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    private void clearDocumentDisposable() {
        documentDisposable = null;
    }

    private void onDocumentDownloaded(Object downloadedDocument) {
        // The download result is cast to File before being opened.
        DocumentHelper.INSTANCE.openDocument(getContext(), (File) downloadedDocument);
    }

    private void showDownloadError(Object error) {
        SnackbarPlus.make(getActivity(), SnackbarPlus.Style.ERROR, resourceProvider.getString(StringResIds.genericError)).show();
    }

    public void onPhotoClicked(String imageUrl){
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).changeFragment(PhotoViewFragment.Companion.newInstance(imageUrl), true, false,
                    FragmentAnimation.SLIDE.getEnter(), FragmentAnimation.SLIDE.getExit(), false, null, BaseActivity.TransactionType.REPLACE);
        }
    }

    private void showPromotionSheet() {
        // Shown in WRAP height under a fixed tag, which onPromotionResult uses to find and dismiss
        // it.
        TrivialBottomPanelFlowFragment.Companion.create(
                this::buildPromotionScreen,
                OrderDetailFragment::onPromotionDismissed,
                TrivialBottomPanelFlowFragment.HeightMode.WRAP,
                false
        ).show(getChildFragmentManager(), "WhiteLabelPromotionFragment");
    }

    private Fragment createPromotionFragment(FragmentFactory fn) {
        // The result listener casts each event to PromotionAction before handling it.
        return WhiteLabelPromotionFragment.newInstance(f -> this.onPromotionResult((PromotionAction)f));
    }

    private FragmentScreen buildPromotionScreen() {
        return FragmentScreen.Companion.invoke(null, true, f -> createPromotionFragment(f));
    }

    private static Unit onPromotionDismissed() {
        return Unit.INSTANCE;
    }

    private Unit onPromotionResult(PromotionAction result) {
        // The promotion sheet is dismissed first. Then, only for a Confirm action, the signature
        // sheet is opened in its place.
        TrivialBottomPanelFlowFragment fragment =
                (TrivialBottomPanelFlowFragment) getChildFragmentManager().findFragmentByTag("WhiteLabelPromotionFragment");
        if (fragment != null) {
            fragment.dismiss();
        }

        if (result instanceof PromotionAction.Confirm) {
            showSignatureSheet();
        }
        return Unit.INSTANCE;
    }

    private void showSignatureSheet() {
        // Uses FILL height, unlike the promotion sheet. The tag is the one onSignatureResult looks
        // up.
        TrivialBottomPanelFlowFragment.Companion.create(
                this::buildSignatureScreen,
                OrderDetailFragment::onSignatureDismissed,
                TrivialBottomPanelFlowFragment.HeightMode.FILL,
                false
        ).show(getChildFragmentManager(), "WhiteLabelSignatureFragment");
    }

    private Fragment createSignatureFragment(FragmentFactory fn) {
        // The signature screen is built for this fragment's orderId.
        WhiteLabelSignatureView.ShowContext.Order ctx = new WhiteLabelSignatureView.ShowContext.Order(orderId);
        return WhiteLabelSignatureFragment.newInstance(ctx, null, f -> this.onSignatureResult((WhiteLabelSignatureEvent)f));
    }

    private FragmentScreen buildSignatureScreen() {
        return FragmentScreen.Companion.invoke(null, true, f -> createSignatureFragment(f));
    }

    private static Unit onSignatureDismissed() {
        return Unit.INSTANCE;
    }

    private Unit onSignatureResult(WhiteLabelSignatureEvent result) {
        // Any signature event closes the sheet, whatever its kind.
        TrivialBottomPanelFlowFragment fragment =
                (TrivialBottomPanelFlowFragment) getChildFragmentManager().findFragmentByTag("WhiteLabelSignatureFragment");
        if (fragment != null) {
            fragment.dismiss();
        }
        return Unit.INSTANCE;
    }


    // Permission request presented as a bottom-sheet
    private void showNotificationPermission() {
        // The sheet appears only when permission is not granted and has not been requested for
        // this caller type. It is evaluated from onOrderLoaded and from every onResume.
        if (!notificationPermissions.isNotificationPermissionGranted() && !notificationPermissions.isRequested(CallerType.DETAILS_ORDERS_FRAGMENT)) {
            TrivialBottomPanelFlowFragment.Companion.create(
                    OrderDetailFragment::buildNotificationScreen,
                    OrderDetailFragment::noopNotificationResult,
                    TrivialBottomPanelFlowFragment.HeightMode.WRAP,
                    true
            )
                    .show(getChildFragmentManager(), "notificationPermissionFragment");
        }
    }

    private static FragmentScreen buildNotificationScreen() {
        // Static because building the screen needs no fragment state. It only creates the
        // permission fragment for this caller type.
        return FragmentScreen.Companion.invoke(null, true, fn -> {
            return OrderDetailFragment.createNotificationFragment(fn);
        });
    }

    private static Fragment createNotificationFragment(FragmentFactory r) {
        return NotificationPermissionFragment.Companion.newInstance(CallerType.DETAILS_ORDERS_FRAGMENT);
    }

    /**
     * The sheet result is ignored, so closing the permission sheet changes nothing on this screen.
     */
    private static Unit noopNotificationResult() {
        return Unit.INSTANCE;
    }

}
