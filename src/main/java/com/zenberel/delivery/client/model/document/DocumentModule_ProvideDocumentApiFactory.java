/*
 * Supplies a DocumentDownloader to a dependency graph by resolving an ApiFactory from its Provider
 * and passing it to DocumentModule.createProvider. get delegates to the static provide method,
 * which throws when the module returns null, and create wraps a given module and Provider.
 */
package com.zenberel.delivery.client.model.document;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;

public final class DocumentModule_ProvideDocumentApiFactory implements Factory<DocumentDownloader> {
    private final DocumentModule module;

    private final Provider<ApiFactory> networkProvider;

    public DocumentModule_ProvideDocumentApiFactory(DocumentModule module,
            Provider<ApiFactory> networkProvider) {
        this.module = module;
        this.networkProvider = networkProvider;
    }

    @Override
    public DocumentDownloader get() {
        // The ApiFactory is fetched from its Provider on every get; nothing is cached here.
        return provideDocumentApi(module, networkProvider.get());
    }

    public static DocumentDownloader provideDocumentApi(DocumentModule module, ApiFactory networkProvider) {
        // Callable directly with an already resolved ApiFactory; a null from createProvider throws
        // here, so get never returns null.
        return Preconditions.checkNotNullFromProvides(module.createProvider(networkProvider));
    }

    /**
     * Only stores its arguments, with no null checks; a null Provider fails when get first
     * dereferences it.
     */
    public static DocumentModule_ProvideDocumentApiFactory create(DocumentModule module,
            Provider<ApiFactory> networkProvider) {
        return new DocumentModule_ProvideDocumentApiFactory(module, networkProvider);
    }
}
