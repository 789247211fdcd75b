/*
 * Writes the given CurrencyFormatUtils straight into the fragment's currencyFormatUtils field,
 * with no null check.
 */
package ru.mibetec.client.ui.top_up.amount;

import ru.mibetec.base.formatter.currency.local.CurrencyFormatUtils;

public abstract class TopUpAmountFragmentMembers {
    public static void injectCurrencyFormatUtils(TopUpAmountFragment instance, CurrencyFormatUtils currencyFormatUtils) {
        instance.currencyFormatUtils = currencyFormatUtils;
    }
}
