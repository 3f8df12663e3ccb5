/*
 * Gives typed access to the views of the R.layout.activity_file_clean layout. It follows the same
 * steps as the other activity bindings: inflate builds the tree, bind finds 12 required children
 * by id and wraps the toolbar in a ToolbarBinding, and the private constructor stores them. The
 * ids checkbox_all and delete_app are also bound by the app-manager binding, but here the fields
 * keep the id-based names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adolfodeveloper.deepcleaner.R;
import com.github.hamzaahmedkhan.counteranimationtextview.CountAnimationTextView;

public final class ActivityFileCleanBinding implements ViewBinding {

	/**
	 * The layout root passed to bind, cast to ConstraintLayout and returned by getRoot.
	 */
	private final ConstraintLayout root;

	public final FrameLayout adContainer;

	public final ImageView checkboxAll;

	public final ConstraintLayout clContent;

	public final ConstraintLayout clInfo;

	public final ConstraintLayout clTotalCount;

	public final AppCompatTextView deleteApp;

	public final RecyclerView list;

	public final ImageView loading;

	/**
	 * Nested binding over the toolbar child; its views are read as toolbar.tvTitle, toolbar.vBack
	 * and so on.
	 */
	public final ToolbarBinding toolbar;

	public final TextView totalCount;

	/**
	 * Typed as an animating counter view from an external library, so the layout's tv_cache_find
	 * element must be that class, not a plain text view.
	 */
	public final CountAnimationTextView tvCacheFind;

	public final AppCompatTextView tvCacheFindUnit;

	/**
	 * Private; bind calls it only after every lookup returned non-null, in this same parameter
	 * order.
	 */
	private ActivityFileCleanBinding(final ConstraintLayout root,
			final FrameLayout adContainer, final ImageView checkboxAll,
			final ConstraintLayout clContent, final ConstraintLayout clInfo,
			final ConstraintLayout clTotalCount,
			final AppCompatTextView deleteApp, final RecyclerView list,
			final ImageView loading, final ToolbarBinding toolbar,
			final TextView totalCount, final CountAnimationTextView tvCacheFind,
			final AppCompatTextView tvCacheFindUnit) {
		this.root = root;
		this.adContainer = adContainer;
		this.checkboxAll = checkboxAll;
		this.clContent = clContent;
		this.clInfo = clInfo;
		this.clTotalCount = clTotalCount;
		this.deleteApp = deleteApp;
		this.list = list;
		this.loading = loading;
		this.toolbar = toolbar;
		this.totalCount = totalCount;
		this.tvCacheFind = tvCacheFind;
		this.tvCacheFindUnit = tvCacheFindUnit;
	}

	/**
	 * Looks up the 12 children in parameter order and stops at the first missing one. For example,
	 * if list is missing, the six earlier lookups succeed and id stays R.id.list for the exception
	 * message. A root that is not a ConstraintLayout throws ClassCastException at the cast.
	 */
	public static ActivityFileCleanBinding bind(@NonNull final View view) {
		int id;
		id = R.id.ad_container;
		final FrameLayout adContainer = ViewBindings.findChildViewById(view, id);
		if (adContainer != null) {
			id = R.id.checkbox_all;
			final ImageView checkboxAll = ViewBindings.findChildViewById(view, id);
			if (checkboxAll != null) {
				id = R.id.cl_content;
				final ConstraintLayout clContent = ViewBindings.findChildViewById(view, id);
				if (clContent != null) {
					id = R.id.cl_info;
					final ConstraintLayout clInfo = ViewBindings.findChildViewById(view, id);
					if (clInfo != null) {
						id = R.id.cl_total_count;
						final ConstraintLayout clTotalCount = ViewBindings.findChildViewById(
								view, id);
						if (clTotalCount != null) {
							id = R.id.delete_app;
							final AppCompatTextView deleteApp = ViewBindings.findChildViewById(view,
									id);
							if (deleteApp != null) {
								id = R.id.list;
								final RecyclerView list = ViewBindings.findChildViewById(view,
										id);
								if (list != null) {
									id = R.id.loading;
									final ImageView loading = ViewBindings.findChildViewById(view,
											id);
									if (loading != null) {
										id = R.id.toolbar;
										final View toolbar = ViewBindings.findChildViewById(
												view, id);
										if (toolbar != null) {
											// If the toolbar lacks any of its own four children,
											// ToolbarBinding.bind throws here, and total_count and
											// the later ids are never looked up.
											final ToolbarBinding binding_toolbar = ToolbarBinding
													.bind(toolbar);
											id = R.id.total_count;
											final TextView totalCount = ViewBindings
													.findChildViewById(view, id);
											if (totalCount != null) {
												id = R.id.tv_cache_find;
												// The target type is inferred from this declaration,
												// so a view of another class under this id fails
												// with ClassCastException, not with the missing-view
												// exception.
												final CountAnimationTextView tvCacheFind = ViewBindings
														.findChildViewById(view, id);
												if (tvCacheFind != null) {
													id = R.id.tv_cache_find_unit;
													final AppCompatTextView tvCacheFindUnit = ViewBindings
															.findChildViewById(view, id);
													if (tvCacheFindUnit != null) {
														return new ActivityFileCleanBinding(
																(ConstraintLayout) view,
																adContainer, checkboxAll,
																clContent, clInfo, clTotalCount,
																deleteApp, list, loading,
																binding_toolbar, totalCount,
																tvCacheFind, tvCacheFindUnit);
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
		// Reached only when a required child view is missing; id holds its id.
		final String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException(
				"Missing required view with ID: ".concat(missingId));
	}

	public static ActivityFileCleanBinding inflate(
			@NonNull final LayoutInflater inflater) {
		// Inflates without a parent and without attaching; the caller adds getRoot to a container
		// itself.
		return inflate(inflater, null, false);
	}

	public static ActivityFileCleanBinding inflate(
			@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent, final boolean attachToParent) {
		// Passes false so the inflater only takes layout params from parent; attaching is done by
		// hand below. A true attachToParent needs a non-null parent.
		final View root = inflater.inflate(
				R.layout.activity_file_clean, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}
}
