/*
 * Carries the insurance_templates array of an API reply as a list of template objects on top of
 * ApiResponse; equality and hashing look only at that list.
 */
package insurance

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse

class InsuranceTemplatesResponse : ApiResponse() {
    @SerializedName("insurance_templates")
    var insuranceTemplates: List<InsuranceTemplateDto>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsuranceTemplatesResponse) return false

        // Lists match when they hold equal templates in the same order.
        if (insuranceTemplates != other.insuranceTemplates) return false

        return true
    }

    override fun hashCode(): Int {
        return insuranceTemplates!!.hashCode()
    }

    override fun toString(): String {
        return "InsuranceTemplatesResponse(insuranceTemplates=$insuranceTemplates)"
    }
}
