/*
 * Binds a ScrollView of eight text views showing request ids, a device id, and version values with
 * their headers and a store link. bind looks each up by id in declaration order and throws
 * NullPointerException naming the first one absent; inflate builds LayoutIds.scrollDetails and
 * delegates to bind. A ScrollView holds a single direct child, so the text views sit deeper in the
 * tree, where findChildViewById still reaches them because it searches the root's descendants.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollDetailsBinding implements ViewBinding {
  /**
   * Typed as ScrollView so getRoot returns it without a cast at the call site.
   */
  private final ScrollView rootView;

  public final TextView tvAuthProApiRequestId;

  public final TextView tvDeviceId;

  public final TextView tvPdaRequestId;

  public final TextView tvVersion;

  public final TextView tvVersionHeader;

  public final TextView tvVersionInStore;

  public final TextView tvVersionInStoreHeader;

  public final TextView tvVersionInStoreLink;

  private ScrollDetailsBinding(ScrollView rootView, TextView tvAuthProApiRequestId,
      TextView tvDeviceId, TextView tvPdaRequestId, TextView tvVersion, TextView tvVersionHeader,
      TextView tvVersionInStore, TextView tvVersionInStoreHeader, TextView tvVersionInStoreLink) {
    this.rootView = rootView;
    this.tvAuthProApiRequestId = tvAuthProApiRequestId;
    this.tvDeviceId = tvDeviceId;
    this.tvPdaRequestId = tvPdaRequestId;
    this.tvVersion = tvVersion;
    this.tvVersionHeader = tvVersionHeader;
    this.tvVersionInStore = tvVersionInStore;
    this.tvVersionInStoreHeader = tvVersionInStoreHeader;
    this.tvVersionInStoreLink = tvVersionInStoreLink;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static ScrollDetailsBinding bind(View rootView) {
    // The id of the first required view that is not found is reported below.
    int id;
    // With eight lookups, id always names the one being checked; if tvVersion and tvVersionInStore
    // are both missing, tvVersion is reported because it comes fourth and the block ends there.
    missingId: {
      id = ResourceIds.tvAuthProApiRequestId;
      TextView tvAuthProApiRequestId = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthProApiRequestId == null) {
        break missingId;
      }

      id = ResourceIds.tvDeviceId;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = ResourceIds.tvPdaRequestId;
      TextView tvPdaRequestId = ViewBindings.findChildViewById(rootView, id);
      if (tvPdaRequestId == null) {
        break missingId;
      }

      id = ResourceIds.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = ResourceIds.tvVersionHeader;
      TextView tvVersionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionHeader == null) {
        break missingId;
      }

      id = ResourceIds.tvVersionInStore;
      TextView tvVersionInStore = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionInStore == null) {
        break missingId;
      }

      id = ResourceIds.tvVersionInStoreHeader;
      TextView tvVersionInStoreHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionInStoreHeader == null) {
        break missingId;
      }

      id = ResourceIds.tvVersionInStoreLink;
      TextView tvVersionInStoreLink = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionInStoreLink == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast needs a ScrollView root, and since all eight text
      // parameters are TextView, the argument order must match the constructor by hand because a
      // swap would still compile.
      return new ScrollDetailsBinding((ScrollView) rootView, tvAuthProApiRequestId, tvDeviceId,
          tvPdaRequestId, tvVersion, tvVersionHeader, tvVersionInStore, tvVersionInStoreHeader,
          tvVersionInStoreLink);
    }
    // The resource name rather than the raw integer goes into the message, which makes the failing
    // view identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ScrollDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attaching, if asked, is done right after by addView.
    View root = inflater.inflate(LayoutIds.scrollDetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
