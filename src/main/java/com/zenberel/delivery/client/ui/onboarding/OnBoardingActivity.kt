/*
 * Hosts the onboarding fragment and turns the choice made in it into this activity's own result.
 * On first creation onCreate adds the fragment, then registers a listener for the
 * "OnBoardingFragmentResult" key that is tied to this activity's lifecycle. Each delivered result
 * goes to the companion's onFragmentResult, which sets the result code and finishes the activity.
 */
package com.zenberel.delivery.client.ui.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenberel.delivery.client.ui.FragmentHostActivity
import com.zenberel.delivery.client.R
import ru.mibetec.client.ui.onboarding.OnBoardingFragment
import ru.mibetec.client.ui.onboarding.OnBoardingFragmentResult

class OnBoardingActivity : FragmentHostActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, OnBoardingActivity::class.java))
        }

        /**
         * SKIP maps to RESULT_CANCELED and CREATE_ORDER to RESULT_OK, each with an empty Intent.
         * Any other key or value is ignored and leaves the activity open.
         */
        private fun onFragmentResult(activity: OnBoardingActivity, requestKey: String, result: Bundle) {
            when (requestKey) {
                "OnBoardingFragmentResult" -> {
                    when (result.get("OnBoardingFragmentResult")) {
                        OnBoardingFragmentResult.SKIP -> {
                            activity.setResult(Activity.RESULT_CANCELED, Intent())
                            activity.finish()
                        }
                        OnBoardingFragmentResult.CREATE_ORDER -> {
                            activity.setResult(Activity.RESULT_OK, Intent())
                            activity.finish()
                        }
                    }
                }
            }
        }
    }

    override val containerId: Int = R.id.fragment_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.onboarding_container_activity)
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(OnBoardingFragment.createInstance())
        }
        // This is registered on every onCreate, including recreation, so a restored fragment still
        // reaches a listener.
        supportFragmentManager.setFragmentResultListener(
            "OnBoardingFragmentResult",
            this,
            { requestKey, result ->
                onFragmentResult(this, requestKey, result)
            }
        )
    }
}
