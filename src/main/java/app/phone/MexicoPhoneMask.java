/*
 * Normalizes Mexican phone input to prefix plus local digits but displays only the local part.
 * formatInput keeps the trailing digits of over-long input and otherwise prefixes or truncates.
 * formatDigits strips the prefix again before masking, because the pattern holds only ten digit
 * slots.
 */
package app.phone;

import com.redmadrobot.inputmask.helper.Mask;

import kotlin.text.StringsKt;

public final class MexicoPhoneMask extends BasePhoneMask {
    private final Mask mask = MaskExtensionsKt.createMask(Mask.Factory, getPattern());

    public MexicoPhoneMask() {
        super(10, "52", true);
    }

    @Override
    public String formatNumber(String inputNumber) {
        return formatInput(inputNumber);
    }

    @Override
    public String getPattern() {
        return "[0000000000]";
    }

    @Override
    public String formatDigits(String inputDigits) {
        String inputNumber = formatInput(inputDigits);
        if (inputNumber == null || StringsKt.isBlank(inputNumber)) {
            return inputNumber;
        }
        if (StringsKt.startsWith(inputNumber, getPrefix(), false)) {
            return MaskExtensionsKt.applyMask(this.mask, StringsKt.drop(inputNumber, getPrefix().length()), false);
        }
        return MaskExtensionsKt.applyMask(this.mask, inputNumber, false);
    }

    @Override
    public String formatInput(String inputNumber) {
        if (inputNumber == null || inputNumber.length() == 0) {
            return inputNumber;
        }
        String digits = extractDigits(inputNumber);
        // Too many digits: keep only the trailing local number after the prefix
        if (digits.length() > getDigitCount() + getPrefix().length()) {
            // The drop count reduces to digits.length() - getDigitCount(). For example, 13 digits
            // with a count of 10 drops 3 and keeps the last 10, whatever the leading digits were.
            return getPrefix() + StringsKt.drop(digits, getPrefix().length() + (digits.length() - getPrefix().length()) - getDigitCount());
        }
        if (StringsKt.startsWith(digits, getPrefix(), false)) {
            return StringsKt.take(digits, getDigitCount() + getPrefix().length());
        }
        // Shorter input that lacks the prefix keeps its leading digits. For example, "55123456789"
        // becomes "52" plus "5512345678".
        return getPrefix() + StringsKt.take(digits, getDigitCount());
    }

    @Override
    public String toString() {
        return "MX";
    }
}
