package app.recycler;

import android.view.View;

/**
 * Contract for telling whether a view is scrolled to its top or bottom edge.
 */
public interface ScrollBoundaryChecker {
    View getView();
    boolean isAtTop();
    boolean isAtBottom();
}
