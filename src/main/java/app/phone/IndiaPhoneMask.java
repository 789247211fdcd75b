/*
 * Normalizes Indian phone input to prefix plus local digits and masks it for display. formatInput
 * returns null or empty input unchanged and strips non-digits. It then either truncates an
 * already-prefixed number or prefixes the first digitCount digits. formatNumber returns that form
 * and formatDigits masks it.
 */
package app.phone;

import com.redmadrobot.inputmask.helper.Mask;

import kotlin.text.StringsKt;

public final class IndiaPhoneMask extends BasePhoneMask {
    private final Mask mask = MaskExtensionsKt.createMask(Mask.Factory, getPattern());

    public IndiaPhoneMask() {
        super(10, "91", true);
    }

    @Override
    public String formatNumber(String inputNumber) {
        return formatInput(inputNumber);
    }

    @Override
    public String getPattern() {
        return "+{" + getPrefix() + "} [0000000000]";
    }

    @Override
    public String formatDigits(String inputDigits) {
        String inputNumber = formatInput(inputDigits);
        if (inputNumber == null || inputNumber.length() == 0) {
            return inputNumber;
        }
        return MaskExtensionsKt.applyMask(this.mask, inputNumber, false);
    }

    @Override
    public String formatInput(String inputNumber) {
        if (inputNumber == null || inputNumber.length() == 0) {
            return inputNumber;
        }
        String digits = extractDigits(inputNumber);
        if (StringsKt.startsWith(digits, getPrefix(), false)) {
            return StringsKt.take(digits, getDigitCount() + getPrefix().length());
        }
        // Local digits are cut before the prefix is added. For example, with prefix "91" and a
        // count of 10, "98765432101" becomes "919876543210".
        return getPrefix() + StringsKt.take(digits, getDigitCount());
    }

    @Override
    public String toString() {
        return "IN";
    }
}
