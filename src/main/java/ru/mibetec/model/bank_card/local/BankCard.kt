/*
 * Models a stored bank card. The secondary constructor converts a BankCardDto: it resolves the
 * type by enum name, resolves the provider by label and parses the expiry date. equals, hashCode
 * and toString compare, hash and print all six constructor properties. displayName is computed
 * once at construction from the type and the mask.
 */
package ru.mibetec.model.bank_card.local

import app.bankcard.BankCardDto
import java.util.Locale
import org.joda.time.DateTime

class BankCard(
    val id: Int,
    val bankCardNumberMask: String,
    val type: BankCardType?,
    val isLastUsed: Boolean,
    val expirationDate: DateTime?,
    val provider: Provider
) {

    private val typeNameUpper = type?.typeName?.uppercase(Locale.US)
    /**
     * If type is null or its name is blank, the prefix is empty and the result starts with a
     * space. VISA with mask "**** 1234" gives "VISA **** 1234", and no type gives " **** 1234".
     */
    val displayName = (typeNameUpper?.takeIf { it.isNotBlank() } ?: "") + " " + bankCardNumberMask

    enum class Provider(val label: String) {
        RFI_BANK("rfi_bank"),
        SBERBANK("sberbank"),
        OPENPAY("openpay"),
        QIWI_PAY("qiwi_pay"),
        CIELO("cielo"),
        RAZORPAY("razorpay"),
        PAYTR("paytr"),
        CONEKTA("conekta"),
        // Fallback value
        UNKNOWN("unknown");

        companion object {

            /**
             * The match is exact and case-sensitive, so "Sberbank" yields UNKNOWN rather than
             * SBERBANK.
             */
            fun findByLabel(label: String): Provider {
                return values().firstOrNull { it.label == label } ?: UNKNOWN
            }
        }
    }

    constructor(dto: BankCardDto): this(
        dto.bankCardId,
        dto.bankCardNumberMask,
        BankCardType.findByName(dto.type),
        dto.isLastUsed,
        DateTime.parse(dto.expirationDate),
        Provider.findByLabel(dto.provider)
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankCard) return false
        if (id != other.id) return false
        if (bankCardNumberMask != other.bankCardNumberMask) return false
        if (type != other.type) return false
        if (isLastUsed != other.isLastUsed) return false
        if (expirationDate != other.expirationDate) return false
        if (provider != other.provider) return false

        return true
    }

    /**
     * Folds the fields with multiplier 31 over the same fields that equals compares, so equal
     * cards hash equally.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + bankCardNumberMask.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (if (isLastUsed) 1 else 0)
        result = 31 * result + (expirationDate?.hashCode() ?: 0)
        result = 31 * result + provider.hashCode()
        return result
    }

    override fun toString(): String {
        return "BankCard(id=$id, bankCardNumberMask=$bankCardNumberMask, type=$type, isLastUsed=$isLastUsed," +
               " expirationDate=$expirationDate, provider=$provider)"
    }
}
