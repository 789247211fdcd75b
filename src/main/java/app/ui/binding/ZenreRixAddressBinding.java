/*
 * Gives typed access to the 51 child views of the compose_order_address layout, whose root is a
 * RelativeLayout, so callers need no lookups of their own. inflate builds the view tree,
 * optionally attaches it to a parent, and hands the root to bind. bind can also be called directly
 * on a tree built elsewhere. bind looks up every child id in a fixed order, casts each view to its
 * field type, and stops at the first absent one, throwing a NullPointerException that names that
 * id. Only a fully resolved tree yields an instance; its fields then stay fixed, and getRoot
 * returns the tree's root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;
import com.zenberel.delivery.client.ui.utils.expandable.ExpandableContainer;
import com.zenberel.delivery.client.ui.utils.pickers.AddressPicker;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import ru.mibetec.base.ui.views.CustomTextInputLayout;

/**
 * Implements ViewBinding, so generic code can hold it as a ViewBinding and call getRoot. The
 * constructor is private, so instances come only from bind, and inflate also goes through bind.
 * Every public field is final, so one binding describes one view tree for its whole life. Binding
 * a freshly inflated tree needs a new instance rather than reassigning fields.
 */
public final class ZenreRixAddressBinding implements ViewBinding {
   /**
    * Kept private and exposed through getRoot with the narrower RelativeLayout type. bind fills it
    * with the same cast object it stores in rootLayout, so both refer to one root view.
    */
   private final RelativeLayout rootView;
   /**
    * Every public view field below is non-null once an instance exists, because bind returns only
    * after each matching lookup has found a view. Callers can use them without null checks. The
    * views belong to the bound tree, so using them after that tree is replaced still acts on the
    * old views.
    */
   public final FlexboxLayout tagsContainer;
   public final ExpandableContainer detailsContainer;
   public final TextView detailsTitle;
   public final CustomTextInputLayout titleInput;
   public final AddressPicker addressPicker;
   public final TextView addressTitle;
   public final FrameLayout mapFrame;
   /**
    * Declared as plain View, like addressDivider and pointVerticalLine, so bind stores whatever
    * widget the layout puts under that id without a cast. Changing that widget's class in the
    * layout needs no change here, unlike the typed fields.
    */
   public final View mapFrameOverlay;
   public final View addressDivider;
   public final ImageButton clearButton;
   public final ImageButton swapButton;
   /**
    * fromEditText and fromInput are each looked up from the root, not one from the other. The
    * binding therefore does not itself establish that the edit text sits inside the input layout,
    * and the same holds for the to, phone and email pairs.
    */
   public final FocusAwareEditText fromEditText;
   public final CustomTextInputLayout fromInput;
   public final ImageButton fromClearButton;
   public final FocusAwareEditText toEditText;
   public final CustomTextInputLayout toInput;
   public final ConstraintLayout layout2Points;
   public final TextView amountText;
   /**
    * Typed as the AppCompat SwitchCompat, so a platform Switch or any other widget under
    * urgent_switch fails the cast in bind with ClassCastException instead of the missing-view
    * exception.
    */
   public final SwitchCompat urgentSwitch;
   public final TextView timeText;
   public final TextView dateText;
   public final TextView expectedText;
   public final TextView weightText;
   public final TextView sizeText;
   public final ImageView pointIcon;
   public final View pointVerticalLine;
   public final TextView prepayText;
   public final ConstraintLayout pointNotePickup;
   public final ConstraintLayout pointNoteDelivery;
   public final ImageView noteDotIcon;
   public final TextView noteTextView;
   public final ImageButton noteMoreButton;
   public final ConstraintLayout noteLayout;
   public final TextView noteEditText;
   public final TextView clientNoteText;
   public final TextView fileTextView;
   public final LinearLayout deliverySwitchContainer;
   public final TextView discountText;
   public final ConstraintLayout dropdownContainer;
   public final ImageView dropdownImageView;
   public final TextView dropdownTextView;
   public final TextView dropdownArgument;
   public final FocusAwareEditText phoneEditText;
   public final CustomTextInputLayout phoneInput;
   public final FocusAwareEditText emailEditText;
   public final CustomTextInputLayout emailInput;
   public final TextView departmentText;
   public final TextView cashOnDeliveryText;
   public final TextView marketCashbackText;
   public final ConstraintLayout layoutOrderFooter;
   /**
    * Receives the same object as rootView, because bind passes rootLayout for both constructor
    * arguments. Reading this public field and calling getRoot give identical results.
    */
   public final RelativeLayout rootLayout;
   /**
    * The only field looked up after the root cast in bind. It is therefore the last view whose
    * absence can be reported through the NullPointerException path.
    */
   public final ExpandableContainer containerAdditionalFooter;

