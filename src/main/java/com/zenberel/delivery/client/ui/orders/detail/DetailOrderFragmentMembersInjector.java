/*
 * Static hooks that write injected dependencies straight into OrderDetailFragment fields, one
 * setter per field. Several setter names differ from the field they fill; the parameter type, not
 * the method name, shows which dependency each one sets.
 */
package com.zenberel.delivery.client.ui.orders.detail;

import maintenance.MaintenanceProvider;

import com.zenberel.delivery.client.model.document.DocumentDownloader;

import ru.mibetec.client.model.white_label.WhiteLabelInteractor;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.compose_order.ZenreRixProvider2;
import ru.mibetec.model.order.OrderRepository;

import permissions.PermissionProvider;

import localization.StringProvider;

/**
 * Despite the class name, every setter targets OrderDetailFragment.
 */
public abstract class DetailOrderFragmentMembersInjector {
  public static void setAppConfig(OrderDetailFragment instance, AppConfigRepository appConfig) {
    instance.appConfig = appConfig;
  }

  /**
   * Fills zenreRixUseCase with the ZenreRixProvider2.
   */
  public static void setZenreRix(OrderDetailFragment instance,
      ZenreRixProvider2 zenreRixUseCase) {
    instance.zenreRixUseCase = zenreRixUseCase;
  }

  public static void setDocuments(OrderDetailFragment instance,
      DocumentDownloader documentRepository) {
    instance.documentRepository = documentRepository;
  }

  /**
   * Fills maintenanceChecker with the MaintenanceProvider.
   */
  public static void setBlTracker(OrderDetailFragment instance,
      MaintenanceProvider maintenanceChecker) {
    instance.maintenanceChecker = maintenanceChecker;
  }

  public static void setOrderRepository(OrderDetailFragment instance,
      OrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }

  /**
   * Fills notificationPermissions with a PermissionProvider.
   */
  public static void setRetrier(OrderDetailFragment instance, PermissionProvider notificationPermissions) {
    instance.notificationPermissions = notificationPermissions;
  }

  /**
   * Fills resourceProvider with the StringProvider.
   */
  public static void setFormatter(OrderDetailFragment instance,
      StringProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void setWhiteLabelProvider(OrderDetailFragment instance,
      WhiteLabelInteractor whiteLabelSettings) {
    instance.whiteLabelSettings = whiteLabelSettings;
  }
}
