/*
 * A stateless, shared function object passed to SystemBarHelper.statusBar. invoke casts its
 * argument to BarConfig, makes the status bar transparent and returns Unit. Any argument that is
 * not a BarConfig throws ClassCastException.
 */
package app.cleaner;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import barconfig.BarConfig;

final class StatusBarConfigurer extends Lambda implements Function1 {
    public static final StatusBarConfigurer INSTANCE = new StatusBarConfigurer();

    StatusBarConfigurer() {
        super(1);
    }

    @Override
    public Object invoke(Object config) {
        configure((BarConfig) config);
        return Unit.INSTANCE;
    }

    public final void configure(BarConfig config) {
        Intrinsics.checkNotNullParameter(config, "$this$statusBar");
        config.setTransparent();
    }
}
