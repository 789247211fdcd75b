package ru.mibetec.client.model.experiments;

import io.reactivex.Completable;

import java.util.List;

/**
 * Experiment lookup by code, returning the stored segment or null.
 */
public interface ExperimentsStore {
    Completable fetchExperiments(Long l, List list);

    Integer getSegment(String str);
}
