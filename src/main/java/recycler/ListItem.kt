/*
 * Each subclass fixes viewType; items with equal values share one holder type.
 */
package recycler

/**
 * One row of a RecyclerView list. The view type is the row's layout id, which the adapter maps
 * to its view holder.
 */
abstract class ListItem {
    abstract val viewType: Int
}
