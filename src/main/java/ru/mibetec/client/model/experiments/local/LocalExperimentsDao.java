/*
 * Contract for reading all stored experiments and inserting a list of them.
 */
package ru.mibetec.client.model.experiments.local;

import java.util.List;

public interface LocalExperimentsDao {
    List getAll();

    void insertAll(List list);
}
