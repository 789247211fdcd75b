/*
 * Declares formatting of a raw input string and of a PhoneNumber into strings.
 */
package app.phone;

import ru.mibetec.base.model.phone.PhoneNumber;

public interface PhoneFormatter {
    String formatNumber(String inputNumber);

    String formatPhone(PhoneNumber number);
}
