/*
 * Custom FrameLayout that shows an order's status as a text line over a background colour chosen
 * by status. Inflation and the translator are set up once in the constructor, and each setOrder
 * call stores the order and rebuilds the text. Completed orders get their finish date and time,
 * orders with a timed courier assignment get the courier's time, suspended orders get their
 * suspended-until time, and the rest show the plain status text.
 */
package com.zenberel.delivery.client.ui.orders.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringIds;
import app.resources.StringResIds;

import java.util.HashMap;
import java.util.Locale;

import localization.LocalizedStrings;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;

import ru.mibetec.base.formatter.date.DateFormatter;
import ru.mibetec.base.formatter.date.DateFormatter2;
import ru.mibetec.base.model.country.CountryProvider;
import ru.mibetec.base.translations.TranslationsProvider;
import ru.mibetec.model.order.local.Order;
import ru.mibetec.model.region.RegionsProvider;

public class OrderStatusIndicator extends FrameLayout {

  private TextView statusText;
  private Order order;
  /**
   * Taken from singletons once, at construction, and kept for the view's whole life.
   */
  private final DateFormatter2 dateFormatter = DateFormatter.getInstance();
  private final DateTimeZone timeZone = RegionsProvider.getInstance().getTimeZone();
  private LocalizedStrings translator;
  
  /**
   * Each of the ten listed statuses maps to its own string, and any status not listed gives 0; a
   * null status throws NullPointerException at the switch.
   */
  private Integer getStatusTextRes(Order.Status status) {
    switch (status) {
      case NEW: return StringResIds.order_status_new;
      case AVAILABLE: return StringResIds.order_status_available;
      case ACTIVE: return StringResIds.order_status_active;
      case COURIER_IS_ON_HIS_WAY: return StringResIds.order_status_courier_on_way;
      case COMPLETED: return StringResIds.order_status_completed;
      case PLANNED: return StringResIds.order_status_planned;
      case CANCELED: return StringResIds.order_status_canceled;
      case REACTIVATED: return StringResIds.order_status_reactivated;
      case DELAYED: return StringResIds.order_status_delayed;
      case SUSPENDED_ORDER_PLANNED: return StringResIds.order_status_suspended_planned;
    }
    return 0;
  }

  /**
   * Groups the same ten statuses into three colours: pending for NEW, AVAILABLE, PLANNED and
   * SUSPENDED_ORDER_PLANNED, in progress for ACTIVE, COURIER_IS_ON_HIS_WAY and REACTIVATED, and
   * finished for COMPLETED, CANCELED and DELAYED; any other status throws.
   */
  int getStatusColor(Order.Status status) {
    switch (status) {
      case NEW: return StringIds.status_pending;
      case AVAILABLE: return StringIds.status_pending;
      case ACTIVE: return StringIds.status_in_progress;
      case COURIER_IS_ON_HIS_WAY: return StringIds.status_in_progress;
      case COMPLETED: return StringIds.status_finished;
      case CANCELED: return StringIds.status_finished;
      case REACTIVATED: return StringIds.status_in_progress;
      case DELAYED: return StringIds.status_finished;
      case PLANNED: return StringIds.status_pending;
      case SUSPENDED_ORDER_PLANNED: return StringIds.status_pending;
      default: throw new RuntimeException("Unexpected status: " + status.toString());
    }
  }

  public OrderStatusIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  /**
   * Inflates with attachToRoot true, so the layout is already this view's child when findViewById
   * looks up the status text; the translator uses the current country's system locale.
   */
  private void init(Context context) {
    LayoutInflater.from(context).inflate(LayoutIds.order_status_indicator, this, true);
    statusText = findViewById(ResourceIds.status_text);
    Locale locale = CountryProvider.getInstance().getCurrentCountry().getSystemLocale();
    translator = new LocalizedStrings(TranslationsProvider.getRequireInstance(), context, locale);
  }

  private void updateStatus() {
    Order.Status status = order.getStatus();
    // The text is resolved before the COMPLETED branch, because that branch fills its {date} slot.
    CharSequence statusString = getContext().getResources().getString(getStatusTextRes(status));

    if (status.equals(Order.Status.COMPLETED)) {
      if (order.getFinishedAt() != null) {
        // Puts the smart-formatted finish date and then the time into the status text's {date} slot.
        // Nothing is filled in when finishedAt is null.
        statusString = statusString.toString().replace("{date}",
            dateFormatter.formatDate(
                DateFormatter.Format.DATE_SMART, order.getFinishedAt(), null)
            + " " + dateFormatter.formatTime(order.getFinishedAt(), null));
      }
    } else {
      // A courier assignment wins over suspendedUntil: when an assignment exists but has no time,
      // the plain status text stays and suspendedUntil is not checked.
      if (order.getCourierAssigment() != null) {
        DateTime courierReadyAt = order.getCourierAssigment().getDateTime();
        if (courierReadyAt != null) {
          // Both instants become local dates in the region time zone before days are counted:
          // ready at 00:15 tomorrow while it is 23:50 today gives 1, so the date is shown, while
          // 10:00 today gives 0 and only the time; Math.abs also shows past days.
          String datePart = "";
          // Show the date unless it is today.
          if (Math.abs(Days.daysBetween(DateTime.now(timeZone).toLocalDate(), courierReadyAt.withZone(timeZone).toLocalDate()).getDays()) != 0) {
            datePart = dateFormatter.formatDate(DateFormatter.Format.DATE_SMART, courierReadyAt, null);
          }
          String timePart = dateFormatter.formatTime(courierReadyAt, null);

          // Final copies are needed because the anonymous HashMap subclass below can capture only
          // effectively final locals, and datePart is reassigned.
          final String day = datePart;
          final String time = timePart;
          // The combined day-time string is lowercased as a whole, then placed into the
          // HTML-formatted courier string's datetime slot.
          String dateTime = translator.formatNamed(StringResIds.order_status_day_time, new HashMap<String, String>() {{
            put("day", day);
            put("time", time);
          }}).toLowerCase();

          statusString = translator.formatHtmlNamed(StringResIds.order_status_courier_datetime, new HashMap<String, CharSequence>() {{
            put("datetime", dateTime);
          }});
        }
      } else if (order.getSuspendedUntil() != null) {
        statusString = translator.formatNamed(StringResIds.order_status_suspended_until, new HashMap<String, String>() {{
          put("time", dateFormatter.formatTime(order.getSuspendedUntil(), null));
        }});
      }
    }
    statusText.setText(statusString);
    // The background follows the status group from getStatusColor, whichever text branch ran.
    setBackgroundColor(getResources().getColor(getStatusColor(status)));
  }

  /**
   * Re-renders at once, so each call needs a non-null order whose status is one of the ten handled
   * ones.
   */
  public void setOrder(Order order) {
    this.order = order;
    updateStatus();
  }
}
