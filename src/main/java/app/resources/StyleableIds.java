/*
 * Mirrors the FadeLayoutBehavior and FadeBehaviorTransmitter styleable arrays and their attribute
 * indexes from R as static fields.
 */
package app.resources;

import com.zenberel.delivery.client.R;

public abstract class StyleableIds {

    public static int[] fadeLayoutBehavior = R.styleable.FadeLayoutBehavior;
    /**
     * Index into the fadeLayoutBehavior array, used to read fromAlpha from a TypedArray obtained
     * with it.
     */
    public static int fromAlpha = R.styleable.FadeLayoutBehavior_fromAlpha;
    public static int toAlpha = R.styleable.FadeLayoutBehavior_toAlpha;
    public static int startFraction = R.styleable.FadeLayoutBehavior_startFraction;
    public static int endFraction = R.styleable.FadeLayoutBehavior_endFraction;

    public static int[] fadeBehaviorTransmitter = R.styleable.FadeBehaviorTransmitter;
    public static int transmitTargetId = R.styleable.FadeBehaviorTransmitter_transmitTargetId;
}
