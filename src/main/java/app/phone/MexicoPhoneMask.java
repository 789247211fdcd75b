package app.phone;

import com.redmadrobot.inputmask.helper.Mask;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

/**
 * Ten local digits after prefix 52; the mask shows only the local part.
 */
public final class MexicoPhoneMask extends BasePhoneMask {
    private final Mask mask = MaskExtensionsKt.createMask(Mask.c, getPattern());

    public MexicoPhoneMask() {
        super(10, "52", false, 4, (DefaultConstructorMarker) null);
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
        if (inputNumber == null || StringsKt.y(inputNumber)) {
            return inputNumber;
        }
        // The prefix is stripped before masking because the pattern has no slot for it.
        if (StringsKt.K(inputNumber, getPrefix(), false, 2, (Object) null)) {
            return MaskExtensionsKt.applyMask$default(this.mask, StringsKt.d1(inputNumber, getPrefix().length()), false, 2, null);
        }
        return MaskExtensionsKt.applyMask$default(this.mask, inputNumber, false, 2, null);
    }

    @Override
    public String formatInput(String inputNumber) {
        if (inputNumber == null || inputNumber.length() == 0) {
            return inputNumber;
        }
        String digits = extractDigits(inputNumber);
        // Too many digits: keep only the trailing local number after the prefix
        if (digits.length() > getDigitCount() + getPrefix().length()) {
            // Keeps the last ten digits and prepends 52; e.g. 13 digits 5215512345678 become
            // 525512345678.
            return getPrefix() + StringsKt.d1(digits, getPrefix().length() + (digits.length() - getPrefix().length()) - getDigitCount());
        }
        // Only reached with at most 12 digits.
        if (StringsKt.K(digits, getPrefix(), false, 2, (Object) null)) {
            return StringsKt.j1(digits, getDigitCount() + getPrefix().length());
        }
        return getPrefix() + StringsKt.j1(digits, getDigitCount());
    }

    @Override
    public String toString() {
        return "MX";
    }
}
