/*
 * List item with tariff text and an icon. It is built directly or from an order form type, from
 * which localized text and a drawable are chosen.
 */
package app.tariff.description

import recycler.ListItem
import com.zenberel.delivery.client.R
import localization.StringProvider
import ru.mibetec.base.model.order.OrderFormType

data class TariffDescriptionViewItem(
  val tariffDescription: CharSequence?,
  val icon: Int
) : ListItem() {

  /**
   * ASAP and SAME_DAY each get their own text and icon. Every other form type falls back to the
   * sticker text and the default icon.
   */
  constructor(formType: OrderFormType, strings: StringProvider) : this(
    tariffDescription = when (formType) {
      OrderFormType.ASAP -> strings.getString(R.string.tariff_description_asap)
      OrderFormType.SAME_DAY -> strings.getString(R.string.tariff_description_sameday)
      else -> strings.getString(R.string.tariff_description_sticker)
    },
    icon = when (formType) {
      OrderFormType.ASAP -> R.drawable.ic_tariff_asap
      OrderFormType.SAME_DAY -> R.drawable.ic_tariff_same_day
      else -> R.drawable.ic_tariff_default
    })

  /**
   * The layout resource id serves as the view type.
   */
  override val viewType: Int
    get() = R.layout.item_tariff_description
}
