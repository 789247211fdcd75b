/*
 * Contract for an experiments source: it fetches a user's experiments as a Completable and reports
 * whether it is enabled and what its source name is.
 */
package ru.mibetec.client.model.experiments;

import io.reactivex.Completable;

import java.util.List;

import experiments2.Experiment;

public interface ExperimentsProvider {
    Completable fetchExperiments(Long userId, List<Experiment> experiments);

    boolean isEnabled();

    String getSource();
}
