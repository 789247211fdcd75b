package ru.mibetec.base.utils

/** Marks a field Gson writes as JSON null when it is null, rather than leaving it out. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializableAsNull
