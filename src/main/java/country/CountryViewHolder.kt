/*
 * Binds a CountryItem to a list row, showing the flag, the name, and the primary image only when
 * the item is selected, and sends row taps to the click callback.
 */
package country

import androidx.core.view.isVisible
import app.ui.binding.ImagePairBinding
import recycler.BaseViewHolder
import recycler.ListItem
import items.CountryItem

class CountryViewHolder(
    private val binding: ImagePairBinding,
    private val onCountryClicked: (CountryItem) -> Unit
) : BaseViewHolder(binding.root) {

    private lateinit var data: CountryItem

    init {
        // The listener is set once but reads data when clicked, so it reports the item stored by
        // the latest bindCountry call.
        binding.root.setOnClickListener {
            onCountryClicked.invoke(data)
        }
    }

    override fun bind(item: ListItem) = bindCountry(item as CountryItem)

    fun bindCountry(data: CountryItem) {
        this.data = data

        binding.secondaryImage.setImageDrawable(binding.root.resources.getDrawable(data.flag))
        binding.caption.setText(data.countryName)
        binding.primaryImage.isVisible = data.isSelected
    }
}
