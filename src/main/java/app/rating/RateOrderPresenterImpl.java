/*
 * Drives the rating screen. The first attach loads the order and shows it, then fetches tags for
 * the initial rating and pushes them as mapped items. Star changes update currentRating and fetch
 * tags again. Submit sends the rating, the tag ids and the comment through RateOrderTask. On
 * success it records analytics, refreshes the completed orders, and either closes the screen or
 * hands off to ReviewPrompt, whose start callback creates a RetryTimer. The fragment starts that
 * timer on pause and any attach cancels it; if the timer finishes first, timedOut makes the next
 * attach close the view.
 */
package app.rating;

import android.content.Context;
import android.content.res.Resources;
import android.os.CountDownTimer;

import api.ApiErrorResponse;
import app.logging.LogFacade;
import app.resources.StringResIds;
import app.review.ReviewPrompt;
import schedulers.SchedulerProvider;
import app.tags.RatingTag;
import app.tags.RatingTagMapper;
import tasks.ApiCallback;
import tasks.RateOrderTask;
import tasks.RatingTagsTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import ru.mibetec.client.model.shared.ParameterError;
import ru.mibetec.model.analytics.Analytics;
import ru.mibetec.model.analytics.events.RatingSent;
import ru.mibetec.model.order.OrderRepository;
import ru.mibetec.model.order.local.Order;

public class RateOrderPresenterImpl implements RateOrderPresenter {
    private Context context;
    CountDownTimer timer;
    boolean timedOut;
    private final RatingTagMapper mapper = new RatingTagMapper();
    private final long orderId;
    final ReviewPrompt presenterModel;
    private final Resources resources;
    private RateOrderView view;

    /**
     * A false result from the review prompt closes the screen at once; a true result leaves it
     * open.
     */
    private Unit onReviewResult(Boolean bool) {
        if (!bool.booleanValue()) {
            view().close();
        }
        return Unit.INSTANCE;
    }

    private static String orderLoadErrorMessage() {
        return "Failed to get order";
    }

    /**
     * Marks the order as loaded so later attaches skip the reload, then fetches tags for the
     * rating passed in at construction.
     */
    private void onOrderLoaded(Order order) {
        view().showOrder(order, this.rating);
        this.orderLoaded = true;
        loadTagsForRating(this.rating);
    }

    private static String ordersUpdateErrorMessage() {
        return "Failed to update orders";
    }

    private static void onOrdersUpdated(OrderRepository.OrdersLoadResult ordersLoadResult) {
    }

    private static void logOrderLoadError(Throwable th) {
        LogFacade.error(th, null, () -> orderLoadErrorMessage());
    }

    private static void logOrdersUpdateError(Throwable th) {
        LogFacade.error(th, null, () -> ordersUpdateErrorMessage());
    }

    private OrderRepository orderStore;
    private final int rating;
    private boolean orderLoaded;
    private int currentRating;

    private void loadOrder() {
        // Delivers on the main thread because both outcomes are handled there; errors are only
        // logged and orderLoaded stays false, so the next attach tries again.
        this.orderStore.getOrderAsync(this.orderId).observeOn(SchedulerProvider.mainThread())
                .subscribe(order -> onOrderLoaded(order), th -> logOrderLoadError(th));
    }

    private void loadTagsForRating(int i) {
        // The task is built with the given rating, and its result list goes through showRatings to
        // the view.
        RatingTagsTask badsRatingTask = new RatingTagsTask(this.context, i);
        badsRatingTask.setCallback(list -> showRatings(list));
        badsRatingTask.execute(new Void[0]);
    }

    private void loadOrders() {
        this.orderStore.getCompletedOrdersFromBegining(null, true)
                .subscribe(result -> onOrdersUpdated(result), th -> logOrdersUpdateError(th));
    }

