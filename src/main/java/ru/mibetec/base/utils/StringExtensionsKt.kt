/*
 * String helpers for email validation, SHA-256 hex hashing and locale-independent lowercasing.
 * sha256 formats its digest through the private toHexString.
 */
package ru.mibetec.base.utils

import app.logging.LogFacade
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.regex.Pattern

private fun toHexString(bs: ByteArray): String {
  val sb = StringBuffer()
  for (b in bs) {
    // Masking with 0xFF maps a negative byte to 0..255. A one-digit result is padded, so 0x0A
    // becomes "0a" and a 32-byte digest always gives 64 characters.
    var temp = Integer.toHexString(0xFF and b.toInt())
    if (temp.length == 1) {
      sb.append('0')
    }
    sb.append(temp)
  }
  return sb.toString()
}

fun String.isValidEmail(): Boolean {
  // Matching ignores case, so the [A-Z]{2,8} part also accepts lowercase. a@localhost fails
  // because at least one dotted label is required after the @.
  val pattern = Pattern.compile(
    "^[\\w.-]+@" + "([\\w\\-]+\\.)+[A-Z]{2,8}$", Pattern.CASE_INSENSITIVE
  )
  return pattern.matcher(this).matches()
}

/**
 * Хеширует строку в sha256. Если алгоритм на устройстве отсутствует,
 * возвращает строку без изменений и пишет предупреждение в лог.
 */
fun String.sha256(): String {
  var encodedString = this
  try {
    val digest: MessageDigest = MessageDigest.getInstance("SHA-256")
    val bytes: ByteArray = encodedString.toByteArray()
    digest.update(bytes)
    val bs: ByteArray = digest.digest()
    encodedString = toHexString(bs)
  } catch (e: NoSuchAlgorithmException) {
    e.printStackTrace()
    LogFacade.warning { "no sha256 on this device" }
  }
  return encodedString
}

fun String.toLowerCaseUs(): String {
  // Locale.US keeps the result the same whatever locale the device uses.
  return this.lowercase(Locale.US)
}
