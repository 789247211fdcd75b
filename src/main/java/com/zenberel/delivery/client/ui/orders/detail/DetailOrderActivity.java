/*
 * Activity that opens an order's detail screen from intent extras and, when the extras ask for it,
 * also shows the order's messages screen.
 */
package com.zenberel.delivery.client.ui.orders.detail;

import android.os.Bundle;

import com.zenberel.delivery.client.ui.BaseActivity;
import com.zenberel.delivery.client.ui.orders.messages.OrderMessagesFragment;

import javax.inject.Inject;

import ru.mibetec.model.appconfig.AppConfigRepository;

public class DetailOrderActivity extends BaseActivity {

  @Inject AppConfigRepository appConfig;

  @Override
  public boolean shouldShowMessages() {
    return !appConfig.getClientLocal().isMessagesDisabled();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Stays -1 when the extras lack orderId, and that -1 is still passed to both fragments.
    long orderId = -1;
    boolean shouldOpenMessages = false;

    Bundle extra = getIntent().getExtras();
    if (extra != null) {
      if (extra.containsKey("orderId")) {
        orderId = extra.getLong("orderId");
      }

      if (extra.containsKey("firstPointId")) {
        extra.getLong("firstPointId");
      }

      if (extra.containsKey("shouldOpenMessages")) {
        shouldOpenMessages = extra.getBoolean("shouldOpenMessages", false);
      }
    }
    // Read outside the extras check with default false, so it also gets a value when getExtras()
    // returns null.
    Boolean popupsAllowed = getIntent().getBooleanExtra("popupsAllowedKey", false);
    replaceFragment(OrderDetailFragment.newInstance(orderId, popupsAllowed), true, true);
    // Runs after the detail fragment is placed, so the messages fragment is the last one shown.
    if (shouldOpenMessages) {
      replaceFragment(OrderMessagesFragment.newInstance(orderId), true, false);
    }
  }
}
