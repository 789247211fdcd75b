/*
 * Declares the white-label contract: a synchronous active check and reset, an Observable of
 * ValueBox<String> state, and a config fetch taking an authHash.
 */
package ru.mibetec.client.model.white_label;

import io.reactivex.Observable;
import io.reactivex.Single;
import ru.mibetec.base.utils.ValueBox;
import whitelabel.WhitelabelChangeResult;

public interface WhiteLabelInteractor {
    boolean isActive();

    void resetState();

    Observable<ValueBox<String>> observeState();

    Single<WhitelabelChangeResult> fetchConfig(String authHash);
}
