package serialization;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Fills the polymorphic descriptor with two elements in fixed order, "type" then "value", followed
 * by the serializer's annotations.
 */
final class DescriptorBuilder extends Lambda implements Function1 {
   final PolymorphicSerializer<?> serializer;
   DescriptorBuilder(PolymorphicSerializer<?> serializer) {
      super(1);
      this.serializer = serializer;
   }

   public final void buildDescriptor(pc.a_2 $this$buildSerialDescriptor) {
      Intrinsics.checkNotNullParameter($this$buildSerialDescriptor, "$this$buildSerialDescriptor");
      // "type" is meant to carry the serial name of the actual subtype.
      pc.a_2.b($this$buildSerialDescriptor, "type", oc.a_2.w(StringCompanionObject.INSTANCE).getDescriptor(), null, false, 12, null);
      // The value's descriptor name wraps the base class's getSimpleName() in
      // "kotlinx.serialization.Polymorphic<...>".
      pc.a_2.b($this$buildSerialDescriptor, "value", pc.i_2.c("kotlinx.serialization.Polymorphic<" + this.serializer.g().getSimpleName() + '>', pc.j_2.a_2.a, new pc.f_2[0], null, 8, null), null, false, 12, null);
      $this$buildSerialDescriptor.h(PolymorphicSerializer.access$getAnnotations(this.serializer));
   }

   @Override
   public Object invoke(Object p1) {
      this.buildDescriptor((pc.a_2)p1);
      return Unit.INSTANCE;
   }
}