   /**
    * Only assigns; it runs no checks of its own and relies on bind having resolved every argument.
    * The argument order must match bind's return statement exactly, because many parameters share
    * a type. Swapping two TextView arguments there would still compile, and would silently bind
    * timeText to the date view, for example. Since the constructor is private, that return
    * statement is the only caller to keep in step when a view is added or removed.
    */
   private ZenreRixAddressBinding(RelativeLayout rootView, FlexboxLayout tagsContainer, ExpandableContainer detailsContainer, TextView detailsTitle, CustomTextInputLayout titleInput, AddressPicker addressPicker, TextView addressTitle, FrameLayout mapFrame, View mapFrameOverlay, View addressDivider, ImageButton clearButton, ImageButton swapButton, FocusAwareEditText fromEditText, CustomTextInputLayout fromInput, ImageButton fromClearButton, FocusAwareEditText toEditText, CustomTextInputLayout toInput, ConstraintLayout layout2Points, TextView amountText, SwitchCompat urgentSwitch, TextView timeText, TextView dateText, TextView expectedText, TextView weightText, TextView sizeText, ImageView pointIcon, View pointVerticalLine, TextView prepayText, ConstraintLayout pointNotePickup, ConstraintLayout pointNoteDelivery, ImageView noteDotIcon, TextView noteTextView, ImageButton noteMoreButton, ConstraintLayout noteLayout, TextView noteEditText, TextView clientNoteText, TextView fileTextView, LinearLayout deliverySwitchContainer, TextView discountText, ConstraintLayout dropdownContainer, ImageView dropdownImageView, TextView dropdownTextView, TextView dropdownArgument, FocusAwareEditText phoneEditText, CustomTextInputLayout phoneInput, FocusAwareEditText emailEditText, CustomTextInputLayout emailInput, TextView departmentText, TextView cashOnDeliveryText, TextView marketCashbackText, ConstraintLayout layoutOrderFooter, RelativeLayout rootLayout, ExpandableContainer containerAdditionalFooter) {
      this.rootView = rootView;
      this.tagsContainer = tagsContainer;
      this.detailsContainer = detailsContainer;
      this.detailsTitle = detailsTitle;
      this.titleInput = titleInput;
      this.addressPicker = addressPicker;
      this.addressTitle = addressTitle;
      this.mapFrame = mapFrame;
      this.mapFrameOverlay = mapFrameOverlay;
      this.addressDivider = addressDivider;
      this.clearButton = clearButton;
      this.swapButton = swapButton;
      this.fromEditText = fromEditText;
      this.fromInput = fromInput;
      this.fromClearButton = fromClearButton;
      this.toEditText = toEditText;
      this.toInput = toInput;
      this.layout2Points = layout2Points;
      this.amountText = amountText;
      this.urgentSwitch = urgentSwitch;
      this.timeText = timeText;
      this.dateText = dateText;
      this.expectedText = expectedText;
      this.weightText = weightText;
      this.sizeText = sizeText;
      this.pointIcon = pointIcon;
      this.pointVerticalLine = pointVerticalLine;
      this.prepayText = prepayText;
      this.pointNotePickup = pointNotePickup;
      this.pointNoteDelivery = pointNoteDelivery;
      this.noteDotIcon = noteDotIcon;
      this.noteTextView = noteTextView;
      this.noteMoreButton = noteMoreButton;
      this.noteLayout = noteLayout;
      this.noteEditText = noteEditText;
      this.clientNoteText = clientNoteText;
      this.fileTextView = fileTextView;
      this.deliverySwitchContainer = deliverySwitchContainer;
      this.discountText = discountText;
      this.dropdownContainer = dropdownContainer;
      this.dropdownImageView = dropdownImageView;
      this.dropdownTextView = dropdownTextView;
      this.dropdownArgument = dropdownArgument;
      this.phoneEditText = phoneEditText;
      this.phoneInput = phoneInput;
      this.emailEditText = emailEditText;
      this.emailInput = emailInput;
      this.departmentText = departmentText;
      this.cashOnDeliveryText = cashOnDeliveryText;
      this.marketCashbackText = marketCashbackText;
      this.layoutOrderFooter = layoutOrderFooter;
      this.rootLayout = rootLayout;
      this.containerAdditionalFooter = containerAdditionalFooter;
   }

