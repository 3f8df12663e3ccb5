/*
 * Gives typed access to the 24 required views of the R.layout.activity_clean_result layout, plus
 * its root. The inflate methods build the tree and pass its root to bind. bind finds each child by
 * id and binds the toolbar child as a nested ToolbarBinding. The private constructor stores the
 * results in final fields, so callers read views directly without their own lookups. A layout
 * lacking any of the 24 ids cannot produce a binding at all.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adolfodeveloper.deepcleaner.R;

public final class ActivityCleanResultBinding implements ViewBinding {

	/**
	 * The view given to bind, cast to ConstraintLayout and returned by getRoot.
	 */
	private final ConstraintLayout root;

	public final FrameLayout adContainer;

	public final LinearLayout appManager;

	public final ConstraintLayout clAppManager;

	public final ConstraintLayout clFileClean;

	public final ConstraintLayout clPhotoClean;

	public final LinearLayout file;

	public final AppCompatTextView freeSize;

	/**
	 * A Guideline is still a child view with an id, so it is looked up and held like the others,
	 * even though it only positions siblings.
	 */
	public final Guideline guideline;

	public final AppCompatImageView ivAppManager;

	public final AppCompatImageView ivFileClean;

	public final AppCompatImageView ivPhotoClean;

	public final AppCompatTextView nothing;

	public final LinearLayout photo;

	/**
	 * Filled from the local result_ in bind, which holds the child with id result.
	 */
	public final ConstraintLayout result;

	public final AppCompatTextView saveLabel;

	public final AppCompatTextView saveSize;

	/**
	 * Nested binding over the child with id toolbar, so its title and back views are reached
	 * through this field.
	 */
	public final ToolbarBinding toolbar;

	public final AppCompatTextView tvAppCleanDes;

	public final AppCompatTextView tvAppCleanTitle;

	public final AppCompatTextView tvFastClean;

	public final AppCompatTextView tvFileCleanDes;

	public final AppCompatTextView tvFileCleanTitle;

	public final AppCompatTextView tvPhotoCleanDes;

	public final AppCompatTextView tvPhotoCleanTitle;

	/**
	 * Private; only bind calls it, after every lookup has returned non-null. The argument order
	 * matches the order in which bind looks the views up.
	 */
	private ActivityCleanResultBinding(final ConstraintLayout root,
			final FrameLayout adContainer, final LinearLayout appManager,
			final ConstraintLayout clAppManager,
			final ConstraintLayout clFileClean,
			final ConstraintLayout clPhotoClean, final LinearLayout file,
			final AppCompatTextView freeSize, final Guideline guideline,
			final AppCompatImageView ivAppManager,
			final AppCompatImageView ivFileClean,
			final AppCompatImageView ivPhotoClean,
			final AppCompatTextView nothing, final LinearLayout photo,
			final ConstraintLayout result, final AppCompatTextView saveLabel,
			final AppCompatTextView saveSize, final ToolbarBinding toolbar,
			final AppCompatTextView tvAppCleanDes,
			final AppCompatTextView tvAppCleanTitle,
			final AppCompatTextView tvFastClean,
			final AppCompatTextView tvFileCleanDes,
			final AppCompatTextView tvFileCleanTitle,
			final AppCompatTextView tvPhotoCleanDes,
			final AppCompatTextView tvPhotoCleanTitle) {
		this.root = root;
		this.adContainer = adContainer;
		this.appManager = appManager;
		this.clAppManager = clAppManager;
		this.clFileClean = clFileClean;
		this.clPhotoClean = clPhotoClean;
		this.file = file;
		this.freeSize = freeSize;
		this.guideline = guideline;
		this.ivAppManager = ivAppManager;
		this.ivFileClean = ivFileClean;
		this.ivPhotoClean = ivPhotoClean;
		this.nothing = nothing;
		this.photo = photo;
		this.result = result;
		this.saveLabel = saveLabel;
		this.saveSize = saveSize;
		this.toolbar = toolbar;
		this.tvAppCleanDes = tvAppCleanDes;
		this.tvAppCleanTitle = tvAppCleanTitle;
		this.tvFastClean = tvFastClean;
		this.tvFileCleanDes = tvFileCleanDes;
		this.tvFileCleanTitle = tvFileCleanTitle;
		this.tvPhotoCleanDes = tvPhotoCleanDes;
		this.tvPhotoCleanTitle = tvPhotoCleanTitle;
	}

	/**
	 * Runs 24 lookups in constructor-parameter order, each nested in the previous null check, and
	 * stops at the first child not found. For example, if tv_fast_clean is missing, the first 19
	 * lookups succeed, the 20th fails with id set to R.id.tv_fast_clean, and the toolbar binding
	 * already built is dropped. Only that first missing id is reported, even when several are
	 * absent.
	 */
	public static ActivityCleanResultBinding bind(@NonNull final View view) {
		int id;
		id = R.id.ad_container;
		// ViewBindings.findChildViewById searches below view, so view must be the layout root, not
		// a parent of it.
		final FrameLayout adContainer = ViewBindings.findChildViewById(view, id);
		if (adContainer != null) {
			id = R.id.app_manager;
			final LinearLayout appManager = ViewBindings.findChildViewById(view, id);
			if (appManager != null) {
				id = R.id.cl_app_manager;
				final ConstraintLayout clAppManager = ViewBindings.findChildViewById(view, id);
				if (clAppManager != null) {
					id = R.id.cl_file_clean;
					final ConstraintLayout clFileClean = ViewBindings.findChildViewById(view, id);
					if (clFileClean != null) {
						id = R.id.cl_photo_clean;
						final ConstraintLayout clPhotoClean = ViewBindings.findChildViewById(view, id);
						if (clPhotoClean != null) {
							id = R.id.file;
							final LinearLayout file = ViewBindings.findChildViewById(view, id);
							if (file != null) {
								id = R.id.free_size;
								final AppCompatTextView freeSize = ViewBindings.findChildViewById(view, id);
								if (freeSize != null) {
									id = R.id.guideline;
									final Guideline guideline = ViewBindings.findChildViewById(view, id);
									if (guideline != null) {
										id = R.id.iv_app_manager;
										final AppCompatImageView ivAppManager = ViewBindings.findChildViewById(
												view, id);
										if (ivAppManager != null) {
											id = R.id.iv_file_clean;
											final AppCompatImageView ivFileClean = ViewBindings.findChildViewById(
													view, id);
											if (ivFileClean != null) {
												id = R.id.iv_photo_clean;
												final AppCompatImageView ivPhotoClean = ViewBindings.findChildViewById(
														view, id);
												if (ivPhotoClean != null) {
													id = R.id.nothing;
													final AppCompatTextView nothing = ViewBindings.findChildViewById(
															view, id);
													if (nothing != null) {
														id = R.id.photo;
														final LinearLayout photo = ViewBindings.findChildViewById(
																view, id);
														if (photo != null) {
															id = R.id.result;
															final ConstraintLayout result_ = ViewBindings.findChildViewById(
																	view, id);
															if (result_ != null) {
																id = R.id.save_label;
																final AppCompatTextView saveLabel = ViewBindings.findChildViewById(
																		view, id);
																if (saveLabel != null) {
																	id = R.id.save_size;
																	final AppCompatTextView saveSize = ViewBindings.findChildViewById(
																			view, id);
																	if (saveSize != null) {
																		id = R.id.toolbar;
																		// Found as a plain View because it is handed to
																		// ToolbarBinding.bind, which does its own lookups
																		// and casts.
																		final View toolbar = ViewBindings.findChildViewById(
																				view, id);
																		if (toolbar != null) {
																			// Any child missing inside the toolbar throws from
																			// ToolbarBinding.bind here, so the tv_ lookups after
																			// it never run.
																			final ToolbarBinding binding_toolbar = ToolbarBinding.bind(
																					toolbar);
																			id = R.id.tv_app_clean_des;
																			final AppCompatTextView tvAppCleanDes = ViewBindings.findChildViewById(
																					view, id);
																			if (tvAppCleanDes != null) {
																				id = R.id.tv_app_clean_title;
																				final AppCompatTextView tvAppCleanTitle = ViewBindings.findChildViewById(
																						view, id);
																				if (tvAppCleanTitle != null) {
																					id = R.id.tv_fast_clean;
																					final AppCompatTextView tvFastClean = ViewBindings.findChildViewById(
																							view, id);
																					if (tvFastClean != null) {
																						id = R.id.tv_file_clean_des;
																						final AppCompatTextView tvFileCleanDes = ViewBindings.findChildViewById(
																								view, id);
																						if (tvFileCleanDes != null) {
																							id = R.id.tv_file_clean_title;
																							final AppCompatTextView tvFileCleanTitle = ViewBindings.findChildViewById(
																									view, id);
																							if (tvFileCleanTitle != null) {
																								id = R.id.tv_photo_clean_des;
																								final AppCompatTextView tvPhotoCleanDes = ViewBindings.findChildViewById(
																										view, id);
																								if (tvPhotoCleanDes != null) {
																									id = R.id.tv_photo_clean_title;
																									final AppCompatTextView tvPhotoCleanTitle = ViewBindings.findChildViewById(
																											view, id);
																									if (tvPhotoCleanTitle != null) {
																										// The cast needs the layout root to be a
																										// ConstraintLayout; any other root type throws
																										// ClassCastException here, after all lookups have
																										// succeeded.
																										return new ActivityCleanResultBinding(
																												(ConstraintLayout) view,
																												adContainer, appManager,
																												clAppManager,
																												clFileClean,
																												clPhotoClean, file,
																												freeSize, guideline,
																												ivAppManager, ivFileClean,
																												ivPhotoClean, nothing,
																												photo, result_, saveLabel,
																												saveSize, binding_toolbar,
																												tvAppCleanDes,
																												tvAppCleanTitle,
																												tvFastClean,
																												tvFileCleanDes,
																												tvFileCleanTitle,
																												tvPhotoCleanDes,
																												tvPhotoCleanTitle);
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
		// Reached only when a required child view is missing; id holds its id.
		final String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException(
				"Missing required view with ID: ".concat(missingId));
	}

	public static ActivityCleanResultBinding inflate(
			@NonNull final LayoutInflater inflater) {
		// Inflates with no parent and no attach, so the root gets no parent-derived layout params
		// until the caller adds it somewhere.
		return inflate(inflater, null, false);
	}

	public static ActivityCleanResultBinding inflate(
			@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent, final boolean attachToParent) {
		// Passes false so the inflater uses parent only for layout params; attaching happens by
		// hand below so bind always receives the layout root itself.
		final View root = inflater.inflate(
				R.layout.activity_clean_result, parent, false);
		if (attachToParent) {
			// Reached only when attachToParent is true; parent must be non-null then, or this
			// throws NullPointerException.
			parent.addView(root);
		}
		return bind(root);
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		// Returns the same object bind received, so adding it to a container shows every view held
		// by this binding.
		return root;
	}
}
