package ru.mibetec.model.tariff_details;

import io.reactivex.x_2;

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
  x_2 getDetailsForOrderForm(OrderFormType formType);

  /**
   * Stream of tariff details not narrowed to a single order form type.
   */
  x_2 getDetails();

  /**
   * Returns an x_2 stream for refreshing the details.
   */
  x_2 update();
}
