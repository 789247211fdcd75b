/*
 * Static helper that writes an AuthorizedProfileMvpView straight into a ProfileFragment's
 * presenter field.
 */
package com.zenberel.delivery.client.ui.profile.authorized;

public abstract class AuthorizedProfileFragmentMembersInjector {

    public static void injectPresenter(ProfileFragment instance, AuthorizedProfileMvpView presenter) {
        instance.presenter = presenter;
    }

}
