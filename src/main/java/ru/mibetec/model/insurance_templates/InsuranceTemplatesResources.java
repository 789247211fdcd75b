/*
 * Exposes one mutable public static int, assigned once when the class is loaded.
 */
package ru.mibetec.model.insurance_templates;

public abstract class InsuranceTemplatesResources {
  // Android resource id
  public static int titleResId;

  static {
    InsuranceTemplatesResources.titleResId = 2131886084;
  }
}
