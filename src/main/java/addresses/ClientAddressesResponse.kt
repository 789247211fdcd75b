/*
 * ApiResponse subclass carrying the client address list, which stays null when client_addresses is
 * absent.
 */
package addresses

import ru.mibetec.base.model.network.ApiResponse
import com.google.gson.annotations.SerializedName

class ClientAddressesResponse : ApiResponse() {
    @SerializedName("client_addresses")
    var clientAddresses: List<ClientAddressDto>? = null
}
