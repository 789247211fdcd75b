/*
 * The outcome that onboarding sends to its parent, stored under RESULT_KEY.
 */
package ru.mibetec.client.ui.onboarding

enum class OnBoardingFragmentResult {

    SKIP,
    CREATE_ORDER,
    ;

    companion object {
        const val RESULT_KEY = "OnBoardingFragmentResult"
    }
}
