/*
 * Storage contract for Region rows: read all of them, insert one or many, or clear the table.
 */
package ru.mibetec.model.region.local;

import java.util.List;

public interface RegionDao {

  List<Region> getAll();

  void insertAll(List<Region> regions);

  void insert(Region regions);

  void clear();
}
