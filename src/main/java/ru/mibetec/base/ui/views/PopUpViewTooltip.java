/*
 * Shows a floating bubble that holds a caller's view and points at an anchor. A Builder gathers
 * the content and the look, with defaults scaled by screen density. show turns it into a Tooltip,
 * which moves the content into a Bubble and wraps that in a non-focusable PopupWindow. The Tooltip
 * then measures the bubble against the screen width, places it above or below the anchor with its
 * x clamped, and tells the Bubble where to draw the arrow. Bubble reads the Builder's fields each
 * time it pads or draws, so the Tooltip setters take effect on the next layout or draw.
 */
package ru.mibetec.base.ui.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

/**
 * A bubble shown in a popup window next to an anchor view, with an arrow pointing at the anchor's
 * centre. Built with {@link #create}; {@link Builder#show()} shows it and returns the handle that
 * dismisses it.
 */
public final class PopUpViewTooltip {

    /** Side of the anchor the bubble is placed on. */
    public enum Position { TOP, BOTTOM }

    /**
     * Both methods default to empty, so a listener overrides only the one it needs.
     */
    public interface TooltipListener {
        default void onTooltipShown() {
        }

        default void onTooltipDismissed() {
        }
    }

    /**
     * Never instantiated; only the nested types are used.
     */
    private PopUpViewTooltip() {
    }

