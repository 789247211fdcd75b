/*
 * Starts a direct phone call from an Activity and reports whether the call intent was launched. If
 * the call permission is missing, it also asks for it.
 */
package ru.mibetec.base.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Пытается позвонить по номеру телефона.
 *
 * Возвращает true, если попытка позвонить успешна, иначе false.
 */
fun Activity.callPhone(phoneNumber: CharSequence): Boolean {
  var result = false
  // The signature rejects null, so only an empty number skips the call and returns false.
  if (!TextUtils.isEmpty(phoneNumber)) {
    try {
      if (ContextCompat.checkSelfPermission(
          this, Manifest.permission.CALL_PHONE
        ) != PackageManager.PERMISSION_GRANTED
      ) {
        ActivityCompat.requestPermissions(
          this, arrayOf(Manifest.permission.CALL_PHONE), 0
        )
      }
      startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNumber")))
      // True only means startActivity returned without throwing. Any exception is caught by the
      // empty catch, which leaves the result false.
      result = true
    } catch (e: Exception) {
    }
  }
  return result
}
