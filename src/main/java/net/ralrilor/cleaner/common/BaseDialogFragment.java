package net.ralrilor.cleaner.common;

import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog fragment that skips show when the fragment manager's state is saved, and skips
 * dismiss (logging a warning) when the parent fragment reports isStateSaved() or the manager's state is saved.
 */
public class BaseDialogFragment extends DialogFragment {

    @Override
    public void dismiss() {
        Fragment parent = this.getParentFragment();
        // Dismiss runs only when neither the parent's isStateSaved() nor a saved manager state blocks it.
        // Otherwise it only logs.
        if (!(parent != null && parent.isStateSaved())) {
            FragmentManager fm = this.getFragmentManager();
            if (!(fm != null && fm.isStateSaved())) {
                super.dismiss();
                return;
            }
        }

        Log.w("FullScreenDialog", "dismiss: " + this + " not associated with a fragment manager.");
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        // Committing a fragment transaction after the state is saved throws, so the show is
        // dropped silently.
        if (manager.isStateSaved()) {
            return;
        }
        super.show(manager, tag);
    }
}
