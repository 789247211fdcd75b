/*
 * Reuses SplashActivity's behavior unchanged under a separate activity class.
 */
package com.zenberel.delivery.client.ui.splash.custom

import com.zenberel.delivery.client.ui.splash.SplashActivity

class NewYearSplashActivity : SplashActivity()
