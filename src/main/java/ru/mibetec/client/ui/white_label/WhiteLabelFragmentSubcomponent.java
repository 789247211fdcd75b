package ru.mibetec.client.ui.white_label;

import dagger.android.AndroidInjector;

/**
 * Lets Dagger inject members into a WhiteLabelFragment.
 */
public interface WhiteLabelFragmentSubcomponent extends AndroidInjector<WhiteLabelFragment> {

  interface Builder extends AndroidInjector.Factory<WhiteLabelFragment> {

  }
}
