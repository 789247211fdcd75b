/*
 * Hosts StandaloneSurveyFragment in a container built in code that fills the activity. start()
 * opens it from any context. The fragment is added once on first creation and restored by the
 * fragment manager afterwards.
 */
package com.zenberel.delivery.client.ui.survey

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.resources.ResourceIds
import ru.mibetec.client.ui.survey.standalone.StandaloneSurveyFragment

/**
 * Shows the standalone survey on its own screen, so it stays open after the screen that started
 * it finishes.
 */
class StandaloneSurveyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fixed id, so the restored fragment finds its container again after recreation.
        val container = FrameLayout(this).apply { id = ResourceIds.fragmentContainer }
        setContentView(container)
        // After recreation the fragment manager restores the survey fragment itself.
        if (savedInstanceState == null) {
            // add rather than replace, since on first creation the container is new and empty.
            supportFragmentManager.beginTransaction()
                .add(container.id, StandaloneSurveyFragment.newInstance())
                .commit()
        }
    }

    companion object {
        /**
         * The intent carries no extras, and the fragment is created without arguments.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, StandaloneSurveyActivity::class.java))
        }
    }
}
