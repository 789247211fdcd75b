package com.zenberel.delivery.client.profile_ui.account_delete;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into an AccountDeleteFragment.
 */
public interface AccountDeleteFragmentSubcomponent extends AndroidInjector<AccountDeleteFragment> {

    interface Builder extends AndroidInjector.Factory<AccountDeleteFragment> { }
}
