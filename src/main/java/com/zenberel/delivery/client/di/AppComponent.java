package com.zenberel.delivery.client.di;

import android.app.Application;

import app.BaseComponent;

import com.zenberel.delivery.client.App;

import dagger.android.AndroidInjector;

import ru.mibetec.model.analytics.systems.brimelio.BrimeLioEventSender;

/**
 * Root injector; both the application and the BrimeLio sender must be supplied to the builder
 * before build.
 */
public interface AppComponent extends AndroidInjector<App>, BaseComponent {

  interface Builder {

    AppComponent.Builder application(Application application);

    /**
     * The sender is passed in from outside rather than built inside the graph.
     */
    AppComponent.Builder brimeLioEventSender(BrimeLioEventSender brimeLioEventSender);

    AppComponent build();
  }
}
