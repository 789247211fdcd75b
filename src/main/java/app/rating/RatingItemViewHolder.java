/*
 * Row holder for one rating tag. It shows the title, shows a check icon only when the item is
 * marked selected, and reports taps by adapter position to a listener. Selection lives in the
 * items, not the holder, so a row changes only when it is rebound.
 */
package app.rating;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.BaseViewHolder;
import recycler.ListItem;
import app.resources.ResourceIds;
import app.tags.RatingTagItem;

public class RatingItemViewHolder extends BaseViewHolder {
    private final ImageView iconView;
    private final LinearLayout rootView;
    private final TextView titleView;

    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    RatingItemViewHolder(View view, OnItemClickListener onItemClickListener) {
        super(view);
        this.titleView = (TextView) view.findViewById(ResourceIds.rating_tag_title);
        this.iconView = (ImageView) view.findViewById(ResourceIds.rating_tag_selected);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(ResourceIds.rating_tag_root);
        this.rootView = linearLayout;
        linearLayout.setOnClickListener(clicked -> onClick(onItemClickListener, clicked));
    }

    private void onClick(OnItemClickListener onItemClickListener, View view) {
        // Reports the position at tap time rather than at bind time, so the right item is toggled
        // after rows move.
        onItemClickListener.onItemClick(getAdapterPosition());
    }

    @Override
    public void bind(ListItem listItem) {
        bindItem((RatingTagItem) listItem);
    }

    public void bindItem(RatingTagItem item) {
        String title = item.getTitle();
        boolean selected = item.isSelected();
        this.titleView.setText(title);
        // 0 and 8 are View.VISIBLE and View.GONE, so an unselected row leaves no space for the
        // icon.
        this.iconView.setVisibility(selected ? 0 : 8);
    }
}
