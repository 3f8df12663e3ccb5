package net.ralrilor.cleaner;

import app.ads.AdHttpUseCase;

import nb.x_2;

import yb.l_2;

import zb.q_2;
import zb.r_2;

/**
 * Shared one-argument callback; the String is only null-checked, then fetchAdConfig is called.
 */
final class ClearCacheAction extends r_2 implements l_2 {
   public static final ClearCacheAction INSTANCE = new ClearCacheAction();

   ClearCacheAction() {
      super(1);
   }

   public final void run(String it) {
      q_2.f(it, "it");
      AdHttpUseCase.instance.fetchAdConfig();
   }

   @Override
   public Object i(Object p1) {
      // A non-String argument fails with ClassCastException.
      this.run((String)p1);
      return x_2.a;
   }
}
