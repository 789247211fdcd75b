/*
 * Builds its two children in code: a 48dp square chat icon with 12dp inner padding, and an 8dp
 * oval dot pinned to the top end corner. The dot starts hidden, and setHasUnread is the only thing
 * that switches it. The whole frame is clickable and focusable, so a click listener set on this
 * view covers the icon area.
 */
package com.zenberel.delivery.client.ui.orders.messages;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.resources.DrawableIds;
import resources.ColorIds;
import ru.mibetec.base.utils.DensityHelper;

/**
 * Toolbar button that opens an order's messages: a chat icon with a dot in its corner while the
 * order has unread messages.
 */
public class UnreadIndicatorView extends FrameLayout {

    private static final int ICON_SIZE_DP = 48;
    private static final int ICON_PADDING_DP = 12;
    private static final int DOT_SIZE_DP = 8;
    private static final int DOT_MARGIN_DP = 10;

    private final View unreadDot;

    public UnreadIndicatorView(Context context) {
        super(context);

        ImageView icon = new ImageView(context);
        icon.setImageResource(DrawableIds.ic_chat);
        icon.setColorFilter(ContextCompat.getColor(context, ColorIds.iconTint));
        int padding = DensityHelper.dpToPx(ICON_PADDING_DP);
        icon.setPadding(padding, padding, padding, padding);
        int iconSize = DensityHelper.dpToPx(ICON_SIZE_DP);
        // The frame has no fixed size of its own, so it wraps this 48dp icon.
        addView(icon, new LayoutParams(iconSize, iconSize));

        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(ContextCompat.getColor(context, ColorIds.notification_color));
        unreadDot = new View(context);
        unreadDot.setBackground(dot);
        int dotSize = DensityHelper.dpToPx(DOT_SIZE_DP);
        // TOP | END places the dot in the upper corner on the end side, mirroring to the left in
        // right-to-left layouts.
        LayoutParams dotParams = new LayoutParams(dotSize, dotSize, Gravity.TOP | Gravity.END);
        int dotMargin = DensityHelper.dpToPx(DOT_MARGIN_DP);
        // With 10dp top and end margins, the 8dp dot spans 10dp to 18dp in from the corner. It
        // overlaps the chat image, which starts 12dp in.
        dotParams.setMargins(0, dotMargin, dotMargin, 0);
        addView(unreadDot, dotParams);
        // Hidden from the start, so a new view shows no dot until setHasUnread(true).
        unreadDot.setVisibility(GONE);

        setClickable(true);
        setFocusable(true);
    }

    /** Shows the dot while at least one of the order's messages is unread. */
    public void setHasUnread(boolean hasUnread) {
        unreadDot.setVisibility(hasUnread ? VISIBLE : GONE);
    }
}
