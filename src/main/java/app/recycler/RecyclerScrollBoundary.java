/*
 * Reports whether a RecyclerView is scrolled to its start or end edge. It picks a horizontal or
 * vertical check once at construction, from the layout manager's orientation. The constructor
 * accepts only LinearLayoutManager or StaggeredGridLayoutManager, subclasses included, and throws
 * for anything else, so the layout manager must be set first. While scrollLocked is true, both
 * edge queries report false.
 */
package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RecyclerScrollBoundary implements ScrollBoundaryChecker {
    protected final RecyclerView recyclerView;
    protected final ScrollBoundary boundaryChecker;
    /**
     * Never changed in this class; it is protected so that subclasses can set it and suppress edge
     * detection.
     */
    protected boolean scrollLocked = false;

    public RecyclerScrollBoundary(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // A null layout manager fails both instanceof checks, so it is rejected here as well.
        if (!(layoutManager instanceof LinearLayoutManager) &&
                !(layoutManager instanceof StaggeredGridLayoutManager)) {
            throw new IllegalArgumentException("" +
                    "Recycler views with custom layout managers are not supported by this adapter out of the box." +
                    "Try implementing and providing an explicit 'impl' parameter to the other c'tors, or otherwise create a custom adapter subclass of your own."
            );
        }

        final int orientation = layoutManager instanceof LinearLayoutManager
                ? ((LinearLayoutManager)layoutManager).getOrientation()
                : ((StaggeredGridLayoutManager)layoutManager).getOrientation();

        // Any orientation other than HORIZONTAL gets the vertical checker. Orientation is read
        // only here, so a later change to it is not picked up.
        if (orientation == RecyclerView.HORIZONTAL) {
            boundaryChecker = new HorizontalScrollBoundary();
        }
        else {
            boundaryChecker = new VerticalScrollBoundary();
        }
    }

    @Override
    public boolean isAtBottom() {
        return !scrollLocked && boundaryChecker.isAtBottom();
    }

    @Override
    public boolean isAtTop() {
        return !scrollLocked && boundaryChecker.isAtTop();
    }

    @Override
    public View getView() {
        return recyclerView;
    }

    protected interface ScrollBoundary {
        boolean isAtTop();
        boolean isAtBottom();
    }

    protected class HorizontalScrollBoundary implements ScrollBoundary {
        @Override
        public boolean isAtTop() {
            // canScrollHorizontally(-1) is false once no more content lies toward the start, so
            // the leading edge counts as the top.
            return !recyclerView.canScrollHorizontally(-1);
        }

        @Override
        public boolean isAtBottom() {
            return !recyclerView.canScrollHorizontally(1);
        }
    }

    protected class VerticalScrollBoundary implements ScrollBoundary {
        @Override
        public boolean isAtTop() {
            return !recyclerView.canScrollVertically(-1);
        }

        @Override
        public boolean isAtBottom() {
            return !recyclerView.canScrollVertically(1);
        }
    }
}
