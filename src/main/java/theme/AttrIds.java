/*
 * Holds AppCompat's editTextStyle attribute id in a non-final static field.
 */
package theme;

/** Theme attributes of the base views. */
public final class AttrIds {
    public static int editTextStyle = androidx.appcompat.R.attr.editTextStyle;
}
