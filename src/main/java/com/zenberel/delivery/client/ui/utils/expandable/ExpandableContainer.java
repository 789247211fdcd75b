package com.zenberel.delivery.client.ui.utils.expandable;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import resources.AnimationIds;
import app.resources.StringIds;

/**
 * Container для сворачивающегося списка.
 */
public class ExpandableContainer extends LinearLayout implements View.OnClickListener {

    /**
     * Callbacks for the list state. The first fires on a click, before the toggle. The second
     * fires after the expand or collapse has finished.
     */
    public interface ExpandableStateListener {
        /**
         * Нажатие на заголовок или стрелку, до переключения списка.
         * @param expanded true, если список будет развернут, иначе false.
         */
        void onExpandedChanged(boolean expanded);
        /**
         * Список свернулся или развернулся.
         * @param expanded true, если список развернут, иначе false.
         */
        void onCollapsedChanged(boolean expanded);
    }

    /**
     * Заголовок списка.
     */
    private View header;
    /**
     * Иконка/кнопка для разворачивания/сворачивания списка.
     */
    private View expandArrow;
    /**
     * Расширение списка (layout со скрываемыми/разворачиваемыми элементами).
     */
    private ExpandableLayout extension;

    /**
     * Слушатель изменения стейта списка.
     */
    private ExpandableStateListener stateChangedListener;

    /**
     * Цвет заголовка списка в свернутом стейте.
     */
    private int collapsedColor;
    /**
     * Цвет заголовка списка в развернутом стейте.
     */
    private int expandedColor;

    public ExpandableContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Получить заголовок списка.
     * @return Заголовок списка.
     */
    public View getHeader() {
        return header;
    }

    /**
     * Создать аниматор поворота, например для изменения стрелки сворачивания/разворачивания списка.
     * @param view Элемент для применения анимации поворота.
     * @param from Начальное значение угла поворота.
     * @param to Конечное значение угла поворота.
     * @return Аниматор изменения поворота.
     */
    private ObjectAnimator createRotationAnimator(View view, float from, float to) {
        // The arrow turns between 0 and 180 degrees. onExpanded and onCollapsed pass these angles
        // in opposite order.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", from, to);
        animator.setDuration(view.getContext().getResources().getInteger(AnimationIds.duration));
        animator.setInterpolator(new FastOutSlowInInterpolator());
        return animator;
    }

    /**
     * Создать аниматор цвета текста.
     * @param view Элемент для применения анимации цвета текста.
     * @param from Начальное значение цвета.
     * @param to Конечное значение цвета.
     * @return Аниматор изменения цвета текста.
     */
    private ObjectAnimator createColorAnimator(View view, int from, int to) {
        ObjectAnimator animator = ObjectAnimator.ofInt(view, "textColor", from, to);
        animator.setEvaluator(new ArgbEvaluator());
        // The color change runs 100 ms shorter than the shared duration, so it finishes before the
        // rotation. The duration resource must be at least 100.
        animator.setDuration(view.getContext().getResources().getInteger(AnimationIds.duration) - 100);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        return animator;
    }

    /**
     * Вызывается при изменении прогресса раскрытия списка, ничего не делает.
     * @param animationProgress Значение прогресса раскрытия списка.
     */
    private static void onExpansionUpdate(float animationProgress) {

    }

    /**
     * Раскрыть/свернуть список.
     * @param expand Требование раскрыть или свернуть список.
     * @param immediately true, если без анимации, иначе false.
     */
    private void applyExpansion(boolean expand, boolean immediately) {
        // Without an extension view the call does nothing.
        if (extension != null) {
            extension.setExpanded(expand, immediately);
        }
    }

    /**
     * Сворачивание списка.
     */
    public void collapse() {
        applyExpansion(false, false);
    }

    /**
     * Разворачивание списока.
     */
    public void expand() {
        applyExpansion(true, false);
    }

    @Override
    public void onClick(View view) {
        // The listener gets the state the list is about to take. That is the opposite of the
        // current state, because the toggle has not run yet.
        if (stateChangedListener != null) {
            stateChangedListener.onExpandedChanged(!extension.isExpanded());
        }
        extension.toggle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Children always stack vertically, whatever orientation the layout XML sets.
        setOrientation(VERTICAL);

        expandedColor = ContextCompat.getColor(getContext(), StringIds.headerColor);
        collapsedColor = ContextCompat.getColor(getContext(), StringIds.headerColor);

        // Children are found by tag, so the layout must tag its views "header", "expandArrow" and
        // "extension". The header and the arrow get click listeners right away, so both must be
        // present.
        header = findViewWithTag("header");
        expandArrow = findViewWithTag("expandArrow");
        // The view tagged "extension" must be an ExpandableLayout, or the cast throws
        // ClassCastException.
        extension = (ExpandableLayout) findViewWithTag("extension");
        header.setOnClickListener(this);
        expandArrow.setOnClickListener(this);

        extension.setOnExpansionUpdateListener(expansionFraction -> onExpansionUpdate(expansionFraction));

        // These run after the list has finished collapsing or expanding. They turn the arrow,
        // change the header color and then notify the listener.
        extension.setOnStateListener(new ExpandableLayout.StateChangeListener() {
            @Override
            public void onCollapsed() {
                if (expandArrow != null) {
                    createRotationAnimator(expandArrow, 180f, 0f).start();
                }

                if (header != null) {
                    // The header color is animated through a "textColor" property. The header must
                    // therefore have setTextColor(int), as a TextView does.
                    createColorAnimator(header, expandedColor, collapsedColor).start();
                }

                if (stateChangedListener != null)
                    stateChangedListener.onCollapsedChanged(false);
            }

            @Override
            public void onExpanded() {
                if (expandArrow != null) {
                    createRotationAnimator(expandArrow, 0f, 180f).start();
                }

                if (header != null) {
                    createColorAnimator(header, collapsedColor, expandedColor).start();
                }

                if (stateChangedListener != null)
                    stateChangedListener.onCollapsedChanged(true);
            }
        });
    }

    /**
     * Both branches animate. No public method here expands or collapses the list without
     * animation.
     */
    public void setExpanded(boolean expand) {
        if (expand) {
            expand();
        } else {
            collapse();
        }
    }

    public void setOnStateChangedListener(ExpandableStateListener listener) {
        stateChangedListener = listener;
    }

}
