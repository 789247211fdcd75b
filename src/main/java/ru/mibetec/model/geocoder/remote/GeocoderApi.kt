package ru.mibetec.model.geocoder.remote

import geocoding.GeocodeResponse
import geocoding.PlaceResponse
import geocoding.ReverseGeocodeResponse
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Single

/**
 * Геокодирование это определение координаты объекта. Например, координаты улицы или
 * адреса.
 *
 * Обратное геокодирование это определение текстового описания объекта, например, адреса, по его координатам.
 */
interface GeocoderApi {
  /**
   * Прямой поисковый запрос геокодирования
   *
   * @param address Текст запроса
   */
  @GET("geocode")
  fun geocode(
    @Query("address") address: String,
    @Query("order_form_filling_id") formFillingId: String?,
  ): Single<GeocodeResponse>

  /**
   * Геокодирование по идентификатору места
   */
  @GET("place")
  fun geocodeByPlaceId(
    @Query("place_id") placeId: String,
    @Query("order_form_filling_id") formFillingId: String?,
  ): Single<PlaceResponse>

  /**
   * Обратный геокодирование
   */
  @GET("reverse-geocode")
  fun reverseGeocode(
    @Query("latitude") latitude: Double,
    @Query("longitude") longitude: Double,
    @Query("order_form_filling_id") formFillingId: String?,
  ): Single<ReverseGeocodeResponse>
}
