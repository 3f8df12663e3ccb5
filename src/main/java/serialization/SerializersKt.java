/*
 * Extension-style helpers on AbstractPolymorphicSerializer, with the receiver passed as the first
 * argument. findDeserializer looks up a subtype by serial class name while decoding.
 * findSerializer looks one up by the value's runtime class while encoding. A found strategy is
 * returned. Otherwise throwSubtypeNotRegistered reports the missing subtype together with the base
 * class. The KotlinNothingValueException after each report means neither method can return null.
 */
package serialization;

import kotlin.KotlinNothingValueException;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.AbstractPolymorphicSerializer;
import kotlinx.serialization.internal.AbstractPolymorphicSerializerKt;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

/**
 * Finds the serializer registered with a polymorphic serializer for a class name or a value,
 * failing when none is registered.
 */
public final class SerializersKt {
   public static final <T> DeserializationStrategy<? extends T> findDeserializer(AbstractPolymorphicSerializer<T> $this$findDeserializer, CompositeDecoder decoder, String className) {
      Intrinsics.checkNotNullParameter($this$findDeserializer, "<this>");
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      DeserializationStrategy<? extends T> deserializer = $this$findDeserializer.findPolymorphicSerializerOrNull(decoder, className);
      if (deserializer == null) {
         // If throwSubtypeNotRegistered returns, the throw below still ends this path.
         AbstractPolymorphicSerializerKt.throwSubtypeNotRegistered(className, $this$findDeserializer.getBaseClass());
         throw new KotlinNothingValueException();
      }
      return deserializer;
   }

   public static final <T> SerializationStrategy<T> findSerializer(AbstractPolymorphicSerializer<T> $this$findSerializer, Encoder encoder, T value) {
      Intrinsics.checkNotNullParameter($this$findSerializer, "<this>");
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      // value must be non-null. checkNotNullParameter throws NullPointerException naming "value"
      // otherwise.
      Intrinsics.checkNotNullParameter(value, "value");
      SerializationStrategy<T> serializer = $this$findSerializer.findPolymorphicSerializerOrNull(encoder, value);
      if (serializer == null) {
         // The value's runtime class becomes a KClass, so the failure names the concrete subtype
         // rather than the base class.
         AbstractPolymorphicSerializerKt.throwSubtypeNotRegistered(Reflection.getOrCreateKotlinClass(value.getClass()), $this$findSerializer.getBaseClass());
         throw new KotlinNothingValueException();
      }
      return serializer;
   }
}
