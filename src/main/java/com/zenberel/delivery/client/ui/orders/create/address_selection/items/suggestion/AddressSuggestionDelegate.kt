/*
 * Builds the list-row delegate for address suggestions. Each row shows the street-level address as
 * its title, or the full address when that is empty, and shows the city-level address as a label
 * only when it is present. Each word of the item's highlight text is coloured wherever it occurs
 * in the title. A click is passed to the callback through SuggestionClickListener.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection.items.suggestion

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import app.resources.StringIds
import app.ui.binding.LinearRowBinding
import ru.mibetec.base.ui.adapter.AdapterItem
import ru.mibetec.base.ui.adapter.newAdapterDelegate

fun addressSuggestionDelegate(
    onAddressSuggestionClicked: (AddressSuggestionViewItem) -> Unit,
) =
    newAdapterDelegate<AddressSuggestionViewItem, AdapterItem, LinearRowBinding>(
        { inflater, parent, attachToParent -> LinearRowBinding.inflate(inflater, parent, attachToParent) },
    ) {
        // The listener is attached once per view holder rather than in bind, so it keeps the
        // holder and reads its current item when clicked.
        binding.rowLayout.setOnClickListener(SuggestionClickListener(onAddressSuggestionClicked, this))

        bind {
            if (item.streetLevelAddress.isEmpty()) {
                binding.titleText.text = item.address
            } else {
                binding.titleText.text = item.streetLevelAddress
            }
            item.cityLevelAddress?.takeIf { it.isNotEmpty() }?.let {
                binding.labelText.text = it
                binding.labelText.visibility = View.VISIBLE
            } ?: run {
                binding.labelText.visibility = View.GONE
            }

            binding.icon.visibility = View.INVISIBLE
            // highLightText подсвечивается по отдельным словам, без знаков препинания.
            item.highLightText.split(" ").map { word ->
                word.filter { it.isLetterOrDigit() }
            }.forEach { word ->
                if (word.isNotBlank()) {
                    // Each word is highlighted on its own, so "Lenina, 5" colours "Lenina" and "5"
                    // separately.
                    binding.titleText.highlightMatches(word)
                }
            }
        }
    }

@Suppress("DEPRECATION")
private fun TextView.highlightMatches(matchingString: String) {
    var index = 0
    val text = text.toString()
    while (true) {
        // The case-insensitive search resumes after the previous match, so overlapping hits are
        // skipped: "aa" in "aaa" matches only at 0.
        index = text.indexOf(string = matchingString, startIndex = index, ignoreCase = true)
        if (index == -1) break

        val endIndex = index + matchingString.length
        // A range that already overlaps a colour span, for example from an earlier word, gets no
        // second span.
        val hasSpan = (this.text as? Spannable)
            ?.getSpans(index, endIndex, ForegroundColorSpan::class.java)
            ?.isNotEmpty()
        if (hasSpan != true) {
            // Copying the current text keeps highlights added by earlier words.
            val spannableText = SpannableString(this.text)
            spannableText.setSpan(ForegroundColorSpan(this.resources.getColor(StringIds.highlightColor)), index, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            this.text = spannableText
        }
        index = endIndex
        if (index >= text.length) break
    }
}
