/*
 * Binds the same_day_time_picker_fragment layout: a FrameLayout holding a BottomPanel, a
 * ConstraintLayout, another FrameLayout, four text views, two StickyRecyclerView lists, two
 * progress bars and a button. The inflate overloads create or attach the tree and always finish in
 * bind, which checks twelve children one by one in field order. The first absent child ends the
 * check with a NullPointerException naming its id. Otherwise every view goes into a holder whose
 * NonNull final fields are never null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zenberel.delivery.client.ui.utils.pickers.wheel.StickyRecyclerView;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;

/**
 * Holds the views of the same_day_time_picker_fragment layout.
 */
public final class SameDayTimePickerFragmentBinding implements ViewBinding {
  /**
   * The bound view returned by getRoot. The NonNull marks on all fields hold because bind builds
   * the holder only after every lookup returned non-null.
   */
  @NonNull
  private final FrameLayout root_;

  @NonNull
  public final BottomPanel bottomPanel;

  @NonNull
  public final ConstraintLayout timePickerBottomPanelConstraintLayout;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Both lists are typed StickyRecyclerView, so the views under dateRecyclerView and
   * timeRecyclerView must be that class or a subclass. Otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final StickyRecyclerView dateRecyclerView;

  @NonNull
  public final StickyRecyclerView timeRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final Button button;

  private SameDayTimePickerFragmentBinding(@NonNull FrameLayout root_, @NonNull BottomPanel bottomPanel, @NonNull ConstraintLayout timePickerBottomPanelConstraintLayout, @NonNull FrameLayout frameLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull StickyRecyclerView dateRecyclerView, @NonNull StickyRecyclerView timeRecyclerView, @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBar2, @NonNull Button button) {
    this.root_ = root_;
    this.bottomPanel = bottomPanel;
    this.timePickerBottomPanelConstraintLayout = timePickerBottomPanelConstraintLayout;
    this.frameLayout2 = frameLayout2;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.dateRecyclerView = dateRecyclerView;
    this.timeRecyclerView = timeRecyclerView;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.button = button;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root_;
  }

  @NonNull
  public static SameDayTimePickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is marked Nullable for the detached case, but attachToParent true with a null parent
   * makes addView throw. inflate(inflater) avoids this by passing null and false.
   */
  @NonNull
  public static SameDayTimePickerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches the view itself. Attachment happens only
    // through the addView below, so the view is added at most once.
    View root = inflater.inflate(R.layout.same_day_time_picker_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SameDayTimePickerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id tried last when the block is left, so the message names the first missing
    // view. With textView3 and button both absent, the walk stops at textView3, the sixth of
    // twelve lookups.
    missingId: {
      id = R.id.bottomPanel;
      BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.timePickerBottomPanelConstraintLayout;
      ConstraintLayout timePickerBottomPanelConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (timePickerBottomPanelConstraintLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.dateRecyclerView;
      StickyRecyclerView dateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dateRecyclerView == null) {
        break missingId;
      }

      id = R.id.timeRecyclerView;
      StickyRecyclerView timeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (timeRecyclerView == null) {
        break missingId;
      }

      // progressBar and progressBar2 are separate ids, each looked up on its own, so both must
      // exist in the layout.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // All twelve children were found. The cast to FrameLayout is the final check and throws
      // ClassCastException if the root is another type.
      return new SameDayTimePickerFragmentBinding((FrameLayout) rootView, bottomPanel, timePickerBottomPanelConstraintLayout, frameLayout2, textView, textView2, textView3, textView4, dateRecyclerView, timeRecyclerView, progressBar, progressBar2, button);
    }
    // getResourceName converts the int id into its package:type/name form so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
