package clientconfig

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse

/** Answer of GET client-side-config: the settings of the client app by key. */
class AppClientConfigResponse(
    @SerializedName("config")
    val config: Map<String, JsonElement>?
) : ApiResponse()
