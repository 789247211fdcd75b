/*
 * Holds one insurance template as Gson reads it from a JSON object, with the annotations mapping
 * its snake_case keys to properties. Money amounts and the fee percent stay strings, every
 * property is nullable, and the private setters leave outside code read-only access. Equality and
 * hashing cover all six properties, so two instances with the same values match in sets and maps.
 */
package insurance

import com.google.gson.annotations.SerializedName

class InsuranceTemplateDto {
    /**
     * A key absent from the JSON leaves its property null.
     */
    @SerializedName("insurance_template_id")
    var templateId: Long? = null
        private set
    @SerializedName("template_code")
    var templateCode: String? = null
        private set
    @SerializedName("insurance_amount")
    var insuranceAmount: String? = null
        private set
    @SerializedName("absolute_insurance_fee_amount")
    var absoluteInsuranceFeeAmount: String? = null
        private set
    @SerializedName("relative_insurance_fee_percent")
    var relativeInsuranceFeePercent: String? = null
        private set
    @SerializedName("template_title")
    var templateTitle: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsuranceTemplateDto) return false

        if (templateId != other.templateId) return false
        if (templateCode != other.templateCode) return false
        if (insuranceAmount != other.insuranceAmount) return false
        if (absoluteInsuranceFeeAmount != other.absoluteInsuranceFeeAmount) return false
        if (relativeInsuranceFeePercent != other.relativeInsuranceFeePercent) return false
        if (templateTitle != other.templateTitle) return false

        return true
    }

    override fun hashCode(): Int {
        // A null property adds 0, so an instance with every property null hashes to 0; using the
        // same six properties as equals keeps the two consistent.
        var result = templateId?.hashCode() ?: 0
        result = 31 * result + (templateCode?.hashCode() ?: 0)
        result = 31 * result + (insuranceAmount?.hashCode() ?: 0)
        result = 31 * result + (absoluteInsuranceFeeAmount?.hashCode() ?: 0)
        result = 31 * result + (relativeInsuranceFeePercent?.hashCode() ?: 0)
        result = 31 * result + (templateTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InsuranceTemplateDto(templateId=$templateId, templateCode=$templateCode, amout=$insuranceAmount, absoluteFeeAmount=$absoluteInsuranceFeeAmount, relativeFeePercent=$relativeInsuranceFeePercent, title=$templateTitle)"
    }
}
