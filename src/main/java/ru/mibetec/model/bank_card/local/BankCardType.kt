/*
 * Lists card types, each with a display name. The SerializedName values give the JSON names Gson
 * uses, while findByName matches the enum constant names instead.
 */
package ru.mibetec.model.bank_card.local

import com.google.gson.annotations.SerializedName

enum class BankCardType(val typeName: String) {
    @SerializedName("visa_electron")
    VISA_ELECTRON("Visa"),
    
    @SerializedName("maestro")
    MAESTRO("Maestro"),
    
    @SerializedName("fbf")
    FBF("FBF"),
    
    @SerializedName("dankort")
    DANKORT("Dankort"),
    
    @SerializedName("visa")
    VISA("Visa"),
    
    @SerializedName("mastercard")
    MASTERCARD("MasterCard"),
    
    @SerializedName("AMEX")
    AMEX("AmEx"),
    
    @SerializedName("diners_club")
    DINERS_CLUB("Diners"),
    
    @SerializedName("discover")
    DISCOVER("Discover"),
    
    @SerializedName("unionpay")
    UNIONPAY("UnionPay"),
    
    @SerializedName("jcb")
    JCB("JCB");

    companion object {

        /**
         * Ignores case, so "amex" or "VISA_ELECTRON" match. A null or unknown name returns null,
         * which BankCard keeps as a missing type.
         */
        fun findByName(name: String?): BankCardType? {
            return BankCardType.values().firstOrNull { it.name.equals(name, true) }
        }
    }
}
