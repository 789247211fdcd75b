/*
 * Declares a single getter that supplies the BasePhoneMask to use.
 */
package app.phone;

public interface CountryProvider2 {
    BasePhoneMask getFormat();
}
