package ru.mibetec.model.vehicle_type;

import java.util.List;

import ru.mibetec.base.model.base.NetworkResource;
import ru.mibetec.model.vehicle_type.local.VehicleType;

/**
 * Интерактор, управляющий данными типов авто.
 */
public interface VehicleTypeRepository {
  /**
   * Предоставить данный о типе авто.
   *
   * @param id Id запрашиваемого типа авто.
   */
  VehicleType getVehicleType(long id);
  /**
   * Every stored vehicle type, subtypes included.
   */
  List<VehicleType> getAllVehicleTypes();
  /**
   * Only top-level types, as opposed to getAllVehicleTypes.
   */
  List<VehicleType> getRootVehicleTypes();

  /**
   * Tells whether order details show the weight alone: no orderable vehicle type, or only one
   * while the new weight selector is on.
   */
  boolean hasData();

  /**
   * Exposes the underlying NetworkResource so callers can observe or refresh it directly.
   */
  NetworkResource getResource();
}
