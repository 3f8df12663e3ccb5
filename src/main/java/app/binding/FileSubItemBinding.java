/*
 * Wraps one file sub-row and resolves its cacheSize, checkbox, iconView and name views once.
 * inflate builds item_file_sub against the given parent and delegates to bind. bind checks the
 * four ids in order and either returns a complete holder or throws NullPointerException naming the
 * first id not found.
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

public final class FileSubItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView cacheSize;

  public final ImageView checkbox;

  public final ImageView iconView;

  public final TextView name;

  private FileSubItemBinding(ConstraintLayout rootView, TextView cacheSize, ImageView checkbox,
      ImageView iconView, TextView name) {
    this.rootView = rootView;
    this.cacheSize = cacheSize;
    this.checkbox = checkbox;
    this.iconView = iconView;
    this.name = name;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FileSubItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_file_sub, parent, false);
    // With attachToParent false, the row is returned detached, though it still carries layout
    // params derived from parent when parent is non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FileSubItemBinding bind(View rootView) {
    int id;
    missingId: {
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

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new FileSubItemBinding((ConstraintLayout) rootView, cacheSize, checkbox, iconView,
          name);
    }
    // getResourceName gives the full package:type/entry name of the failing id; for a missing
    // icon_view, for example, the entry part is icon_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
