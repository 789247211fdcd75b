/*
 * Screen for reporting a problem with one order: the order id arrives in the fragment arguments,
 * the order is loaded asynchronously and its name, status, payment and last address are shown, and
 * a typed comment is sent with ReportProblemTask. onCreate must read the id before onCreateView
 * starts the load, and the views must be found before the result arrives because the main-thread
 * subscriber writes straight into them. The task callback answers onPasswordError with an error
 * alert and onGeneralError with an info dialog whose OK button leaves the screen.
 */
package app.ui.screens;

import ru.mibetec.base.ui.alerts.AlertIcon;
import ru.mibetec.base.ui.alerts.AlertMessageBuilder;
import ru.mibetec.model.order.OrderRepository;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.logging.LogFacade;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringResIds;

import com.zenberel.delivery.client.ui.BaseActivity;
import com.zenberel.delivery.client.ui.BaseFragment;

import api.ApiErrorResponse;

import formatting.Formatters;

import tasks.ApiCallback;
import tasks.ReportProblemTask;

import org.joda.time.DateTime;

import ru.mibetec.base.formatter.date.DateFormatter;
import ru.mibetec.model.order.OrderProvider;
import ru.mibetec.model.order.local.Order;

import schedulers.SchedulerProvider;

public class ReportProblemFragment extends BaseFragment {

    private long orderId;
    private TextView orderNumberText;
    private TextView statusText;
    private TextView dateText;
    private TextView courierText;
    private EditText commentField;
    private Button submitButton;

    /**
     * Passed to each ReportProblemTask built in onSubmitClicked; both handlers build their alert
     * with the fragment's current context.
     */
    ApiCallback reportListener = new ApiCallback() {
        @Override
        public void onPasswordError(ApiErrorResponse error) {
            new AlertMessageBuilder(getContext())
                    .setIcon(AlertIcon.ErrorIcon.INSTANCE)
                    .setTitle(StringResIds.genericError)
                    .create()
                    .show(getContext());
        }

        @Override
        public void onGeneralError(ApiErrorResponse error) {
            AlertMessageBuilder dialog = new AlertMessageBuilder(getContext());
            dialog.setIcon(AlertIcon.InfoIcon.INSTANCE);
            dialog.setTitle(StringResIds.report_sent_title);
            dialog.setMessage(StringResIds.report_sent_message);
            // Pressing OK runs navigateBack, which presses back on whichever activity BaseActivity
            // reports as current.
            dialog.setPositiveButton(StringResIds.ok, (dialogInterface, i) -> navigateBack(dialogInterface, i));
            dialog.create().show(getContext());
        }

        private static void navigateBack(DialogInterface dialogInterface, int i) {
            // When no activity is current, pressing OK triggers no navigation.
            if (BaseActivity.getCurrentActivity() != null) {
                BaseActivity.getCurrentActivity().onBackPressed();
            }
        }
    };

    /**
     * Builds the status line from the label for the order's status; only a COMPLETED order with a
     * finish time gets a smart-format date and then the time appended, each after one space. For
     * example a completed order yields label, space, date, space, time, while an ACTIVE order
     * yields the label alone.
     */
    private String buildStatusText(Order order) {
        Order.Status status = order.getStatus();
        String statusStr = getResources().getString(getStatusStringRes(status).intValue());

        if (status.equals(Order.Status.COMPLETED) && order.getFinishedAt() != null) {
            DateTime finishedAt = order.getFinishedAt();
            statusStr += " " + DateFormatter.getInstance().formatDate(DateFormatter.Format.DATE_SMART, finishedAt, null) + " " + DateFormatter.getInstance().formatTime(finishedAt, null);
        }

        return statusStr;
    }

