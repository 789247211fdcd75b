/*
 * Scales its measured height by an expansion fraction and animates that fraction with a
 * ValueAnimator. setExpanded stores the target state at once and cancels any running animation. It
 * then either jumps to the target or animates from the current fraction. Every step goes through
 * setExpansion, which sets visibility, notifies the update listener and requests a layout, and
 * onMeasure applies the fraction.
 */
package com.zenberel.delivery.client.ui.utils.expandable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * A container that shows its children, one below another, at a fraction of their height, animating between collapsed
 * (0, gone) and expanded (1). It starts collapsed.
 */
public class ExpandableLayout extends LinearLayout {

    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction);
    }

    /**
     * Called once an expand or collapse has finished.
     */
    public interface StateChangeListener {
        void onCollapsed();

        void onExpanded();
    }

    /**
     * Animation length in milliseconds, used whatever distance remains.
     */
    private static final int DURATION = 300;

    /**
     * Current fraction from 0 to 1, which onMeasure multiplies the height by.
     */
    private float expansion = 0f;
    /**
     * Target state, set when a change starts rather than when it ends.
     */
    private boolean expanded = false;
    private ValueAnimator animator;
    private OnExpansionUpdateListener expansionUpdateListener;
    private StateChangeListener stateListener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Matches the starting fraction of 0, at which setExpansion also hides the view.
        setVisibility(GONE);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        setExpanded(true);
    }

    public void collapse() {
        setExpanded(false);
    }

    public void toggle() {
        setExpanded(!expanded);
    }

    public void setExpanded(boolean expand) {
        setExpanded(expand, false);
    }

    /**
     * A call for the state already taken (or being animated to) does nothing.
     */
    public void setExpanded(boolean expand, boolean immediately) {
        if (expand == expanded) {
            return;
        }
        // Because the target is stored before animating, toggle() during an animation reverses it.
        expanded = expand;
        float target = expand ? 1f : 0f;
        if (animator != null) {
            // Cancelling fires the old run's cancel and end callbacks, and its cancelled flag
            // keeps it from reporting a state.
            animator.cancel();
            animator = null;
        }
        if (immediately) {
            setExpansion(target);
            notifyState();
            return;
        }
        // Starts from the current fraction, so reversing midway at 0.6 runs from 0.6 to 0 over the
        // full 300 ms.
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setDuration(DURATION);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addUpdateListener(animation -> setExpansion((float) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancelled run was replaced by a newer one, which reports its own end.
                if (!cancelled) {
                    notifyState();
                }
            }
        });
        animator.start();
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        expansionUpdateListener = listener;
    }

    public void setOnStateListener(StateChangeListener listener) {
        stateListener = listener;
    }

    private void setExpansion(float fraction) {
        expansion = fraction;
        // Gone exactly at 0, so a collapsed layout takes no space; any fraction above 0 shows it.
        setVisibility(fraction == 0f ? GONE : VISIBLE);
        if (expansionUpdateListener != null) {
            expansionUpdateListener.onExpansionUpdate(fraction);
        }
        requestLayout();
    }

    private void notifyState() {
        if (stateListener == null) {
            return;
        }
        if (expanded) {
            stateListener.onExpanded();
        } else {
            stateListener.onCollapsed();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children are measured at full height first. For example, 240 px at expansion 0.25
        // reports 60 px, rounded.
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }
}
