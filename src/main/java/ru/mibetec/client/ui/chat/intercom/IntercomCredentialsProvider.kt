/*
 * Picks the Intercom app id and API key for a country. It returns the production set when
 * AppDependencies.isProduction() is true and the test set otherwise.
 */
package ru.mibetec.client.ui.chat.intercom

import app.AppDependencies
import ru.mibetec.base.model.country.Country

object IntercomCredentialsProvider {
  fun credentialsFor(country: Country): IntercomCredentials = if (AppDependencies.isProduction()) {
    // Each when is used as an expression with no else branch, so it compiles only while it covers
    // every Country value. A new country needs a branch in both sets.
    when (country) {
      Country.IN -> IntercomCredentials("PROD_INTERCOM_APP_ID_IN", "PROD_INTERCOM_API_KEY_IN")
      Country.TR -> IntercomCredentials("PROD_INTERCOM_APP_ID_TR", "PROD_INTERCOM_API_KEY_TR")
      Country.BR -> IntercomCredentials("PROD_INTERCOM_APP_ID_BR", "PROD_INTERCOM_API_KEY_BR")
      Country.MX -> IntercomCredentials("PROD_INTERCOM_APP_ID_MX", "PROD_INTERCOM_API_KEY_MX")
      Country.ID -> IntercomCredentials("PROD_INTERCOM_APP_ID_ID", "PROD_INTERCOM_API_KEY_ID")
    }
  } else {
    when (country) {
      Country.IN -> IntercomCredentials("TEST_INTERCOM_APP_ID_IN", "TEST_INTERCOM_API_KEY_IN")
      Country.TR -> IntercomCredentials("TEST_INTERCOM_APP_ID_TR", "TEST_INTERCOM_API_KEY_TR")
      Country.BR -> IntercomCredentials("TEST_INTERCOM_APP_ID_BR", "TEST_INTERCOM_API_KEY_BR")
      Country.MX -> IntercomCredentials("TEST_INTERCOM_APP_ID_MX", "TEST_INTERCOM_API_KEY_MX")
      Country.ID -> IntercomCredentials("TEST_INTERCOM_APP_ID_ID", "TEST_INTERCOM_API_KEY_ID")
    }
  }

  /**
   * The constructor takes appId first and apiKey second, the order every call above uses.
   */
  data class IntercomCredentials(val appId: String, val apiKey: String)
}