   /**
    * Resolves every required child of rootView in a fixed order, with one nested if per view, so
    * that each found view remains in scope for the final constructor call. The first lookup that
    * returns null ends the descent, and control drops to the exception at the bottom. A view whose
    * runtime class does not match its cast throws ClassCastException at that cast instead.
    * rootView may come from any inflation, provided it holds every id and is a RelativeLayout.
    */
   public static ZenreRixAddressBinding bind(View rootView) {
      // Each lookup updates id so that the failing view can be reported below
      int id = ResourceIds.tags_container;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, so
      // an id set on the root would satisfy none of these lookups. Because id starts at
      // tags_container, a root with no children at all is reported as missing tags_container.
      FlexboxLayout tagsContainer = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer != null) {
         id = ResourceIds.details_container;
         // Because a null stops the descent, later views go unchecked. If details_container and
         // map_frame were both absent, the exception would name only details_container, and
         // map_frame would be reported on the next run once the first had been restored.
         ExpandableContainer detailsContainer = (ExpandableContainer) ViewBindings.findChildViewById(rootView, id);
         if (detailsContainer != null) {
            id = ResourceIds.details_title;
            TextView detailsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailsTitle != null) {
               id = ResourceIds.title_input;
               // First of five CustomTextInputLayout lookups (title, from, to, phone, email). Only
               // titleInput has no edit-text field bound beside it in this class.
               CustomTextInputLayout titleInput = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
               if (titleInput != null) {
                  id = ResourceIds.address_picker;
                  // AddressPicker is a project widget; the cast requires the view under
                  // address_picker to be that class or a subclass of it.
                  AddressPicker addressPicker = (AddressPicker) ViewBindings.findChildViewById(rootView, id);
                  if (addressPicker != null) {
                     id = ResourceIds.address_title;
                     TextView addressTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                     if (addressTitle != null) {
                        id = ResourceIds.map_frame;
                        FrameLayout mapFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (mapFrame != null) {
                           id = ResourceIds.map_frame_overlay;
                           // No cast follows, so any non-null view under map_frame_overlay
                           // satisfies this step; only presence is checked, never the widget type.
                           View mapFrameOverlay = ViewBindings.findChildViewById(rootView, id);
                           if (mapFrameOverlay != null) {
                              id = ResourceIds.address_divider;
                              View addressDivider = ViewBindings.findChildViewById(rootView, id);
                              if (addressDivider != null) {
                                 id = ResourceIds.clear_button;
                                 ImageButton clearButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                 if (clearButton != null) {
                                    id = ResourceIds.swap_button;
                                    ImageButton swapButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                    if (swapButton != null) {
                                       id = ResourceIds.from_edit_text;
                                       // Cast to the project class FocusAwareEditText, as are the
                                       // other edit-text fields. A stock EditText under
                                       // from_edit_text would pass the null check and then throw
                                       // ClassCastException.
                                       FocusAwareEditText fromEditText = (FocusAwareEditText) ViewBindings.findChildViewById(rootView, id);
                                       if (fromEditText != null) {
                                          id = ResourceIds.from_input;
                                          CustomTextInputLayout fromInput = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                          if (fromInput != null) {
                                             id = ResourceIds.from_clear_button;
                                             ImageButton fromClearButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                             if (fromClearButton != null) {
                                                id = ResourceIds.to_edit_text;
                                                FocusAwareEditText toEditText = (FocusAwareEditText) ViewBindings.findChildViewById(rootView, id);
                                                if (toEditText != null) {
                                                   id = ResourceIds.to_input;
                                                   CustomTextInputLayout toInput = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                   if (toInput != null) {
                                                      id = ResourceIds.layout_2_points;
                                                      ConstraintLayout layout2Points = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                      if (layout2Points != null) {
                                                         id = ResourceIds.amount_text;
                                                         TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                         if (amountText != null) {
                                                            id = ResourceIds.urgent_switch;
                                                            SwitchCompat urgentSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                                                            if (urgentSwitch != null) {
                                                               // time, date, expected, weight and size are
                                                               // consecutive plain TextView lookups. Reordering
                                                               // these steps changes only which id a layout with
                                                               // several missing views reports first, not the
                                                               // resulting binding.
                                                               id = ResourceIds.time_text;
                                                               TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                               if (timeText != null) {
                                                                  id = ResourceIds.date_text;
                                                                  TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                  if (dateText != null) {
                                                                     id = ResourceIds.expected_text;
                                                                     TextView expectedText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                     if (expectedText != null) {
                                                                        id = ResourceIds.weight_text;
                                                                        TextView weightText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (weightText != null) {
                                                                           id = ResourceIds.size_text;
                                                                           TextView sizeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                           if (sizeText != null) {
                                                                              id = ResourceIds.point_icon;
                                                                              // ImageButton extends ImageView, so an ImageButton
                                                                              // under point_icon would also pass this cast. The
                                                                              // reverse fails: a plain ImageView under
                                                                              // clear_button does not satisfy the ImageButton
                                                                              // cast.
                                                                              ImageView pointIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                              if (pointIcon != null) {
                                                                                 id = ResourceIds.point_vertical_line;
                                                                                 View pointVerticalLine = ViewBindings.findChildViewById(rootView, id);
                                                                                 if (pointVerticalLine != null) {
                                                                                    id = ResourceIds.prepay_text;
                                                                                    TextView prepayText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (prepayText != null) {
                                                                                       id = ResourceIds.point_note_pickup;
                                                                                       // pointNotePickup and pointNoteDelivery use distinct
                                                                                       // ids, and both must be present for bind to succeed.
                                                                                       // findChildViewById finds views whatever their
                                                                                       // visibility, so a hidden or gone view still counts
                                                                                       // as present.
                                                                                       ConstraintLayout pointNotePickup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                       if (pointNotePickup != null) {
                                                                                          id = ResourceIds.point_note_delivery;
                                                                                          ConstraintLayout pointNoteDelivery = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                          if (pointNoteDelivery != null) {
                                                                                             id = ResourceIds.note_dot_icon;
                                                                                             ImageView noteDotIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                             if (noteDotIcon != null) {
                                                                                                id = ResourceIds.note_text_view;
                                                                                                TextView noteTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (noteTextView != null) {
                                                                                                   id = ResourceIds.note_more_button;
                                                                                                   ImageButton noteMoreButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                   if (noteMoreButton != null) {
                                                                                                      id = ResourceIds.note_layout;
                                                                                                      ConstraintLayout noteLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                      if (noteLayout != null) {
                                                                                                         id = ResourceIds.note_edit_text;
                                                                                                         // Cast only to TextView, so any TextView subclass
                                                                                                         // under note_edit_text, an EditText included,
                                                                                                         // satisfies it.
                                                                                                         TextView noteEditText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                         if (noteEditText != null) {
                                                                                                            id = ResourceIds.client_note_text;
                                                                                                            TextView clientNoteText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (clientNoteText != null) {
                                                                                                               id = ResourceIds.file_text_view;
                                                                                                               TextView fileTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                               if (fileTextView != null) {
                                                                                                                  id = ResourceIds.delivery_switch_container;
                                                                                                                  // The cast to LinearLayout also accepts LinearLayout
                                                                                                                  // subclasses, whereas a FrameLayout under
                                                                                                                  // delivery_switch_container would throw
                                                                                                                  // ClassCastException.
                                                                                                                  LinearLayout deliverySwitchContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                  if (deliverySwitchContainer != null) {
                                                                                                                     id = ResourceIds.discount_text;
                                                                                                                     TextView discountText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                     if (discountText != null) {
                                                                                                                        id = ResourceIds.dropdown_container;
                                                                                                                        ConstraintLayout dropdownContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (dropdownContainer != null) {
                                                                                                                           id = ResourceIds.dropdown_image_view;
                                                                                                                           ImageView dropdownImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                           if (dropdownImageView != null) {
                                                                                                                              id = ResourceIds.dropdown_text_view;
                                                                                                                              TextView dropdownTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                              if (dropdownTextView != null) {
                                                                                                                                 id = ResourceIds.dropdown_argument;
                                                                                                                                 TextView dropdownArgument = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                 if (dropdownArgument != null) {
                                                                                                                                    id = ResourceIds.phone_edit_text;
                                                                                                                                    FocusAwareEditText phoneEditText = (FocusAwareEditText) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (phoneEditText != null) {
                                                                                                                                       id = ResourceIds.phone_input;
                                                                                                                                       CustomTextInputLayout phoneInput = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                       if (phoneInput != null) {
                                                                                                                                          id = ResourceIds.email_edit_text;
                                                                                                                                          FocusAwareEditText emailEditText = (FocusAwareEditText) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                          if (emailEditText != null) {
                                                                                                                                             id = ResourceIds.email_input;
                                                                                                                                             CustomTextInputLayout emailInput = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                             if (emailInput != null) {
                                                                                                                                                id = ResourceIds.department_text;
                                                                                                                                                TextView departmentText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (departmentText != null) {
                                                                                                                                                   id = ResourceIds.cash_on_delivery_text;
                                                                                                                                                   TextView cashOnDeliveryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                   if (cashOnDeliveryText != null) {
                                                                                                                                                      id = ResourceIds.market_cashback_text;
                                                                                                                                                      TextView marketCashbackText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                      if (marketCashbackText != null) {
                                                                                                                                                         id = ResourceIds.layout_order_footer;
                                                                                                                                                         // Last lookup before the root itself is cast; at
                                                                                                                                                         // this point 50 children have been found.
                                                                                                                                                         ConstraintLayout layoutOrderFooter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                         if (layoutOrderFooter != null) {
                                                                                                                                                            // The root cast sits between the 50th and 51st
                                                                                                                                                            // lookups, so it runs only when all earlier views
                                                                                                                                                            // exist. A root that is not a RelativeLayout throws
                                                                                                                                                            // ClassCastException here, before
                                                                                                                                                            // container_additional_footer is looked up, rather
                                                                                                                                                            // than producing the missing-view message.
                                                                                                                                                            RelativeLayout rootLayout = (RelativeLayout) rootView;
                                                                                                                                                            id = ResourceIds.container_additional_footer;
                                                                                                                                                            // A missing view here still reaches the missing-view
                                                                                                                                                            // message, because the root cast above has already
                                                                                                                                                            // succeeded.
                                                                                                                                                            ExpandableContainer containerAdditionalFooter = (ExpandableContainer) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (containerAdditionalFooter != null) {
                                                                                                                                                               // Reached only when all 51 lookups and the root cast
                                                                                                                                                               // have succeeded. This is the sole normal exit from
                                                                                                                                                               // bind; every other path ends in the throw below.
                                                                                                                                                               return new ZenreRixAddressBinding(rootLayout, tagsContainer, detailsContainer, detailsTitle, titleInput, addressPicker, addressTitle, mapFrame, mapFrameOverlay, addressDivider, clearButton, swapButton, fromEditText, fromInput, fromClearButton, toEditText, toInput, layout2Points, amountText, urgentSwitch, timeText, dateText, expectedText, weightText, sizeText, pointIcon, pointVerticalLine, prepayText, pointNotePickup, pointNoteDelivery, noteDotIcon, noteTextView, noteMoreButton, noteLayout, noteEditText, clientNoteText, fileTextView, deliverySwitchContainer, discountText, dropdownContainer, dropdownImageView, dropdownTextView, dropdownArgument, phoneEditText, phoneInput, emailEditText, emailInput, departmentText, cashOnDeliveryText, marketCashbackText, layoutOrderFooter, rootLayout, containerAdditionalFooter);
                                                                                                                                                            }
                                                                                                                                                         }
                                                                                                                                                      }
                                                                                                                                                   }
                                                                                                                                                }
                                                                                                                                             }
                                                                                                                                          }
                                                                                                                                       }
                                                                                                                                    }
                                                                                                                                 }
                                                                                                                              }
                                                                                                                           }
                                                                                                                        }
                                                                                                                     }
                                                                                                                  }
                                                                                                               }
                                                                                                            }
                                                                                                         }
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // After a failed lookup, id holds the value assigned just before it, which is the first
      // absent view in lookup order. getResourceName turns that integer into the full resource
      // name, of the form package:id/entry, so the message is readable. If the integer is not a
      // known resource, getResourceName itself throws Resources.NotFoundException instead.
      String missingId = rootView.getResources().getResourceName(id);
      // NullPointerException is unchecked, so callers get no compile-time prompt to handle it. A
      // layout lacking tags_container, for example, fails with a message ending in
      // id/tags_container.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Creates the tree from the compose_order_address layout and binds it in one call. parent may
    * be null only when attachToParent is false, because attaching calls parent.addView. With
    * attachToParent true and a null parent, the call fails with NullPointerException before any
    * binding.
    */
   public static ZenreRixAddressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing parent together with false lets the inflater build the root's layout parameters
      // from its layout attributes without attaching it. With a null parent, those attributes
      // produce no parameters. Attaching is left to the step below, where a plain addView does it.
      View root = inflater.inflate(LayoutIds.compose_order_address, parent, false);
      if (attachToParent) {
         // addView appends the root as the parent's last child, using the layout parameters set at
         // inflation.
         parent.addView(root);
      }
      // Binding runs after the optional attach. If a required view is missing, the exception is
      // thrown while the new root is already inside parent, so a caller that recovers from it must
      // remove that root itself.
      return bind(root);
   }

   /**
    * Narrows ViewBinding's View return type to RelativeLayout, so callers get the concrete root
    * without a cast. It returns the same object as the public rootLayout field.
    */
   @Override
   public RelativeLayout getRoot() {
      return this.rootView;
   }
}
