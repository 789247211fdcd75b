/*
 * Declares one method that returns a raw, untyped RxJava Single.
 */
package ru.mibetec.model.insurance_templates;

import io.reactivex.Single;

public interface InsuranceTemplatesSource {
  Single observeTemplates();
}
