package net.ralrilor.cleaner;

import android.content.Context;

import java.util.List;

import nb.x_2;

import ob.l_2;

import zb.j_2;
import zb.q_2;

/**
 * Keeps the Context passed to b so it can be read statically through Companion.getAppContext.
 */
public final class ContextProvider implements b1.a_2 {
   public static final ContextProvider.Companion Companion = new ContextProvider.Companion((j_2) null);
   public static Context appContext;

   @Override
   public List<Class<? extends b1.a_2<?>>> a() {
      // No other b1.a_2 classes are listed.
      return l_2.g();
   }

   @Override
   public Object b(Context context) {
      this.initialize(context);
      return x_2.a;
   }

   public void initialize(Context context) {
      q_2.f(context, "context");
      // Stored as given; a later call replaces the earlier context.
      ContextProvider.Companion.setAppContext(context);
   }

   public static final class Companion {
      private Companion() {
      }

      // $FF: synthetic method
      public Companion(j_2 $constructor_marker) {
         this();
      }

      public final Context getAppContext() {
         // Null until initialize has run; q_2.t is then called with "applicationContext", a label
         // that differs from the field name appContext.
         Context context = ContextProvider.appContext;
         if (context == null) {
            q_2.t("applicationContext");
            context = null;
         }

         return context;
      }

      public final void setAppContext(Context context) {
         q_2.f(context, "<set-?>");
         ContextProvider.appContext = context;
      }
   }
}
