/*
 * Dagger factory that hands out the ScreenFactory built by the held ScreenFactoryModule's
 * provideOnboardingSurveyScreen. get calls the static provide method on each request, and that
 * method throws through Preconditions if the module returns null.
 */
package com.zenberel.delivery.client.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.client.ui.onboarding_survey.flow.ScreenFactory;

public final class OnboardingSurveyFlowFactory implements Factory<ScreenFactory> {
  private final ScreenFactoryModule component;

  public OnboardingSurveyFlowFactory(ScreenFactoryModule component) {
    this.component = component;
  }

  public static OnboardingSurveyFlowFactory create(ScreenFactoryModule component) {
    return new OnboardingSurveyFlowFactory(component);
  }

  public static ScreenFactory provideOnboardingSurveyFlow(ScreenFactoryModule component) {
    return Preconditions.checkNotNullFromProvides(component.provideOnboardingSurveyScreen());
  }

  @Override
  public ScreenFactory get() {
    return provideOnboardingSurveyFlow(component);
  }
}
