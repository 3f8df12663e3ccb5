package net.ralrilor.cleaner.app_namager;

import barconfig.BarConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Status bar setup for AppManagerActivity: makes the bar transparent. It captures nothing, so one
 * shared instance serves every call.
 */
final class AppManagerActivity$c extends Lambda implements Function1 {
    public static final AppManagerActivity$c INSTANCE = new AppManagerActivity$c();
    
    AppManagerActivity$c() {
        super(1);
    }
    
    public final void invoke(BarConfig $this$statusBar) {
        $this$statusBar.setTransparent();
    }
    
    @Override
    public Object invoke(Object p1) {
        this.invoke((BarConfig) p1);
        return Unit.INSTANCE;
    }
}
