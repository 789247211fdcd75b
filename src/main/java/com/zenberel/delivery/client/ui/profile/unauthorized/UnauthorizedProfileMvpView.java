/*
 * Presenter contract for the signed-out profile screen, bound to UnauthorizedProfileView, taking
 * item clicks and login and registration taps.
 */
package com.zenberel.delivery.client.ui.profile.unauthorized;

import presentation.BasePresenter;

import com.zenberel.delivery.client.ui.profile.shared.items.ProfileItemViewModel;

public interface UnauthorizedProfileMvpView extends BasePresenter<UnauthorizedProfileView> {

    void onItemClicked(ProfileItemViewModel item);

    void onLoginClick();

    void onRegisterClick();

}
