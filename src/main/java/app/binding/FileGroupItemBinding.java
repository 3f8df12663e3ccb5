/*
 * Holds the arrowImage, cacheSize, checkbox, loading and name views of one file-group row. inflate
 * creates item_file_group and passes its root to bind. bind looks up the five ids in the listed
 * order and throws naming the first one missing. The root must be a ConstraintLayout for the final
 * cast to succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adolfodeveloper.deepcleaner.R;

public final class FileGroupItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView arrowImage;

  public final TextView cacheSize;

  public final ImageView checkbox;

  /**
   * This ImageView is bound from R.id.loading; like every other field it is required, so a row
   * layout without it cannot be bound at all.
   */
  public final ImageView loading;

  public final TextView name;

  private FileGroupItemBinding(ConstraintLayout rootView, ImageView arrowImage, TextView cacheSize,
      ImageView checkbox, ImageView loading, TextView name) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.cacheSize = cacheSize;
    this.checkbox = checkbox;
    this.loading = loading;
    this.name = name;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FileGroupItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_file_group, parent, false);
    // addView runs after inflation but before bind, so if bind throws, the view stays attached to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FileGroupItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.cache_size;
      TextView cacheSize = ViewBindings.findChildViewById(rootView, id);
      if (cacheSize == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new FileGroupItemBinding((ConstraintLayout) rootView, arrowImage, cacheSize, checkbox,
          loading, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
