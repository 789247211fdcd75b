/*
 * Runs the NPS survey sheet. On first attach it fills the view's texts from the string provider,
 * and shows the previous-score caption only when a previous score was passed in. selectScore
 * stores the chosen score, and confirmClick sends the order id, that score and the typed text.
 * Closing or collapsing the sheet sends an all-null result instead. Each of these paths closes the
 * sheet before submitting, and re-subscribes to the app config only after a successful submit;
 * failures are only logged.
 */
package ru.mibetec.client.ui.nps_survey

import app.logging.LogFacade
import nps.NpsSurveyProvider
import moxy.InjectViewState
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.model.appconfig.AppConfigRepository
import localization.StringProvider

@InjectViewState
class NpsSurveyPresenter(
    private val appConfigProviderContract: AppConfigRepository,
    private val npsSurveyProvider: NpsSurveyProvider,
    private val strings: StringProvider,
    private val orderId: Long,
    private val previousScore: Int?
) : BaseMvpPresenter<NpsSurveyView>() {

    /**
     * Stays null until selectScore runs, so confirming without a pick submits a null score.
     */
    private var score: Int? = null

    override fun onFirstViewAttach() {
        viewState.setTitle(strings.getString(NpsSurveyStrings.title))
        viewState.setSubtitle(strings.getString(NpsSurveyStrings.subtitle))
        viewState.setPromocodeHint(strings.getString(NpsSurveyStrings.promocodeHint))

        // The elvis branch runs only when previousScore is null, because the let branch yields the
        // setter's non-null result.
        previousScore?.let { score ->
            viewState.setPreviousScoreCaption(
                strings.formatNamed(NpsSurveyStrings.previousScoreCaption, mapOf("score" to score.toString()))
            )
        } ?: viewState.hidePreviousScoreCaption()

        viewState.setInputHint(strings.getString(NpsSurveyStrings.inputHint))
        viewState.setButtonText(strings.getString(NpsSurveyStrings.buttonText))
    }

    /** Обработчик закрытия опроса без оценки */
    fun closeClick() {
        viewState.closeSheet()
        // The order id, score and text are all sent as null here, unlike in confirmClick.
        npsSurveyProvider.submit(null, null, null)
            .subscribe(
                { appConfigProviderContract.observeConfig().subscribe() },
                { LogFacade.error(it) { "Failed to save nps survey result" } }
            )
    }

    /** Отправляет выбранную оценку и введённый текст */
    fun confirmClick(inputText: String?) {
        viewState.closeSheet()
        npsSurveyProvider.submit(orderId, score, inputText)
            .subscribe(
                { appConfigProviderContract.observeConfig().subscribe() },
                { LogFacade.error(it) { "Failed to save nps survey result" } }
            )
    }

    /** Обработчик сворачивания экрана опроса */
    fun onViewCollapsed() {
        viewState.closeSheet()
        npsSurveyProvider.submit(null, null, null)
            .subscribe(
                { appConfigProviderContract.observeConfig().subscribe() },
                { LogFacade.error(it) { "Failed to save nps survey result" } }
            )
    }

    /** Обработчик выбора оценки */
    fun selectScore(score: Int) {
        viewState.selectScore(score)
        this.score = score
    }
}
