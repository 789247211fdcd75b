/*
 * Shows one on/off option of the order form as a titled switch. User toggles go to the presenter's
 * applyChecked, and the presenter sends the title and checked state back through setDisplayName
 * and setChecked. Moxy obtains the presenter from an injected provider, and the fragment's view is
 * the root of a view binding.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenberel.delivery.client.databinding.ZenreRixSwitchFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockFragment
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.viewBinding
import java.util.Locale
import javax.inject.Inject

/**
 * Displays a titled switch of the order form.
 */
class ZenreRixSwitchFragment : ZenreRixBlockFragment<ZenreRixBlock.Switch>(),
    ZenreRixSwitchView {
    /**
     * Stores the block in the fragment arguments through the base class helper, so the block
     * travels with the fragment instead of being passed to a constructor.
     */
    companion object {
        /**
         * @param block Block data.
         * @return New fragment instance.
         */
        fun create(block: ZenreRixBlock.Switch): ZenreRixSwitchFragment =
            ZenreRixSwitchFragment().apply { arguments = ZenreRixBlockFragment.createArguments(block) }
    }

    @Inject
    lateinit var presenterProvider: Provider<ZenreRixSwitchPresenter>

    /**
     * Moxy runs this lambda when it needs a presenter, so presenterProvider must already be
     * injected by the time the presenter is first accessed.
     */
    private val presenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * onCreateView returns this binding's root and ignores the passed inflater.
     */
    private val binding: ZenreRixSwitchFragmentBinding by viewBinding(ZenreRixSwitchFragmentBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every change of the switch state, whether the user toggles it or setChecked changes it,
        // is forwarded to the presenter.
        binding.switchCompat.setOnCheckedChangeListener { _, checked ->
            presenter.applyChecked(checked)
        }
        // Lowercasing with Locale.US keeps the tag independent of the device language, e.g.
        // DOOR_TO_DOOR becomes "switch_door_to_door".
        binding.switchCompat.tag = "switch_${block.type.name.lowercase(Locale.US)}"
    }

    override fun setChecked(checked: Boolean) {
        // The switch is written only when its value differs. A real change fires the listener
        // above, so applyChecked writes the rendered value back to the form.
        if (checked != binding.switchCompat.isChecked) {
            binding.switchCompat.isChecked = checked
        }
    }

    override fun setDisplayName(text: String) {
        binding.titleView.setTextOrHide(text)
    }
}
