/*
 * Injects an AuthSession into a SmsBroadcastReceiver by assigning its otpRetriever field directly.
 */
package ru.mibetec.client.ui.auth;

import ru.mibetec.client.model.auth.AuthSession;

public abstract class SmsBroadcastReceiverInjector {
  public static void injectAuthProvider(SmsBroadcastReceiver instance, AuthSession authSession) {
    instance.otpRetriever = authSession;
  }
}
