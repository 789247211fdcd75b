package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import app.phone.CountryProvider2;

import provider.PresenterProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import clipboard.ClipboardProvider;

import localization.StringProvider;

import ru.mibetec.base.formatter.date.DateFormatter2;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.order.RecipientPointRepository;
import ru.mibetec.model.region.RegionRepository;

/**
 * Builds the recipient point detail presenter from eight providers, each resolved on every get().
 */
public final class DetailRecipientPointPresenterFactory2 implements Factory<DetailRecipientPointPresenter> {

    private final DetailRecipientPointPresenterFactory factory;

    private final PresenterProvider fragmentProvider;

    private final PresenterProvider stringProvider;

    private final PresenterProvider dateFormatterProvider;

    private final PresenterProvider appConfigProvider;

    private final PresenterProvider clipboardProvider;

    private final PresenterProvider countryProvider;

    private final PresenterProvider regionRepositoryProvider;

    private final PresenterProvider recipientPointRepositoryProvider;

    /**
     * Keeps the providers without calling them.
     */
    public DetailRecipientPointPresenterFactory2(
            DetailRecipientPointPresenterFactory factory, PresenterProvider fragmentProvider,
            PresenterProvider stringProvider, PresenterProvider dateFormatterProvider,
            PresenterProvider appConfigProvider, PresenterProvider clipboardProvider,
            PresenterProvider countryProvider, PresenterProvider regionRepositoryProvider,
            PresenterProvider recipientPointRepositoryProvider) {
        this.factory = factory;
        this.fragmentProvider = fragmentProvider;
        this.stringProvider = stringProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.appConfigProvider = appConfigProvider;
        this.clipboardProvider = clipboardProvider;
        this.countryProvider = countryProvider;
        this.regionRepositoryProvider = regionRepositoryProvider;
        this.recipientPointRepositoryProvider = recipientPointRepositoryProvider;
    }

    /**
     * Argument order must match the module's createPresenter; two dependencies of different types
     * swapped fail as ClassCastException here.
     */
    @Override
    public DetailRecipientPointPresenter get() {
        return createPresenter(
                factory,
                (DetailRecipientPointFragment) fragmentProvider.get(),
                (StringProvider) stringProvider.get(),
                (DateFormatter2) dateFormatterProvider.get(),
                (AppConfigRepository) appConfigProvider.get(),
                (ClipboardProvider) clipboardProvider.get(),
                (CountryProvider2) countryProvider.get(),
                (RegionRepository) regionRepositoryProvider.get(),
                (RecipientPointRepository) recipientPointRepositoryProvider.get());
    }

    public static DetailRecipientPointPresenterFactory2 create(
            DetailRecipientPointPresenterFactory factory, PresenterProvider fragmentProvider,
            PresenterProvider stringProvider, PresenterProvider dateFormatterProvider,
            PresenterProvider appConfigProvider, PresenterProvider clipboardProvider,
            PresenterProvider countryProvider, PresenterProvider regionRepositoryProvider,
            PresenterProvider recipientPointRepositoryProvider) {
        return new DetailRecipientPointPresenterFactory2(
                factory,
                fragmentProvider,
                stringProvider,
                dateFormatterProvider,
                appConfigProvider,
                clipboardProvider,
                countryProvider,
                regionRepositoryProvider,
                recipientPointRepositoryProvider);
    }

    /**
     * Static path for callers that already hold the resolved dependencies.
     */
    public static DetailRecipientPointPresenter createPresenter(
            DetailRecipientPointPresenterFactory instance, DetailRecipientPointFragment fragment,
            StringProvider stringProvider, DateFormatter2 dateFormatter2, AppConfigRepository appConfigRepository,
            ClipboardProvider clipboardProvider, CountryProvider2 countryProvider,
            RegionRepository regionRepository, RecipientPointRepository recipientPointRepository) {
        // A null presenter from the module raises NullPointerException at this point.
        return Preconditions.checkNotNullFromProvides(
                instance.createPresenter(
                        fragment,
                        stringProvider,
                        dateFormatter2,
                        appConfigRepository,
                        clipboardProvider,
                        countryProvider,
                        regionRepository,
                        recipientPointRepository));
    }
}
