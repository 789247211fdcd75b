/*
 * Holds two layout resource ids in non-final static fields that are read through the class name.
 */
package ru.mibetec.client.ui.white_label;

import com.zenberel.delivery.client.R;

public abstract class WhiteLabelLayoutIds {

  public static int whiteLabelActivity = R.layout.white_label_activity;
  public static int whiteLabelFragment = R.layout.white_label_fragment;

}
