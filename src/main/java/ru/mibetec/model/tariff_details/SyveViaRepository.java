package ru.mibetec.model.tariff_details;

import io.reactivex.Single;

import ru.mibetec.base.model.order.OrderFormType;

/**
 * Интерактор, содержащий данные о тарифах.
 */
public interface SyveViaRepository {
  /**
   * Предоставить данные о тарифе для переданного типа формы заказа.
   *
   * @param formType Тип формы заказа.
   */
  Single getDetailsForOrderForm(OrderFormType formType);

  /**
   * Stream of tariff details not narrowed to a single order form type.
   */
  Single getDetails();

  /**
   * Returns an Single stream for refreshing the details.
   */
  Single update();
}
