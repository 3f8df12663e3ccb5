package serialization;

import java.util.List;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

/**
 * Static helpers; every method only forwards its arguments unchanged to nc.j_2.
 */
public final class SerializersFactoryKt {
   /**
    * Takes the sealed base class and the list of subclass serializers, passed on as is.
    */
   public static final <T> Serializer<T> createSealedSerializer(uc.c_2 $this$createSealedSerializer, KClass<T> baseClass, List<? extends Serializer<Object>> subclassSerializers) {
      return nc.j_2.c($this$createSealedSerializer, baseClass, subclassSerializers);
   }

   public static final Serializer<Object> createAnySerializer(uc.c_2 $this$createAnySerializer, KType type) {
      return nc.j_2.d($this$createAnySerializer, type);
   }

   /**
    * Needs no module, unlike the other three helpers.
    */
   public static final <T> Serializer<T> createPolymorphicSerializer(KClass<T> baseClass) {
      return nc.j_2.f(baseClass);
   }

   public static final Serializer<Object> createContextualSerializer(uc.c_2 $this$createContextualSerializer, KType type) {
      return nc.j_2.g($this$createContextualSerializer, type);
   }
}
