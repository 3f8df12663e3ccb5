/*
 * Wraps the item_photo_group layout in typed references to a ConstraintLayout root and its action
 * row, list, LinearLayout and four text views. Only the three-argument inflate is offered, so
 * callers always name a parent and say whether to attach. It inflates the layout and hands the
 * root to bind. bind looks up each child by ID in turn and constructs the binding only when all of
 * them are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adolfodeveloper.deepcleaner.R;

public final class PhotoGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout action;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llDuplicate;

  @NonNull
  public final AppCompatTextView reserveAll;

  @NonNull
  public final AppCompatTextView selectAll;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Reached only from bind, once every lookup has succeeded, so each public field is non-null.
   */
  private PhotoGroupBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout action,
      @NonNull RecyclerView list, @NonNull LinearLayout llDuplicate,
      @NonNull AppCompatTextView reserveAll, @NonNull AppCompatTextView selectAll,
      @NonNull AppCompatTextView size, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.action = action;
    this.list = list;
    this.llDuplicate = llDuplicate;
    this.reserveAll = reserveAll;
    this.selectAll = selectAll;
    this.size = size;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, while a non-null parent still
    // supplies matching layout parameters.
    View root = inflater.inflate(R.layout.item_photo_group, parent, false);
    // A true attachToParent requires a non-null parent, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each id assignment comes before its lookup, so after a break id identifies the absent view.
    missingId: {
      id = R.id.action;
      RelativeLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_duplicate;
      LinearLayout llDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (llDuplicate == null) {
        break missingId;
      }

      id = R.id.reserve_all;
      AppCompatTextView reserveAll = ViewBindings.findChildViewById(rootView, id);
      if (reserveAll == null) {
        break missingId;
      }

      id = R.id.select_all;
      AppCompatTextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new PhotoGroupBinding((ConstraintLayout) rootView, action, list, llDuplicate,
          reserveAll, selectAll, size, title);
    }
    // For example, a missing select_all leaves id as R.id.select_all, and its full resource name
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
