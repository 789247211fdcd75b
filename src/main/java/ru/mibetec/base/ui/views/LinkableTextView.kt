/*
 * Turns any text set on the view into clickable links. Plain strings are parsed as HTML, existing
 * URL spans and web-address matches become inner ClickableSpans, and LinkifyCompat adds email and
 * phone links. When a ClickableSpan is tapped, it resolves relative paths against the legacy
 * domain from AppDependencies, forces https except for mail and dial links, and starts an
 * ACTION_VIEW intent.
 */
package ru.mibetec.base.ui.views

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.provider.Browser
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.net.toUri
import androidx.core.text.HtmlCompat
import app.AppDependencies
import java.util.regex.Pattern
import androidx.core.text.util.LinkifyCompat

class LinkableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

  companion object {

    private const val TAG = "LinkableTextView"
  }

  /**
   * True for any link whose text holds the /app-links/ segment. Such links are opened only by this
   * app's own package.
   */
  private fun isAppLinkDefault(link: String): Boolean {
    return link.contains("/app-links/")
  }

  override fun setText(text: CharSequence?, type: BufferType) {
    if (text == null) {
      super.setText(null, type)
    } else {
      super.setText(linkify(text), type)
      // LinkMovementMethod is what delivers taps to the spans, and the transparent highlight hides
      // the press color on a tapped link.
      movementMethod = LinkMovementMethod.getInstance()
      highlightColor = Color.TRANSPARENT
    }
  }

  private fun linkify(text: CharSequence): Spannable {
    val spanned: Spanned = when (text) {
      is Spanned -> text
      is String -> toSpannedHtml(text)
      else -> toSpannedHtml(text.toString())
    }

    val spannable = SpannableStringBuilder(spanned)

    // All URLSpans from spannable
    val existingSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java).map {
      SpannableSpec(
        span = it,
        start = spannable.getSpanStart(it),
        end = spannable.getSpanEnd(it),
        flags = spannable.getSpanFlags(it)
      )
    }

    // Linkify drops the URLSpans it finds before adding email and phone links, which is why the
    // HTML links were recorded above. The links it adds stay plain URLSpans because they are not
    // in that list.
    LinkifyCompat.addLinks(spannable, Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)

    // Replace old spans with our own ClickableSpans.
    existingSpans.forEach { (span, start, end, flags) ->
      spannable.apply {
        removeSpan(span)
        setSpan(ClickableSpan(span.url), start, end, flags)
      }
    }

    // Match web links, with or without a scheme, including Cyrillic ones
    Pattern.compile("(http(s)?://.)?(www\\.)?[-a-zA-Z\u0430-\u044f\u0410-\u042f0-9@:%._\\+~#=]{2,256}\\.(?!http(s)?://)[a-z\u0430-\u044f]{2,6}\\b([-a-zA-Z\u0430-\u044f\u0410-\u042f0-9@:%_\\+.~#?&//=]*)")
      .matcher(spannable)
      .apply {
        // Each match gets its own span over the exact matched text, and that text becomes the
        // span's URL, so a bare address has no scheme until the click handler sets one.
        while (find()) {
          val link = group(0)
          spannable.setSpan(
            ClickableSpan(link),
            start(0),
            end(0),
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
          )
        }
      }

    return spannable
  }

  private fun toSpannedHtml(text: String): Spanned {
    // Line separators become <br/> because HTML parsing otherwise folds them into spaces.
    val enhancedText = text.replace(System.lineSeparator(), "<br/>")
    return HtmlCompat.fromHtml(enhancedText, HtmlCompat.FROM_HTML_MODE_LEGACY)
  }

  fun setUriClickHandler(handler: UriClickHandler) {
  }

  interface UriClickHandler

  private data class SpannableSpec(
    val span: URLSpan,
    val start: Int,
    val end: Int,
    val flags: Int
  )

  private inner class ClickableSpan(url: String) : URLSpan(url) {

    override fun onClick(widget: View) {
      val baseUri = "https" +
        "://" + AppDependencies.legacyDomain

      // Only paths starting with a slash are resolved against the legacy domain from
      // AppDependencies; any other URL is used as given.
      val uri = url
        .takeIf { it.startsWith("/") }
        ?.let {
          if (isAppLinkDefault(it)) {
            baseUri + it
          } else {
            // Relative paths that are not app links get the /app-links prefix
            baseUri + "/app-links" + it
          }
        }
        ?: url
      // The scheme is forced to https, except for mail and dial links, which keep their own.
      val processedUrl = uri
        .toUri()
        .let {
          if (it.scheme == "mailto" || it.scheme == "tel") {
            it
          } else {
            it.buildUpon()
              .scheme("https")
              .build()
          }
        }

      val context = widget.context
      val activityIntent = Intent(Intent.ACTION_VIEW, processedUrl)
        .putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)

      // This checks the resolved uri, so every relative path, which always gains the /app-links/
      // segment above, stays inside this app's package. For example, "/news/1" becomes the legacy
      // domain plus "/app-links/news/1".
      if (isAppLinkDefault(uri)) {
        activityIntent.setPackage(context.packageName)
      }

      try {
        context.startActivity(activityIntent)
      } catch (e: ActivityNotFoundException) {
        Log.w(TAG, "Activity was not found for intent, $activityIntent")
      }
    }
  }
}
