package com.zenberel.delivery.client.login_ui.restore.person.password;

import app.phone.BasePhoneMask;

public abstract class NewPasswordPromptFragmentMembersInjector {
  /**
   * Sets a BasePhoneMask into the fragment field phoneMask.
   */
  public static void injectPhoneMask(NewPasswordPromptFragment instance,
      BasePhoneMask phoneMask) {
    instance.phoneMask = phoneMask;
  }

}
