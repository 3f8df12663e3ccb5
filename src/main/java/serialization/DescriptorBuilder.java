package serialization;

import nb.x_2;

import yb.l_2;

import zb.h0_2;
import zb.q_2;
import zb.r_2;

/**
 * Fills the polymorphic descriptor with two elements in fixed order, "type" then "value", followed
 * by the serializer's annotations.
 */
final class DescriptorBuilder extends r_2 implements l_2 {
   final PolymorphicSerializer<?> serializer;
   DescriptorBuilder(PolymorphicSerializer<?> serializer) {
      super(1);
      this.serializer = serializer;
   }

   public final void buildDescriptor(pc.a_2 $this$buildSerialDescriptor) {
      q_2.f($this$buildSerialDescriptor, "$this$buildSerialDescriptor");
      // "type" is meant to carry the serial name of the actual subtype.
      pc.a_2.b($this$buildSerialDescriptor, "type", oc.a_2.w(h0_2.a).getDescriptor(), null, false, 12, null);
      // The value's descriptor name wraps the base class's a() in
      // "kotlinx.serialization.Polymorphic<...>".
      pc.a_2.b($this$buildSerialDescriptor, "value", pc.i_2.c("kotlinx.serialization.Polymorphic<" + this.serializer.g().a() + '>', pc.j_2.a_2.a, new pc.f_2[0], null, 8, null), null, false, 12, null);
      $this$buildSerialDescriptor.h(PolymorphicSerializer.access$getAnnotations(this.serializer));
   }

   @Override
   public Object i(Object p1) {
      this.buildDescriptor((pc.a_2)p1);
      return x_2.a;
   }
}
