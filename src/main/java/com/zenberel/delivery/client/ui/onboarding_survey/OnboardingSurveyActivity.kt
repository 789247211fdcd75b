/*
 * Launches a screen that only hosts the onboarding survey flow fragment in its container. The
 * fragment is added once, on first creation, and after that it is left to the restored fragment
 * state.
 */
package com.zenberel.delivery.client.ui.onboarding_survey

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenberel.delivery.client.ui.FragmentHostActivity
import com.zenberel.delivery.client.R
import ru.mibetec.client.ui.onboarding_survey.flow.OnboardingSurveyFlowFragment

class OnboardingSurveyActivity : FragmentHostActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, OnboardingSurveyActivity::class.java))
        }
    }

    override val containerId: Int = R.id.fragment_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.onboarding_survey_container_activity)
        // A restored activity already has the fragment back, so it is not added twice.
        if (savedInstanceState == null) {
            addFragment(OnboardingSurveyFlowFragment.newInstance())
        }
    }
}
