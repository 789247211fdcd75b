/*
 * Provides a RelativeLayout with a title and optional left and right arrows; after inflation it
 * finds these three children by resource id, and the setters change the title text or show or hide
 * each arrow.
 */
package com.zenberel.delivery.client.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources.ResourceIds;

public class NavigationButton extends RelativeLayout {

    private TextView titleView;
    private ImageView leftArrowView, rightArrowView;

    public NavigationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Views are looked up only here, so calling a setter before inflation finishes throws
        // NullPointerException.
        titleView = (TextView) findViewById(ResourceIds.title);
        leftArrowView = (ImageView) findViewById(ResourceIds.leftArrow);
        rightArrowView = (ImageView) findViewById(ResourceIds.rightArrow);
    }

    public void setLeftArrowVisibility(boolean visibility) {
        // False uses GONE rather than INVISIBLE, so a hidden arrow takes no layout space.
        leftArrowView.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void setRightArrowVisibility(boolean visibility) {
        rightArrowView.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void setText(String text) {
        titleView.setText(text);
    }

    public void setText(int resId) {
        titleView.setText(resId);
    }
}
