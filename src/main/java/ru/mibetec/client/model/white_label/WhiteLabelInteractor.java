package ru.mibetec.client.model.white_label;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Exposes the white-label state and loads its config for a given auth hash.
 */
public interface WhiteLabelInteractor {
    boolean isActive();

    void resetState();

    Observable observeState();

    Single fetchConfig(String authHash);
}
