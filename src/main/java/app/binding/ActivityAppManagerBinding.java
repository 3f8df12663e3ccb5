/*
 * Gives typed access to the views of the R.layout.activity_app_manager layout, so callers skip
 * repeated id lookups. Both inflate methods build the view tree and hand its root to bind. bind
 * finds each required child by id, wraps the toolbar child in a ToolbarBinding, and only then
 * calls the private constructor. Every field is final, so a binding never changes after it is
 * built. Each public field refers to a view inside the tree returned by getRoot.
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

public final class ActivityAppManagerBinding implements ViewBinding {

	/**
	 * The view passed to bind, cast to ConstraintLayout; reachable only through getRoot.
	 */
	private final ConstraintLayout root;

	public final FrameLayout adContainer;

	public final RecyclerView appList;

	/**
	 * Bound to the child with id checkbox_all; to find it in the layout, search by that id rather
	 * than this field name.
	 */
	public final ImageView selectAllIcon;

	public final ConstraintLayout clContent;

	public final ConstraintLayout clInfo;

	public final ConstraintLayout clTotalCount;

	/**
	 * Bound to the child with id delete_app, not to an id matching this name.
	 */
	public final AppCompatTextView cleanButton;

	public final ImageView loading;

	public final AppCompatTextView sizeFind;

	public final AppCompatTextView sizeFindUnit;

	/**
	 * Nested binding made by ToolbarBinding.bind on the child with id toolbar; its views are
	 * reached as toolbar.tvTitle and the like.
	 */
	public final ToolbarBinding toolbar;

	public final TextView totalCount;

	/**
	 * Private, so instances come only from bind, which has already rejected null for every
	 * argument; checkboxAll and deleteApp become selectAllIcon and cleanButton.
	 */
	private ActivityAppManagerBinding(final ConstraintLayout root,
			final FrameLayout adContainer, final RecyclerView appList,
			final ImageView checkboxAll, final ConstraintLayout clContent,
			final ConstraintLayout clInfo,
			final ConstraintLayout clTotalCount,
			final AppCompatTextView deleteApp, final ImageView loading,
			final AppCompatTextView sizeFind,
			final AppCompatTextView sizeFindUnit,
			final ToolbarBinding toolbar, final TextView totalCount) {
		this.root = root;
		this.adContainer = adContainer;
		this.appList = appList;
		this.selectAllIcon = checkboxAll;
		this.clContent = clContent;
		this.clInfo = clInfo;
		this.clTotalCount = clTotalCount;
		this.cleanButton = deleteApp;
		this.loading = loading;
		this.sizeFind = sizeFind;
		this.sizeFindUnit = sizeFindUnit;
		this.toolbar = toolbar;
		this.totalCount = totalCount;
	}

	/**
	 * Looks children up in constructor-parameter order and stops at the first one not found, so
	 * only that id is reported. For example, if checkbox_all is absent, the two earlier lookups
	 * succeed and id is left at R.id.checkbox_all for the message. A root that is not a
	 * ConstraintLayout throws ClassCastException at the cast.
	 */
	public static ActivityAppManagerBinding bind(@NonNull final View view) {
		int id;
		id = R.id.ad_container;
		final FrameLayout adContainer = ViewBindings.findChildViewById(view, id);
		if (adContainer != null) {
			id = R.id.app_list;
			final RecyclerView appList = ViewBindings.findChildViewById(view, id);
			if (appList != null) {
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
								final AppCompatTextView deleteApp = ViewBindings.findChildViewById(
										view, id);
								if (deleteApp != null) {
									id = R.id.loading;
									final ImageView loading = ViewBindings.findChildViewById(view, id);
									if (loading != null) {
										id = R.id.size_find;
										final AppCompatTextView sizeFind = ViewBindings
												.findChildViewById(view, id);
										if (sizeFind != null) {
											id = R.id.size_find_unit;
											final AppCompatTextView sizeFindUnit = ViewBindings
													.findChildViewById(view, id);
											if (sizeFindUnit != null) {
												id = R.id.toolbar;
												final View toolbar = ViewBindings.findChildViewById(
														view, id);
												if (toolbar != null) {
													// A toolbar missing one of its own children fails
													// inside ToolbarBinding.bind, before total_count is
													// ever looked up.
													final ToolbarBinding binding_toolbar = ToolbarBinding
															.bind(toolbar);
													id = R.id.total_count;
													final TextView totalCount = ViewBindings
															.findChildViewById(view, id);
													if (totalCount != null) {
														return new ActivityAppManagerBinding(
																(ConstraintLayout) view,
																adContainer, appList,
																checkboxAll, clContent, clInfo,
																clTotalCount, deleteApp, loading,
																sizeFind, sizeFindUnit,
																binding_toolbar, totalCount);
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

	public static ActivityAppManagerBinding inflate(
			@NonNull final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityAppManagerBinding inflate(
			@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent, final boolean attachToParent) {
		// Always passes false, so parent only supplies layout params; attaching is done by hand
		// below. If attachToParent is true, parent must be non-null or addView throws.
		final View root = inflater.inflate(
				R.layout.activity_app_manager, parent, false);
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
