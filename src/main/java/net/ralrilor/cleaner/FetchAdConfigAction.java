/*
 * A stateless singleton function object, usable wherever a Kotlin one-argument function is
 * expected. Invoking it triggers the ad configuration fetch on the shared use case and returns
 * Unit.
 */
package net.ralrilor.cleaner;

import app.ads.AdHttpUseCase;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared one-argument callback; the String is only null-checked, then fetchAdConfig is called.
 */
final class FetchAdConfigAction extends Lambda implements Function1 {
   public static final FetchAdConfigAction INSTANCE = new FetchAdConfigAction();

   FetchAdConfigAction() {
      // 1 is the arity this function reports to Kotlin.
      super(1);
   }

   public final void run(String referrer) {
      Intrinsics.checkNotNullParameter(referrer, "it");
      AdHttpUseCase.instance.fetchAdConfig();
   }

   @Override
   public Object invoke(Object referrer) {
      // A non-String argument fails with ClassCastException.
      this.run((String)referrer);
      // Unit is returned because the Kotlin function type expects a value.
      return Unit.INSTANCE;
   }
}
