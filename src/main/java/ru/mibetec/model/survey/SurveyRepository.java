package ru.mibetec.model.survey;

import io.reactivex.a_2;
import io.reactivex.x_2;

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
  a_2 saveSurvey(Survey survey);

  /**
   * Очистить данные опроса.
   */
  a_2 clearSurvey();

  /**
   * Отправить данные опроса.
   *
   * @param survey Данные опроса.
   */
  a_2 submitSurvey(Survey survey);

  /**
   * Stream of the survey itself, exposed as x_2.
   */
  x_2 observeSurvey();

  /**
   * Separate stream for survey updates, distinct from observeSurvey.
   */
  x_2 observeSurveyUpdates();
}
