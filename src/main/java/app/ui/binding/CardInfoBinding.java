/*
 * Binds the four views of the card-info layout: two ImageView and TextView pairs, one for the card
 * and one for the linked card. bind looks each up under the given root in a fixed order and throws
 * NullPointerException naming the first missing id; inflate creates the layout and passes it to
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardInfoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivCardType;

  public final TextView tvCardMask;

  public final ImageView ivLinkCardType;

  public final TextView tvLinkCardMask;

  private CardInfoBinding(ConstraintLayout rootView, ImageView ivCardType, TextView tvCardMask,
      ImageView ivLinkCardType, TextView tvLinkCardMask) {
    this.rootView = rootView;
    this.ivCardType = ivCardType;
    this.tvCardMask = tvCardMask;
    this.ivLinkCardType = ivLinkCardType;
    this.tvLinkCardMask = tvLinkCardMask;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CardInfoBinding bind(View rootView) {
    // The id of the first required view that is not found is reported below.
    int id;
    missingId: {
      id = ResourceIds.ivCardType;
      ImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType == null) {
        break missingId;
      }

      // The card mask text is looked up under the shared tvTitle id, so the layout must give that
      // TextView this id.
      id = ResourceIds.tvTitle;
      TextView tvCardMask = ViewBindings.findChildViewById(rootView, id);
      if (tvCardMask == null) {
        break missingId;
      }

      id = ResourceIds.ivLinkCardType;
      ImageView ivLinkCardType = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkCardType == null) {
        break missingId;
      }

      id = ResourceIds.tvLinkCardMask;
      TextView tvLinkCardMask = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkCardMask == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null; the cast needs the root to be a
      // ConstraintLayout.
      return new CardInfoBinding((ConstraintLayout) rootView, ivCardType, tvCardMask, ivLinkCardType,
          tvLinkCardMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CardInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the parent supply layout parameters
    // without adding the view; adding happens just below and only when requested, so a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(LayoutIds.cardInfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
