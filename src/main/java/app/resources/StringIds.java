/*
 * Gathers integer resource ids in public static, non-final fields: first a run of literal values,
 * then named fields copied from the generated R class at class initialization. Despite the class
 * name, the named fields mostly hold R.color ids, with one R.drawable id and a few R.string ids,
 * so each must go to the lookup that matches its resource type. Non-final fields are not
 * compile-time constants and can be reassigned by any code.
 */
package app.resources;

import com.zenberel.delivery.client.R;

public abstract class StringIds {

    /**
     * These literals are fixed in code and do not follow changes to the generated R class, unlike
     * the named fields further down.
     */
    public static int string_7f06001b = 2131099675;
    public static int string_7f06001f = 2131099679;
    public static int string_7f060022 = 2131099682;
    public static int string_7f060029 = 2131099689;
    public static int string_7f060061 = 2131099745;

    public static int string_7f0600aa = 2131099818;
    public static int string_7f0600ab = 2131099819;
    public static int string_7f0600ae = 2131099822;
    public static int string_7f0600af = 2131099823;
    public static int string_7f0600b0 = 2131099824;
    public static int string_7f0600b6 = 2131099830;
    public static int string_7f0600ba = 2131099834;
    public static int string_7f0600ec = 2131099884;
    public static int string_7f06028b = 2131100299;
    public static int string_7f060353 = 2131100499;
    public static int string_7f060355 = 2131100501;
    public static int string_7f0603a9 = 2131100585;
    public static int string_7f0603aa = 2131100586;
    public static int string_7f0603b4 = 2131100596;
    public static int string_7f060527 = 2131100967;
    public static int string_7f060528 = 2131100968;
    public static int string_7f06052a = 2131100970;
    public static int string_7f06052c = 2131100972;
    public static int string_7f06052d = 2131100973;
    public static int string_7f060530 = 2131100976;
    public static int string_7f060536 = 2131100982;

    public static int string_7f060538 = 2131100984;

    /**
     * Every named field from here on copies an id from R when StringIds is first loaded;
     * reassigning one later changes only this copy, not the value in R.
     */
    public static int actionPrimary = R.color.actionPrimary;
    public static int actionSecondary = R.color.actionSecondary;
    public static int activeTabColor = R.color.activeTabColor;
    public static int badge_background = R.color.badge_background;
    public static int clickableText = R.color.clickableText;
    public static int headerColor = R.color.headerColor;
    public static int highlightColor = R.color.highlightColor;
    public static int iconTint = R.color.iconTint;
    public static int inactiveTabColor = R.color.inactiveTabColor;
    public static int input_highlight = R.color.input_highlight;
    public static int input_text = R.color.input_text;
    public static int itemDecorationBackground = R.color.itemDecorationBackground;
    /**
     * This one is a drawable id, not a color, so it belongs with drawable lookups rather than
     * color lookups.
     */
    public static int itemDecorationDrawable = R.drawable.itemDecorationDrawable;
    public static int migrationBackground = R.color.migrationBackground;
    public static int nav_item_selected = R.color.nav_item_selected;
    public static int nav_item_unselected = R.color.nav_item_unselected;
    public static int photo_status_bar = R.color.photo_status_bar;
    public static int price_line_default = R.color.price_line_default;
    public static int price_line_discount = R.color.price_line_discount;
    public static int prominentTextColor = R.color.prominentTextColor;
    /**
     * resendCode, resendCodeCountdown, smsCodeSubtitle and smsCodeTitle hold R.string ids for text
     * lookups, while resend_disabled and resend_enabled next to them are color ids.
     */
    public static int resendCode = R.string.resendCode;
    public static int resendCodeCountdown = R.string.resendCodeCountdown;
    public static int resend_disabled = R.color.resend_disabled;
    public static int resend_enabled = R.color.resend_enabled;
    public static int smsCodeSubtitle = R.string.smsCodeSubtitle;
    public static int smsCodeTitle = R.string.smsCodeTitle;
    /**
     * The three status_ fields are color ids, separate from any status label strings.
     */
    public static int status_finished = R.color.status_finished;
    public static int status_in_progress = R.color.status_in_progress;
    public static int status_pending = R.color.status_pending;
    public static int subtitleTextColor = R.color.subtitleTextColor;
    public static int text_secondary = R.color.text_secondary;
    public static int tooltip_background = R.color.tooltip_background;
    public static int tooltip_overlay = R.color.tooltip_overlay;
    public static int topDecorationDark = R.color.topDecorationDark;
    public static int topDecorationStyle = R.color.topDecorationStyle;
    public static int violet = R.color.violet;
    public static int welcome_overlay = R.color.welcome_overlay;
}
