package serialization;

import kotlin.KotlinNothingValueException;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

/**
 * Finds the serializer registered with a polymorphic serializer for a class name or a value,
 * failing when none is registered.
 */
public final class SerializersKt {
   /**
    * Never returns null: a missing registration for className ends in an exception. className
    * itself is not null-checked here.
    */
   public static final <T> Deserializer<? extends T> findDeserializer(rc.b_2<T> $this$findDeserializer, qc.c_2 decoder, String className) {
      Intrinsics.checkNotNullParameter($this$findDeserializer, "<this>");
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      Deserializer<? extends T> deserializer = $this$findDeserializer.e(decoder, className);
      if (deserializer == null) {
         // If rc.c_2.b returns, the throw below still ends this path.
         rc.c_2.b(className, $this$findDeserializer.g());
         throw new KotlinNothingValueException();
      }
      return deserializer;
   }

   /**
    * value must be non-null, because the lookup uses its runtime class rather than T.
    */
   public static final <T> SerializationStrategy<T> findSerializer(rc.b_2<T> $this$findSerializer, qc.f_2 encoder, T value) {
      Intrinsics.checkNotNullParameter($this$findSerializer, "<this>");
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerializationStrategy<T> serializer = $this$findSerializer.f(encoder, value);
      if (serializer == null) {
         // The failure reports the value's actual class together with the base class.
         rc.c_2.a(Reflection.getOrCreateKotlinClass(value.getClass()), $this$findSerializer.g());
         throw new KotlinNothingValueException();
      }
      return serializer;
   }
}
