/*
 * Supplies RestorePersonFlow by calling provideRestorePersonScreen on the stored
 * ScreenFactoryModule. No other inputs are needed. Each get repeats the call without caching, and
 * a null from the module throws in checkNotNullFromProvides.
 */
package com.zenberel.delivery.client.di;

import com.zenberel.delivery.client.login_ui.restore.person.RestorePersonFlow;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestorePersonPresenterFactory implements Factory<RestorePersonFlow> {
  /**
   * The sole dependency, stored once and used by every get.
   */
  private final ScreenFactoryModule component;

  public RestorePersonPresenterFactory(ScreenFactoryModule component) {
    this.component = component;
  }

  public static RestorePersonPresenterFactory create(ScreenFactoryModule component) {
    return new RestorePersonPresenterFactory(component);
  }

  /**
   * Static form callable without a factory instance; get passes it the stored module.
   */
  public static RestorePersonFlow provideRestorePersonPresenter(ScreenFactoryModule instance
      ) {
    return (com.zenberel.delivery.client.login_ui.restore.person.RestorePersonFlow) Preconditions.checkNotNullFromProvides(
        instance.provideRestorePersonScreen(

            )


        

        );
  }

  @Override
  public RestorePersonFlow get() {
    return provideRestorePersonPresenter(component
        );

      
  }
}
