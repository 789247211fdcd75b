package com.zenberel.delivery.client.ui.profile.shared.items

/**
 * One row of the profile menu: [id] tells the presenter which row was tapped; [description] and
 * [flagIconId] add a second line and a flag (the region row), [badge] a counter next to the name.
 */
data class ProfileItemViewModel(
    val id: Int,
    val name: CharSequence,
    val iconId: Int,
    val description: String? = null,
    val flagIconId: Int? = null,
    val isDividerVisible: Boolean = true,
    val badge: String? = null,
)
