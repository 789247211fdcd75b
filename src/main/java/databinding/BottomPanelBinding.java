/*
 * Holds references to the bottom_panel layout: a BottomPanel view and a FrameLayout content
 * container under a FrameLayout root. inflate creates the tree and passes it to bind, which
 * requires both children and throws, naming the first one it does not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;

/**
 * Views of the bottom_panel layout.
 */
public final class BottomPanelBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final BottomPanel bottomPanel;
  public final FrameLayout contentContainer;

  private BottomPanelBinding(FrameLayout rootView, BottomPanel bottomPanel, FrameLayout contentContainer) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.contentContainer = contentContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent or attachment.
   */
  public static BottomPanelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is a separate step that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomPanelBinding bind(View rootView) {
    int id;
    // bottom_panel is looked up before content_container, so when both are missing the error names
    // bottom_panel.
    missingId: {
      id = R.id.bottom_panel;
      BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws.
      return new BottomPanelBinding((FrameLayout) rootView, bottomPanel, contentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
