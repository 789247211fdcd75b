package app.rating;

import app.review.ReviewManager;

import com.talledor.base.jsonstorage.JsonStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.model.appconfig.AppConfigRepository;

/**
 * Supplies the ReviewManager through RateOrderModule and fails if the module returns null.
 */
public abstract class RatePresenterModule implements Factory {
    public static ReviewManager provideRatePresenter(RateOrderModule rateOrderModule, RateOrderFragment rateOrderFragment, AppConfigRepository appConfigRepository, JsonStorage jsonStorage) {
        return (ReviewManager) Preconditions.e(rateOrderModule.provideReviewManager(rateOrderFragment, appConfigRepository, jsonStorage));
    }
}
