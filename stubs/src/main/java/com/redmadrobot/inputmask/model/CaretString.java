// Stand-in for the redmadrobot input-mask library (not served here): only what app/phone uses.
package com.redmadrobot.inputmask.model;

/** A text with a caret position in it and the way the caret moves while a mask is applied. */
public final class CaretString {
    private final String string;
    private final int caretPosition;
    private final CaretGravity caretGravity;

    public CaretString(String string, int caretPosition, CaretGravity caretGravity) {
        this.string = string;
        this.caretPosition = caretPosition;
        this.caretGravity = caretGravity;
    }

    public String getString() {
        return string;
    }

    public int getCaretPosition() {
        return caretPosition;
    }

    public CaretGravity getCaretGravity() {
        return caretGravity;
    }

    /**
     * Only FORWARD is defined here, while the library also offers a BACKWARD gravity with an
     * autoskip flag.
     */
    public abstract static class CaretGravity {
        private CaretGravity() {
        }

        /** The caret moves forward; with autocomplete, the mask's literals after the last typed character are appended. */
        public static final class FORWARD extends CaretGravity {
            private final boolean autocomplete;

            public FORWARD(boolean autocomplete) {
                this.autocomplete = autocomplete;
            }

            public boolean getAutocomplete() {
                return autocomplete;
            }
        }
    }
}
