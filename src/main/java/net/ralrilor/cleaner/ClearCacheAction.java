package net.ralrilor.cleaner;

import app.ads.AdHttpUseCase;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared one-argument callback; the String is only null-checked, then fetchAdConfig is called.
 */
final class ClearCacheAction extends Lambda implements Function1 {
   public static final ClearCacheAction INSTANCE = new ClearCacheAction();

   ClearCacheAction() {
      super(1);
   }

   public final void run(String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      AdHttpUseCase.instance.fetchAdConfig();
   }

   @Override
   public Object invoke(Object p1) {
      // A non-String argument fails with ClassCastException.
      this.run((String)p1);
      return Unit.INSTANCE;
   }
}
