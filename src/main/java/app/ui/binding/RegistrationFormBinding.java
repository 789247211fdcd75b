/*
 * Binds the registration_form layout, whose root is a ConstraintLayout. inflate creates the view
 * tree and passes its root to bind, which resolves thirty-seven required descendants by id, one
 * after another, and then calls the private constructor with them and the root. The first lookup
 * that returns null stops bind and turns into a NullPointerException naming that id, so a
 * RegistrationFormBinding exists only when every view was found. The root is stored twice: as the
 * value getRoot returns and as the public rootContent field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;

import ru.mibetec.base.ui.base.BaseConstraintLayout;
import ru.mibetec.base.ui.base.BaseFrameLayout;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegistrationFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from the barrier id, the second-to-last lookup in bind.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Bound from banner_frame. bannerFrame and frameLayout share the BaseFrameLayout type but come
   * from different ids.
   */
  @NonNull
  public final BaseFrameLayout bannerFrame;

  /**
   * Holds the view with id back_button, not an id named after the field.
   */
  @NonNull
  public final ImageButton closeButton;

  /**
   * Bound from content_layout, the first view bind checks.
   */
  @NonNull
  public final BaseConstraintLayout contentLayout;

  /**
   * Holds the view with id content_frame. contentLayout is a different view, taken from
   * content_layout.
   */
  @NonNull
  public final BaseFrameLayout frameLayout;

  @NonNull
  public final BaseConstraintLayout footerLayout;

  /**
   * Holds the view with id footer_text, which bind checks last of all.
   */
  @NonNull
  public final TextView footnoteText;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Bound from overlay_layout, one of three BaseConstraintLayout fields alongside contentLayout
   * and footerLayout.
   */
  @NonNull
  public final BaseConstraintLayout overlayLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * One of four plain EditText fields (passwordInput, phoneInput, emailInput, secondaryInput),
   * each bound from the id of the same name in snake case. Only inputField uses
   * FocusAwareEditText.
   */
  @NonNull
  public final EditText passwordInput;

  /**
   * One of eight TextView fields. All of them except footnoteText take their id from the field
   * name in snake case.
   */
  @NonNull
  public final TextView linkText;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final EditText phoneInput;

  /**
   * Bound from bottom_panel.
   */
  @NonNull
  public final BottomPanel bottomPanel;

  @NonNull
  public final TextView hintText;

  /**
   * Bound from the list id. bind configures nothing on it beyond the lookup.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView valueText;

  /**
   * A ConstraintLayout Group, found by the details_group id in the same way as ordinary widgets.
   */
  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView errorText;

  /**
   * Bound from input_field, the second lookup in bind.
   */
  @NonNull
  public final FocusAwareEditText inputField;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final EditText secondaryInput;

  /**
   * Bound from buttons_layout. It is a nested ConstraintLayout, separate from the root and from
   * innerLayout.
   */
  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ConstraintLayout innerLayout;

  /**
   * The same instance that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootContent;

  /**
   * Bound from toggle_switch, the fourth lookup.
   */
  @NonNull
  public final SwitchCompat toggleSwitch;

  /**
   * Bound from nested_scroll_view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds the view with id form_icon.
   */
  @NonNull
  public final ImageView iconView;

  /**
   * Only bind calls this, once all thirty-seven lookups have succeeded. Parameter order matches
   * field declaration order, which is unrelated to the order in which bind looks views up.
   */
  private RegistrationFormBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull BaseFrameLayout bannerFrame, @NonNull ImageButton closeButton,
      @NonNull BaseConstraintLayout contentLayout, @NonNull BaseFrameLayout frameLayout,
      @NonNull BaseConstraintLayout footerLayout, @NonNull TextView footnoteText,
      @NonNull FragmentContainerView fragmentContainer, @NonNull BaseConstraintLayout overlayLayout,
      @NonNull Button submitButton, @NonNull Button firstButton, @NonNull Button secondButton,
      @NonNull ProgressBar progressBar, @NonNull EditText passwordInput, @NonNull TextView linkText,
      @NonNull ImageButton menuButton, @NonNull EditText phoneInput,
      @NonNull BottomPanel bottomPanel, @NonNull TextView hintText, @NonNull RecyclerView listView,
      @NonNull TextView valueText, @NonNull Group detailsGroup, @NonNull TextView labelText,
      @NonNull ImageView logoView, @NonNull EditText emailInput, @NonNull TextView captionText,
      @NonNull TextView errorText, @NonNull FocusAwareEditText inputField,
      @NonNull TextView subtitleText,
      @NonNull View dividerView, @NonNull EditText secondaryInput,
      @NonNull ConstraintLayout buttonsLayout, @NonNull ImageView avatarView,
      @NonNull ConstraintLayout innerLayout, @NonNull ConstraintLayout rootContent,
      @NonNull SwitchCompat toggleSwitch, @NonNull NestedScrollView scrollView,
      @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bannerFrame = bannerFrame;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.footerLayout = footerLayout;
    this.footnoteText = footnoteText;
    this.fragmentContainer = fragmentContainer;
    this.overlayLayout = overlayLayout;
    this.submitButton = submitButton;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.progressBar = progressBar;
    this.passwordInput = passwordInput;
    this.linkText = linkText;
    this.menuButton = menuButton;
    this.phoneInput = phoneInput;
    this.bottomPanel = bottomPanel;
    this.hintText = hintText;
    this.listView = listView;
    this.valueText = valueText;
    this.detailsGroup = detailsGroup;
    this.labelText = labelText;
    this.logoView = logoView;
    this.emailInput = emailInput;
    this.captionText = captionText;
    this.errorText = errorText;
    this.inputField = inputField;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
    this.secondaryInput = secondaryInput;
    this.buttonsLayout = buttonsLayout;
    this.avatarView = avatarView;
    this.innerLayout = innerLayout;
    this.rootContent = rootContent;
    this.toggleSwitch = toggleSwitch;
    this.scrollView = scrollView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root instead of parent, while
    // parent still supplies layout params. The addView below then needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.registration_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationFormBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id holding the id just searched, so the
    // code after it names the first missing view. The only other exit is the return at the end.
    missingId: {
      id = ResourceIds.content_layout;
      // The generic lookup result is cast to the declared type on assignment. A view of a
      // different class under the id throws ClassCastException instead of taking the missing-view
      // path.
      BaseConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.input_field;
      FocusAwareEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ResourceIds.secondary_input;
      EditText secondaryInput = ViewBindings.findChildViewById(rootView, id);
      if (secondaryInput == null) {
        break missingId;
      }

      id = ResourceIds.toggle_switch;
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = ResourceIds.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.details_group;
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = ResourceIds.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds.back_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.bottom_panel;
      BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = ResourceIds.footer_layout;
      BaseConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.inner_layout;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = ResourceIds.menu_button;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = ResourceIds.first_button;
      // first_button and second_button are checked with buttons_layout between them, so a missing
      // buttons_layout is reported before a missing second_button.
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.buttons_layout;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = ResourceIds.second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.logo;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = ResourceIds.phone_input;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = ResourceIds.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = ResourceIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.email_input;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ResourceIds.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ResourceIds.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.link_text;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = ResourceIds.password_input;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = ResourceIds.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.content_frame;
      BaseFrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ResourceIds.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ResourceIds.overlay_layout;
      BaseConstraintLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = ResourceIds.banner_frame;
      BaseFrameLayout bannerFrame = ViewBindings.findChildViewById(rootView, id);
      if (bannerFrame == null) {
        break missingId;
      }

      id = ResourceIds.nested_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.avatar;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = ResourceIds.form_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.list;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root layout itself is also exposed as rootContent.
      ConstraintLayout rootContent = (ConstraintLayout) rootView;

      // The root cast above has already run, so a root that is not a ConstraintLayout fails with
      // ClassCastException before the divider, barrier and footer_text checks happen.
      id = ResourceIds.divider;
      // Typed as plain View, so any view class carrying the divider id satisfies the lookup
      // without a cast failure.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ResourceIds.barrier;
      // Barrier, like the Group in detailsGroup, is a ConstraintLayout helper view, and bind
      // requires it like any widget.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ResourceIds.footer_text;
      // The last lookup: when several views are missing, this one is named only if all the others
      // were found.
      TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      // rootContent is passed both as the first parameter and as the rootContent parameter. The
      // other arguments follow the constructor's order rather than the lookup order above.
      return new RegistrationFormBinding(rootContent, barrier, bannerFrame,
          closeButton, contentLayout, frameLayout, footerLayout, footnoteText, fragmentContainer,
          overlayLayout, submitButton, firstButton, secondButton, progressBar, passwordInput,
          linkText, menuButton, phoneInput, bottomPanel, hintText, listView, valueText,
          detailsGroup, labelText, logoView, emailInput, captionText, errorText, inputField,
          subtitleText, dividerView, secondaryInput, buttonsLayout, avatarView, innerLayout,
          rootContent, toggleSwitch, scrollView, iconView);
    }
    // getResourceName yields the package:type/name form of the missing id, so the message
    // identifies the exact view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
