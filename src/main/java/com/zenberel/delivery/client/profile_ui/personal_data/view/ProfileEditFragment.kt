/*
 * Hosts the profile edit screen as a Compose view built from the view model and the injected phone
 * formatter. It also turns one-off view model effects into Android actions. Effects can show error
 * or success snackbars, open password restore with the phone, go back, or launch account deletion
 * and finish the host activity.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountActivity
import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.ProfileEditViewModel
import com.zenberel.delivery.client.ui.service.ServiceActivity

import javax.inject.Inject

import ru.mibetec.base.ui.base.BaseMvvmFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.ui.snackbar.showSnackbar

class ProfileEditFragment :
    BaseMvvmFragment<ProfileEditViewModel, ProfileEditViewModel.ViewEffect>() {

    companion object {
        fun newInstance(): ProfileEditFragment {
            return ProfileEditFragment()
        }
    }

    /**
     * Must be injected before onCreateView reads it, or the lateinit access throws.
     */
    @Inject
    lateinit var phoneVisualTransformation: PhoneVisualTransformation

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return createComposeView {
            ProfileEditLayout(viewModel, phoneVisualTransformation)
        }
    }

    override fun handleEffect(effect: ProfileEditViewModel.ViewEffect) {
        when (effect) {
            is ProfileEditViewModel.ViewEffect.ShowErrorMessage -> {
                showSnackbar(effect.text, SnackbarPlus.Style.ERROR)
            }

            is ProfileEditViewModel.ViewEffect.ShowSuccessMessage -> {
                showSnackbar(effect.text, SnackbarPlus.Style.SUCCESS)
            }

            is ProfileEditViewModel.ViewEffect.NavigateRestorePassword -> {
                requireActivity().startActivity(
                    Intent(context, ServiceActivity::class.java).apply {
                        // The service type is sent as the enum ordinal, so reordering ServiceType
                        // constants changes which screen the receiver opens.
                        putExtra(
                            "SERVICE_TYPE",
                            ServiceActivity.ServiceType.PERSON_RESTORE_PASSWORD.ordinal
                        )
                        putExtra("PHONE", effect.phone)
                    }
                )
            }

            ProfileEditViewModel.ViewEffect.CloseScreen -> {
                // Going through the back dispatcher lets registered back callbacks and the
                // fragment back stack react as for a system back press.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            ProfileEditViewModel.ViewEffect.NavigateAccountDeleted -> {
                val context = requireContext()
                DeleteAccountActivity.launch(context)
                // Finishing after the launch removes this activity, so backing out of the deletion
                // flow does not return here.
                requireActivity().finish()
            }
        }
    }
}
