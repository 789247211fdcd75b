package com.zenberel.delivery.client.profile_ui.account_delete;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into the account delete fragment, DeleteAccountFlowFragment.
 */
public interface AccountDeleteFragmentSubcomponent extends AndroidInjector<DeleteAccountFlowFragment> {

    interface Builder extends AndroidInjector.Factory<DeleteAccountFlowFragment> { }
}
