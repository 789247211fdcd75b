package com.zenberel.delivery.client.ui.orders.detailv2.flow;

import com.zenberel.delivery.client.ui.orders.detailv2.error.DetailOrderError;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

import ru.mibetec.base.ui.base.BaseScreen;
import ru.mibetec.model.maintenance_mode.UseCase;
import ru.mibetec.model.order.local.Order;

/**
 * Some screens come back as BaseScreen and others as FragmentScreen, so callers must handle
 * both types.
 */
public interface DetailOrderFlowScreenFactory {
  BaseScreen createMaintenanceScreen(UseCase maintenanceUseCase);

  FragmentScreen createLoadingScreen();

  BaseScreen createOrderScreen(Order order);

  /**
   * Builds a placeholder from the id alone, usable before the Order itself is available.
   */
  FragmentScreen createOrderPlaceholderScreen(long orderId);

  BaseScreen createDefaultScreen();

  FragmentScreen createErrorScreen(DetailOrderError error);

  FragmentScreen createEmptyScreen();
}
