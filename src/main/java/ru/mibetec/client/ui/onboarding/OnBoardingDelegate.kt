package ru.mibetec.client.ui.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import gb.c_2
import hb.b_2
import sj.LegacyOnBoardingItemBinding
import sj.OnBoardingItemBinding

// Arguments: binding inflation, view type check, holder initializer, layout inflater provider
fun onBoardingDelegateGlobal(): c_2<List<Any>> = b_2<DetailRecipientPointFlowCoordinator, Any, OnBoardingItemBinding>(
    { inflater, parent -> OnBoardingItemBinding.inflate(inflater, parent, false) },
    { item, _, _ -> item is DetailRecipientPointFlowCoordinator },
    {
        b {
            c().title.text = g().title
            c().description.text = g().description

            // Each branch sets visibility explicitly because holders are reused, and an item
            // without an image must hide a view left visible by the previous item.
            if (g().imageRes != null) {
                c().image.setImageDrawable(
                    ContextCompat.getDrawable(
                        c().image.context,
                        g().imageRes!!
                    )
                )
                c().image.isVisible = true
            } else {
                c().image.isGone = true
            }

            // Same reset rule as the first image: a missing resource hides the view rather than
            // leaving a stale drawable.
            if (g().secondImageRes != null) {
                c().secondImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        g().secondImageRes!!
                    )
                )
                c().secondImage.isVisible = true
            } else {
                c().secondImage.isGone = true
            }

            // Height and margins are applied only when both values are present; otherwise the
            // inflated layout's own sizes stay, which a recycled holder may have overwritten
            // earlier.
            if (g().imageHeight != null && g().imageMargin != null) {
                c().image.layoutParams.height = g().imageHeight!!
                (c().image.layoutParams as ViewGroup.MarginLayoutParams).topMargin = g().imageMargin!!
                (c().image.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = g().imageMargin!!
                // Mutating layoutParams in place does not trigger a new measure pass, so the
                // layout request is needed for the new height and margins to show.
                c().image.requestLayout()
            }
        }
    },
    { parent -> LayoutInflater.from(parent.context) }
)

/**
 * Same binding rules as onBoardingDelegateGlobal, applied to the legacy item layout; both claim
 * the same item type, so only one of them should be registered per list.
 */
fun onBoardingDelegateLegacy(): c_2<List<Any>> = b_2<DetailRecipientPointFlowCoordinator, Any, LegacyOnBoardingItemBinding>(
    { inflater, parent -> LegacyOnBoardingItemBinding.inflate(inflater, parent, false) },
    { item, _, _ -> item is DetailRecipientPointFlowCoordinator },
    {
        b {
            c().title.text = g().title
            c().description.text = g().description

            if (g().imageRes != null) {
                c().image.setImageDrawable(
                    ContextCompat.getDrawable(
                        c().image.context,
                        g().imageRes!!
                    )
                )
                c().image.isVisible = true
            } else {
                c().image.isGone = true
            }

            if (g().secondImageRes != null) {
                c().secondImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        g().secondImageRes!!
                    )
                )
                c().secondImage.isVisible = true
            } else {
                c().secondImage.isGone = true
            }

            // Height and margins are applied only when both values are present; otherwise the
            // inflated layout's own sizes stay, which a recycled holder may have overwritten
            // earlier.
            if (g().imageHeight != null && g().imageMargin != null) {
                c().image.layoutParams.height = g().imageHeight!!
                (c().image.layoutParams as ViewGroup.MarginLayoutParams).topMargin = g().imageMargin!!
                (c().image.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = g().imageMargin!!
                c().image.requestLayout()
            }
        }
    },
    { parent -> LayoutInflater.from(parent.context) }
)
