/*
 * Extensions for setting TextView text: HTML with clickable links routed to a callback, URL spans
 * drawn without underline, text appearance across API levels, and hiding the view when there is
 * nothing to show. setHtmlText parses the HTML and then passes the result to setLinkClickListener,
 * which swaps each URLSpan for a UrlSpan carrying the callback.
 */
package ru.mibetec.base.utils

import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.StyleRes

fun TextView.stripUnderlines() {
  val s = SpannableString(text)
  val spans = s.getSpans(0, s.length, URLSpan::class.java)
  for (span in spans) {
    val start = s.getSpanStart(span)
    val end = s.getSpanEnd(span)
    val url = span.url
    // Each link range gets an extra URLSpan with the same URL, which turns off the underline when
    // drawn. It is set with flags 0.
    s.setSpan(object : URLSpan(url) {
      override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
      }
    }, start, end, 0)
  }
  text = s
}

fun TextView.setHtmlText(htmlText: String, onLinkClicked: (String) -> Unit) {
  // Raw line breaks count as whitespace in HTML parsing, so the platform line separator is turned
  // into <br/> to keep the breaks.
  val text = htmlText.replace(System.lineSeparator(), "<br/>")

  val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
  } else {
    Html.fromHtml(text)
  }

  setText(SpannableString(spanned))
  setLinkClickListener(onLinkClicked)
}

fun TextView.setLinkClickListener(onClicked: (String) -> Unit) {
  val textSpanned = SpannableStringBuilder.valueOf(text)

  val spans = textSpanned.getSpans(0, textSpanned.length, URLSpan::class.java)
  for (span in spans) {
    val start = textSpanned.getSpanStart(span)
    val end = textSpanned.getSpanEnd(span)
    val url = span.url
    textSpanned.setSpan(
      UrlSpan(onClicked, url), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    // Removing the original after adding the replacement leaves one span per link.
    textSpanned.removeSpan(span)
  }

  text = textSpanned
  // LinkMovementMethod is what lets taps on the text reach the click spans.
  movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.setTextAppearanceCompat(@StyleRes resId: Int) {
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
    this.setTextAppearance(resId)
  } else {
    @Suppress("DEPRECATION") this.setTextAppearance(this.context, resId)
  }
}

/**
 * Устанавливает текст или скрывает TextView в случае если CharSequence пустой
 */
fun TextView.setTextOrHide(sequence: CharSequence?) {
  // Whitespace-only text also hides the view. Hiding does not clear the text set earlier.
  if (sequence.isNullOrBlank()) {
    visibility = View.GONE
  } else {
    visibility = View.VISIBLE
    text = sequence
  }
}
