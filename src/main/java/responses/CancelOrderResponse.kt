package responses

import sa.c_2

data class CancelOrderResponse(
        @c_2("is_successful")
        var isSuccessful: Boolean = false
)
