/*
 * Commands of the override-value editor. The annotation on the interface makes each form command
 * keep only its latest call for replay, while the save notice is delivered once.
 */
package com.zenberel.delivery.client.ui.test_utils.override_configs

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Editor of one overridden config value: a boolean or string field, or a notice for other types.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface OverrideValueView : MvpView {
    fun applyBooleanMode(fieldKey: String, fieldValue: Boolean)
    fun applyStringMode(fieldKey: String, fieldValue: String)
    fun showUnsupportedType(typeName: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun notifyResultSaved()
}
