/*
 * Renders onboarding pages in a RecyclerView through two view-binding adapter delegates built with
 * the adapterdelegates DSL. Each delegate inflates its binding once per holder, then its bind
 * block runs for every item shown: it copies the title and description, shows or collapses two
 * optional images, and can resize the first image. Both accept any OnboardingItem and have
 * identical bind blocks, so they differ only in the layout binding they inflate.
 */
package ru.mibetec.client.ui.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.zenberel.delivery.client.databinding.LegacyOnBoardingItemBinding
import com.zenberel.delivery.client.databinding.OnBoardingItemBinding

// Arguments: binding inflation, view type check, holder initializer, layout inflater provider (named)
fun onBoardingDelegateGlobal(): AdapterDelegate<List<Any>> = adapterDelegateViewBinding<OnboardingItem, Any, OnBoardingItemBinding>(
    viewBinding = { inflater, parent -> OnBoardingItemBinding.inflate(inflater, parent, false) },
    on = { item, _, _ -> item is OnboardingItem },
    block = {
        bind {
            // bind runs each time a recycled holder gets a new item, so every view field is
            // rewritten here, not at creation.
            binding.title.text = item.title
            binding.description.text = item.description

            // Both branches set visibility explicitly so a reused holder does not keep the
            // previous page's image or hidden state; isGone collapses the view so it takes no
            // layout space.
            if (item.imageResId != null) {
                binding.image.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.image.context,
                        item.imageResId!!
                    )
                )
                binding.image.isVisible = true
            } else {
                binding.image.isGone = true
            }

            // Same show-or-collapse rule as the first image, with the drawable loaded through the
            // item view's context.
            if (item.secondImageRes != null) {
                binding.secondImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        item.secondImageRes!!
                    )
                )
                binding.secondImage.isVisible = true
            } else {
                binding.secondImage.isGone = true
            }

            // Resizing happens only when both values are present. The values go straight into
            // layout params, so they are pixels: height 300 and offset 24 give a 300 px image with
            // 24 px above and below it. The cast assumes the image's parent supplies margin layout
            // params.
            if (item.imageHeight != null && item.imageTopOffset != null) {
                binding.image.layoutParams.height = item.imageHeight!!
                (binding.image.layoutParams as ViewGroup.MarginLayoutParams).topMargin = item.imageTopOffset!!
                (binding.image.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = item.imageTopOffset!!
                // Changing layoutParams in place does not start a new measure pass by itself, so
                // this request applies the new size and margins.
                binding.image.requestLayout()
            }
        }
    },
    layoutInflater = { parent -> LayoutInflater.from(parent.context) }
)

/**
 * Matches and binds exactly like onBoardingDelegateGlobal, but inflates the legacy binding, which
 * must expose the same title, description, image and secondImage views.
 */
fun onBoardingDelegateLegacy(): AdapterDelegate<List<Any>> = adapterDelegateViewBinding<OnboardingItem, Any, LegacyOnBoardingItemBinding>(
    viewBinding = { inflater, parent -> LegacyOnBoardingItemBinding.inflate(inflater, parent, false) },
    on = { item, _, _ -> item is OnboardingItem },
    block = {
        bind {
            binding.title.text = item.title
            binding.description.text = item.description

            // Visibility is set in both branches for recycled holders, as in the global delegate.
            if (item.imageResId != null) {
                binding.image.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.image.context,
                        item.imageResId!!
                    )
                )
                binding.image.isVisible = true
            } else {
                binding.image.isGone = true
            }

            if (item.secondImageRes != null) {
                binding.secondImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        item.secondImageRes!!
                    )
                )
                binding.secondImage.isVisible = true
            } else {
                binding.secondImage.isGone = true
            }

            // Pixel height and equal top and bottom margins, applied only when both values are
            // non-null.
            if (item.imageHeight != null && item.imageTopOffset != null) {
                binding.image.layoutParams.height = item.imageHeight!!
                (binding.image.layoutParams as ViewGroup.MarginLayoutParams).topMargin = item.imageTopOffset!!
                (binding.image.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = item.imageTopOffset!!
                binding.image.requestLayout()
            }
        }
    },
    layoutInflater = { parent -> LayoutInflater.from(parent.context) }
)
