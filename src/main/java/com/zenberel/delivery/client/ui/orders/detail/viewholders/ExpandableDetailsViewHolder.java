/*
 * Collapsible order-details section. bind rebuilds one row for each of the note, description,
 * photo links and order link, and hides the whole container when all of them are empty. Tapping
 * the header animates the arrow and toggles the expandable layout. Tapping a row hands the text it
 * carries either to the ItemClickListener or, for photo rows, to PhotoActivity. Each row displays
 * only its title; the carried text is used only on click.
 */
package com.zenberel.delivery.client.ui.orders.detail.viewholders;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.zenberel.delivery.client.ui.orders.detail.PhotoActivity;
import com.zenberel.delivery.client.ui.utils.expandable.ExpandableLayout;

import resources.AnimationIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringResIds;

import java.util.List;

public class ExpandableDetailsViewHolder extends BaseOrderViewHolder {

    private final LinearLayout headerView;
    private final ExpandableLayout expandableLayout;
    private final ImageView arrowView;

    private boolean hasDescription;
    private boolean hasNote;
    private boolean hasPhotos;
    private boolean hasLink;

    private final LinearLayout container;

    public interface ItemClickListener {
        void onItemClick(View view, String link);
    }

    private ItemClickListener listener;

    public ExpandableDetailsViewHolder(Context context, ViewType viewType, View itemView) {
        super(context, viewType, itemView);
        container = (LinearLayout) itemView.findViewById(ResourceIds.detailsContainer);
        headerView = (LinearLayout) itemView.findViewById(ResourceIds.detailsHeader);
        expandableLayout = (ExpandableLayout) itemView.findViewById(ResourceIds.detailsExpandable);
        arrowView = (ImageView) itemView.findViewById(ResourceIds.detailsArrow);
        headerView.setOnClickListener(this::onHeaderClick);
    }

    /**
     * Reads the state before onHeaderClick toggles it. A collapsed layout rotates the arrow from 0
     * to 180 degrees and an expanded one from 180 back to 0, over the duration taken from
     * resources.
     */
    private void rotateArrow() {
        float startPos = expandableLayout.isExpanded() ? 180f : 0f;
        float endPos = expandableLayout.isExpanded() ? 0f : 180f;
        int duration = arrowView.getContext().getResources().getInteger(AnimationIds.duration);
        ObjectAnimator rotation = ObjectAnimator.ofFloat(arrowView, "rotation", startPos, endPos);
        rotation.setDuration(duration);
        rotation.setInterpolator(new FastOutSlowInInterpolator());
        rotation.start();
    }

    /**
     * Inflates with expandableLayout as parent only for layout parameters, without attaching; the
     * caller adds the row. The subtitle is captured by the click handler and never displayed.
     * defaultLinker picks the click target.
     */
    private View createRow(String title, String subtitle, boolean defaultLinker) {
        final LinearLayout row = (LinearLayout) LayoutInflater.from(context).inflate(LayoutIds.detailRow, expandableLayout, false);
        row.setOnClickListener(v -> onRowClick(defaultLinker, row, subtitle, v));
        ((TextView) row.findViewById(ResourceIds.rowTitle)).setText(title);
        return row;
    }

    /**
     * Note, description and link rows go to the listener, which must be set first or a click
     * throws; only photo rows open PhotoActivity.
     */
    private void onRowClick(boolean defaultLinker, LinearLayout view, String link, View v) {
        if (defaultLinker)
            listener.onItemClick(view, link);
        else
            PhotoActivity.start(context, link);
    }

    /**
     * The rotation must start before the toggle so that rotateArrow sees the old expanded state.
     */
    private void onHeaderClick(View v) {
        rotateArrow();
        expandableLayout.setExpanded(!expandableLayout.isExpanded());
    }

    @Override
    public void bind() {
        // TextUtils.isEmpty counts null as empty, so an absent note, description or link gives no
        // row. The photo list itself must be non-null.
        hasNote = !TextUtils.isEmpty(order.getNote());
        hasDescription = !TextUtils.isEmpty(order.getDescription());
        final List<String> photos = order.getPhotos();
        hasPhotos = !order.getPhotos().isEmpty();
        hasLink = !TextUtils.isEmpty(order.getLink());

        if (!hasNote && !hasDescription && !hasPhotos && !hasLink) {
            container.setVisibility(View.GONE);
        } else {
            // Clearing first keeps a rebind from stacking duplicate rows. Rows appear as note,
            // description, each photo in list order, then link.
            expandableLayout.removeAllViews();

            if (hasNote)
                expandableLayout.addView(createRow(context.getResources().getString(StringResIds.noteTitle), order.getNote(), true));

            if (hasDescription)
                expandableLayout.addView(createRow(context.getResources().getString(StringResIds.descriptionTitle), order.getDescription(), true));

            // Two photos give two rows with the same photo title, each opening its own link.
            if (hasPhotos)
                for (String link : photos)
                    expandableLayout.addView(createRow(context.getResources().getString(StringResIds.photoTitle), link, false));

            if (hasLink)
                expandableLayout.addView(createRow(context.getResources().getString(StringResIds.linkTitle), order.getLink(), true));

            container.setVisibility(View.VISIBLE);
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
