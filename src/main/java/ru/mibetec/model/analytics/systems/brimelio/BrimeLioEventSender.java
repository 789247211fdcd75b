/*
 * Declares one flush operation, reported through an RxJava Completable.
 */
package ru.mibetec.model.analytics.systems.brimelio;

import io.reactivex.Completable;

public interface BrimeLioEventSender {
    Completable flush();
}
