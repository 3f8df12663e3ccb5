/*
 * Base activity that deletes selected media files through a subclass-supplied view model,
 * uninstalls selected packages, and passes package-removal broadcasts on to subclasses.
 * deleteItems and uninstallItems either act at once or hand the same work to a confirmation dialog
 * callback object. deleteItems shares one size holder between the view model's size query and the
 * code that reports completion. The constructor builds the receiver's filter, and the receiver is
 * registered only between onStart and onStop.
 */
package gd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.adolfodeveloper.deepcleaner.R;

import java.util.List;

import androidx.fragment.app.FragmentManager;

import app.cleaner.DialogViewHelper;
import app.cleaner.UiExtensions;

import id.FileItem;

import kotlin.Pair;
import kotlin.Unit;

import net.ralrilor.cleaner.common.BaseDialogFragment;
import net.ralrilor.cleaner.file.CommonFileViewModel;

import ui.BaseActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import jd.PackageUninstaller;
import kotlin.collections.CollectionsKt;

public abstract class AbstractDeleteActivity extends BaseActivity {
    /**
     * Subclasses supply the view model whose size query and delete operation are observed by
     * deleteItems and DeleteConfirmCallback.
     */
    public abstract CommonFileViewModel getViewModel();

    /**
     * The constructor fills this with the PACKAGE_REMOVED action and the package data scheme, and
     * onStart registers the receiver with it.
     */
    private final IntentFilter packageFilter = new IntentFilter();
    /**
     * Turns each PACKAGE_REMOVED broadcast into an onPackageRemoved call, taking the package name
     * from the intent's package: URI. Broadcasts with other actions are ignored, and one without
     * data yields the empty string rather than null.
     */
    private final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {

            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");
            if (Intrinsics.areEqual("android.intent.action.PACKAGE_REMOVED", intent.getAction())) {
                Uri data = intent.getData();
                String packageName = data != null ? data.getEncodedSchemeSpecificPart() : null;

                if (packageName == null) {
                    packageName = "";
                }

                onPackageRemoved(packageName);
            }

        }
    };

    /**
     * Keeps the total size reported by the view model, which the completion callback sends.
     */
    private static final void updateDeleteSize(ObjectRef deleteSize, Long sizeRaw) {
        Intrinsics.checkNotNullParameter(deleteSize, "$deleteSize");
        Intrinsics.checkNotNullExpressionValue(sizeRaw, "sizeRaw");
        deleteSize.element = sizeRaw;
    }

    // Reports the freed size once every selected item has been deleted.
    private static final void notifyDeleteProgress(List toDelete, Function1 deletedCallback, ObjectRef deleteSize, Pair progress) {
        Intrinsics.checkNotNullParameter(toDelete, "$toDelete");
        Intrinsics.checkNotNullParameter(deletedCallback, "$deletedCallback");
        Intrinsics.checkNotNullParameter(deleteSize, "$deleteSize");
        // progress.first is compared with the list size; for example, with three items only an
        // emission whose first value is 3 triggers the callback, which receives whatever
        // deleteSize holds at that moment.
        if (((Number) progress.getFirst()).intValue() == toDelete.size()) {
            deletedCallback.invoke(deleteSize.element);
        }
    }

    protected void onStart() {

        super.onStart();

        try {
            // Because registration happens here and unregistration in onStop, broadcasts reach
            // onPackageRemoved only while the activity is started; a failed registration is
            // printed, not thrown.
            this.registerReceiver(this.packageReceiver, this.packageFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void onStop() {

        super.onStop();

        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, for example after a failed register in onStart, and catching it keeps
            // onStop from crashing.
            this.unregisterReceiver(this.packageReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called on the main thread for each removed package while the activity is started; the name
     * may be empty.
     */
    public abstract void onPackageRemoved(String packageName);

    protected void onPause() {
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
    }

    public AbstractDeleteActivity() {
        super();
        String[] actions = new String[]{"android.intent.action.PACKAGE_REMOVED"};
        int index = 0;
        int count = actions.length;

        while (index < count) {
            String action = actions[index];
            this.packageFilter.addAction(action);
            ++index;
        }

        // Without a data scheme the filter would not match PACKAGE_REMOVED intents, which carry a
        // package: URI.
        this.packageFilter.addDataScheme("package");
    }

    /**
     * An empty list shows a toast and returns without calling either callback. Otherwise the size
     * query starts first. With confirm false, positiveCallback gets false at once and deletion
     * starts when the total size has arrived in deleteSize; with confirm true, the dialog's
     * callback does both.
     */
    public final void deleteItems(List<FileItem> toDelete,
                                  boolean confirm,
                                  Function1<? super Boolean, Unit> positiveCallback,
                                  Function1<? super Long, Unit> deletedCallback) {
        Intrinsics.checkNotNullParameter(toDelete, "toDelete");
        Intrinsics.checkNotNullParameter(positiveCallback, "positiveCallback");
        Intrinsics.checkNotNullParameter(deletedCallback, "deletedCallback");
        // For an empty list neither callback runs, and the user sees only the no-item toast.
        if (toDelete.isEmpty()) {
            String noSelected = getString(R.string.no_item_selected);
            Intrinsics.checkNotNullExpressionValue(noSelected, "getString(R.string.no_item_selected)");
            UiExtensions.makeToast(this, noSelected).show();
            return;
        }

        // Shared holder: the size observer writes it, and both this activity's progress observer
        // and DeleteConfirmCallback read it when they report completion.
        ObjectRef deleteSize = new ObjectRef();
        getViewModel().getMediaFileListSize(toDelete).observe(this, sizeRaw -> {
            updateDeleteSize(deleteSize, sizeRaw);
            if (!confirm) {
                // On this path deletion starts inside the size observer, so deleteSize already
                // holds the total when progress arrives.
                getViewModel().deleteMediaFiles(toDelete).observe(this,
                        progress -> notifyDeleteProgress(toDelete, deletedCallback, deleteSize, progress));
            }
        });

        if (!confirm) {
            // The unconfirmed path always passes false, while the dialog path passes on whatever
            // boolean the dialog supplies.
            positiveCallback.invoke(false);
        } else {
            // On this path the dialog's callback does the deleting, and the size observer above
            // only fills deleteSize.
            BaseDialogFragment summaryDialog = DialogViewHelper.INSTANCE.createConfirmDialog(this, new DeleteConfirmCallback(
                    positiveCallback, this, toDelete, deletedCallback, deleteSize));
            FragmentManager fragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            summaryDialog.show(fragmentManager, "deleteDialog");
        }
    }

    public final void uninstallItems(List<String> toUninstall,
                                     boolean confirm,
                                     Function1<? super Boolean, Unit> positiveCallback) {
        Intrinsics.checkNotNullParameter(toUninstall, "toUninstall");
        Intrinsics.checkNotNullParameter(positiveCallback, "positiveCallback");
        if (toUninstall.isEmpty()) {
            String noSelected = getString(R.string.no_item_selected);
            Intrinsics.checkNotNullExpressionValue(noSelected, "getString(R.string.no_item_selected)");
            UiExtensions.makeToast(this, noSelected).show();
            return;
        }

        if (!confirm) {
            // Each package is handed to PackageUninstaller in list order; index is used only for
            // the overflow check.
            positiveCallback.invoke(false);
            int index = 0;
            for (String packageName : toUninstall) {
                int itemIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                PackageUninstaller.INSTANCE.uninstall(packageName, this);
                index = itemIndex;
            }
        } else {
            // Once the dialog calls it, UninstallConfirmCallback repeats the loop above.
            BaseDialogFragment summaryDialog = DialogViewHelper.INSTANCE.createConfirmDialog(this, new UninstallConfirmCallback(
                    positiveCallback, toUninstall, this));
            FragmentManager fragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            summaryDialog.show(fragmentManager, "summaryDialog");
        }
    }
}
