/*
 * Starts the whole app and chooses Mumbai on the region screen, which opens the onboarding survey.
 * One test answers the survey and checks that the test server received save-survey-result before
 * the outro closes the screen. The other test skips from the intro and checks that no result was
 * sent.
 */
package com.zenberel.delivery.client.ui.onboarding_survey

import android.view.View
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.tap
import com.zenberel.delivery.client.tapText
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.select_region.SelectRegionActivity
import com.zenberel.delivery.client.viewOf
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.client.ui.onboarding_survey.intro.OnboardingIntroFragment
import ru.mibetec.client.ui.onboarding_survey.outro.OnboardingOutroFragment
import ru.mibetec.client.ui.onboarding_survey.survey.OnboardingSurveyFragment

/** After the first region choice the survey opens; answering it or skipping it closes its screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class OnboardingSurveyJobTest {

    private fun survey(): OnboardingSurveyActivity {
        HostApp.start(MainActivity::class.java)
        // Choosing the region is the step that opens the survey screen.
        HostApp.next(SelectRegionActivity::class.java).tapText("Mumbai")
        return HostApp.next(OnboardingSurveyActivity::class.java)
    }

    @Test
    fun answeredSurveyIsSentAndItsScreenCloses() {
        val screen = survey()
        screen.viewOf<OnboardingIntroFragment, View>(R.id.continueButton).tap()
        HostApp.settle()
        screen.tapText("For my business")
        screen.viewOf<OnboardingSurveyFragment, View>(R.id.nextButton).tap()
        // Settles with a longer argument so that sending the answer can reach the test server
        // before its recorded calls are checked.
        HostApp.settle(2000)
        // The server's calls list holds the names of the endpoints it received.
        assertTrue("save-survey-result" in HostApp.server.calls())
        screen.viewOf<OnboardingOutroFragment, View>(R.id.nextButton).tap()
        HostApp.settle()
        assertTrue(HostApp.describe(screen), screen.isFinishing)
    }

    @Test
    fun skippedSurveyClosesItsScreenWithoutAnAnswer() {
        val screen = survey()
        screen.viewOf<OnboardingIntroFragment, View>(R.id.skipButton).tap()
        HostApp.settle()
        assertTrue(HostApp.describe(screen), screen.isFinishing)
        // Skipping closes the screen without any call to save-survey-result.
        assertFalse("save-survey-result" in HostApp.server.calls())
    }
}
