/*
 * Declares the calls that a screen for composing an order must accept. These cover loading and
 * content visibility, dialogs, the keyboard and the bottom sheet, plus many setters that push
 * single int, boolean or typed values into the form. The restore methods and setFormState pass a
 * whole saved form at once, with many positional booleans, so callers must keep the argument order
 * exactly. Every method returns void, so callers cannot read form state back through this
 * interface.
 */
package ru.mibetec.model.compose_order;

import java.math.BigDecimal;
import java.util.List;

import ru.mibetec.base.model.order.OrderFormType;
import ru.mibetec.client.model.shared.PaymentType;
import ru.mibetec.model.order.local.Order;
import ru.mibetec.model.vehicle_type.local.VehicleType;

public interface ZenreRixView {
  void showServices(int index, boolean first, boolean second, boolean third);

  void clearAddresses();

  void closeScreen();

  void hideBottomSheet();

  void hideContent();

  void hideLoading();

  /**
   * After the address fields (index, selection type, checked flag, text), the parameters repeat
   * restoreOrder's eight in the same order, then latitude and longitude. Those two and isChecked
   * are boxed, so null is a possible value distinct from zero or false.
   */
  void restoreAddresses(int index, AddressSelectionType addressSelectionType, Boolean isChecked,
      String text, OrderFormType orderFormType, Order.Status status, long id, boolean enabled,
      Float firstAmount, Float secondAmount, VehicleType vehicleType, PaymentType paymentType,
      Double latitude, Double longitude);

  /**
   * firstAmount and secondAmount are boxed Float, so null can be passed and is distinct from zero.
   */
  void restoreOrder(OrderFormType orderFormType, Order.Status status, long id, boolean enabled,
      Float firstAmount, Float secondAmount, VehicleType vehicleType, PaymentType paymentType);

  /**
   * The first list holds the address texts, the second their ids.
   */
  void restoreOrderDraft(String text, VehicleType vehicleType, PaymentType paymentType,
      Boolean isChecked, boolean first, boolean second, boolean third, boolean fourth,
      OrderFormType orderFormType, boolean fifth, boolean sixth, List<String> firstItems, List<Long> secondItems,
      boolean seventh, BigDecimal amount, String secondText);

  void setAddressIndex(int addressIndex);

  /**
   * The two lists are separate parameters, so nothing in the signature ties their sizes together.
   */
  void setCategories(OrderFormType orderFormType, List<String> firstItems, List<Long> secondItems,
      boolean enabled);

  void setComment(String comment);

  void setCount(int count);

  void setCourierId(int courierId);

  void setCurrency(int currency);

  void setCustomerId(int customerId);

  void setDeadline(int deadline);

  void setDistance(int distance);

  void setDropoffId(int dropoffId);

  void setDuration(int duration);

  void setFlags(int index, boolean first, boolean second, boolean third);

  void setFormMode(OrderFormType orderFormType);

  /**
   * Takes the same arguments as restoreOrderDraft with an extra enabled flag after text. It takes
   * one untyped List<?> where restoreOrderDraft takes separate String and Long lists.
   */
  void setFormState(String text, boolean enabled, VehicleType vehicleType, PaymentType paymentType,
      Boolean isChecked, boolean first, boolean second, boolean third, boolean fourth,
      OrderFormType orderFormType, boolean fifth, boolean sixth, List<?> items, boolean seventh,
      BigDecimal amount, String secondText);

  void setFormType(boolean enabled, OrderFormType orderFormType);

  void setInsuranceIndex(int insuranceIndex);

  void setOrderId(int orderId);

  void setOrderType(OrderFormType orderFormType);

  void setPackageCount(int packageCount);

  void setPackageSize(int packageSize);

  void setPaymentMethods(PaymentType firstPaymentType, PaymentType secondPaymentType);

  void setPaymentTypes(PaymentType firstPaymentType, PaymentType secondPaymentType,
      PaymentType thirdPaymentType);

  void setPickupId(int pickupId);

  void setPriceIndex(int priceIndex);

  void setRegionId(int regionId);

  void setSelectedTariff(int tariff);

  void setStatus(OrderFormType orderFormType, Order.Status status);

  void setStopCount(int stopCount);

  /**
   * amount is an int here, unlike the BigDecimal amount taken by setFormState and
   * restoreOrderDraft, so fractional values cannot be passed.
   */
  void setSurcharge(int amount, boolean enabled);

  void setTimeSlot(int timeSlot);

  void setTip(int tip);

  void setUrgent(boolean urgent);

  void setDiscount(int amount, boolean enabled);

  void setVehicleId(int vehicleId);

  void setVehicleType(VehicleType vehicleType);

  void setVehicleTypeId(int vehicleTypeId);

  void setVolume(int volume);

  void setWeight(int weight);

  void showAddressPicker();

  void hideError();

  void hideKeyboard();

  void showCreateButton();

  void showDiscardDialog();

  void showDeliveryTime(int deliveryTime);

  void showErrorDialog();

  void showProgress();

  void showSuccess();

  void showTariffs();

  void showOptions(int optionCount, boolean  isTipAvailable, boolean isInsuranceAvailable, boolean isDurationAvailable);
}