    public static Builder create(Activity activity, View anchor) {
        return new Builder(activity, anchor);
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    public static Builder create(Fragment fragment, View anchor) {
        return new Builder(fragment.requireActivity(), anchor);
    }

    public static final class Builder {
        private final Context context;
        private final View anchor;
        /**
         * Has no default and must be set before show, because the Tooltip constructor reads its
         * parent.
         */
        private View content;
        /**
         * Used as the content's FrameLayout params inside the bubble.
         */
        private int contentWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int contentHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int backgroundColor = Color.WHITE;
        private int cornerRadius;
        private int contentPadding;
        private int margin;
        private int anchorOffset;
        private Position position = Position.TOP;
        private int arrowWidth;
        private int arrowHeight;
        private boolean showArrow = true;
        private boolean dismissOnTouchOutside = true;
        private boolean dismissOnTouchInside = false;
        private TooltipListener listener;

        /**
         * The dp defaults are converted to px; e.g. at density 2.75, 8 dp gives 22 px, 12 dp gives
         * 33 px, and 6 dp gives 16.5, which Math.round turns into 17.
         */
        Builder(Context context, View anchor) {
            this.context = context;
            this.anchor = anchor;
            float density = context.getResources().getDisplayMetrics().density;
            cornerRadius = Math.round(8 * density);
            arrowWidth = Math.round(12 * density);
            arrowHeight = Math.round(6 * density);
        }

        public Builder setContentView(View view) {
            content = view;
            return this;
        }

        public Builder setContentView(View view, int width, int height) {
            content = view;
            contentWidth = width;
            contentHeight = height;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder setCornerRadius(int px) {
            cornerRadius = px;
            return this;
        }

        public Builder setContentPadding(int px) {
            contentPadding = px;
            return this;
        }

        /** Smallest distance between the bubble and the screen edges. */
        public Builder setMargin(int px) {
            margin = px;
            return this;
        }

        /** Gap between the anchor and the arrow tip. */
        public Builder setAnchorOffset(int px) {
            anchorOffset = px;
            return this;
        }

        public Builder setPosition(Position position) {
            this.position = position;
            return this;
        }

        /**
         * One value sets both sides; e.g. 20 gives an arrow 20 px wide at its base and 20 px tall.
         */
        public Builder setArrowSize(int px) {
            arrowWidth = px;
            arrowHeight = px;
            return this;
        }

        public Builder setShowArrow(boolean show) {
            showArrow = show;
            return this;
        }

        public Builder setDismissOnTouchOutside(boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder setDismissOnTouchInside(boolean dismiss) {
            dismissOnTouchInside = dismiss;
            return this;
        }

        public Builder setListener(TooltipListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call builds a new Tooltip and PopupWindow and moves the content into the new
         * bubble.
         */
        public Tooltip show() {
            Tooltip tooltip = new Tooltip(this);
            tooltip.show();
            return tooltip;
        }
    }

    /** A shown tooltip. */
    public static final class Tooltip {
        private final Builder builder;
        private final Bubble bubble;
        private final PopupWindow window;

        Tooltip(Builder builder) {
            this.builder = builder;
            bubble = new Bubble(builder.context, builder);
            // addView throws if the view already has a parent, so the content is first taken out
            // of its current layout.
            if (builder.content.getParent() instanceof ViewGroup) {
                ((ViewGroup) builder.content.getParent()).removeView(builder.content);
            }
            bubble.addView(builder.content, new FrameLayout.LayoutParams(builder.contentWidth, builder.contentHeight));
            window = new PopupWindow(bubble, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The transparent window background leaves only the bubble's own rounded drawing
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // When enabled, a touch outside the bubble dismisses the window.
            window.setOutsideTouchable(builder.dismissOnTouchOutside);
            // A non-focusable window leaves key events, back included, with the activity window.
            window.setFocusable(false);
            // Lets the window sit at the computed coordinates even when part of it falls off
            // screen.
            window.setClippingEnabled(false);
            if (builder.dismissOnTouchInside) {
                // Only taps that clickable content does not consume reach the bubble.
                bubble.setOnClickListener(v -> dismiss());
            }
            // Fires on every dismissal, whether from an outside touch or from dismiss().
            window.setOnDismissListener(() -> {
                if (builder.listener != null) builder.listener.onTooltipDismissed();
            });
        }

        /**
         * Example: screen width 1080, margin 32, anchor left at 900 with width 100, so the anchor
         * centre is 950, and bubble width 400. The centred x would be 750, but the right limit is
         * 1080-32-400=648, so x is 648 and arrowX is 302.
         */
        public void show() {
            View anchor = builder.anchor;
            // The root view's width is 0 before its first layout, so the display width is used
            // instead.
            int screenWidth = anchor.getRootView().getWidth() > 0
                ? anchor.getRootView().getWidth()
                : anchor.getResources().getDisplayMetrics().widthPixels;
            // Width is capped at the screen minus both margins, and height is unlimited; Math.max
            // keeps the cap from going negative when the margins exceed half the screen.
            bubble.measure(
                View.MeasureSpec.makeMeasureSpec(Math.max(0, screenWidth - 2 * builder.margin), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            int anchorCenter = location[0] + anchor.getWidth() / 2;
            int width = bubble.getMeasuredWidth();
            int x = Math.max(builder.margin, Math.min(anchorCenter - width / 2, screenWidth - builder.margin - width));
            // TOP puts the bubble's bottom anchorOffset above the anchor's top; BOTTOM puts its
            // top anchorOffset below the anchor's bottom. Only x is clamped.
            int y = builder.position == Position.TOP
                ? location[1] - bubble.getMeasuredHeight() - builder.anchorOffset
                : location[1] + anchor.getHeight() + builder.anchorOffset;
            // Set before showAtLocation, so the first draw already aims at the anchor centre; the
            // value is relative to the bubble's left edge.
            bubble.arrowX = anchorCenter - x;
            window.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
            if (builder.listener != null) builder.listener.onTooltipShown();
        }

        public boolean isShowing() {
            return window.isShowing();
        }

        public void dismiss() {
            // The isShowing check makes repeat calls no-ops, so onTooltipDismissed fires once per
            // show.
            if (window.isShowing()) window.dismiss();
        }

        /**
         * The arrow width only changes drawing, so a redraw is enough.
         */
        public void setArrowWidth(int px) {
            builder.arrowWidth = px;
            bubble.invalidate();
        }

        /**
         * The arrow height changes the padding and so the size, which needs a new layout. The
         * window's position is recomputed only by another show().
         */
        public void setArrowHeight(int px) {
            builder.arrowHeight = px;
            bubble.applyPadding();
            bubble.requestLayout();
        }
    }

    /** Draws the rounded bubble and its arrow around the content. */
    private static final class Bubble extends FrameLayout {
        private final Builder builder;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF rect = new RectF();
        int arrowX;

        Bubble(Context context, Builder builder) {
            super(context);
            this.builder = builder;
            // FrameLayout skips onDraw by default, and the bubble shape is drawn there.
            setWillNotDraw(false);
            applyPadding();
        }

        /**
         * Pads the arrow side by the arrow height so the content stays clear of it. Example:
         * padding 16, arrow 17 and TOP give left 16, top 16, right 16, bottom 33.
         */
        void applyPadding() {
            int arrow = builder.showArrow ? builder.arrowHeight : 0;
            int p = builder.contentPadding;
            boolean top = builder.position == Position.TOP;
            setPadding(p, p + (top ? 0 : arrow), p, p + (top ? arrow : 0));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int arrow = builder.showArrow ? builder.arrowHeight : 0;
            boolean top = builder.position == Position.TOP;
            // The rounded body leaves out the strip that holds the arrow.
            rect.set(0, top ? 0 : arrow, getWidth(), getHeight() - (top ? arrow : 0));
            paint.setColor(builder.backgroundColor);
            path.reset();
            path.addRoundRect(rect, builder.cornerRadius, builder.cornerRadius, Path.Direction.CW);
            if (arrow > 0) {
                float half = builder.arrowWidth / 2f;
                // Keeps the arrow base on the straight edge past the rounded corners. Example:
                // width 400, radius 22 and half-width 16.5 limit cx to 38.5..361.5, so an arrowX
                // of 10 draws at 38.5.
                float cx = Math.max(builder.cornerRadius + half, Math.min(arrowX, getWidth() - builder.cornerRadius - half));
                // The base lies on the body edge facing the anchor, and the tip reaches the view's
                // outer edge there.
                float base = top ? rect.bottom : rect.top;
                float tip = top ? getHeight() : 0;
                path.moveTo(cx - half, base);
                path.lineTo(cx, tip);
                path.lineTo(cx + half, base);
                path.close();
            }
            // Children are drawn after onDraw, so the content sits on top of the bubble.
            canvas.drawPath(path, paint);
            super.onDraw(canvas);
        }
    }
}
