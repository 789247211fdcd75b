/*
 * Declares vehicle-type table access: reads by parent or root, single and bulk insert, and
 * clearing all rows.
 */
package ru.mibetec.model.vehicle_type.local;

import java.util.List;

import org.json.JSONException;

public interface VehicleTypeDao {
  List<VehicleType> getSubtypes(long parentId) throws JSONException;

  List<VehicleType> getRootTypes() throws JSONException;

  long insert(VehicleType vehicle);

  void insertAll(List<VehicleType> types);

  void deleteAll();
}
