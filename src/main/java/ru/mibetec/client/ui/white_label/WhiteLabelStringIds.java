/*
 * Gathers the string resource ids used by the white-label screens into non-final static int
 * fields, so callers can refer to them by field name instead of going to the R class directly.
 * Names in the first group are the resource name in camel case. The second group, after the blank
 * line, uses shorter names for strings under the white_label_signature and white_label_promotion
 * prefixes.
 */
package ru.mibetec.client.ui.white_label;

import com.zenberel.delivery.client.R;

public abstract class WhiteLabelStringIds {

  public static int becomeWhiteLabel = R.string.become_white_label;
  public static int whiteLabelWelcomeMessage = R.string.white_label_welcome_message;
  public static int whiteLabelSignatureRemoveAbortAlertMessage = R.string.white_label_signature_remove_abort_alert_message;
  public static int whiteLabelSignatureRemoveAbortAlertReason1 = R.string.white_label_signature_remove_abort_alert_reason1;
  public static int whiteLabelSignatureRemoveAbortAlertReason3 = R.string.white_label_signature_remove_abort_alert_reason3;
  public static int whiteLabelTitle = R.string.white_label_title;
  public static int whiteLabelSignatureRemoveAlertMessage = R.string.white_label_signature_remove_alert_message;
  public static int whiteLabelSignatureRemoveAlertButtonAbort = R.string.white_label_signature_remove_alert_button_abort;
  public static int whiteLabelSignatureRemoveAlertButtonRemove = R.string.white_label_signature_remove_alert_button_remove;
  public static int whiteLabelSignatureClearAlertMessage = R.string.white_label_signature_clear_alert_message;
  public static int whiteLabelSignatureClearAlertButton = R.string.white_label_signature_clear_alert_button;
  public static int whiteLabelSignatureFeedbackSuccessMessage = R.string.white_label_signature_feedback_success_message;
  /**
   * priceSlotFallback is the only id here that has no white_label prefix.
   */
  public static int priceSlotFallback = R.string.price_slot_fallback;
  public static int whiteLabelSignatureTitle = R.string.white_label_signature_title;
  public static int whiteLabelSignatureCancelAlertMessage = R.string.white_label_signature_cancel_alert_message;

  /**
   * From here on, field names drop the prefix. For example, title maps to
   * white_label_signature_screen_title, while whiteLabelSignatureTitle above maps to
   * white_label_signature_title, so choose a field by the resource it points to, not by its short
   * name.
   */
  public static int actionLabel = R.string.white_label_signature_action_label;
  public static int description = R.string.white_label_signature_description;
  public static int feeHint = R.string.white_label_signature_fee_hint;
  public static int hint = R.string.white_label_signature_hint;
  public static int maxLengthExceeded = R.string.white_label_signature_max_length_exceeded;
  /**
   * The promotion fields map to white_label_promotion strings rather than white_label_signature
   * ones.
   */
  public static int promotionConfirm = R.string.white_label_promotion_confirm;
  public static int promotionDescription = R.string.white_label_promotion_description;
  public static int promotionDismiss = R.string.white_label_promotion_dismiss;
  public static int promotionFooter = R.string.white_label_promotion_footer;
  public static int promotionHint = R.string.white_label_promotion_hint;
  public static int promotionSubtitle = R.string.white_label_promotion_subtitle;
  public static int promotionTitle = R.string.white_label_promotion_title;
  public static int saveError = R.string.white_label_signature_save_error;
  public static int senderNamePreview = R.string.white_label_signature_sender_name_preview;
  public static int title = R.string.white_label_signature_screen_title;

}
