/*
 * Shows the cargo dimensions input of the order compose form and passes user edits to a Moxy
 * presenter. Typed text goes to presenter.updateDimensions, and the presenter answers through
 * CargoDimensionsView calls that set the input's hint, text and error. newInstance stores the
 * block in the fragment arguments through createArguments. presenterProvider must be injected
 * before the presenter is first read.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenberel.delivery.client.databinding.ZenreRixCargoDimensionsFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockFragment
import javax.inject.Provider
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import ru.mibetec.base.utils.viewBinding

class ZenreRixCargoDimensionsFragment :
    ZenreRixBlockFragment<ZenreRixBlock.CargoDimensions>(),
    CargoDimensionsView {

    private val binding: ZenreRixCargoDimensionsFragmentBinding by viewBinding(
        ZenreRixCargoDimensionsFragmentBinding::inflate
    )

    @Inject
    lateinit var presenterProvider: Provider<ZenreRixCargoDimensionsPresenter>

    /**
     * moxyPresenter calls the provider only when Moxy needs a new presenter, so one instance
     * survives view recreation such as a configuration change.
     */
    private val presenter: ZenreRixCargoDimensionsPresenter by moxyPresenter {
        presenterProvider.get()
    }

    companion object {

        fun newInstance(block: ZenreRixBlock.CargoDimensions): ZenreRixCargoDimensionsFragment {
            return ZenreRixCargoDimensionsFragment().apply {
                arguments = createArguments(block)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.editText.onTextChangedByUser = {
            presenter.updateDimensions(it.toString())
        }
        binding.editText.tag = "dimensions"
    }

    override fun showCargoDimensionsError(error: CharSequence?) {
        with(binding.textInputLayout) {
            // A null, empty or whitespace-only error clears the message and turns off the error
            // state. For example, an empty string joined from no error codes hides the error.
            if (error.isNullOrBlank()) {
                this.error = null
                isErrorEnabled = false
            } else {
                this.error = error
                isErrorEnabled = true
            }
        }
    }

    override fun showCargoDimensions(cargoDimensions: CharSequence) {
        binding.editText.setPlainText(cargoDimensions)
    }

    override fun setCargoDimensionsHint(hint: String) {
        binding.textInputLayout.hint = hint
    }
}
