package ru.mibetec.client.ui.white_label;

import dagger.android.AndroidInjector;

/**
 * Lets Dagger inject members into the white-label fragment, WhiteLabelSignatureFragment.
 */
public interface WhiteLabelFragmentSubcomponent extends AndroidInjector<WhiteLabelSignatureFragment> {

  interface Builder extends AndroidInjector.Factory<WhiteLabelSignatureFragment> {

  }
}
