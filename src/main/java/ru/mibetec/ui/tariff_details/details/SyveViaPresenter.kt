/*
 * Holds the tariff details shown by the fragment and the form type now chosen. On first view
 * attach it loads details, keeps those whose form type is available and asks the view to build
 * pages. Paging updates formType, and confirmSelection hands it to listener before exit.
 */
package ru.mibetec.ui.tariff_details.details

import app.logging.LogFacade
import com.zenberel.delivery.client.R
import moxy.InjectViewState
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.model.tariff_details.SyveViaRepository
import ru.mibetec.model.tariff_details.local.SyveVia
import localization.StringProvider
import schedulers.SchedulerProvider

@InjectViewState
class SyveViaPresenter(
  private val syveViaProvider: SyveViaRepository,
  private val strings: StringProvider,
  private var formType: OrderFormType,
  val availableFormTypes: List<OrderFormType>,
  private val showSelectionButton: Boolean
) : BaseMvpPresenter<SyveViaView>() {

  private val details = mutableListOf<SyveVia>()

  lateinit var listener: SyveViaNavigator

  private fun loadData() {
    val disposable = syveViaProvider.getDetails()
      .observeOn(SchedulerProvider.mainThread())
      .subscribe({
        // Clearing first means a repeated emission replaces the list; its order sets the page
        // positions.
        details.clear()
        // filter for allowed form types
        details.addAll(it.filter { detail ->
          availableFormTypes.contains(detail.formType)
        })

        viewState.initPages()
      },
        { error ->
          LogFacade.error(error) {
            "Failed to get tariff details"
          }
        }
      )
    // On error only a log entry is written and initPages is never called.
    addDisposable(disposable)
  }

  override fun onFirstViewAttach() {
    loadData()

    if (showSelectionButton) {
      viewState.setButtonText(strings.getString(R.string.tariff_details_select_button))
      viewState.showSelectionButton()
    } else {
      viewState.hideSelectionButton()
    }
  }

  fun onPageSelected(position: Int) {
    // Indexes details directly, so pager positions must match the list filtered in loadData.
    formType = details[position].formType
  }

  fun onPanelCollapsed() {
    viewState.exit()
  }

  fun getItemCount() = details.size

  fun getFormTypeAt(position: Int) = details[position].formType

  fun getSelectedIndex() = details.indexOfFirst { it.formType == formType }

  fun confirmSelection() {
    // listener is lateinit and throws here unless the fragment set it in onCreateView.
    listener.onOrderFormTypeSelected(formType)

    viewState.exit()
  }

  fun onCancel() {
    viewState.exit()
  }
}
