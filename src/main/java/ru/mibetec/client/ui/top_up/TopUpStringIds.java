/*
 * Holds fifteen int values in public static fields. The fields are not final, so an assignment
 * anywhere changes what every later reader sees. The compiler also reads them at run time rather
 * than inlining them into callers.
 */
package ru.mibetec.client.ui.top_up;

public abstract class TopUpStringIds {
    public static int title = 2131952231;

    public static int subtitle = 2131953003;

    public static int amountHint = 2131953995;

    public static int amountError = 2131953996;

    public static int submitLabel = 2131953998;

    public static int feeLabel = 2131953999;

    public static int totalLabel = 2131954000;

    public static int cardLabel = 2131954001;

    public static int successMessage = 2131954004;

    public static int failureMessage = 2131954006;

    public static int retryLabel = 2131954009;

    public static int cancelLabel = 2131954010;

    public static int currencyLabel = 2131954011;

    public static int minAmountText = 2131954012;

    public static int maxAmountText = 2131954013;
}
