/*
 * Dagger factory that supplies a ProfileFlowRouter from the held ScreenFactoryModule's
 * provideProfileFlowScreen. get delegates to the static provide method each time, which throws if
 * the module returns null.
 */
package com.zenberel.delivery.client.di;

import com.zenberel.delivery.client.ui.profile.flow.ProfileFlowRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileFlowFactory implements Factory<ProfileFlowRouter> {
  private final ScreenFactoryModule component;

  public ProfileFlowFactory(ScreenFactoryModule component) {
    this.component = component;
  }

  public static ProfileFlowFactory create(ScreenFactoryModule component) {
    return new ProfileFlowFactory(component);
  }

  public static ProfileFlowRouter provideProfileFlow(ScreenFactoryModule component) {
    return Preconditions.checkNotNullFromProvides(component.provideProfileFlowScreen());
  }

  @Override
  public ProfileFlowRouter get() {
    return provideProfileFlow(component);
  }
}
