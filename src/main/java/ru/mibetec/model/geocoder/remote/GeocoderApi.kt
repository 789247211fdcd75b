package ru.mibetec.model.geocoder.remote

import geocoding.GeocodeResponse
import geocoding.PlaceResponse
import geocoding.ReverseGeocodeResponse
import http.HttpGet
import http.QueryParam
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
  @HttpGet("geocode")
  fun geocode(
    @QueryParam("address") address: String,
    @QueryParam("order_form_filling_id") formFillingId: String,
  ): Single<GeocodeResponse>

  /**
   * Геокодирование по идентификатору места
   */
  @HttpGet("place")
  fun geocodeByPlaceId(
    @QueryParam("place_id") placeId: String,
    @QueryParam("order_form_filling_id") formFillingId: String,
  ): Single<PlaceResponse>

  /**
   * Обратный геокодирование
   */
  @HttpGet("reverse-geocode")
  fun reverseGeocode(
    @QueryParam("latitude") latitude: Double,
    @QueryParam("longitude") longitude: Double,
    @QueryParam("order_form_filling_id") formFillingId: String,
  ): Single<ReverseGeocodeResponse>
}
