/*
 * A frameless dialog fragment that shows the dialog_loading layout and that the user cannot close.
 * onCreate applies the MatchWidthDialog style and marks the fragment non-cancelable, and
 * onCreateView inflates the layout. onStart then applies the cancel rules again to the live dialog
 * and stretches its window to the display's pixel size.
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

public final class InterAdLoadingDialog extends AppCompatDialogFragment {
	private boolean dismissOnStart;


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
			R.layout.dialog_loading,
			container,
			false
		);
	}


	@Override
	public void onStart() {
		super.onStart();

		Window window;
		Display display;

		Dialog dialog = getDialog();
		if (dialog != null) {
			// This repeats the fragment-level flag on the dialog itself and also blocks outside
			// taps, so only a dismiss call from code closes the dialog.
			dialog.setCancelable(false);
		}

		dialog = getDialog();
		if (dialog != null) {
			dialog.setCanceledOnTouchOutside(false);
		}

		// These metrics keep their default values unless the activity, its window manager and its
		// display are all available.
		DisplayMetrics displayMetrics = new DisplayMetrics();

		Activity activity = getActivity();
		if (activity != null) {
			WindowManager windowManager = activity.getWindowManager();
			if (windowManager != null) {
				display = windowManager.getDefaultDisplay();
				if (display != null) {
					display.getMetrics(displayMetrics);
				}
			}
		}

		if (getDialog() != null) {
			window = getDialog().getWindow();
			if (window != null) {
				// Sizes the window to the whole display.
				window.setLayout(displayMetrics.widthPixels,
						displayMetrics.heightPixels);
			}
		}

		if (dismissOnStart) {
			dismiss();
		}
	}
}
