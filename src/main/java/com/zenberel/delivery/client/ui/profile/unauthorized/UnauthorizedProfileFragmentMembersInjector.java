/*
 * Static helper writing an UnauthorizedProfileMvpView directly into an
 * UnauthorizedProfileFragment's presenter field.
 */
package com.zenberel.delivery.client.ui.profile.unauthorized;

public abstract class UnauthorizedProfileFragmentMembersInjector {

    public static void injectPresenter(
            UnauthorizedProfileFragment instance, UnauthorizedProfileMvpView presenter) {
        instance.presenter = presenter;
    }

}
