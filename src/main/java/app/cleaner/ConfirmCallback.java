package app.cleaner;

import nb.x_2;

import net.ralrilor.cleaner.common.ConfirmDialog;

import yb.l_2;

/**
 * Passes the dialog's boolean result unchanged to the wrapped callback.
 */
public final class ConfirmCallback implements ConfirmDialog.ConfirmListener {
    final l_2<Boolean, x_2> callback;

    ConfirmCallback(l_2<? super Boolean, x_2> callback) {
        this.callback = (l_2<Boolean, x_2>) callback;
    }

    @Override
    public void onResult(boolean confirmed) {
        this.callback.i(confirmed);
    }
}
