/*
 * Opens a local PDF in an external viewer and, when that fails, points the user to the Play Store.
 * openDocument exposes the file through a FileProvider content URI with a read grant. Any failure
 * there is logged and leads to showPdfViewers. That method launches a store search for PDF viewers
 * and shows an error dialog whose positive button runs the same search.
 */
package com.zenberel.delivery.client.model.document

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.net.URLEncoder
import app.logging.LogFacade.error
import app.resources.StringResIds
import ru.mibetec.base.ui.alerts.AlertIcon
import ru.mibetec.base.ui.alerts.AlertMessageBuilder
import ru.mibetec.base.ui.alerts.DAlertDialog

object DocumentHelper {

  private fun getFileUri(context: Context, file: File): Uri {
    // The authority must match a provider declared as the package name plus ".provider"; otherwise
    // getUriForFile throws, and openDocument falls back to the viewer prompt.
    return FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
  }

  private fun showPdfViewers(context: Context) {
    try {
      val intent = Intent(Intent.ACTION_VIEW)
      intent.data = Uri.parse("market://search?q=${URLEncoder.encode("pdf viewer", "UTF-8")}&c=apps")
      context.startActivity(intent)
    } catch (e: Exception) {
      error(e) { "No google play on device" }
    }

    AlertMessageBuilder(context)
      .setIcon(AlertIcon.ErrorIcon)
      .setTitle(StringResIds.pdfViewerMissingTitle)
      .setPositiveOption("Google Play") { _, _ ->
        try {
          val intent = Intent(Intent.ACTION_VIEW)
          intent.data = Uri.parse("market://search?q=${URLEncoder.encode("pdf viewer", "UTF-8")}&c=apps")
          context.startActivity(intent)
        } catch (e: Exception) {
          error(e) { "No google play on device" }
        }
      }
      .setNegativeOption(StringResIds.dialogCancel, null)
      .create()
      .let { DAlertDialog(context, it).show() }
  }

  fun openDocument(context: Context, file: File) {
    try {
      val intent = Intent(Intent.ACTION_VIEW)
      intent.setDataAndType(getFileUri(context, file), "application/pdf")
      // Without this flag the receiving viewer could not read the content URI.
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
      context.startActivity(intent)
    } catch (e: Exception) {
      error(e) { "Cannot open document" }
      showPdfViewers(context)
    }
  }
}
