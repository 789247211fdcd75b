/*
 * Maps each Country to its drawable id; the when has no else, so adding a Country without a flag
 * fails to compile.
 */
package ui

import com.zenberel.delivery.client.R
import ru.mibetec.base.model.country.Country

/**
 * The flag picture of each country.
 */
object CountryFlags {

    @JvmStatic
    fun getFlagResId(country: Country): Int = when (country) {
        Country.IN -> R.drawable.flag_in
        Country.TR -> R.drawable.flag_tr
        Country.BR -> R.drawable.flag_br
        Country.MX -> R.drawable.flag_mx
        Country.ID -> R.drawable.flag_id
    }
}
