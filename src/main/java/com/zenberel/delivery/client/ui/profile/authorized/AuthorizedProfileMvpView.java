package com.zenberel.delivery.client.ui.profile.authorized;

import presentation.BasePresenter;

import viewmodel.ProfileItemViewModel;

/**
 * Presenter contract for the signed-in profile screen.
 */
public interface AuthorizedProfileMvpView extends BasePresenter {

    void setProfile(ProfileItemViewModel profile);

    void onLogoutClick();

    void onRefresh();

    void onSupportClick();

    void onEditClick();

}
