/*
 * Fetches the server config with a GET on the config path, delivered as one RxJava Single.
 */
package ru.mibetec.model.migration_popup.remote

import io.reactivex.Single
import migration.popup.MigrationPopupConfigResponse
import retrofit2.http.GET

/** The migration popup settings, sent in the server config. */
interface MigrationPopupApi {
    @GET("config")
    fun queryMigrationPopupConfig(): Single<MigrationPopupConfigResponse>
}
