/*
 * Exposes the single fragmentContainer child of the fragment_map_wrapper layout, whose FrameLayout
 * root is cast from the bound view. inflate always inflates unattached and optionally adds the
 * result with addView; bind then checks the one required child.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the fragment_map_wrapper layout: the container the chosen map fragment goes into.
 */
public final class FragmentMapWrapperBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FragmentContainerView fragmentContainer;

  private FragmentMapWrapperBinding(FrameLayout _root, FragmentContainerView fragmentContainer) {
    this.rootView = _root;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentMapWrapperBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMapWrapperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMapWrapperBinding bind(View _bound) {
    // With one required view no labeled block is needed: the id is already known when the lookup
    // fails. getResourceName turns that id into the readable name carried by the
    // NullPointerException.
    int id = R.id.fragmentContainer;
    FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(_bound, id);
    if (fragmentContainer == null) {
      String missingId = _bound.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentMapWrapperBinding((FrameLayout) _bound, fragmentContainer);
  }
}
