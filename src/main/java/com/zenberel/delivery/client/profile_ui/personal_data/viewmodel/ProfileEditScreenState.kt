/*
 * Immutable snapshot of the profile edit screen: one class per form field, plus the save-button
 * content block, the delete-account section and the screen title. A change is made by copying the
 * nested class and then the outer state, so a new object replaces the old one.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.viewmodel

data class ProfileEditScreenState(
    val content: Content,
    val firstName: FirstNameField,
    val phone: PhoneField,
    val lastName: LastNameField,
    val email: EmailField,
    val password: PasswordField,
    val deleteAccount: DeleteAccountSection,
    val screenTitle: String
) {
    /**
     * isLoading and isEnabled are switched together by the view model, so the button is disabled
     * while loading.
     */
    data class Content(
        val title: String,
        val buttonText: String,
        val isLoading: Boolean,
        val isEnabled: Boolean
    )

    data class PasswordField(
        val value: String,
        val hint: String,
        val error: String? = null
    )

    data class PhoneField(
        val isEditable: Boolean,
        val value: String,
        val hint: String
    )

    data class FirstNameField(
        val value: String,
        val hint: String
    )

    data class LastNameField(
        val value: String,
        val hint: String
    )

    data class EmailField(
        val value: String,
        val hint: String
    )

    data class DeleteAccountSection(
        val isVisible: Boolean,
        val text: String
    )
}
