package gd;

import id.FileItem;

import java.util.List;

import nb.Pair;
import nb.Unit;

import yb.Function1;

import zb.Intrinsics;
import zb.Lambda;
import zb.ObjectRef;

/**
 * Confirm-dialog callback for deleteItems. It passes the dialog's boolean to positiveCallback,
 * then starts deletion and reports the freed size when all items are done.
 */
final class DeleteConfirmCallback extends Lambda implements Function1 {
    final Function1<Boolean, Unit> positiveCallback;
    final AbstractDeleteActivity activity;
    final List<FileItem> toDelete;
    final Function1<Long, Unit> deletedCallback;
    /**
     * The same holder that deleteItems' size observer writes, so the reported size is that total.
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
        Intrinsics.f(toDelete, "$toDelete");
        Intrinsics.f(deletedCallback, "$deletedCallback");
        Intrinsics.f(deleteSize, "$deleteSize");
        if (((Number) progress.e()).intValue() == toDelete.size()) {
            deletedCallback.invoke(deleteSize.element);
        }
    }

    public final void onConfirmed(boolean delete) {
        this.positiveCallback.invoke(delete);
        this.activity.getViewModel().deleteMediaFiles(this.toDelete).h(this.activity,
                count -> notifyDeleteProgress(this.toDelete, this.deletedCallback, this.deleteSize, count));
    }

    @Override
    public Object invoke(Object p1) {
        // A non-Boolean argument throws ClassCastException; null throws NullPointerException on
        // unboxing.
        this.onConfirmed((boolean)p1);
        return Unit.INSTANCE;
    }
}
