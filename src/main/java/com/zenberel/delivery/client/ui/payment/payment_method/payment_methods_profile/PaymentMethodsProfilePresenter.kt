/*
 * Builds the payment methods list from the provider's methods and the user's bank cards, then
 * pushes it to the view. The isEditMode flag, toggled by the edit and done clicks, decides which
 * rows appear. Progress, errors, success messages and back navigation go through the coordinator.
 * Lists are reloaded on resume, after a card is removed and after the binding flow returns with a
 * back action. Each subscription is registered with addUntilDestroy.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile

import ru.mibetec.base.ui.adapter.AdapterItem
import app.logging.logError
import app.resources.StringResIds
import schedulers.SchedulerProvider
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.items.add_bank_card.AddBankCardItem
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.DelayedProgressCompletableTransformer
import ru.mibetec.base.utils.DelayedProgressSingleTransformer
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingAction
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.AddCardTappedEvent
import ru.mibetec.model.bank_card.BankCardRepository
import ru.mibetec.model.bank_card.local.BankCard
import io.reactivex.Single
import ru.mibetec.model.paymentmethod.PaymentMethodProvider
import localization.StringProvider

/**
 * A profile screen uses this presenter to control state.
 */
class PaymentMethodsProfilePresenter(
    private val coordinator: PaymentMethodsProfileScreen,
    private val strings: StringProvider,
    private val bankCardProvider: BankCardRepository,
    private val authProvider: AuthProviderContract,
    private val viewItemMapper: PaymentMethodsProfileInteractor,
    private val paymentMethodProvider: PaymentMethodProvider
) : BaseMoxyPresenter<PaymentMethodsProfileView>() {

    /**
     * In view mode the list holds the sorted methods, then the cards, then an optional add-card
     * row; edit mode shows only the cards.
     */
    private var isEditMode = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs once, on the first attach, so the title and the initial "edit" label are set here
        // and not on every resume.
        viewState.setTitle(strings.getString(StringResIds.paymentMethodsTitle))
        viewState.setViewMode(strings.getString(StringResIds.paymentMethodsEdit))
    }

    /**
     * Updates the list of payment methods and bank cards.
     *
     * @param force If true the bank cards are reloaded
     */
    private fun adjustItems(force: Boolean = false) {
        // With no current user, nothing is loaded and the list keeps its previous rows.
        authProvider.peekUser() ?: return
        @Suppress("UNCHECKED_CAST")
        val bankCardsSource = (if (force) {
            // A forced call fetches the cards through loadCards.
            bankCardProvider.loadCards()
        } else {
            bankCardProvider.clearCards()
        }) as Single<List<BankCard>>
        val disposable = bankCardsSource
            .compose(DelayedProgressSingleTransformer({ coordinator.showProgress("") }, {
                coordinator.hideProgress()
            }))
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({ cards ->
                if (cards.isEmpty()) {
                    viewState.hideEditTextView()
                    // If edit mode is on, leaving it sets isEditMode to false before the lines
                    // below run. This pass therefore builds the view-mode list, and
                    // onEditDoneClick starts one more non-forced adjustItems.
                    if (isEditMode) onEditDoneClick()
                } else viewState.showEditTextView()
                val items = mutableListOf<AdapterItem>()
                if (!isEditMode) {
                    items.addAll(viewItemMapper.sortMethods(
                        paymentMethodProvider.getPaymentMethods()
                    ))
                }
                // Example: view mode, two cards, bank cards enabled gives the sorted methods, then
                // the two filtered card rows, then the add-card row; edit mode gives only the two
                // card rows.
                items.addAll(viewItemMapper.filterMethods(cards, isEditMode))
                if (!isEditMode && paymentMethodProvider.isBankCardEnabled()) {
                    items.add(
                        AddBankCardItem(
                            strings.getString(StringResIds.paymentMethodsAddBankCard)
                        )
                    )
                }
                viewState.setItems(items.toList())
            }, {
                // Any load failure shows the generic error and logs it; the list is left
                // unchanged.
                coordinator.showError(strings.getString(StringResIds.commonError))
                logError(it) { "Failed to update cards" }
            })
        disposable.addUntilDestroy()
    }

    fun onBackClick() {
        coordinator.navigateBack()
    }

    fun onEditClick() {
        isEditMode = true
        // Non-forced rebuild so the rows switch to their edit form.
        adjustItems()
        viewState.setEditMode(strings.getString(StringResIds.paymentMethodsDone))
    }

    fun onBankCardBindingResult(result: BankCardBindingAction) {
        when (result) {
            BankCardBindingAction.CloseAction -> {

            }
            BankCardBindingAction.ConfirmAction -> {

            }
            BankCardBindingAction.BackAction -> {
                // Reloads with force so a card bound in the flow appears; the close and confirm
                // actions do nothing here.
                adjustItems(true)
            }
        }
    }

    fun onAddBankCardClick() {
        // The tap is tracked before the binding screen opens.
        Analytics.track(AddCardTappedEvent())
        viewState.displayAddBankCardScreen()
    }

    fun onBankCardRemoveClick(id: Int) {
        // Deletes by card id with a "removing card" progress message; a failure keeps the current
        // list.
        val disposable = bankCardProvider.deleteCard(id)
            .compose(DelayedProgressCompletableTransformer({
                coordinator.showProgress(strings.getString(StringResIds.paymentMethodsRemovingCard))
            }, {
                coordinator.hideProgress()
            }))
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({
                onBankCardRemoved()
            }, {
                coordinator.showError(strings.getString(StringResIds.commonError))
                logError(it) { "Failed to remove card $id" }
            })
        disposable.addUntilDestroy()
    }

    private fun onBankCardRemoved() {
        // The reload runs asynchronously, so the success message can appear before the refreshed
        // list does.
        adjustItems(true)
        coordinator.showSuccess(strings.getString(StringResIds.paymentMethodsCardRemoved))
    }

    fun onEditDoneClick() {
        isEditMode = false
        // Rebuilds the full view-mode list, including methods and the add-card row.
        adjustItems()
        viewState.setViewMode(strings.getString(StringResIds.paymentMethodsEdit))
    }

    fun onTopUpClick() {
        viewState.openBalanceTopUp()
    }

    fun onResumed() {
        adjustItems(true)
    }
}
