/*
 * Declares the matter block's view: the matter text, a nullable error, a hint and a suggestion
 * list.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.matter

import moxy.MvpView

/** The view of this block that the presenter drives. */
interface ZenreRixMatterView : MvpView {
    fun showMatter(matter: CharSequence)
    fun showError(errorText: CharSequence?)
    fun showHint(hint: String)
    fun showSuggestions(suggestions: List<String>)
}
