/*
 * Top-level Gson wrapper whose only field holds the nullable discount state.
 */
package app.daltatra

import com.google.gson.annotations.SerializedName

data class DaltaTraResponse(
  @SerializedName("volume_discount_steps") val state: DaltaTraStateDto? = null
)
