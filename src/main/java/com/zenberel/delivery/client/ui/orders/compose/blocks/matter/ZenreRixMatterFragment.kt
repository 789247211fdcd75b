/*
 * Shows an editable text field for the order's matter and a horizontal row of tappable suggestion
 * chips. User edits, input completion and chip taps go to the presenter, and the presenter's view
 * commands (hint, text, error, suggestions) are drawn here. Moxy creates the presenter lazily from
 * the injected provider, so the provider must be assigned before the presenter is first touched.
 * Suggestions are rebuilt from scratch each time they are shown. A tapped chip reports its index
 * and text, and if it is clipped the row scrolls to centre it.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.matter

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.ZenreRixMatterFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockFragment
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import ru.mibetec.base.utils.contextDpToPx
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.viewBinding

class ZenreRixMatterFragment :
    ZenreRixBlockFragment<ZenreRixBlock.Matter>(),
    ZenreRixMatterView {

    /**
     * Must be assigned before the presenter delegate is first read, because reading an unset
     * lateinit property throws.
     */
    lateinit var presenterProvider: Provider<ZenreRixMatterPresenter>

    private val presenter by moxyPresenter {
        presenterProvider.get()
    }
    private val binding by viewBinding(ZenreRixMatterFragmentBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Done is paired with setRawInputType, which changes the keyboard's text class without
        // replacing the field's own line handling.
        binding.inputText.setImeOptions(EditorInfo.IME_ACTION_DONE)
        binding.inputText.setRawInputType(InputType.TYPE_CLASS_TEXT)
        // Each user edit goes straight into the form through the presenter, with no filtering
        // here.
        binding.inputText.onTextChangedByUser = { text ->
            presenter.onMatterChanged(text)
        }

        binding.inputText.onTextInputComplete = {
            presenter.onMatterInputComplete()
        }

        binding.inputText.tag = "matter"
    }

    override fun showMatter(matter: CharSequence) {
        binding.inputText.setPlainText(matter)
    }

    override fun showError(errorText: CharSequence?) {
        binding.errorView.setTextOrHide(errorText)
    }

    override fun showHint(hint: String) {
        binding.inputLayout.hint = hint
    }

    override fun showSuggestions(suggestions: List<String>) {
        // Cleared first so that a repeated call replaces the chips instead of appending to them.
        binding.suggestionContainerLinearLayout.removeAllViews()
        suggestions.forEachIndexed { i, s ->
            val view = createSuggestionView(s, requireContext(), binding.suggestionContainerLinearLayout, i)

            // Only the first chip gets explicit margins, 16dp at the start and 8dp at the end, so
            // the row starts inset. The other chips keep the params they got when inflated against
            // the container.
            if (i == 0) {
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(
                    requireContext().contextDpToPx(16),
                    0,
                    requireContext().contextDpToPx(8),
                    0
                )
                view.layoutParams = params
            }

            binding.suggestionContainerLinearLayout.addView(view)
        }
    }

    private fun createSuggestionView(
        part: String,
        context: Context,
        parent: ViewGroup,
        position: Int
    ): TextView {
        val suggestion = LayoutInflater.from(context)
            .inflate(R.layout.compose_order_matter_suggestion, parent, false) as TextView
        suggestion.text = part
        // The listener captures this chip's index and text, so the presenter receives the same
        // position it had in the list.
        suggestion.setOnClickListener {
            presenter.onSuggestionSelected(position, part)
            // Only a chip cut off by the scroll edges triggers scrolling, and chips already fully
            // on screen stay put.
            if (!suggestion.isFullyVisible()) {
                val left = suggestion.left
                val right = suggestion.right
                val scrollViewWidth = binding.scrollView.width
                // Scroll so that the selected suggestion ends up centered
                val newScroll = (left + right - scrollViewWidth) / 2
                // The scroll is posted to the looper, so it runs after the current click handling,
                // including the presenter call, has returned.
                Handler().post {
                    binding.scrollView.smoothScrollTo(newScroll, 0)
                }
            }
        }
        return suggestion
    }

    /**
     * Returns true only if part of the view is on screen and its visible rect spans its full width
     * and height. A partly scrolled-off chip yields a smaller rect.
     */
    private fun View.isFullyVisible(): Boolean {
        val rect = Rect()
        return getGlobalVisibleRect(rect) && width == rect.width() && height == rect.height()
    }

    companion object {

        fun create(block: ZenreRixBlock.Matter): ZenreRixMatterFragment {
            val fragment = ZenreRixMatterFragment()
            // The block travels in the fragment arguments through the base class helper, so it can
            // be restored along with the fragment.
            fragment.arguments = ZenreRixBlockFragment.createArguments(block)
            return fragment
        }
    }
}
