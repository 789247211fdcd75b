/*
 * Normalizes Brazilian phone input to prefix plus digits and can render it through an input mask.
 * formatInput does the normalizing and formatNumber returns its result unchanged. formatDigits and
 * formatMasked pass that result through the mask built from getPattern.
 */
package app.phone;

import com.redmadrobot.inputmask.helper.Mask;

import kotlin.text.StringsKt;

public final class BrazilPhoneMask extends BasePhoneMask {
    /**
     * Field initializers run after the super constructor, so getPattern already sees the prefix
     * set there.
     */
    private final Mask mask = MaskExtensionsKt.createMask(Mask.Factory, getPattern());

    public BrazilPhoneMask() {
        super(11, "55", true);
    }

    @Override
    public String formatNumber(String inputNumber) {
        return formatInput(inputNumber);
    }

    @Override
    public String getPattern() {
        return "+{" + getPrefix() + "} ([00]) [00000]-[0000]";
    }

    @Override
    public String formatDigits(String inputDigits) {
        return formatMasked(inputDigits);
    }

    @Override
    public String formatInput(String inputNumber) {
        String str;
        if (inputNumber != null) {
            str = extractDigits(inputNumber);
        } else {
            str = null;
        }
        int maxNumberLength = getPrefix().length() + getDigitCount();
        if (str == null || StringsKt.isBlank(str)) {
            return str;
        }
        // Digits that already start with the prefix are only cut to the prefix length plus the
        // digit count, which is 13 with "55" and 11. A local number that begins with those digits
        // therefore gets no second prefix.
        if (StringsKt.startsWith(str, getPrefix(), false)) {
            return StringsKt.take(str, maxNumberLength);
        }
        return StringsKt.take(getPrefix() + str, maxNumberLength);
    }

    public String formatMasked(String inputNumber) {
        String inputNumber2 = formatInput(inputNumber);
        if (inputNumber2 == null || StringsKt.isBlank(inputNumber2)) {
            return inputNumber2;
        }
        return MaskExtensionsKt.applyMask(this.mask, inputNumber2, false);
    }

    @Override
    public String toString() {
        return "BR";
    }
}
