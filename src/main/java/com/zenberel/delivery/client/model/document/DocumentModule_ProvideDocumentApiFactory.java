package com.zenberel.delivery.client.model.document;

import dagger.internal.c_2;
import dagger.internal.f_2;

import inject.PresenterProvider;

import ru.mibetec.base.model.network.ApiFactory;

public final class DocumentModule_ProvideDocumentApiFactory implements c_2<DocumentApi> {
    private final DocumentModule module;

    private final PresenterProvider<ApiFactory> networkProvider;

    public DocumentModule_ProvideDocumentApiFactory(DocumentModule module,
            PresenterProvider<ApiFactory> networkProvider) {
        this.module = module;
        this.networkProvider = networkProvider;
    }

    @Override
    public DocumentApi get() {
        // The ApiFactory is fetched fresh from its provider on each get() and handed to the
        // module.
        return provideDocumentApi(module, networkProvider.get());
    }

    public static DocumentApi provideDocumentApi(DocumentModule module, ApiFactory networkProvider) {
        return f_2.e(module.provideDocumentApi(networkProvider));
    }

    public static DocumentModule_ProvideDocumentApiFactory create(DocumentModule module,
            PresenterProvider<ApiFactory> networkProvider) {
        return new DocumentModule_ProvideDocumentApiFactory(module, networkProvider);
    }
}
