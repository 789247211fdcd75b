/*
 * Writes a Country and a Session straight into an ApiUrlFragment's fields, one static method per
 * field, with no null checks and no required order.
 */
package com.zenberel.delivery.client.ui.test_utils.api_url;

import ru.mibetec.base.model.country.Country;
import ru.mibetec.base.model.session.Session;

public abstract class ApiUrlFragmentMembersInjector {

  public static void injectCountry(
          ApiUrlFragment fragment,
          Country country
  ) {
    fragment.country = country;
  }

  public static void injectSession(
          ApiUrlFragment fragment,
          Session sessionProvider
  ) {
    fragment.sessionProvider = sessionProvider;
  }

}
