/*
 * Function that PolymorphicSerializer passes to buildSerialDescriptor for its lazy descriptor. It
 * declares two required elements: "type", using the String descriptor, and "value", a contextual
 * descriptor named after the base class. It then copies the serializer's annotations onto the
 * descriptor.
 */
package serialization;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DescriptorBuilder extends Lambda implements Function1 {
   final PolymorphicSerializer<?> serializer;
   DescriptorBuilder(PolymorphicSerializer<?> serializer) {
      super(1);
      this.serializer = serializer;
   }

   public final void buildDescriptor(ClassSerialDescriptorBuilder $this$buildSerialDescriptor) {
      Intrinsics.checkNotNullParameter($this$buildSerialDescriptor, "$this$buildSerialDescriptor");
      // The final false makes the element required rather than optional.
      $this$buildSerialDescriptor.element("type", BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor(), CollectionsKt.emptyList(), false);
      // The value's descriptor name wraps the base class's getSimpleName() in
      // "kotlinx.serialization.Polymorphic<...>".
      $this$buildSerialDescriptor.element("value", SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + this.serializer.getBaseClass().getSimpleName() + '>', SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE), CollectionsKt.emptyList(), false);
      // _annotations is private, so it is read through the static accessor. The constructor sets
      // it to an empty list.
      $this$buildSerialDescriptor.setAnnotations(PolymorphicSerializer.access$getAnnotations(this.serializer));
   }

   @Override
   public Object invoke(Object p1) {
      // The argument is cast, so any argument other than a ClassSerialDescriptorBuilder throws
      // ClassCastException. Unit is returned to satisfy Function1.
      this.buildDescriptor((ClassSerialDescriptorBuilder)p1);
      return Unit.INSTANCE;
   }
}
