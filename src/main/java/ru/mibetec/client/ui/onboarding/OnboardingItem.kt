package ru.mibetec.client.ui.onboarding

import ru.mibetec.base.ui.adapter.AdapterItem

/**
 * An onboarding page; every field is nullable, and the image height and top offset stay mutable
 * (the fragment fits the image above the texts before the page is shown).
 */
class OnboardingItem(
        val title: String?,
        val description: String?,
        val imageResId: Int?,
        val secondImageRes: Int? = null,
        var imageHeight: Int? = null,
        var imageTopOffset: Int? = null
) : AdapterItem
