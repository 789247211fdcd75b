/*
 * Holds one public static int, stringResId, left non-final so any code can reassign it.
 */
package ru.mibetec.model.vehicle_type;

public abstract class VehicleTypeResourceIds {
    public static int stringResId = 2131886587;
}
