/*
 * Cicerone activity screen that opens a given URL string with an ACTION_VIEW intent, letting the
 * system choose the handler.
 */
package app.ui.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.github.terrakok.cicerone.androidx.ActivityScreen

class ViewUrlAction(private val url: String) : ActivityScreen {

    override fun createIntent(context: Context): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }
}
