/*
 * Lists the promo popup kinds, each one bundling the string and drawable resource ids a popup
 * screen needs: title, body, the show, later and close button texts, an image, and a web view
 * title.
 */
package com.zenberel.delivery.client.model.promo

import app.resources.DrawableIds
import app.resources.StringResIds

/**
 * webViewTitleRes is nullable even though both entries here set it, so readers of this field must
 * handle null.
 */
enum class PromoPopupType(
    val titleRes: Int,
    val bodyRes: Int,
    val showRes: Int,
    val laterRes: Int,
    val closeRes: Int,
    val imageRes: Int,
    val webViewTitleRes: Int?,
) {
    REFERRAL_PROGRAM(
        titleRes = StringResIds.referral_popup_title,
        bodyRes = StringResIds.referral_popup_body,
        showRes = StringResIds.referral_popup_show,
        laterRes = StringResIds.referral_popup_later,
        closeRes = StringResIds.referral_popup_close,
        imageRes = DrawableIds.referral_popup_image,
        webViewTitleRes = StringResIds.referral_popup_web_view_title,
    ),

    SUBSCRIPTION_PLAN(
        titleRes = StringResIds.subscription_popup_title,
        bodyRes = StringResIds.subscription_popup_body,
        showRes = StringResIds.subscription_popup_show,
        laterRes = StringResIds.subscription_popup_later,
        closeRes = StringResIds.subscription_popup_close,
        imageRes = DrawableIds.subscription_popup_image,
        webViewTitleRes = StringResIds.subscription_popup_web_view_title,
    );
}
