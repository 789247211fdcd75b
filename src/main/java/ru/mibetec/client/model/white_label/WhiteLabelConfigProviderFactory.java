/*
 * Dagger factory that makes a WhiteLabelStateHolder through the module's createPromotionControl,
 * fed with JSON storage, the Firebase config contract and a Clock. get() resolves the three
 * providers and hands the values to the static provideInstance, which callers already holding the
 * objects can use directly. The holder it yields is the input type WhiteLabelAuthFactory needs.
 */
package ru.mibetec.client.model.white_label;

import com.talledor.base.jsonstorage.JsonStorage2;

import time.Clock;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;

public final class WhiteLabelConfigProviderFactory implements Factory<WhiteLabelStateHolder> {
    private final WhitelabelFactory module;

    private final Provider<JsonStorage2> storage;

    private final Provider<FirebaseConfigProviderContract> firebaseConfig;

    /**
     * Despite its name, this provider supplies the Clock that provideInstance receives as its
     * clock argument.
     */
    private final Provider<Clock> configLoader;

    public WhiteLabelConfigProviderFactory(WhitelabelFactory module, Provider<JsonStorage2> storage, Provider<FirebaseConfigProviderContract> firebaseConfig, Provider<Clock> configLoader) {
        this.module = module;
        this.storage = storage;
        this.firebaseConfig = firebaseConfig;
        this.configLoader = configLoader;
    }

    /**
     * Only captures references; no provider is resolved until get() runs.
     */
    public static WhiteLabelConfigProviderFactory create(WhitelabelFactory module, Provider<JsonStorage2> storage, Provider<FirebaseConfigProviderContract> firebaseConfig, Provider<Clock> configLoader) {
        return new WhiteLabelConfigProviderFactory(module, storage, firebaseConfig, configLoader);
    }

    /**
     * Preconditions.checkNotNullFromProvides is assumed to reject a null result, so a module method returning null fails
     * here instead of at a later use.
     */
    public static WhiteLabelStateHolder provideInstance(WhitelabelFactory module, JsonStorage2 storage, FirebaseConfigProviderContract firebaseConfig, Clock clock) {
        return Preconditions.checkNotNullFromProvides(module.createPromotionControl(storage, firebaseConfig, clock));
    }

    @Override
    public WhiteLabelStateHolder get() {
        // Each provider is asked once per call, in the order storage, firebaseConfig, clock, and
        // nothing is cached between calls.
        return provideInstance(this.module, this.storage.get(), this.firebaseConfig.get(), this.configLoader.get());
    }
}
