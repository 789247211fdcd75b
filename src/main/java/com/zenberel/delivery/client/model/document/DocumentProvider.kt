/*
 * Downloads a PDF over HTTP into a folder under the app's external downloads directory and returns
 * the written file. The file name is built from the URL's last path segment and its order_id query
 * value.
 */
package com.zenberel.delivery.client.model.document

import android.net.Uri
import android.os.Environment
import app.AppComponentHolder
import io.reactivex.Single
import java.io.File
import ru.mibetec.base.model.network.ApiFactory

internal class DocumentProvider(apiBuilder: ApiFactory) : DocumentDownloader {

  /**
   * Built without interceptors; the full URL is passed on each call.
   */
  private val api: DocumentApi = apiBuilder.createApi(DocumentApi::class.java, withInterceptors = false)
  private val downloadDir = File(
    AppComponentHolder.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
    "downloaded_pdfs"
  )

  override fun downloadDocument(url: String): Single<File> {
    return api.downloadDocument(url).map { responseBody -> responseBody.use { body ->
      val stream = body.byteStream()
      downloadDir.mkdirs()

      val uri = Uri.parse(url)
      // For example, ".../docs/invoice?order_id=7" gives "invoice_7.pdf". A missing segment or
      // parameter appears as the text null in the name.
      val file = File(
        downloadDir,
        "${uri.lastPathSegment}_${uri.getQueryParameter("order_id")}.pdf"
      )
      // Rejects any name whose canonical path does not lie inside the download directory, which
      // fails the Single with IllegalArgumentException.
      if (!file.canonicalPath.startsWith(downloadDir.canonicalPath + File.separator)) {
        throw IllegalArgumentException("Document file name is outside of download directory")
      }
      // An earlier file with the same name is removed before writing.
      file.delete()

      file.outputStream().use { fileOut ->
        val buffer = ByteArray(BUFFER_SIZE)
        var read: Int
        // Copies in 8 KB chunks until read signals the end of the stream; both streams are closed
        // by use.
        while (stream.read(buffer).also { read = it } > 0) {
          fileOut.write(buffer, 0, read)
        }
      }
      file
    } }
  }

  companion object {
    const val BUFFER_SIZE = 8192
  }
}
