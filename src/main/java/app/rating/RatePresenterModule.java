/*
 * Dagger factory method that builds the ReviewPrompt for a RateOrderFragment from the app config
 * repository and JSON storage.
 */
package app.rating;

import app.review.ReviewPrompt;

import com.talledor.base.jsonstorage.JsonStorage2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.model.appconfig.AppConfigRepository;

/**
 * Supplies the ReviewPrompt through AppUpdateFactory and fails if the factory returns null.
 */
public abstract class RatePresenterModule implements Factory {
    /**
     * The fragment itself is passed to the factory's create together with the config repository
     * and the storage.
     */
    public static ReviewPrompt provideRatePresenter(AppUpdateFactory rateOrderModule, RateOrderFragment rateOrderFragment, AppConfigRepository appConfigRepository, JsonStorage2 jsonStorage) {
        return Preconditions.checkNotNullFromProvides(rateOrderModule.create(rateOrderFragment, appConfigRepository, jsonStorage));
    }
}
