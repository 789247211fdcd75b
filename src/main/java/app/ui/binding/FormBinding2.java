/*
 * Binds a scrolling form layout and exposes its thirteen required children. These are three
 * FocusAwareEditText inputs, each paired with a CustomTextInputLayout, a plain EditText with its
 * own layout, an overlay frame, hint and error texts, and a clear button. inflate builds
 * LayoutIds.form2 and passes the result to bind. bind walks the children in a fixed order and
 * constructs the binding only if none is missing, so callers can use every field without null
 * checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import ru.mibetec.base.ui.views.CustomTextInputLayout;

public final class FormBinding2 implements ViewBinding {
    /**
     * The ScrollView at the top of the layout, returned by getRoot. formContainer is a separate
     * child found beneath it, not the root itself.
     */
    private final ScrollView root;

    public final LinearLayout formContainer;
    /**
     * Each input field is looked up before its matching layout field, so if both are missing the
     * exception reports the input's id.
     */
    public final FocusAwareEditText firstInput;
    public final CustomTextInputLayout firstInputLayout;
    public final FocusAwareEditText secondInput;
    public final CustomTextInputLayout secondInputLayout;
    public final FocusAwareEditText thirdInput;
    public final CustomTextInputLayout thirdInputLayout;
    public final FrameLayout overlay;
    public final TextView hintText;
    public final TextView errorText;
    public final AppCompatImageButton clearButton;
    public final EditText plainInput;
    public final CustomTextInputLayout plainInputLayout;

    /**
     * Private so that instances come only from bind, which guarantees all fourteen arguments are
     * non-null.
     */
    private FormBinding2(ScrollView root, LinearLayout formContainer, FocusAwareEditText firstInput, CustomTextInputLayout firstInputLayout, FocusAwareEditText secondInput, CustomTextInputLayout secondInputLayout, FocusAwareEditText thirdInput, CustomTextInputLayout thirdInputLayout, FrameLayout overlay, TextView hintText, TextView errorText, AppCompatImageButton clearButton, EditText plainInput, CustomTextInputLayout plainInputLayout) {
        this.root = root;
        this.formContainer = formContainer;
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
        this.thirdInput = thirdInput;
        this.thirdInputLayout = thirdInputLayout;
        this.overlay = overlay;
        this.hintText = hintText;
        this.errorText = errorText;
        this.clearButton = clearButton;
        this.plainInput = plainInput;
        this.plainInputLayout = plainInputLayout;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    /**
     * The parent supplies layout parameters only. When attachToParent is true the root is added to
     * the parent before bind runs, so a bind failure leaves a half-usable view attached.
     */
    public static FormBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.form2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FormBinding2 bind(View view) {
        // id is reassigned just before each search. When the chain stops, it holds the id of the
        // first view that was not found, which the failure path after the nested checks reports.
        int id = ResourceIds.formContainer;
        LinearLayout formContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (formContainer != null) {
            id = ResourceIds.firstInput;
            // The cast requires the view under ResourceIds.firstInput to be a FocusAwareEditText.
            // A plain EditText with that id would throw ClassCastException rather than the
            // missing-view exception.
            FocusAwareEditText firstInput = (FocusAwareEditText) ViewBindings.findChildViewById(view, id);
            if (firstInput != null) {
                id = ResourceIds.firstInputLayout;
                CustomTextInputLayout firstInputLayout = (CustomTextInputLayout) ViewBindings.findChildViewById(view, id);
                if (firstInputLayout != null) {
                    id = ResourceIds.secondInput;
                    FocusAwareEditText secondInput = (FocusAwareEditText) ViewBindings.findChildViewById(view, id);
                    if (secondInput != null) {
                        id = ResourceIds.secondInputLayout;
                        CustomTextInputLayout secondInputLayout = (CustomTextInputLayout) ViewBindings.findChildViewById(view, id);
                        if (secondInputLayout != null) {
                            id = ResourceIds.thirdInput;
                            FocusAwareEditText thirdInput = (FocusAwareEditText) ViewBindings.findChildViewById(view, id);
                            if (thirdInput != null) {
                                id = ResourceIds.thirdInputLayout;
                                CustomTextInputLayout thirdInputLayout = (CustomTextInputLayout) ViewBindings.findChildViewById(view, id);
                                if (thirdInputLayout != null) {
                                    id = ResourceIds.overlay;
                                    FrameLayout overlay = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                    if (overlay != null) {
                                        id = ResourceIds.hintText;
                                        TextView hintText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (hintText != null) {
                                            id = ResourceIds.errorText;
                                            TextView errorText = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (errorText != null) {
                                                id = ResourceIds.clearButton;
                                                // The clear button must be an AppCompatImageButton
                                                // or a subclass of it, because the result is cast to
                                                // that type.
                                                AppCompatImageButton clearButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
                                                if (clearButton != null) {
                                                    id = ResourceIds.plainInput;
                                                    // Unlike the three inputs above, this one is cast
                                                    // only to EditText, so any EditText subclass in the
                                                    // layout is accepted here.
                                                    EditText plainInput = (EditText) ViewBindings.findChildViewById(view, id);
                                                    if (plainInput != null) {
                                                        id = ResourceIds.plainInputLayout;
                                                        CustomTextInputLayout plainInputLayout = (CustomTextInputLayout) ViewBindings.findChildViewById(view, id);
                                                        if (plainInputLayout != null) {
                                                            // Construction happens only in the innermost branch,
                                                            // reached when all thirteen lookups succeeded. The
                                                            // root is cast to ScrollView here, so a different
                                                            // root type fails at this point.
                                                            return new FormBinding2((ScrollView) view, formContainer, firstInput, firstInputLayout, secondInput, secondInputLayout, thirdInput, thirdInputLayout, overlay, hintText, errorText, clearButton, plainInput, plainInputLayout);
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
        // Every failed null check falls through to here. For example, if only errorText is
        // missing, id still equals ResourceIds.errorText and its resource name ends the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
