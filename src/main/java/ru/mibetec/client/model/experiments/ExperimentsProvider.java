package ru.mibetec.client.model.experiments;

import io.reactivex.Completable;

import java.util.List;

/**
 * Source of experiment data, queried for whether it is enabled and which source it reports.
 */
public interface ExperimentsProvider {
    Completable fetchExperiments(Long element, List experiments);

    boolean isEnabled();

    String getSource();
}
