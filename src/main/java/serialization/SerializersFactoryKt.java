/*
 * Static entry points that each return a KSerializer from kotlinx.serialization. Three of them
 * resolve through a SerializersModule given as the first argument. createPolymorphicSerializer
 * works from a KClass alone, with no module.
 */
package serialization;

import java.util.List;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.modules.SerializersModule;

/**
 * Static helpers; every method only forwards its arguments unchanged to kotlinx.serialization.SerializersKt.
 */
public final class SerializersFactoryKt {
   public static final <T> KSerializer<T> createSealedSerializer(SerializersModule $this$createSealedSerializer, KClass<T> baseClass, List<? extends KSerializer<Object>> subclassSerializers) {
      // Despite the method's name, the lookup is reflectiveOrContextual. The subclass list is only
      // cast to List<KSerializer<Object>>.
      return kotlinx.serialization.SerializersKt.reflectiveOrContextual($this$createSealedSerializer, baseClass, (List<KSerializer<Object>>) subclassSerializers);
   }

   public static final KSerializer<Object> createAnySerializer(SerializersModule $this$createAnySerializer, KType type) {
      return kotlinx.serialization.SerializersKt.serializer($this$createAnySerializer, type);
   }

   public static final <T> KSerializer<T> createPolymorphicSerializer(KClass<T> baseClass) {
      // Resolved from the class alone, so contextual serializers registered in a module are not
      // consulted.
      return kotlinx.serialization.SerializersKt.serializer(baseClass);
   }

   public static final KSerializer<Object> createContextualSerializer(SerializersModule $this$createContextualSerializer, KType type) {
      // serializerOrNull returns null when nothing matches the type, whereas createAnySerializer's
      // serializer call throws.
      return kotlinx.serialization.SerializersKt.serializerOrNull($this$createContextualSerializer, type);
   }
}
