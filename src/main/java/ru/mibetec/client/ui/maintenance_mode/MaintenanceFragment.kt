/*
 * Shows the maintenance screen as a passive view. The presenter pushes the title, subtitle,
 * optional text, button label and image URL through the setters, and the fragment only writes them
 * into the bound views. The use case travels in the arguments bundle filled by create and is read
 * lazily, so the fragment must be built through create before useCase is read. The action button
 * passes clicks back to the presenter.
 */
package ru.mibetec.client.ui.maintenance_mode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.FragmentMaintenanceModeBinding
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.ImageLoader
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.model.maintenance_mode.UseCase

class MaintenanceFragment : BaseMoxyFragment<MaintenancePresenter>(), MaintenanceView {

    override val presenter: MaintenancePresenter by moxyPresenter {
        presenterProvider.get()
    }

    private val binding by viewBinding(FragmentMaintenanceModeBinding::inflate)

    /**
     * This is read on first access. requireArguments throws if the fragment was made without
     * create, and the cast fails if the stored value is not a UseCase.
     */
    val useCase: UseCase by lazy {
        requireArguments().getSerializable("user_case") as UseCase
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout = binding.root

    override fun setTitle(text: String) {
        binding.titleTextView.text = text
    }

    override fun setSubtitle(text: String) {
        binding.subtitleTextView.text = text
    }

    override fun showOptionalText() {
        binding.optionalTextView.show()
    }

    override fun hideOptionalText() {
        binding.optionalTextView.gone()
    }

    override fun setOptionalText(text: String) {
        binding.optionalTextView.text = text
    }

    override fun setButtonText(text: String) {
        binding.actionButton.text = text
    }

    override fun loadImage(url: String) {
        ImageLoader.with(context).load(url).fit().centerCrop().into(binding.imageView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is attached once the view exists, and closing is left entirely to the
        // presenter.
        binding.actionButton.setOnClickListener { presenter.onCloseClicked() }
    }

    companion object {
        fun create(useCase: UseCase): MaintenanceFragment = MaintenanceFragment().apply {
            arguments = Bundle().apply {
                // This key must match the one read by useCase, or the lazy read finds nothing
                // under it.
                putSerializable("user_case", useCase)
            }
        }
    }
}
