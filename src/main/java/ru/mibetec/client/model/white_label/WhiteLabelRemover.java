/*
 * Declares one RxJava Completable operation, removeWhiteLabel, taking a long timeSec.
 */
package ru.mibetec.client.model.white_label;

public interface WhiteLabelRemover {
    io.reactivex.Completable removeWhiteLabel(long timeSec);
}
