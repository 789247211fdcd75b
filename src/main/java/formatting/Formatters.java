/*
 * Single shared entry point for legacy money formatting: getMoneyFormatter reads the current
 * country and wraps its currency utilities in a MoneyFormatter, whose format delegates to them.
 */
package formatting;

import currency.CountryCurrencyFormatProvider;
import ru.mibetec.base.formatter.currency.local.CurrencyFormatUtils;
import ru.mibetec.base.model.country.CountryProvider;
import ru.mibetec.base.model.money.Money;

/**
 * Formatters of the legacy screens, for the country the app currently works in.
 */
public final class Formatters {

    /**
     * Made eagerly when the class loads; the private constructor keeps it the only instance.
     */
    private static final Formatters INSTANCE = new Formatters();

    public static Formatters getInstance() {
        return INSTANCE;
    }

    private Formatters() {
    }

    /**
     * The money format of the current country (read on every call, so a country change applies).
     */
    public MoneyFormatter getMoneyFormatter() {
        // A new formatter on every call; one kept by a caller stays bound to the country that was
        // current when it was made.
        return new MoneyFormatter(new CountryCurrencyFormatProvider(CountryProvider.getInstance().getCurrentCountry())
                .getCurrencyFormatUtils());
    }

    public static final class MoneyFormatter {

        private final CurrencyFormatUtils utils;

        MoneyFormatter(CurrencyFormatUtils utils) {
            this.utils = utils;
        }

        /**
         * The amount with the currency symbol; a whole amount without fraction digits.
         */
        public String format(Money money) {
            return utils.formatMoney(money);
        }
    }
}
