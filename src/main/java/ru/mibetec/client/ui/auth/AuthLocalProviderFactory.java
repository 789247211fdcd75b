/*
 * Provides LocalAuthStore as a Dagger Factory. Each get() call takes a JsonStorage2 from its
 * provider and hands it to the module's provideAuthStorage. A null result throws
 * NullPointerException instead of being injected.
 */
package ru.mibetec.client.ui.auth;

import javax.inject.Provider;

import com.talledor.base.jsonstorage.JsonStorage2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.client.model.auth.local.LocalAuthStore;

public final class AuthLocalProviderFactory implements Factory<LocalAuthStore> {
    private final AuthModule module;

    /**
     * The storage source passed to provideAuthStorage; it is resolved again on every get().
     */
    private final Provider<JsonStorage2> dataSourceProvider;

    public AuthLocalProviderFactory(AuthModule module, Provider<JsonStorage2> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public LocalAuthStore get() {
        return provideAuthLocal(module, dataSourceProvider.get());
    }

    public static LocalAuthStore provideAuthLocal(AuthModule instance, JsonStorage2 dataSource) {
        return Preconditions.checkNotNullFromProvides(instance.provideAuthStorage(dataSource));
    }

    public static AuthLocalProviderFactory create(AuthModule module, Provider<JsonStorage2> dataSourceProvider) {
        // Builds the factory only. No store is created until get() is called.
        return new AuthLocalProviderFactory(module, dataSourceProvider);
    }
}
