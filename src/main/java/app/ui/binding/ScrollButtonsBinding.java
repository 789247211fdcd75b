/*
 * Binds a ScrollView-rooted layout with two buttons, a RecyclerView, a library BaseLinearLayout
 * panel and a title TextView. inflate builds the tree and passes its root to bind. bind looks up
 * the five children by id in a fixed order and throws NullPointerException naming the first one
 * missing. The binding, whose fields never change, is created only when all five are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ru.mibetec.base.ui.base.BaseLinearLayout;
import app.resources.ResourceIds;
import app.resources.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollButtonsBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final BaseLinearLayout infoPanel;

  @NonNull
  public final TextView titleText;

  private ScrollButtonsBinding(@NonNull ScrollView root, @NonNull Button primaryButton,
      @NonNull RecyclerView itemList, @NonNull Button secondaryButton,
      @NonNull BaseLinearLayout infoPanel, @NonNull TextView titleText) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.itemList = itemList;
    this.secondaryButton = secondaryButton;
    this.infoPanel = infoPanel;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ScrollButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by addView only when asked, so attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(LayoutIds.scrollButtons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollButtonsBinding bind(@NonNull View rootView) {
    // Keeps the last id tried so the exception message points at the view that was not found.
    int id;
    missingId: {
      id = ResourceIds.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = ResourceIds.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // infoPanel is read from the view with id content and must be a BaseLinearLayout, or the
      // assignment throws ClassCastException.
      id = ResourceIds.content;
      BaseLinearLayout infoPanel = ViewBindings.findChildViewById(rootView, id);
      if (infoPanel == null) {
        break missingId;
      }

      id = ResourceIds.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting the root to ScrollView throws ClassCastException for any other root type; getRoot
      // then returns the root with that type.
      return new ScrollButtonsBinding((ScrollView) rootView, primaryButton, itemList, secondaryButton, infoPanel, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
