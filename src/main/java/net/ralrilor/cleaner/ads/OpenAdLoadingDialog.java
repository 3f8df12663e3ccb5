/*
 * A frameless, non-cancelable dialog fragment that shows the activity_splash layout with a
 * progress bar moving toward full. The fragment lifecycle drives it. onCreate sets the style and
 * the cancel flag, and onCreateView inflates the layout. onViewCreated starts the animation on the
 * inflated view, and onStart sizes the window to the display's pixels.
 */
package net.ralrilor.cleaner.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.adolfodeveloper.deepcleaner.R;
import com.mckrpk.animatedprogressbar.AnimatedProgressBar;

public final class OpenAdLoadingDialog extends AppCompatDialogFragment {
	/**
	 * The root must contain the progressBar view. The bar's target is 100, with an animation
	 * duration of 10000 ms, which is 10 s.
	 */
	private final void animateProgress(View root) {
		AnimatedProgressBar progressBar = root.findViewById(R.id.progressBar);
		progressBar.setProgress(100);
		progressBar.setAnimDuration(10000);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(
			STYLE_NO_FRAME,
			R.style.MatchWidthDialog
		);
		setCancelable(false);
	}


	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container,
							 Bundle savedInstanceState) {
		return inflater.inflate(
			R.layout.activity_splash,
			container,
			false
		);
	}


	@Override
	public void onStart() {
		super.onStart();
		// Any exception while the dialog is being adjusted is printed and swallowed, so the dialog
		// keeps whatever size and flags it had reached by then.
		try {
			Window window;
			Dialog dialog;

			dialog = getDialog();
			if (dialog != null) {
				dialog.setCancelable(false);
			}

			dialog = getDialog();
			if (dialog != null) {
				dialog.setCanceledOnTouchOutside(false);
			}

			DisplayMetrics displayMetrics = new DisplayMetrics();

			Activity activity = getActivity();
			if (activity != null) {
				WindowManager windowManager = activity.getWindowManager();
				if (windowManager != null) {
					Display display = windowManager.getDefaultDisplay();
					if (display != null) {
						display.getMetrics(displayMetrics);
					}
				}
			}

			if (getDialog() != null) {
				window = getDialog().getWindow();
				if (window != null) {
					window.setLayout(displayMetrics.widthPixels,
							displayMetrics.heightPixels);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		animateProgress(view);
	}
}
