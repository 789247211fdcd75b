/*
 * Holds one public static int, stringResId, left non-final so any code can reassign it.
 */
package ru.mibetec.model.tariff_details;

public abstract class SyveViaResourceIds {
    public static int stringResId = 2131886585;
}
