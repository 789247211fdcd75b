/*
 * Converts experiment lists to and from JSON with Gson. The TypeToken subclass keeps the List
 * element type, which erasure would otherwise lose during parsing.
 */
package ru.mibetec.client.model.experiments.local

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import experiments2.Experiment

class ExperimentsJsonConverter {

    fun toJson2(experiments: List<Experiment>): String {
        return Gson().toJson(experiments)
    }

    fun fromJson2(value: String): List<Experiment> {
        return Gson().fromJson(value, ExperimentsListType().type)
    }
    class ExperimentsListType : TypeToken<List<Experiment>>() {
    }
}
