/*
 * Normalizes Turkish phone input to prefix plus local digits and masks it for display, while
 * formatNumber returns the unmasked form. formatInput truncates already-prefixed digits and drops
 * one leading trunk zero before prefixing. Otherwise it prefixes the first digitCount digits.
 */
package app.phone;

import com.redmadrobot.inputmask.helper.Mask;

import kotlin.text.StringsKt;

public final class TurkeyPhoneMask extends BasePhoneMask {
    private final Mask mask = MaskExtensionsKt.createMask(Mask.Factory, getPattern());

    public TurkeyPhoneMask() {
        super(10, "90", true);
    }

    @Override
    public String formatNumber(String inputNumber) {
        return formatInput(inputNumber);
    }

    @Override
    public String getPattern() {
        // The 5 in braces is fixed text in the pattern, leaving nine digit slots after it.
        return "+{" + getPrefix() + "} {5}[00] [000] [00] [00]";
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
        if (StringsKt.startsWith(digits, "0", false)) {
            // For example, with prefix "90", "05321234567" becomes "905321234567".
            return getPrefix() + StringsKt.take(StringsKt.drop(digits, 1), getDigitCount());
        }
        return getPrefix() + StringsKt.take(digits, getDigitCount());
    }

    @Override
    public String toString() {
        return "TR";
    }
}
