/*
 * Caches one segmentation survey in memory, stores its chosen answers in a local table and sends
 * answers to the server. Fetching an unfinished survey fills the cache. saveSurvey writes answers
 * locally, and submitSavedSurvey later uploads them and then empties the table. The constructor
 * uploads stored answers whenever a session appears. submitSurvey sends answers directly, records
 * analytics and drops the cached survey.
 */
package ru.mibetec.model.survey

import app.logging.LogFacade
import io.reactivex.Completable
import io.reactivex.Single
import survey.SurveySegmentationResponse
import survey.SurveyResultItem
import survey.SurveyResultRequest
import ru.mibetec.model.survey.storage.SurveyAnswerRecord
import ru.mibetec.model.survey.storage.SurveyAnswersDao
import ru.mibetec.base.utils.ExponentialBackoff
import ru.mibetec.base.utils.ValueBox
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.shared.survey.UserType
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.SegmentationCompletedAsBusiness
import ru.mibetec.model.analytics.events.SegmentationCompletedAsPerson
import ru.mibetec.model.analytics.properties.UserPropertyFactory
import ru.mibetec.model.survey.local.Survey
import ru.mibetec.model.survey.remote.SurveyApi
import schedulers.SchedulerProvider

class SurveyProvider internal constructor(
  internal val api: SurveyApi,
  private val answersDao: SurveyAnswersDao,
  private val authProvider: AuthProviderContract
): SurveyRepository {
  private var survey: Survey? = null

  init {
    // Answers saved locally are sent once a session becomes available
    authProvider.sessionStatus
      .filter { it.value != null }
      .flatMapCompletable {
        LogFacade.debug { "User logged in. Sending survey results" }
        submitSavedSurvey()
      }
      .subscribe(
        { LogFacade.debug { "Survey results submitted" } },
        { LogFacade.error(it) { "Failed to submit survey on auth change" } }
      )
  }

  /**
   * When no answers are stored, the filtered Maybe completes empty and no request is sent, but
   * clearAnswers still runs because andThen follows completion. A retry resubscribes the whole
   * chain, so it reads the table again and can repeat the clear.
   */
  fun submitSavedSurvey(): Completable {
    return Single.fromCallable { loadSavedAnswers() }
      .subscribeOn(SchedulerProvider.io())
      .filter { it.isNotEmpty() }
      .flatMapCompletable { api.submitSurveyResult(SurveyResultRequest(it)).ignoreElement() }
      .andThen(Completable.fromAction { clearAnswers() }.subscribeOn(SchedulerProvider.io()))
      .retryWhen(ExponentialBackoff())
  }

  private fun clearAnswers() {
    answersDao.clear()
  }

  private fun loadSavedAnswers(): List<SurveyResultItem> {
    return answersDao.getAll().map { SurveyResultItem(it.questionId, it.answerId) }
  }

  private fun hasSavedAnswers(): Boolean {
    return answersDao.getAll().isNotEmpty()
  }

  /**
   * Only questions with a selected answer become records. For example, three questions with two
   * answered give two records. The table is cleared first, so it holds only this survey's answers.
   */
  private fun saveSurveyAnswers(survey: Survey) {
    val answers = survey.questions
      .filter { it.selectedAnswer != null }
      .map { SurveyAnswerRecord(it.id, it.selectedAnswer!!.id) }
    answersDao.clear()
    answersDao.save(answers)
  }

  /**
   * A null or empty question list gives an empty box and leaves the cache as it was. Otherwise the
   * new survey replaces the cache as a side effect of mapping.
   */
  private fun mapQueryResult(response: SurveySegmentationResponse): ValueBox<Survey?> {
    val questions = response.questions
    return if (!questions.isNullOrEmpty()) {
      val newSurvey = Survey(response)
      setSurvey(newSurvey)
      ValueBox(newSurvey)
    } else {
      ValueBox(null)
    }
  }

  internal fun setSurvey(newSurvey: Survey?) {
    survey = newSurvey
  }

  override fun getSurvey(): Survey? {
    return survey
  }

  override fun saveSurvey(survey: Survey): Completable {
    return Completable.fromAction { saveSurveyAnswers(survey) }.subscribeOn(SchedulerProvider.io())
  }

  /**
   * Sends an empty answer list. Local answers and the cached survey stay untouched.
   */
  override fun clearSurvey(): Completable {
    return api.submitSurveyResult(SurveyResultRequest(emptyList()))
      .ignoreElement()
  }

  override fun submitSurvey(survey: Survey): Completable {
    // A PERSON sends only the forWhatQuestion answer. Other user types send every question, so
    // each question must already have a selected answer.
    val answers = if (survey.userType == UserType.PERSON) {
      listOf(SurveyResultItem(survey.forWhatQuestion!!.id, survey.forWhatQuestion.selectedAnswer!!.id))
    } else {
      survey.questions.map {
        SurveyResultItem(it.id, it.selectedAnswer!!.id)
      }
    }

    return api.submitSurveyResult(SurveyResultRequest(answers))
      .doOnSuccess {
        val userType = survey.userType
        userType?.analyticsValue?.let {
          Analytics.setUserProperty(UserPropertyFactory.DeliveryPurposeProperty(it))
        }

        when (userType) {
          UserType.PERSON -> Analytics.track(SegmentationCompletedAsPerson.INSTANCE)
          UserType.BUSINESS -> Analytics.track(SegmentationCompletedAsBusiness.INSTANCE)
          UserType.UNKNOWN, null -> Unit
        }

        // The cache is cleared only after the server accepts the answers.
        setSurvey(null)
      }
      .ignoreElement()
  }

  /**
   * Reads the DAO on the io scheduler and reports whether any answers are stored.
   */
  override fun observeSurvey(): Single<Boolean> {
    return Single.fromCallable { hasSavedAnswers() }.subscribeOn(SchedulerProvider.io())
  }

  override fun observeSurveyUpdates(): Single<ValueBox<Survey?>> {
    return api.queryUnfinishedSurvey().map(this::mapQueryResult)
  }
}
