/*
 * Normalizes Indonesian phone input to prefix plus local digits and masks it for display, while
 * formatNumber returns the unmasked form. formatInput keeps already-prefixed digits up to the cap.
 * It drops one leading trunk zero, and otherwise prefixes the first digitCount digits.
 */
package app.phone;

import com.redmadrobot.inputmask.helper.Mask;

import kotlin.text.StringsKt;

public final class IndonesiaPhoneMask extends BasePhoneMask {
    private final Mask mask = MaskExtensionsKt.createMask(Mask.Factory, getPattern());

    public IndonesiaPhoneMask() {
        super(12, "62", true);
    }

    @Override
    public String formatNumber(String inputNumber) {
        return formatInput(inputNumber);
    }

    @Override
    public String getPattern() {
        // Nine required and three optional digit slots let shorter local numbers fill the mask.
        return "+" + getPrefix() + " [000000000999]";
    }

    @Override
    public String formatDigits(String inputDigits) {
        String inputNumber = formatInput(inputDigits);
        if (inputNumber == null || StringsKt.isBlank(inputNumber)) {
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
        // The prefix check runs before the zero check, so digits starting with the prefix are
        // treated as already international.
        if (StringsKt.startsWith(digits, getPrefix(), false)) {
            return StringsKt.take(digits, getDigitCount() + getPrefix().length());
        }
        // For example, with prefix "62", "0812345678" becomes "62812345678".
        if (StringsKt.startsWith(digits, "0", false)) {
            return getPrefix() + StringsKt.take(StringsKt.drop(digits, 1), getDigitCount());
        }
        return getPrefix() + StringsKt.take(digits, getDigitCount());
    }

    @Override
    public String toString() {
        return "ID";
    }
}
