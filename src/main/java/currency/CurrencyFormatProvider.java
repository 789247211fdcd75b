/*
 * Interface that supplies the currency formatting helper to its users.
 */
package currency;

import ru.mibetec.base.formatter.currency.local.CurrencyFormatUtils;

/** The money format of the current country. */
public interface CurrencyFormatProvider {

  CurrencyFormatUtils getCurrencyFormatUtils();
}
