/*
 * Chooses the error text and button title when the first view attaches. It delegates retry to a
 * coordinator and close to the router. The view only displays what it is given.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.error

import app.resources.StringResIds
import localization.StringProvider
import com.github.terrakok.cicerone.Router
import ru.mibetec.base.ui.base.BaseMoxyPresenter

class DetailRecipientPointErrorPresenter(
    private val router: Router,
    private val coordinator: DetailRecipientPointErrorCoordinator,
    private val strings: StringProvider,
    private val error: DetailRecipientPointError?,
) : BaseMoxyPresenter<DetailRecipientPointErrorView>() {

    /**
     * Reloading is the coordinator's job; this presenter neither tracks nor hides anything on
     * retry.
     */
    fun onRetryClicked() {
        coordinator.loadRecipientPoint()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Only NO_INTERNET gets its own text. SOMETHING_WENT_WRONG and a null error both fall back
        // to the generic message.
        viewState.showMessage(
            if (error == DetailRecipientPointError.NO_INTERNET) {
                strings.getString(StringResIds.noInternetError)
            } else {
                strings.getString(StringResIds.somethingWentWrongError)
            }
        )
        viewState.showButtonTitle(strings.getString(StringResIds.retry))
    }

    fun onCloseClicked() {
        router.exit()
    }
}