    // Started once the review flow is launched; see RetryTimer.
    private Unit restartTimer() {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.timer = null;
        }
        // Any earlier timer is cancelled first, so at most one countdown is pending; the new one
        // is not started here but by resumeTimer.
        this.timer = new RetryTimer(this, 300, 300);
        return Unit.INSTANCE;
    }

    private void showMappedRatings(List list) {
        ArrayList arrayList = new ArrayList();
        for (RatingTag tag : (List<RatingTag>) list) {
            arrayList.add(this.mapper.map(tag));
        }
        view().showItems(arrayList);
    }

    private void showRatings(List list) {
        showMappedRatings(list);
    }

    private void showSubmitError(ApiErrorResponse apiErrorResponse) {
        if (apiErrorResponse.getParameterErrors().contains(ParameterError.NOT_NULLABLE)) {
            view().showError(this.resources.getString(StringResIds.rate_order_error_required));
        } else {
            view().showError(this.resources.getString(StringResIds.rate_order_error));
        }
    }

    /**
     * Non-successful responses on this path are dropped silently. Only onPasswordError shows an error.
     */
    private void handleSubmitResult(ApiErrorResponse response) {
        if (response.isSuccessful()) {
            Analytics.track(RatingSent.instance);
            loadOrders();
            if (presenterModel.isEnabled()) {
                // The prompt is offered only if it is enabled and shouldPrompt accepts the
                // submitted rating; otherwise the screen closes at once.
                if (presenterModel.shouldPrompt(this.currentRating)) {
                    presenterModel.requestReview(() -> restartTimer(), result -> onReviewResult(result));
                } else {
                    view().close();
                }
            } else {
                view().close();
            }
        }
    }

    RateOrderPresenterImpl(long j, Resources resources2, int i, Context context2, ReviewPrompt reviewManager, OrderRepository orderRepository) {
        this.orderId = j;
        this.resources = resources2;
        this.context = context2;
        this.rating = i;
        this.currentRating = i;
        this.presenterModel = reviewManager;
        this.orderStore = orderRepository;
    }

    private void submitRating(Set set, String str) {
        RateOrderTask rateOrderTask = new RateOrderTask(this.orderId, this.currentRating, str, set, this.context);
        rateOrderTask.setCallback(new ApiCallback() {
            @Override
            public void onGeneralError(ApiErrorResponse response) {
                // Success also arrives through onGeneralError, and handleSubmitResult tells it
                // apart with isSuccessful.
                handleSubmitResult(response);
            }

            @Override
            public void onPasswordError(ApiErrorResponse response) {
                showSubmitError(response);
            }
        });
        rateOrderTask.execute(new Void[0]);
    }

    public RateOrderView view() {
        RateOrderView rateOrderView = this.view;
        // Returning a no-op view instead of null lets async callbacks that land after destroy run
        // without null checks.
        return rateOrderView != null ? rateOrderView : new EmptyRateOrderView();
    }

    @Override
    public void refreshOrder() {
        loadOrders();
    }

    @Override
    public void submit(Set set, String str) {
        // 0 means no star has been chosen yet, either as the preselected rating or through the
        // selector.
        if (this.currentRating == 0) {
            view().showMessage(this.resources.getString(StringResIds.rate_order_select_rating));
        } else {
            submitRating(set, str);
        }
    }

    @Override
    public void setRating(int i) {
        this.currentRating = i;
        loadTagsForRating(i);
    }

    public void attachView(RateOrderView rateOrderView) {
        this.view = rateOrderView;
        if (!this.orderLoaded) {
            loadOrder();
        }
        // Coming back to the screen stops any pending review timer before it can run out.
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.timer = null;
        }
        // If the timer finished while the screen was away, the screen closes now that a view is
        // attached.
        if (this.timedOut) {
            rateOrderView.close();
        }
    }

    @Override
    public void destroy() {
        // Dropping view and context sends later callbacks to the no-op view, and cancelling the
        // timer keeps it from finishing afterwards.
        this.view = null;
        this.context = null;
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.timer = null;
        }
    }

    @Override
    public void resumeTimer() {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            // Runs the 300 ms countdown set up in restartTimer; with no timer pending, nothing
            // happens.
            countDownTimer.start();
        }
    }

    @Override
    public void attach(Object attached) {
        attachView((RateOrderView) attached);
    }
}
