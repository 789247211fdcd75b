/*
 * Abstract flow presenter for TrivialFlowView whose base receives a null router.
 */
package ru.mibetec.base.ui.trivial

import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter

abstract class TrivialFlowPresenter protected constructor() : BaseMoxyFlowPresenter<TrivialFlowView>(null)
