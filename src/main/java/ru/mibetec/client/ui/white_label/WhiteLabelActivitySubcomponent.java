package ru.mibetec.client.ui.white_label;

import com.zenberel.delivery.client.ui.orders.detailv2.DetailOrderV2Activity;

import dagger.android.AndroidInjector;

/**
 * Lets Dagger inject members into the activity the white-label screens open in, DetailOrderV2Activity.
 */
public interface WhiteLabelActivitySubcomponent extends AndroidInjector<DetailOrderV2Activity> {

  interface Builder extends AndroidInjector.Factory<DetailOrderV2Activity> {

  }
}
