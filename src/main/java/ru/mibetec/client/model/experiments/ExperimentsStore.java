package ru.mibetec.client.model.experiments;

import io.reactivex.a_2;

import java.util.List;

/**
 * Experiment lookup by code, returning the stored segment or null.
 */
public interface ExperimentsStore {
    a_2 fetchExperiments(Long l, List list);

    Integer getSegment(String str);
}
