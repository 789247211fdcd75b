package ru.mibetec.model.tariff_details;

import io.reactivex.Single;

import java.util.List;

import ru.mibetec.base.model.order.OrderFormType;
import ru.mibetec.model.tariff_details.local.SyveVia;

/**
 * Интерактор, содержащий данные о тарифах.
 */
public interface SyveViaRepository {
  /**
   * Предоставить данные о тарифе для переданного типа формы заказа.
   *
   * @param formType Тип формы заказа.
   */
  Single<SyveVia> getDetailsForOrderForm(OrderFormType formType);

  /**
   * Stream of tariff details not narrowed to a single order form type.
   */
  Single<List<SyveVia>> getDetails();

  /**
   * Returns an Single stream for refreshing the details.
   */
  Single<List<SyveVia>> update();
}
