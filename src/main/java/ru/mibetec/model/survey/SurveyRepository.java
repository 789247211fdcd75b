package ru.mibetec.model.survey;

import io.reactivex.Completable;
import io.reactivex.Single;

import ru.mibetec.model.survey.local.Survey;

/**
 * Интерактор, управляющий данными опроса.
 */
public interface SurveyRepository {
  /**
   * Предоставить данные опроса.
   *
   * @return Опрос.
   */
  Survey getSurvey();

  /**
   * Выполнить сохранение данных опроса.
   *
   * @param survey Данные опроса.
   */
  Completable saveSurvey(Survey survey);

  /**
   * Очистить данные опроса.
   */
  Completable clearSurvey();

  /**
   * Отправить данные опроса.
   *
   * @param survey Данные опроса.
   */
  Completable submitSurvey(Survey survey);

  /**
   * Stream of the survey itself, exposed as Single.
   */
  Single observeSurvey();

  /**
   * Separate stream for survey updates, distinct from observeSurvey.
   */
  Single observeSurveyUpdates();
}
