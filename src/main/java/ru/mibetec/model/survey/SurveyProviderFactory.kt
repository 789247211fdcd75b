/*
 * Assembles a SurveyProvider from an ApiFactory-built SurveyApi, the answers DAO taken from the
 * database and the auth provider, and returns it as a SurveyRepository. Creating it starts the
 * provider's session subscription.
 */
package ru.mibetec.model.survey

import app.database.room.AttributionProvider
import ru.mibetec.model.survey.storage.SurveyAnswersDao
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.survey.remote.SurveyApi

class SurveyProviderFactory {
  fun createSurveyProvider(
    apiBuilder: ApiFactory,
    database: AttributionProvider,
    authProvider: AuthProviderContract
  ): SurveyRepository {
    return SurveyProvider(
      apiBuilder.createApi(SurveyApi::class.java),
      database.getDao(SurveyAnswersDao::class.java),
      authProvider
    )
  }
}
