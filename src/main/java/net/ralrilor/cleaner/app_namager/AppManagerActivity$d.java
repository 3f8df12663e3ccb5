package net.ralrilor.cleaner.app_namager;

import barconfig.BarConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Navigation bar setup for AppManagerActivity: hides the bar. It is stateless, so one shared
 * instance is reused.
 */
final class AppManagerActivity$d extends Lambda implements Function1 {
    public static final AppManagerActivity$d INSTANCE = new AppManagerActivity$d();
    
    AppManagerActivity$d() {
        super(1);
    }
    
    public final void invoke(BarConfig $this$navigationBar) {
        $this$navigationBar.setVisible(false);
    }
    
    @Override
    public Object invoke(Object p1) {
        this.invoke((BarConfig) p1);
        return Unit.INSTANCE;
    }
}
