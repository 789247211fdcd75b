/*
 * Stores the given PhoneVisualTransformation directly in the fragment's phoneVisualTransformation
 * field, with no checks.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.view;

public abstract class ProfileEditFragmentInjector {
    public static void injectPresenter(ProfileEditFragment fragment, PhoneVisualTransformation presenter) {
        fragment.phoneVisualTransformation = presenter;
    }
}
