/*
 * Binds a messages layout rooted in a ConstraintLayout and exposes a close button, two frames, a
 * MessagesViewV2 and a text view as typed fields. inflate builds the hierarchy and hands its root
 * to bind. bind resolves the five children in a fixed order and throws with the resource name of
 * the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.zenberel.delivery.client.ui.orders.detailv2.views.MessagesViewV2;

public final class MessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final MessagesViewV2 messagesView;

  @NonNull
  public final TextView emptyView;

  private MessagesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeButton,
      @NonNull FrameLayout topFrame, @NonNull FrameLayout bottomFrame,
      @NonNull MessagesViewV2 messagesView, @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.messagesView = messagesView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(LayoutIds.messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it holds the ID of the missing view.
    int id;
    missingId: {
      // No field here aliases the root: all five fields come from child lookups, and the root is
      // cast only in the constructor call.
      id = ResourceIds.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.topFrame;
      FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      id = ResourceIds.bottomFrame;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = ResourceIds.messagesView;
      MessagesViewV2 messagesView = ViewBindings.findChildViewById(rootView, id);
      if (messagesView == null) {
        break missingId;
      }

      id = ResourceIds.emptyText;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a wrong root type surfaces as
      // ClassCastException only when all children exist.
      return new MessagesBinding((ConstraintLayout) rootView, closeButton, topFrame, bottomFrame,
          messagesView, emptyView);
    }
    // Reports the first missing child in lookup order. For example, if both topFrame and emptyText
    // are absent, only topFrame is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
