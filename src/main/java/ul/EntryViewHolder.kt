/*
 * Shows one entry row of a RecyclerView as a horizontal strip of icons followed by HTML text with
 * clickable links. Each call to bind clears and rebuilds the icon strip, so a recycled holder
 * never keeps icons from an earlier item.
 */
package ul

import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import ru.mibetec.base.utils.contextDpToPx
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.show
import ru.mibetec.model.tariff_details.local.SyveViaIcon
import ru.mibetec.ui.tariff_details.removeUnderlines
import sl.getIconRes
import app.ui.binding.SyveViaEntryBinding
import app.ui.binding.SyveViaIconBinding

internal class EntryViewHolder(private val binding: SyveViaEntryBinding) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        // This is set once per holder so that links in the HTML spans respond to taps.
        binding.textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun createIconView(icon: SyveViaIcon, layout: LinearLayout): View? {
        // An icon without a type produces no view, and bind skips it.
        val iconType = icon.type ?: return null
        val iconRes = iconType.getIconRes()
        val iconBinding = SyveViaIconBinding.inflate(LayoutInflater.from(layout.context))
        val context = itemView.context
        val iconHeightPx = context.contextDpToPx(24)
        // Each icon is 24 dp tall with a 4 dp start margin, and its width wraps the drawable.
        iconBinding.root.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            iconHeightPx
        ).also {
            it.marginStart = itemView.context.contextDpToPx(4)
        }
        iconBinding.icon.setImageResource(iconRes)
        if (icon.badgeIndicated) {
            iconBinding.iconIndicator.show()
        } else {
            iconBinding.iconIndicator.gone()
        }
        return iconBinding.root
    }

    fun bind(entryItemView: SyveViaItemViewModel) {
        // Clearing first is needed because the holder is reused for other positions, and addView
        // would otherwise append to the old icons.
        binding.iconsLayout.removeAllViews()
        entryItemView.icons.forEach {
            createIconView(it, binding.iconsLayout)?.let { iconView -> binding.iconsLayout.addView(iconView) }
        }
        binding.textView.text = Html.fromHtml(entryItemView.text)
        binding.textView.removeUnderlines()
    }

    companion object
}
