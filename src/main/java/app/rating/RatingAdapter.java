package app.rating;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import recycler.BaseViewHolder;
import recycler.ListItem;
import app.resources.LayoutIds;
import app.tags.RatingTagItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Tag list adapter. Selection is kept as a set of ids that outlives item swaps for the tags still
 * shown, and is returned to submit as is.
 */
public class RatingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RatingItemViewHolder.OnItemClickListener {
    private List items = new ArrayList();
    private final Set selectedIds = new HashSet();

    private void updateSelection(List list, Set set) {
        for (RatingTagItem item : (List<RatingTagItem>) list) {
            item.setSelected(set.contains(item.getId()));
        }
    }

    @Override
    public void onItemClick(int i) {
        String id = ((RatingTagItem) this.items.get(i)).getId();
        if (this.selectedIds.contains(id)) {
            this.selectedIds.remove(id);
        } else {
            this.selectedIds.add(id);
        }
        updateSelection(this.items, this.selectedIds);
        // Only the clicked row is redrawn, though every item's flag was updated.
        notifyItemChanged(i);
    }

    /**
     * Returns the live set, not a copy.
     */
    Set getSelectedIds() {
        return this.selectedIds;
    }

    public void bindHolder(BaseViewHolder baseViewHolder, int i) {
        baseViewHolder.bind((ListItem) this.items.get(i));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new RatingItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_rating_tag, viewGroup, false), this);
    }

    void setItems(List list) {
        // An empty list clears the whole selection. A nonempty list keeps only the ids that appear
        // in it, so tags no longer shown are not submitted.
        if (list.isEmpty()) {
            this.selectedIds.clear();
        } else {
            Set ids = new HashSet();
            for (RatingTagItem item : (List<RatingTagItem>) list) {
                ids.add(item.getId());
            }
            this.selectedIds.retainAll(ids);
        }
        updateSelection(list, this.selectedIds);
        this.items = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((BaseViewHolder) viewHolder, i);
    }
}
