package ru.mibetec.base.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Текст, на который можно нажать - в этом случае ссылка передается в [onClicked].
 * Подчеркивания нет.
 */
class UrlSpan(private val onClicked: (String) -> Unit, private val url: String) : ClickableSpan() {
    /**
     * The url is passed back to the callback as is and nothing is opened here.
     */
    override fun onClick(widget: View) {
        onClicked(url)
    }

    /**
     * Метод, отвечающий за рисование текста. Отключаем подчеркивание кликабельного текста.
     */
    override fun updateDrawState(ds: TextPaint) {
        // super sets the link colour, then the underline is turned off.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
