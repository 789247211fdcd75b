/*
 * Holds one row's icons and HTML text, with value equality over both fields including icon order;
 * the adapter's diff relies on this equality to match rows.
 */
package ul

import ru.mibetec.model.tariff_details.local.SyveViaIcon

internal class SyveViaItemViewModel(
    val icons: List<SyveViaIcon>,
    val text: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SyveViaItemViewModel) return false

        if (icons != other.icons) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        var result = icons.hashCode()
        // The multiplier 31 combines both fields, so equal items always hash equally, as equals
        // requires.
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String {
        return "EntryItemView(icons=$icons, text=$text)"
    }
}
