package net.ralrilor.cleaner.fast_clean;

import barconfig.BarConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless shared instance applied to the navigation bar; the receiver must be non-null.
 */
final class FastCleanActivity$f extends Lambda implements Function1 {
    public static final FastCleanActivity$f instance = new FastCleanActivity$f();

    FastCleanActivity$f() {
        super(1);
    }

    public final void invoke(BarConfig navigationBar) {
        Intrinsics.checkNotNullParameter(navigationBar, "$this$navigationBar");
        navigationBar.setVisible(false);
    }

    @Override
    public Object invoke(Object p1) {
        invoke((BarConfig) p1);
        return Unit.INSTANCE;
    }
}
