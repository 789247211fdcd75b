/*
 * A URL link span drawn without underline: super applies the link styling, then the underline flag
 * is cleared.
 */
package com.zenberel.delivery.client.ui.utils

import android.text.TextPaint
import android.text.style.URLSpan

public class URLSpanNoUnderline(url: String) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
