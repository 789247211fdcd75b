/*
 * Contract for fetching a user's experiments as a Completable and for looking up the segment
 * number stored for a given string key.
 */
package ru.mibetec.client.model.experiments;

import io.reactivex.Completable;

import java.util.List;

import experiments2.Experiment;

public interface ExperimentsStore {
    Completable fetchExperiments(Long userId, List<Experiment> experiments);

    Integer getSegment(String str);
}
