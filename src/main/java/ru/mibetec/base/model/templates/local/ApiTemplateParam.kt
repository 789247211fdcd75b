/*
 * Models one named template parameter whose value is one of five typed variants under the sealed
 * Value class, each tagged with a type string. fromDto picks the variant from the DTO's type tag
 * and parses the Gson value to match, and toJsonObject emits key, type and toJsonValue. Across a
 * Parcel each variant writes its own fields, and the parameter writes its key followed by the
 * value through writeParcelable. Reading therefore relies on each variant's CREATOR and on the
 * class loader given when reading.
 */
package ru.mibetec.base.model.templates.local

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import java.io.Serializable
import java.math.BigDecimal
import datetime.DateTimeConverter
import org.joda.time.DateTime
import org.json.JSONObject
import ru.mibetec.base.model.templates.remote.ApiTemplateParamDto
import ru.mibetec.base.utils.buildJsonObject

data class ApiTemplateParam(
    val key: String,
    val value: Value
) : Parcelable, Serializable {

    /**
     * toJsonObject writes this type string as "type". fromDto's cases use the same names, except
     * that "integer" also yields a Number, which reports "float".
     */
    sealed class Value(val type: String) : Parcelable, Serializable {
        /**
         * Returns a String, Double or JSONObject depending on the variant, and JSONObject.put
         * accepts each of these.
         */
        abstract fun toJsonValue(): Any

        data class Text(val string: String) : Value("text") {

            constructor(json: JsonElement) : this(string = json.asString)

            companion object CREATOR : Parcelable.Creator<Text> {
                override fun createFromParcel(parcel: Parcel): Text {
                    return Text(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Text?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(string)
            }

            override fun toJsonValue(): String = string
        }

        data class Number(val number: BigDecimal) : Value("float") {

            constructor(i: Int) : this(number = BigDecimal(i))
            /**
             * BigDecimal(Double) keeps the exact binary value, so 0.1 becomes
             * 0.1000000000000000055511151231257827021181583404541015625 rather than 0.1.
             */
            constructor(d: Double) : this(number = BigDecimal(d))
            constructor(string: String) : this(number = BigDecimal(string))

            companion object CREATOR : Parcelable.Creator<Number> {
                override fun createFromParcel(parcel: Parcel): Number =
                    Number(number = parcel.readSerializable() as BigDecimal)

                override fun newArray(size: Int): Array<Number?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeSerializable(number)
            }

            /**
             * Converting to Double can drop digits the BigDecimal held, for example anything
             * beyond about 17 significant digits.
             */
            override fun toJsonValue(): Double = number.toDouble()
        }

        data class Money(val money: BigDecimal) : Value("money") {

            constructor(json: JsonElement) : this(money = BigDecimal(json.asString))

            companion object CREATOR : Parcelable.Creator<Money> {
                override fun createFromParcel(parcel: Parcel): Money {
                    return Money(parcel.readSerializable() as BigDecimal)
                }

                override fun newArray(size: Int): Array<Money?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeSerializable(money)
            }

            /**
             * toPlainString avoids exponent notation, so a value of 1E+3 is sent as "1000", and
             * the exact digits travel as text.
             */
            override fun toJsonValue(): String = money.toPlainString()
        }


        data class DateTimePrecise(
            val dateTime: DateTime
        ) : Value("datetime") {

            /**
             * Joda parses the string as an ISO-8601 date-time and throws IllegalArgumentException
             * if it does not match.
             */
            constructor(json: JsonElement) : this(DateTime(json.asString))

            companion object CREATOR : Parcelable.Creator<DateTimePrecise> {
                override fun createFromParcel(parcel: Parcel): DateTimePrecise {
                    return DateTimePrecise(dateTime = parcel.readSerializable() as DateTime)
                }

                override fun newArray(size: Int): Array<DateTimePrecise?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeSerializable(dateTime)
            }

            override fun toJsonValue(): String = DateTimeConverter.format(dateTime)
        }

        data class DateTimeInterval(
            val from: DateTime,
            val to: DateTime
        ) : Value("datetime_interval") {

            /**
             * Expects a JSON object with "from" and "to" string members. If a member is missing,
             * get returns null and the chained asString call fails.
             */
            constructor(json: JsonElement) : this(
                json.asJsonObject.get("from").asString.let(::DateTime),
                json.asJsonObject.get("to").asString.let(::DateTime)
            )

            companion object CREATOR : Parcelable.Creator<DateTimeInterval> {
                override fun createFromParcel(parcel: Parcel): DateTimeInterval {
                    return DateTimeInterval(
                        from = parcel.readSerializable() as DateTime,
                        to = parcel.readSerializable() as DateTime
                    )
                }

                override fun newArray(size: Int): Array<DateTimeInterval?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * from is written before to, which matches the read order in createFromParcel.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeSerializable(from)
                out.writeSerializable(to)
            }

            override fun toJsonValue(): JSONObject = buildJsonObject {
                put("from", DateTimeConverter.format(from))
                put("to", DateTimeConverter.format(to))
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ApiTemplateParam> = object : Parcelable.Creator<ApiTemplateParam> {

            override fun createFromParcel(parcel: Parcel): ApiTemplateParam {
                return ApiTemplateParam(
                    key = parcel.readString()!!,
                    value = parcel.readParcelable<Value>(ApiTemplateParam::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<ApiTemplateParam?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Throws NullPointerException if key, type or value is missing, and IllegalStateException
         * for a type tag not listed below.
         */
        fun fromDto(dto: ApiTemplateParamDto): ApiTemplateParam {
            val key = dto.key!!
            val type = dto.type!!
            val json = dto.value!!
            // "float" goes through the String constructor, so the number's text is parsed straight
            // into BigDecimal. "integer" uses asInt instead, so 42 becomes Number(42), which is
            // tagged "float".
            val value = when(type) {
                "text" -> Value.Text(json)
                "float" -> Value.Number(json.asString)
                "money" -> Value.Money(json)
                "datetime" -> Value.DateTimePrecise(json)
                "datetime_interval" -> Value.DateTimeInterval(json)
                "integer" -> Value.Number(json.asInt)
                else -> throw IllegalStateException("Unknown value type: $type")
            }
            return ApiTemplateParam(
                key = key,
                value = value
            )
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(this@ApiTemplateParam.key)
            // Key and value are written in the same order that createFromParcel reads them.
            writeParcelable(this@ApiTemplateParam.value, flags)
        }
    }

    fun toJsonObject(): JSONObject = buildJsonObject {
        put("key", this@ApiTemplateParam.key)
        put("type", value.type)
        put("value", value.toJsonValue())
    }
}
