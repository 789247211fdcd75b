package ru.mibetec.model.insurance_templates;

import io.reactivex.x_2;

/**
 * Source of insurance templates as a reactive stream.
 */
public interface InsuranceTemplatesSource {
  x_2 observeTemplates();
}
