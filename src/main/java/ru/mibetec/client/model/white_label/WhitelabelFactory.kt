/*
 * Builds the white label objects: createPromotionControl gives the control a storage section, the
 * remote config provider and the clock, and its result is then passed into createProvider.
 */
package ru.mibetec.client.model.white_label

import time.Clock
import com.talledor.base.jsonstorage.JsonStorage2
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract

/**
 * White Label functionality factory.
 */
class WhitelabelFactory {

  /**
   * Produces [WhiteLabelStateHolder] to be used within [WhitelabelProvider].
   */
  fun createPromotionControl(
    storage: JsonStorage2,
    firebaseConfigProvider: FirebaseConfigProviderContract,
    clock: Clock
  ): WhiteLabelStateHolder {
    // The control reads and writes its shown date only inside the "white_label_model" section.
    return WhitelabelPromotionControl(
      storage.getSection("white_label_model"),
      firebaseConfigProvider,
      clock
    )
  }

  /**
   * Produces [WhiteLabelInteractor].
   */
  fun createProvider(
    authProvider: AuthProviderContract,
    whiteLabelPromotionControl: WhiteLabelStateHolder
  ): WhiteLabelInteractor {
    return WhitelabelProvider(authProvider, whiteLabelPromotionControl)
  }

}
