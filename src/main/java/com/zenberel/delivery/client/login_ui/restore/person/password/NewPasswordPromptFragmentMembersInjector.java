package com.zenberel.delivery.client.login_ui.restore.person.password;

import app.phone.BasePhoneMask;

public abstract class NewPasswordPromptFragmentMembersInjector {
  /**
   * Sets a BasePhoneMask into the fragment field named presenterProvider2.
   */
  public static void injectPresenterProvider2(NewPasswordPromptFragment instance,
      BasePhoneMask presenterProvider2) {
    instance.presenterProvider2 = presenterProvider2;
  }

}
