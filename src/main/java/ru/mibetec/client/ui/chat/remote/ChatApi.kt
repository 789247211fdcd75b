/*
 * Declares a Retrofit endpoint that fetches client profile attributes as one RxJava Single.
 */
package ru.mibetec.client.ui.chat.remote

import io.reactivex.Single

import profile.ClientProfileAttributes

import retrofit2.http.GET

interface ChatApi {
    @GET("intercom-client-profile")
    fun queryAttributes(): Single<ClientProfileAttributes>
}
