package net.ralrilor.cleaner;

import android.content.Context;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.startup.Initializer;

/**
 * Keeps the Context passed to create so it can be read statically through Companion.getAppContext.
 */
public final class ContextProvider implements Initializer {
   public static final ContextProvider.Companion Companion = new ContextProvider.Companion(null);
   public static Context appContext;

   @Override
   public List<Class<? extends Initializer<?>>> dependencies() {
      // No other Initializer classes are listed.
      return CollectionsKt.emptyList();
   }

   @Override
   public Object create(Context context) {
      this.initialize(context);
      return Unit.INSTANCE;
   }

   public void initialize(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Stored as given; a later call replaces the earlier context.
      ContextProvider.Companion.setAppContext(context);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final Context getAppContext() {
         // Null until initialize has run; Intrinsics.throwUninitializedPropertyAccessException is then called with "applicationContext", a label
         // that differs from the field name appContext.
         Context context = ContextProvider.appContext;
         if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
            context = null;
         }

         return context;
      }

      public final void setAppContext(Context context) {
         Intrinsics.checkNotNullParameter(context, "<set-?>");
         ContextProvider.appContext = context;
      }
   }
}
