package com.zenberel.delivery.client

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resources.ResourceIds
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenberel.delivery.client.ui.about.AboutActivity
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.profile.ProfileActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import serviceinfo.PaymentFragmentKey

/** J29: profile → About → its third item opens the service information page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class ServiceInformationJobTest {

    private fun withText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun aboutsThirdItemOpensTheServiceInformationPage() {
        val main = HostApp.start(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(ResourceIds.bottom_navigation)!!.selectedItemId = ResourceIds.navigation_profile
        HostApp.settle()
        var item = withText(main.window.decorView, main.getString(R.string.aboutTitle))!!
        while (!item.hasOnClickListeners()) item = item.parent as View
        item.performClick()
        val about = HostApp.next(AboutActivity::class.java)
        about.findViewById<View>(R.id.thirdItem)!!.performClick()
        val page = HostApp.next(ProfileActivity::class.java)
        println(HostApp.describe(page))
        assertTrue(page.supportFragmentManager.findFragmentById(ResourceIds.fragmentContainer) is PaymentFragmentKey)
        assertTrue(HostApp.texts(page.window.decorView).containsAll(
            listOf(page.getString(R.string.legalEntityTitle), page.getString(R.string.service_information_text))))
    }
}
