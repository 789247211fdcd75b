package com.zenberel.delivery.client.ui.orders.create.address_selection.items.recent_address

import android.graphics.Paint
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.ui.binding.LinearRowBinding
import kotlin.math.ceil
import resources.ColorIds
import ru.mibetec.base.ui.adapter.AdapterItem
import ru.mibetec.base.utils.dpToPxInt
import ru.mibetec.base.utils.pxToDpFloat

/**
 * Highlights the first run of digits in a [TextView] that matches the digits of the query.
 *
 * @param view The TextView containing the text to highlight
 * @param query The search text that might contain phone numbers
 * @param phone The phone number that has to contain the digits of the [query]
 */
private fun highlightPhoneDigits(
    view: TextView,
    query: String,
    phone: String,
) {
    if (query.isEmpty()) return

    // Extract just the digits from the query
    val digits = query.replace("[^0-9]".toRegex(), "")
    // The phone must contain the query digits as one contiguous run; otherwise nothing is
    // highlighted even if the view text happens to match.
    if (digits.isEmpty() || !phone.contains(digits)) return

    var startPos = -1
    var endPhonePos = -1
    var startDigits = 0

    // Find the first range of digits in the view that matches all query digits in the same order
    for ((index, char) in view.text.withIndex()) {
        // Non-digit characters are skipped without resetting progress, so "+7 (912) 345" matches
        // the query digits "7912345" across spaces and brackets.
        if (!char.isDigit()) continue

        // The index only advances on a match, so it always stays below digits.length; a mismatch
        // restarts from the first query digit without rechecking the current character as a new
        // start.
        if (digits[startDigits] == char) {
            if (startDigits == 0) startPos = index
            if (startDigits != digits.length - 1) {
                startDigits += 1
            } else {
                endPhonePos = index + 1
                break
            }
        } else {
            startDigits = 0
            startPos = -1
            endPhonePos = -1
        }
    }

    // Both ends must be set; a partial run that reaches the end of the text leaves endPhonePos at
    // -1 and nothing is highlighted.
    if (startPos == -1 || endPhonePos == -1) return

    // The span covers from the first matched digit to just past the last, including separators in
    // between.
    val string = SpannableString(view.text)
    string.setSpan(
        ForegroundColorSpan(view.resources.getColor(ColorIds.highlightColor)),
        startPos,
        endPhonePos,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
    view.text = string
}

/**
 * Highlights all occurrences of the given query in a [TextView].
 *
 * The matches are found by performing case-insensitive substring searches of the [query] in the text of the [view].
 * Each match that has no [ForegroundColorSpan] yet is highlighted with the color specified by the
 * [ColorIds.highlightColor] resource.
 *
 * @param view The TextView containing the text to highlight
 * @param query The text to highlight
 */
private fun highlightAllMatches(view: TextView, query: String) {
    val fullText = view.text.toString()
    var startIndex = 0

    do {
        val currentIndex = fullText.indexOf(query, startIndex, ignoreCase = true)
        if (currentIndex == -1) return

        // The search resumes after the match, so matches never overlap; for "aaa" with query "aa"
        // only index 0 is highlighted.
        startIndex = currentIndex + query.length

        // Spans already set by an earlier call on this view are checked, so overlapping matches
        // from several query words keep the first color instead of stacking.
        val spannable = view.text as? Spannable
        val existingSpans =
            spannable?.getSpans(
                currentIndex,
                startIndex,
                ForegroundColorSpan::class.java,
            )

        if (existingSpans.isNullOrEmpty()) {
            // view.text is rewrapped on each match so earlier spans are carried into the new
            // SpannableString.
            val string = SpannableString(view.text)
            string.setSpan(
                ForegroundColorSpan(view.resources.getColor(ColorIds.highlightColor)),
                currentIndex,
                startIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            view.text = string
        }
    } while (startIndex < fullText.length)
}

/**
 * A delegate for recent address rows.
 *
 * This delegate is responsible for binding a [RecentAddressViewItem] object to a [LinearRowBinding]
 * instance and handling clicks on the recent address row.
 *
 * @param onRecentAddressClicked Called when a recent address row is clicked with the [RecentAddressViewItem] object
 * @return An [AdapterDelegate] instance for the recent address rows
 */
fun recentAddressDelegate(
    onRecentAddressClicked: ((RecentAddressViewItem) -> Unit),
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<RecentAddressViewItem, AdapterItem, LinearRowBinding>(
        { inflater, parent -> LinearRowBinding.inflate(inflater, parent, false) },
    ) {
        binding.rowLayout.setOnClickListener {
            onRecentAddressClicked(item)
        }

        // Moves the icon down unless the title fits into one line and there is no body
        val adjustIconPosition = { title: String, body: String ->
            val rect = Rect()
            val paint = Paint()
            paint.textSize = binding.titleText.textSize.pxToDpFloat
            paint.getTextBounds(title, 0, title.length, rect)
            val startMargin = 46.dpToPxInt
            val endMargin = 16.dpToPxInt
            val goodWidth =
                (context.resources.displayMetrics.widthPixels - startMargin - endMargin).toFloat()

            val titleLines = ceil(rect.width().dpToPxInt.toFloat() / goodWidth).toInt()
            val bodyLines =
                if (body.isNotEmpty()) {
                    paint.getTextBounds(body, 0, body.length, rect)
                    ceil(rect.width().dpToPxInt / goodWidth).toInt()
                } else {
                    0
                }

            val marginTop = if (titleLines == 1 && bodyLines == 0) 0 else 8
            val layoutMargin = (binding.frame.layoutParams as ViewGroup.MarginLayoutParams)
            layoutMargin.setMargins(0, marginTop.dpToPxInt, 0, 0)
            binding.frame.layoutParams = layoutMargin
        }

        bind {
            binding.titleText.text = item.address

            val phone = item.contactPhone
            val name = item.contactName

            if (name.isNullOrBlank() && phone.isNullOrBlank()) {
                binding.labelText.visibility = View.GONE
                // The text is cleared as well as hidden, so the icon check counts no body lines
                // and no stale body from a recycled row is highlighted.
                binding.labelText.text = ""
            } else {
                var str = ""
                if (!name.isNullOrBlank()) {
                    str = name
                }
                if (!phone.isNullOrBlank()) {
                    if (str.isNotEmpty()) str += ", "
                    str += phone
                }
                binding.labelText.text = str
                binding.labelText.visibility = View.VISIBLE
            }

            // This runs before highlighting because the highlight calls replace the text with
            // spanned copies.
            adjustIconPosition(
                binding.titleText.text.toString(),
                binding.labelText.text.toString(),
            )

            // Highlight every word of the highLightText in the title text
            item.highLightText.split(" ").forEach { label ->
                val text = label.filter { it.isLetterOrDigit() }
                if (text.isNotBlank()) {
                    highlightAllMatches(binding.titleText, text)
                }
            }

            // Highlight the highLightText in the body text if it isn't blank
            if (item.highLightText.isNotBlank()) {
                highlightAllMatches(binding.labelText, item.highLightText)
            }

            // If a contact phone is set, highlight the digits in the body text that match the query
            if (!phone.isNullOrBlank()) {
                // Runs after highlightAllMatches, so a digit run may get a second span over an
                // earlier highlight.
                highlightPhoneDigits(binding.labelText, item.highLightText, phone)
            }
        }
    }
