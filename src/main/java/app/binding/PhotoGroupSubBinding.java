/*
 * Binds the item_photo_group_sub layout, whose RoundableLayout root holds an image view and a
 * select image view. inflate creates the root and passes it to bind. bind finds both children by
 * ID and builds the binding only if both exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adolfodeveloper.deepcleaner.R;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public final class PhotoGroupSubBinding implements ViewBinding {
  @NonNull
  private final RoundableLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView select;

  private PhotoGroupSubBinding(@NonNull RoundableLayout rootView, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView select) {
    this.rootView = rootView;
    this.image = image;
    this.select = select;
  }

  @Override
  @NonNull
  public RoundableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoGroupSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so the root is returned as
    // itself; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_photo_group_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoGroupSubBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Because id is set before each lookup, whichever of image or select is missing is the one
    // named in the thrown message.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.select;
      AppCompatImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // A root that is not a RoundableLayout fails this cast with ClassCastException.
      return new PhotoGroupSubBinding((RoundableLayout) rootView, image, select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
