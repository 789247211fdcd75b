/*
 * Dagger factory that builds a LoginStore by asking ScreenFactoryModule for
 * provideStoreLoginScreen and rejecting a null result.
 */
package com.zenberel.delivery.client.di;

import com.zenberel.delivery.client.login_ui.store.LoginStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginStoreFactory implements Factory<LoginStore> {
    private final ScreenFactoryModule module;

    public LoginStoreFactory(ScreenFactoryModule module) {
        this.module = module;
    }

    public static LoginStoreFactory create(ScreenFactoryModule module) {
        return new LoginStoreFactory(module);
    }

    public static LoginStore provideLoginStore(ScreenFactoryModule instance) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so
        // callers never receive null.
        return (LoginStore)Preconditions.checkNotNullFromProvides(instance.provideStoreLoginScreen());
    }

    /**
     * No instance is cached here; each get goes through the module call again.
     */
    @Override
    public LoginStore get() {
        return provideLoginStore(this.module);
    }
}
