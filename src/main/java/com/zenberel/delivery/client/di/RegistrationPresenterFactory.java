/*
 * Supplies RegistrationFlowStreams by calling provideRegistrationScreen on the stored
 * ScreenFactoryModule, with no other inputs. The constructor and create only store the module.
 * Every get repeats the null-checked call, and this factory caches no result.
 */
package com.zenberel.delivery.client.di;

import com.zenberel.delivery.client.ui.registration.presentation.RegistrationFlowStreams;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegistrationPresenterFactory implements Factory<RegistrationFlowStreams> {
  /**
   * The only dependency; it is fixed at construction and reused for every get.
   */
  private final ScreenFactoryModule component;

  public RegistrationPresenterFactory(ScreenFactoryModule component) {
    this.component = component;
  }

  public static RegistrationPresenterFactory create(ScreenFactoryModule component) {
    return new RegistrationPresenterFactory(component);
  }

  /**
   * Throws when the module returns null instead of passing null to the caller.
   */
  public static RegistrationFlowStreams provideRegistrationPresenter(ScreenFactoryModule instance
      ) {
    return (com.zenberel.delivery.client.ui.registration.presentation.RegistrationFlowStreams) Preconditions.checkNotNullFromProvides(
        instance.provideRegistrationScreen(

            )


        

        );
  }

  @Override
  public RegistrationFlowStreams get() {
    return provideRegistrationPresenter(component
        );

      
  }
}
