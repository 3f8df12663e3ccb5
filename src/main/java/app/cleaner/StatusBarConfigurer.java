package app.cleaner;

import nb.x_2;

import yb.l_2;

import zb.q_2;
import zb.r_2;

/**
 * A single shared instance with no state, used by setSystemBarColors when a transparent status bar
 * is requested.
 */
final class StatusBarConfigurer extends r_2 implements l_2<ja.b_2, x_2> {
    public static final StatusBarConfigurer INSTANCE = new StatusBarConfigurer();

    StatusBarConfigurer() {
        super(1);
    }

    @Override
    public Object i(Object obj) {
        configure((ja.b_2) obj);
        return x_2.a;
    }

    public final void configure(ja.b_2 config) {
        q_2.f(config, "$this$statusBar");
        config.h();
    }
}
