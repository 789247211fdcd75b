package ru.mibetec.client.ui.white_label;

import dagger.android.AndroidInjector;

/**
 * Lets Dagger inject members into a WhiteLabelActivity.
 */
public interface WhiteLabelActivitySubcomponent extends AndroidInjector<WhiteLabelActivity> {

  interface Builder extends AndroidInjector.Factory<WhiteLabelActivity> {

  }
}
