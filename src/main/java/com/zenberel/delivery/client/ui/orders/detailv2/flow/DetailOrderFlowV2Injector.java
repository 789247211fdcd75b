/*
 * Assigns an AdditionalActionMapper straight to a fragment field, which therefore cannot be
 * private; a later call overwrites the earlier value.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.flow;

/** Injects the dependencies into the DetailOrderFlowV2Fragment. */
public abstract class DetailOrderFlowV2Injector {
  public static void injectFlowListener(
      DetailOrderFlowV2Fragment instance, AdditionalActionMapper listener) {
    instance.additionalActionMapper = listener;
  }
}
