/*
 * List row model whose id and title are fixed while the selected flag is mutable, so a row's
 * selection can be toggled in place.
 */
package app.tags;

import app.resources.LayoutIds;
import recycler.ListItem;

/**
 * Row of the rating tag list: the tag's id and title, and whether the user has chosen it.
 */
public class RatingTagItem extends ListItem {

    private final String id;
    private final String title;
    private boolean selected;

    public RatingTagItem(String id, String title, boolean selected) {
        this.id = id;
        this.title = title;
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int getViewType() {
        // The layout id doubles as the view type, so all tag rows share one type.
        return LayoutIds.item_rating_tag;
    }
}
