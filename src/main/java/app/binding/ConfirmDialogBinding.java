/*
 * Gives typed access to a confirmation dialog's views: title, message, yes and no buttons, a
 * divider, and a checkbox row made of a layout, an image and a label. Only bind is provided, so
 * the caller must already hold the dialog's root view, and that root must be a ConstraintLayout.
 * bind checks eight ids in a fixed order and stops at the first absent one, throwing
 * NullPointerException with that resource name. No partly filled binding is returned.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adolfodeveloper.deepcleaner.R;

public final class ConfirmDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView checkbox;

  public final LinearLayout checkboxLayout;

  public final AppCompatTextView checkboxText;

  /**
   * Bound from the R.id.line id as an untyped View, so no widget-specific calls are available on
   * it without a cast.
   */
  public final View divider;

  public final AppCompatTextView message;

  public final AppCompatTextView noButton;

  public final AppCompatTextView title;

  public final AppCompatTextView yesButton;

  private ConfirmDialogBinding(ConstraintLayout rootView, ImageView checkbox,
      LinearLayout checkboxLayout, AppCompatTextView checkboxText, View divider,
      AppCompatTextView message, AppCompatTextView noButton, AppCompatTextView title,
      AppCompatTextView yesButton) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checkboxLayout = checkboxLayout;
    this.checkboxText = checkboxText;
    this.divider = divider;
    this.message = message;
    this.noButton = noButton;
    this.title = title;
    this.yesButton = yesButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ConfirmDialogBinding bind(View rootView) {
    int id;
    // The labelled block gives failures a single exit: each null lookup breaks out to the throw
    // below and skips the constructor.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkbox_layout;
      LinearLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = R.id.checkbox_text;
      // findChildViewById is generic, so if the view under this id is not an AppCompatTextView,
      // the implicit cast on assignment throws ClassCastException instead of the missing-id error.
      AppCompatTextView checkboxText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxText == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.no;
      AppCompatTextView noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      AppCompatTextView yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      return new ConfirmDialogBinding((ConstraintLayout) rootView, checkbox, checkboxLayout,
          checkboxText, divider, message, noButton, title, yesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
