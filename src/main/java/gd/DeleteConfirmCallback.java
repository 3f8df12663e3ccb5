/*
 * Confirmation-dialog callback for the confirmed path of AbstractDeleteActivity.deleteItems. When
 * the dialog invokes it with a boolean, it passes that boolean to positiveCallback and then starts
 * deletion through the activity's view model, observed with the activity as lifecycle owner. It
 * shares deleteSize with the activity's size observer, so deletedCallback receives whatever size
 * that observer has stored by the time deletion completes.
 */
package gd;

import id.FileItem;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

final class DeleteConfirmCallback extends Lambda implements Function1 {
    final Function1<Boolean, Unit> positiveCallback;
    final AbstractDeleteActivity activity;
    final List<FileItem> toDelete;
    final Function1<Long, Unit> deletedCallback;
    /**
     * The same holder the activity's size observer writes; it is read only when deletion reports
     * that every item is done.
     */
    final ObjectRef deleteSize;

    DeleteConfirmCallback(Function1<? super Boolean, Unit> positiveCallback,
                          AbstractDeleteActivity activity,
                          List<FileItem> toDelete,
                          Function1<? super Long, Unit> deletedCallback,
                          ObjectRef deleteSize) {

        super(1);
        this.positiveCallback = (Function1)positiveCallback;
        this.activity = activity;

        this.toDelete = toDelete;
        this.deletedCallback = (Function1)deletedCallback;
        this.deleteSize = deleteSize;
    }

    // Reports the freed size once every selected item has been deleted.
    private static final void notifyDeleteProgress(List toDelete, Function1 deletedCallback, ObjectRef deleteSize, Pair progress) {
        Intrinsics.checkNotNullParameter(toDelete, "$toDelete");
        Intrinsics.checkNotNullParameter(deletedCallback, "$deletedCallback");
        Intrinsics.checkNotNullParameter(deleteSize, "$deleteSize");
        if (((Number) progress.getFirst()).intValue() == toDelete.size()) {
            deletedCallback.invoke(deleteSize.element);
        }
    }

    public final void onConfirmed(boolean delete) {
        this.positiveCallback.invoke(delete);
        // Deletion starts whenever the dialog invokes this callback, whatever the boolean; the
        // value goes only to positiveCallback.
        this.activity.getViewModel().deleteMediaFiles(this.toDelete).observe(this.activity,
                progress -> notifyDeleteProgress(this.toDelete, this.deletedCallback, this.deleteSize, progress));
    }

    @Override
    public Object invoke(Object dontAskAgain) {
        // A non-Boolean argument throws ClassCastException, and a null one throws
        // NullPointerException on unboxing.
        this.onConfirmed((boolean)dontAskAgain);
        return Unit.INSTANCE;
    }
}
