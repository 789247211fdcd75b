package com.zenberel.delivery.client.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.client.ui.onboarding_survey.flow.OnboardingSurveyScreenFactory;

/**
 * Delegates to ScreenFactoryModule on every get call, so any caching is up to the module.
 */
public final class OnboardingSurveyFlowFactory implements Factory<OnboardingSurveyScreenFactory> {
  private final ScreenFactoryModule component;

  public OnboardingSurveyFlowFactory(ScreenFactoryModule component) {
    this.component = component;
  }

  public static OnboardingSurveyFlowFactory create(ScreenFactoryModule component) {
    return new OnboardingSurveyFlowFactory(component);
  }

  public static OnboardingSurveyScreenFactory provideOnboardingSurveyFlow(ScreenFactoryModule component) {
    // A null screen factory from the module fails here through Preconditions.
    return Preconditions.checkNotNullFromProvides(component.provideOnboardingSurveyScreen());
  }

  @Override
  public OnboardingSurveyScreenFactory get() {
    return provideOnboardingSurveyFlow(component);
  }
}
