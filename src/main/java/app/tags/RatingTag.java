/*
 * Immutable pair of a ground's id and display name, which RatingTagMapper turns into a list row.
 */
package app.tags;

/**
 * One rating ground the server offers for a given rating (an entry of rating-ground-types).
 */
public class RatingTag {

    private final String id;
    private final String name;

    public RatingTag(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
