package app.phone;

/**
 * Turns raw phone input into its formatted form.
 */
public interface PhoneFormatter {
    String formatNumber(String inputNumber);
}
