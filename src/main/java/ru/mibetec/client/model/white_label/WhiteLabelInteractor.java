package ru.mibetec.client.model.white_label;

import io.reactivex.r_2;
import io.reactivex.x_2;

/**
 * Exposes the white-label state and loads its config for a given auth hash.
 */
public interface WhiteLabelInteractor {
    boolean isActive();

    void resetState();

    r_2 observeState();

    x_2 fetchConfig(String authHash);
}
