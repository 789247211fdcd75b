/*
 * Stateless mapper that copies id and name into a fresh, unselected RatingTagItem.
 */
package app.tags;

/**
 * Turns a server rating ground into a list row, not yet selected.
 */
public class RatingTagMapper {

    public RatingTagItem map(RatingTag tag) {
        return new RatingTagItem(tag.getId(), tag.getName(), false);
    }
}
