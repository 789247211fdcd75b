/*
 * Turns a flow entry into a picker dialog row made of a localized title, an icon and a false flag.
 * The row depends only on the entry's kind, so a step's index does not change its row.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.flow

import localization.StringProvider
import app.resources.DrawableIds
import app.resources.StringResIds
import ru.mibetec.base.utils.ItemPickerDialog

class DetailOrderFlowItemMapper(
    private val strings: StringProvider,
) : DownloadDocumentsMapper {

    /**
     * The when is the return value, so it must cover every subtype of the sealed class. Adding a
     * new entry kind fails to compile until a branch is added here.
     */
    override fun map(item: DetailOrderFlowItem): ItemPickerDialog.Item {
        return when (item) {
            DetailOrderFlowItem.Finished -> {
                ItemPickerDialog.Item(
                    strings.getString(StringResIds.flowFinishedTitle),
                    DrawableIds.flowItemIcon,
                    false,
                )
            }
            // Loading is the only kind with its own icon; finished, step and cancelled rows share
            // the common flow icon.
            DetailOrderFlowItem.Loading -> {
                ItemPickerDialog.Item(
                    strings.getString(StringResIds.flowLoadingTitle),
                    DrawableIds.flowLoadingIcon,
                    false,
                )
            }
            is DetailOrderFlowItem.Step -> {
                ItemPickerDialog.Item(
                    strings.getString(StringResIds.flowStepTitle),
                    DrawableIds.flowItemIcon,
                    false,
                )
            }
            DetailOrderFlowItem.Cancelled -> {
                ItemPickerDialog.Item(
                    strings.getString(StringResIds.flowCancelledTitle),
                    DrawableIds.flowItemIcon,
                    false,
                )
            }
        }
    }
}
