/*
 * Answers the profile flow's four screen requests with ActivityScreen wrappers, and each wrapper
 * builds its Intent from the navigator's Context when opened. The class keeps no state. Two of the
 * requests open the same web view activity with a title and a URL. The other two open the
 * notification center and balance top-up activities with no extras.
 */
package app.factory

import android.content.Context
import android.content.Intent
import com.zenberel.delivery.client.ui.notification_center.NotificationCenterActivity
import com.zenberel.delivery.client.ui.service.WebViewActivity
import com.zenberel.delivery.client.ui.profile.flow.ProfileFlowRouter
import com.zenberel.delivery.client.ui.top_up.TopUpBalanceActivity
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.ActivityScreen

class ProfileFlowFactory : ProfileFlowRouter {
    override fun createOrdersScreen(): Screen {
        return ActivityScreen { context -> notificationCenterIntent(context) }
    }

    override fun createSettingsScreen(url: String, title: String): Screen {
        // Settings receives url before title, and the lambda swaps them into the title, url order
        // the builder expects.
        return ActivityScreen { context -> buildWebProfileIntent(title, url, context) }
    }

    override fun createHelpScreen(title: String, url: String): Screen {
        return ActivityScreen { context -> buildWebPageIntent(title, url, context) }
    }

    override fun createProfileScreen(): Screen {
        return ActivityScreen { context -> topUpBalanceIntent(context) }
    }

    private fun notificationCenterIntent(context: Context): Intent {
        return Intent(context, NotificationCenterActivity::class.java)
    }

    private fun buildWebPageIntent(title: String, url: String, context: Context): Intent {
        // Both web builders put the same extras under the same keys, so settings and help pages
        // differ only by the values passed in.
        return Intent(context, WebViewActivity::class.java)
            .putExtra("TITLE_EXTRA_EXTRA", title)
            .putExtra("URL_EXTRA", url)
    }

    private fun buildWebProfileIntent(title: String, url: String, context: Context): Intent {
        return Intent(context, WebViewActivity::class.java)
            .putExtra("TITLE_EXTRA_EXTRA", title)
            .putExtra("URL_EXTRA", url)
    }

    private fun topUpBalanceIntent(context: Context): Intent {
        return Intent(context, TopUpBalanceActivity::class.java)
    }
}
