/*
 * Shows a single photo full screen. start() stores the URL in the "PHOTO_URL" extra and launches
 * the activity. onCreate then tints the status bar and, on first creation only, hosts a
 * PhotoViewFragment for that URL.
 */
package com.zenberel.delivery.client.ui.orders.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.resources.StringIds
import com.zenberel.delivery.client.ui.BaseActivity
import com.zenberel.delivery.client.ui.utils.PhotoViewFragment

class PhotoActivity : BaseActivity() {
  companion object {
    @JvmStatic
    fun start(context: Context, photoUrl: String) {
      val i = Intent(context, PhotoActivity::class.java)
      i.putExtra("PHOTO_URL", photoUrl)
      context.startActivity(i)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    window.statusBarColor = ContextCompat.getColor(this, StringIds.photo_status_bar)

    // When the activity is recreated, the fragment manager restores the existing fragment, so
    // adding it again here would stack a duplicate.
    if (savedInstanceState == null) {
      replaceFragmentWithAppBar(PhotoViewFragment.newInstance(intent.extras!!.getString("PHOTO_URL", null)), false, true, true)
    }
  }
}
