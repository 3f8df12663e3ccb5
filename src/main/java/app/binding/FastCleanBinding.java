/*
 * Binds the fast_clean_activity screen: an ad container, a rounded content area, an info block
 * with an animated cache counter plus its unit and label, an expandable list, and an included
 * toolbar. The one-argument inflate forwards with no parent, and the three-argument inflate builds
 * the tree and calls bind. bind resolves eight ids in order, turns the toolbar view into a nested
 * ToolbarBinding, and throws naming the first absent id. Every reference in the holder is final,
 * so replacing the view tree requires a new binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adolfodeveloper.deepcleaner.R;
import com.github.hamzaahmedkhan.counteranimationtextview.CountAnimationTextView;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

import pokercc.android.expandablerecyclerview.ExpandableRecyclerView;

public final class FastCleanBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout adContainer;

  public final RoundableLayout contentLayout;

  public final ConstraintLayout infoLayout;

  public final ExpandableRecyclerView recyclerView;

  /**
   * Holds a nested binding built from the view found under R.id.toolbar rather than a view itself.
   */
  public final ToolbarBinding toolbar;

  public final CountAnimationTextView cacheFindCount;

  public final AppCompatTextView cacheFindUnit;

  public final AppCompatTextView fastCleanText;

  private FastCleanBinding(ConstraintLayout rootView, FrameLayout adContainer,
      RoundableLayout contentLayout, ConstraintLayout infoLayout,
      ExpandableRecyclerView recyclerView, ToolbarBinding toolbar,
      CountAnimationTextView cacheFindCount, AppCompatTextView cacheFindUnit,
      AppCompatTextView fastCleanText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.contentLayout = contentLayout;
    this.infoLayout = infoLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.cacheFindCount = cacheFindCount;
    this.cacheFindUnit = cacheFindUnit;
    this.fastCleanText = fastCleanText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FastCleanBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no layout params from a container, and
    // the caller is responsible for placing the returned root.
    return inflate(inflater, null, false);
  }

  public static FastCleanBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fast_clean_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FastCleanBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.cl_content;
      RoundableLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      ExpandableRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This is built as soon as the toolbar view is found, before the later ids are checked, so
      // an exception from ToolbarBinding.bind surfaces ahead of any missing-id error for
      // tv_cache_find and the ids after it.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_cache_find;
      CountAnimationTextView cacheFindCount = ViewBindings.findChildViewById(rootView, id);
      if (cacheFindCount == null) {
        break missingId;
      }

      id = R.id.tv_cache_find_unit;
      AppCompatTextView cacheFindUnit = ViewBindings.findChildViewById(rootView, id);
      if (cacheFindUnit == null) {
        break missingId;
      }

      id = R.id.tv_fast_clean;
      AppCompatTextView fastCleanText = ViewBindings.findChildViewById(rootView, id);
      if (fastCleanText == null) {
        break missingId;
      }

      return new FastCleanBinding((ConstraintLayout) rootView, adContainer, contentLayout,
          infoLayout, recyclerView, binding_toolbar, cacheFindCount, cacheFindUnit, fastCleanText);
    }
    // If recycler_view is absent, for example, id was last set to R.id.recycler_view, the toolbar
    // is never bound, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
