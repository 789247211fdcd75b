/*
 * Hosts the registration flow fragment and returns its outcome to the caller. The initial phone,
 * custom title and custom subtitle come from intent extras set by createIntent, and each may be
 * null. The flow ends either with RESULT_OK carrying the user name, or with RESULT_CANCELED and an
 * empty Intent.
 */
package com.zenberel.delivery.client.ui.registration.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenberel.delivery.client.ui.FragmentAnimation
import com.zenberel.delivery.client.ui.FragmentHostActivity
import javax.inject.Inject
import app.resources.LayoutIds
import app.resources.ResourceIds
import ru.mibetec.model.appconfig.AppConfigRepository

class RegistrationActivity : FragmentHostActivity() {

	@Inject
	lateinit var appConfigProvider: AppConfigRepository

	override val containerId = ResourceIds.fragment_container

	/**
	 * Each value is read lazily on first access and is null when the extra was not supplied.
	 */
	val initialPhone by lazy { intent.getStringExtra(EXTRA_INITIAL_PHONE) }
	val customTitle by lazy { intent.getStringExtra(EXTRA_CUSTOM_TITLE) }
	val customSubtitle by lazy { intent.getStringExtra(EXTRA_CUSTOM_SUBTITLE) }

	/**
	 * Chat messages are shown unless the locally stored client config disables chat.
	 */
	override fun shouldShowMessages() = !appConfigProvider.getClientLocal().isChatDisabled()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(LayoutIds.activity_registration)

		// The fragment is added only on first creation; after recreation the fragment manager
		// restores it, so adding it again would duplicate it.
		if (savedInstanceState == null) {
			replaceFragment(
				RegistrationFlowFragment.newInstance(initialPhone, customTitle, customSubtitle),
				animation = FragmentAnimation.NONE
			)
		}
	}

	fun cancelRegistration() {
		setResult(Activity.RESULT_CANCELED, Intent())
		finish()
	}

	/**
	 * The caller reads the name from the "user_name" extra of the OK result.
	 */
	fun finishWithUserName(userName: String) {
		val intent = Intent()
		intent.putExtra(EXTRA_USER_NAME, userName)
		setResult(Activity.RESULT_OK, intent)
		finish()
	}

	companion object {

		private const val EXTRA_INITIAL_PHONE = "initial_phone"
		private const val EXTRA_USER_NAME = "user_name"
		private const val EXTRA_CUSTOM_TITLE = "custom_title"
		private const val EXTRA_CUSTOM_SUBTITLE = "custom_subtitle"

		/**
		 * Null values are stored as extras as well, and they read back as null in the lazy
		 * properties.
		 */
		fun createIntent(context: Context, initialPhone: String?, customTitle: String?, customSubtitle: String?) =
			Intent(context, RegistrationActivity::class.java)
				.putExtra(EXTRA_INITIAL_PHONE, initialPhone)
				.putExtra(EXTRA_CUSTOM_TITLE, customTitle)
				.putExtra(EXTRA_CUSTOM_SUBTITLE, customSubtitle)
	}
}
