/*
 * A screen for editing one stored config value, identified by a key, its Class and its current
 * value. The presenter inspects the type and calls back applyStringMode, applyBooleanMode or
 * showUnsupportedType. The first two install a one-row list whose edits go to the presenter as
 * pending values. The save and reset buttons forward to the presenter. After either action,
 * notifyResultSaved posts a fragment result so listeners on the parent fragment's manager learn
 * that the value changed.
 */
package com.zenberel.delivery.client.ui.test_utils.override_configs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.zenberel.delivery.client.databinding.FragmentOverrideConfigValueBinding
import app.ui.items.TextInputItem
import app.ui.items.ValueInputItem
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding

class OverrideValueFragment : BaseMoxyFragment<OverrideValuePresenter>(), OverrideValueView {

    override val presenter: OverrideValuePresenter by moxyPresenter {
        presenterProvider.get()
    }

    private val binding by viewBinding(FragmentOverrideConfigValueBinding::inflate)
    /**
     * These three are set by newInstance and read with !! by OverrideValueModule when the
     * presenter is built, so all must be non-null before that happens.
     */
    var fieldKey: String? = null
    var fieldType: Class<*>? = null
    var currentValue: Any? = null

    companion object {
        fun newInstance(fieldKey: String, fieldType: Class<*>, currentValue: Any) =
            OverrideValueFragment().apply {
                this.fieldKey = fieldKey
                this.fieldType = fieldType
                this.currentValue = currentValue
            }
    }

    /**
     * The unused View parameter lets these functions serve as click-listener references.
     */
    private fun onSaveClicked(view: View) = presenter.onSave()

    private fun onResetClicked(view: View) = presenter.onReset()

    override fun applyStringMode(fieldKey: String, fieldValue: String) {
        val adapter = MultiTypeItemAdapter(
            listOf(
                ValueInputItem(
                    title = { fieldKey },
                    value = { fieldValue },
                    onValueChange = { newValue ->
                        presenter.putPendingValue(fieldKey, newValue)
                    }
                )
            )
        )

        binding.fields.adapter = adapter
    }

    /**
     * This mirrors applyStringMode with a Boolean value, and each change the row reports replaces
     * the pending value stored under fieldKey.
     */
    override fun applyBooleanMode(fieldKey: String, fieldValue: Boolean) {
        val adapter = MultiTypeItemAdapter(
            listOf(
                TextInputItem(
                    title = { fieldKey },
                    value = { fieldValue },
                    onValueChange = { newValue ->
                        presenter.putPendingValue(fieldKey, newValue)
                    }
                )
            )
        )

        binding.fields.adapter = adapter
    }

    /**
     * The field list is hidden and the unsupported type's name is shown in its place.
     */
    override fun showUnsupportedType(typeName: String) {
        binding.apply {
            fields.gone()
            typeIsNotSupported.text = typeName
            typeIsNotSupported.show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.button.setOnClickListener(::onSaveClicked)
        binding.secondaryButton.setOnClickListener(::onResetClicked)
    }

    /**
     * The result is posted under the key "OverrideValueResult" with the flag true; if
     * parentFragment is null, nothing is posted.
     */
    override fun notifyResultSaved() {
        parentFragment?.parentFragmentManager?.setFragmentResult(
            "OverrideValueResult",
            bundleOf("OverrideValueResult" to true)
        )
    }
}