    /**
     * Maps each listed status to its label string id; any other status returns 0, which
     * buildStatusText passes straight to getString.
     */
    private Integer getStatusStringRes(Order.Status status) {
        switch (status) {
            case NEW:
                return StringResIds.status_new;
            case PLANNED:
                return StringResIds.status_planned;
            case CANCELED:
                return StringResIds.status_canceled;
            case COMPLETED:
                return StringResIds.status_completed;
            case AVAILABLE:
                return StringResIds.status_available;
            case DELAYED:
                return StringResIds.status_delayed;
            case ACTIVE:
                return StringResIds.status_active;
            case COURIER_IS_ON_HIS_WAY:
                return StringResIds.status_courier_on_the_way;
            case REACTIVATED:
                return StringResIds.status_reactivated;
            case SUSPENDED_ORDER_PLANNED:
                return StringResIds.status_suspended_planned;
            default:
                return 0;
        }
    }

    private void onSubmitClicked(View v) {
        String comment = commentField.getText().toString();

        // TextUtils.isEmpty treats both null and an empty string as empty; whitespace-only text
        // still counts as a comment and is sent.
        if (TextUtils.isEmpty(comment)) {
            new AlertMessageBuilder(getContext())
                    .setIcon(AlertIcon.WarningIcon.INSTANCE)
                    .setTitle(StringResIds.comment_empty_error)
                    .create()
                    .show(getContext());
        } else {
            // Each click that passes the check builds and executes a fresh task with the order id
            // read in onCreate.
            ReportProblemTask loginTask = new ReportProblemTask(orderId, comment, getContext());
            loginTask.setCallback(reportListener);
            loginTask.execute();
        }
    }

    private void onOrderLoaded(Order order) {
        bindOrder(order);
    }

    private static String getLoadErrorMessage() {
        return "Failed to get order";
    }

    private static void logLoadError(Throwable throwable) {
        LogFacade.error(throwable, null, () -> getLoadErrorMessage());
    }

    public static ReportProblemFragment newInstance(Long orderId) {
        ReportProblemFragment reportProblemFragment = new ReportProblemFragment();
        Bundle args = new Bundle();
        // The Long is unboxed here, so a null orderId throws NullPointerException; onCreate reads
        // the value back from ORDER_ID.
        args.putLong("ORDER_ID", orderId.longValue());
        reportProblemFragment.setArguments(args);
        return reportProblemFragment;
    }

    private void bindOrder(Order order) {
        // A null order leaves every view with its inflated layout text.
        if (order == null) {
            return;
        }

        orderNumberText.setText(order.getName());
        statusText.setText(buildStatusText(order));

        // The view held in dateText receives the money-formatted payment and courierText receives
        // the last address text; with no last address, courierText keeps its layout text.
        dateText.setText(Formatters.getInstance().getMoneyFormatter().format(order.getPayment()));
        if (order.getLastAddress() != null) {
            courierText.setText(order.getLastAddress().getAddress());
        }
    }

    @Override
    protected String getScreenName() {
        return "report_problem_screen";
    }

    @Override
    public String getTitle() {
        return requireContext().getString(StringResIds.report_problem_title);
    }

    @Override
    public Integer getToolbarIconRes() {
        return DrawableIds.drawable_toolbar_icon;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle input = getArguments();
        // Without arguments or the ORDER_ID key, orderId stays 0, and that 0 is what both the load
        // and the report use.
        if (input != null && input.containsKey("ORDER_ID")) {
            orderId = input.getLong("ORDER_ID", 0L);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(LayoutIds.fragment_report_problem, container, false);
        orderNumberText = v.findViewById(ResourceIds.order_number_text);
        statusText = v.findViewById(ResourceIds.order_status_text);
        dateText = v.findViewById(ResourceIds.order_payment_text);
        courierText = v.findViewById(ResourceIds.order_address_text);
        commentField = v.findViewById(ResourceIds.comment_field);
        submitButton = v.findViewById(ResourceIds.send_report_button);
        submitButton.setOnClickListener(view -> this.onSubmitClicked(view));
        OrderRepository orderProvider = OrderProvider.requireInstance();
        // observeOn moves the result to the main thread before bindOrder touches views; a load
        // failure is only logged, leaving the screen with its layout texts.
        orderProvider.getOrderAsync(this.orderId).observeOn(SchedulerProvider.mainThread())
                .subscribe(order -> onOrderLoaded((Order) order), throwable -> logLoadError((Throwable) throwable));
        return v;
    }
}
