/*
 * Full-screen dialog fragment for the fragment_cleaning layout that the user cannot dismiss.
 * onCreate chooses a frameless style and turns off cancelling, and onCreateView inflates the
 * layout. onStart runs after the dialog exists: it disables back-press and outside-tap dismissal
 * and sizes the window to the default display.
 */
package net.ralrilor.cleaner.common;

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

import kotlin.jvm.internal.Intrinsics;

public final class CleaningDialog extends AppCompatDialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(androidx.fragment.app.DialogFragment.STYLE_NO_FRAME, R.style.MatchWidthDialog);
        this.setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_cleaning, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026eaning, container, false)");
        return view;
    }

    @Override
    public void onStart() {
        // Runs after super.onStart, when getDialog returns the created dialog. Unlike
        // AppOpenAdBgDialog, nothing here catches exceptions, so a failure propagates out of
        // onStart.
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        Dialog dialog2 = this.getDialog();
        if (dialog2 != null) {
            dialog2.setCanceledOnTouchOutside(false);
        }
        // If the activity, window manager or display is unavailable, the metrics stay zero and the
        // window is set to 0 by 0 pixels.
        DisplayMetrics dm = new DisplayMetrics();
        Activity activity = this.getActivity();
        if (activity != null) {
            WindowManager windowManager = activity.getWindowManager();
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                if (display != null) {
                    display.getMetrics(dm);
                }
            }
        }
        Dialog dialog3 = this.getDialog();
        if (dialog3 != null) {
            Window window = dialog3.getWindow();
            if (window != null) {
                window.setLayout(dm.widthPixels, dm.heightPixels);
            }
        }
    }
}
