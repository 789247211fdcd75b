package addresses

import ru.mibetec.base.model.network.ApiResponse
import sa.c_2

class ClientAddressesResponse : ApiResponse() {
    /**
     * Null when the key is missing, which is distinct from an empty list.
     */
    @c_2("client_addresses")
    var clientAddresses: List<ClientAddressDto>? = null
}
