package ru.mibetec.client.ui.onboarding

import ru.mibetec.base.ui.adapter.AdapterItem

/**
 * Adapter row; every field is nullable, and both selection icons stay mutable.
 */
class OnboardingItem(
        val title: String?,
        val subtitle: String?,
        val startIconRes: Int?,
        val endIconRes: Int? = null,
        var selectedIconRes: Int? = null,
        var unselectedIconRes: Int? = null
) : AdapterItem
