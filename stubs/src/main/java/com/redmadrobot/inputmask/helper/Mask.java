// Stand-in for the redmadrobot input-mask library (not served here): only what app/phone uses.
package com.redmadrobot.inputmask.helper;

import com.redmadrobot.inputmask.model.CaretString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A mask format such as {@code +{7} ([000]) [000]-[00]-[00]}: inside {@code [...]}, {@code 0} is a required
 * digit and {@code 9} an optional one; {@code {...}} and all text outside brackets are literals, kept where
 * the input has them and inserted where it doesn't.
 */
public final class Mask {
    public static final Factory Factory = new Factory();

    private static final int LITERAL = 0;
    private static final int DIGIT = 1;
    private static final int OPTIONAL_DIGIT = 2;

    private final int[] kinds;
    private final char[] literals;

    public Mask(String format) {
        List<int[]> elements = new ArrayList<>();
        char block = 0;
        for (char c : format.toCharArray()) {
            if (block == 0 && (c == '[' || c == '{')) {
                block = c;
            } else if ((block == '[' && c == ']') || (block == '{' && c == '}')) {
                block = 0;
            } else if (block == '[') {
                if (c == '0') {
                    elements.add(new int[] {DIGIT, 0});
                } else if (c == '9') {
                    elements.add(new int[] {OPTIONAL_DIGIT, 0});
                } else {
                    // Only the digit notations 0 and 9 parse here; the library also accepts A and
                    // a for required and optional letters and _ and - for required and optional
                    // letters or digits inside square brackets, which this stub rejects.
                    throw new IllegalArgumentException("Unsupported notation '" + c + "' in " + format);
                }
            } else {
                elements.add(new int[] {LITERAL, c});
            }
        }
        if (block != 0) {
            throw new IllegalArgumentException("Unclosed block in " + format);
        }
        kinds = new int[elements.size()];
        literals = new char[elements.size()];
        for (int i = 0; i < kinds.length; i++) {
            kinds[i] = elements.get(i)[0];
            literals[i] = (char) elements.get(i)[1];
        }
    }

    /** Formats the text; input the mask can't take (a non-digit in a digit slot, text past its end) is dropped. */
    public Result apply(CaretString text) {
        String input = text.getString();
        boolean autocomplete = text.getCaretGravity() instanceof CaretString.CaretGravity.FORWARD
                && ((CaretString.CaretGravity.FORWARD) text.getCaretGravity()).getAutocomplete()
                && text.getCaretPosition() >= input.length();
        StringBuilder out = new StringBuilder();
        int caret = 0;
        int i = 0;
        int e = 0;
        while (e < kinds.length) {
            boolean more = i < input.length();
            if (kinds[e] == LITERAL) {
                if (!more && !autocomplete) {
                    break;
                }
                if (more && input.charAt(i) == literals[e]) {
                    i++;
                }
                out.append(literals[e++]);
            } else if (!more) {
                break;
            } else if (Character.isDigit(input.charAt(i))) {
                out.append(input.charAt(i++));
                e++;
            } else if (kinds[e] == OPTIONAL_DIGIT) {
                e++;
            } else {
                i++;
            }
            if (i <= text.getCaretPosition()) {
                caret = out.length();
            }
        }
        return new Result(new CaretString(out.toString(), caret, text.getCaretGravity()));
    }

    /**
     * Only the formatted text is kept, while the library's Result also carries the extracted
     * value, the affinity and whether the mask is complete.
     */
    public static final class Result {
        private final CaretString formattedText;

        Result(CaretString formattedText) {
            this.formattedText = formattedText;
        }

        public CaretString getFormattedText() {
            return formattedText;
        }
    }

    public static final class Factory {
        private final Map<String, Mask> cache = new HashMap<>();

        /** Only the built-in notations (0, 9) are known; the format is parsed once and kept. */
        public synchronized Mask getOrCreate(String format, List<Object> customNotations) {
            Mask mask = cache.get(format);
            if (mask == null) {
                mask = new Mask(format);
                cache.put(format, mask);
            }
            return mask;
        }
    }
}
