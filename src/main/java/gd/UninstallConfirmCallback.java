/*
 * Confirmation-dialog callback for AbstractDeleteActivity.uninstallItems. When the dialog invokes
 * it with a boolean, it passes that value to positiveCallback and then hands every listed package
 * to PackageUninstaller with the activity. It does the same work as the unconfirmed path of
 * uninstallItems.
 */
package gd;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;
import jd.PackageUninstaller;

import kotlin.jvm.internal.Lambda;

final class UninstallConfirmCallback extends Lambda implements Function1 {
    final Function1<Boolean, Unit> positiveCallback;
    final List<String> toUninstall;
    final AbstractDeleteActivity activity;

    UninstallConfirmCallback(Function1<? super Boolean, Unit> positiveCallback,
                             List<String> toUninstall,
                             AbstractDeleteActivity activity) {

        super(1);
        this.positiveCallback = (Function1)positiveCallback;
        this.toUninstall = toUninstall;
        this.activity = activity;
    }

    public final void onUninstallConfirmed(boolean uninstall) {
        this.positiveCallback.invoke(uninstall);
        int nextIndex = 0;
        Iterator<String> iterator = this.toUninstall.iterator();

        while(iterator.hasNext()) {
            String packageName = iterator.next();
            // index only feeds the overflow check, and packages are uninstalled in list order.
            int index = nextIndex++;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            PackageUninstaller.INSTANCE.uninstall(packageName, this.activity);
        }
    }

    @Override
    public Object invoke(Object dontAskAgain) {
        // A non-Boolean or null argument fails at the cast or the unboxing.
        this.onUninstallConfirmed((boolean)dontAskAgain);
        return Unit.INSTANCE;
    }
}
