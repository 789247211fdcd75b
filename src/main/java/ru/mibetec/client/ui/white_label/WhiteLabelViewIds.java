/*
 * Collects view ids from the white-label layouts into non-final static int fields, each named the
 * same as its R.id entry.
 */
package ru.mibetec.client.ui.white_label;

import com.zenberel.delivery.client.R;

public abstract class WhiteLabelViewIds {

  /**
   * These fields are not final, so they are not compile-time constants and cannot be used as
   * switch case labels; compare them with if statements instead.
   */
  public static int cancelButton = R.id.cancelButton;
  public static int change = R.id.change;
  public static int clear = R.id.clear;
  public static int signatureCostView = R.id.signatureCostView;
  public static int signatureCountView = R.id.signatureCountView;
  public static int becomeWhiteLabelView = R.id.becomeWhiteLabelView;
  public static int backImageView = R.id.backImageView;
  public static int cancelImageView = R.id.cancelImageView;
  public static int bar = R.id.bar;
  public static int img = R.id.img;
  public static int okButton = R.id.okButton;
  public static int removeButton = R.id.removeButton;
  public static int infoTextView = R.id.infoTextView;
  public static int submitView = R.id.submitView;
  public static int clearImageView = R.id.clearImageView;
  public static int signatureView = R.id.signatureView;
  public static int titleTextView = R.id.titleTextView;
  public static int settingsImageView = R.id.settingsImageView;
  public static int applyImageView = R.id.applyImageView;
  public static int whiteLabelEnabledView = R.id.whiteLabelEnabledView;
  public static int wholeView = R.id.wholeView;
  public static int whiteLabelDisabledView = R.id.whiteLabelDisabledView;

}
