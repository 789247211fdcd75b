/*
 * Holds sixteen int values in public static fields. None is final, so callers read them from the
 * class at run time rather than copying them in as constants. Any code can overwrite them, which
 * changes the value for every later reader.
 */
package ru.mibetec.client.ui.top_up;

public abstract class TopUpViewIds {
    public static int root = 2131361972;

    public static int amountInput = 2131362407;

    public static int amountLabel = 2131362408;

    public static int submitButton = 2131362522;

    public static int toolbar = 2131362523;

    public static int titleView = 2131362524;

    public static int progressView = 2131363162;

    public static int subtitleView = 2131363322;

    public static int errorView = 2131363323;

    public static int cardList = 2131363417;

    public static int cardItem = 2131363420;

    public static int bankList = 2131363428;

    public static int feeView = 2131363432;

    public static int totalView = 2131363447;

    public static int hintView = 2131363448;

    public static int container = 2131363512;
}
