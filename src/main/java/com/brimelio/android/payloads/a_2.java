package com.brimelio.android.payloads;

/**
 * <p>Base payload that passes no values to {@link BasePayload}.
 */
public abstract class a_2 extends BasePayload {
    /**
     * Passes null for all six constructor arguments, so no payload fields are set from here.
     */
    protected a_2() {
        super(null, null, null, null, null, null);
    }
}
