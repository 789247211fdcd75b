/*
 * Presenter contract for the signed-in profile screen, bound to AuthorizedProfileView, receiving
 * item clicks, manual refresh, edit, and logout click and its confirmation.
 */
package com.zenberel.delivery.client.ui.profile.authorized;

import presentation.BasePresenter;

import com.zenberel.delivery.client.ui.profile.shared.items.ProfileItemViewModel;

public interface AuthorizedProfileMvpView extends BasePresenter<AuthorizedProfileView> {

    void onItemClicked(ProfileItemViewModel item);

    void onManualRefreshTriggered();

    void onLogoutClick();

    void onLogoutConfirmed();

    void onEditClick();

}
