package com.zenberel.delivery.client.ui.orders.compose;

import javax.inject.Provider;

/**
 * Static helpers that set ZenreRixRootFragment fields; both must be set before the fragment
 * uses them.
 */
public abstract class ZenreRixRootFragmentInjector {


    public static void injectFormHolder(ZenreRixRootFragment fragment,
                                        ZenreRixFormSharedReferenceHolder formSharedReferenceHolder) {
        fragment.formSharedReferenceHolder = formSharedReferenceHolder;
    }

    public static void injectSharedProvider(ZenreRixRootFragment fragment, Provider<ZenreRixRootPresenter> presenterProvider) {
        fragment.presenterProvider = presenterProvider;
    }


}
