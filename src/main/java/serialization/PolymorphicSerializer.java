package serialization;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlin.LazyThreadSafetyMode;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KClass;
import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.internal.AbstractPolymorphicSerializer;

/**
 * Represents polymorphic serializer for interface-like types, such that they have multiple subtypes, but their
 * particular type is not known statically. Class [baseClass] is required to determine a set of possible subtypes.
 *
 * Polymorphic serialization stores the followings:
 * 1) Serial name of the actual type of value we are serializing.
 * 2) Its properties.
 */
public final class PolymorphicSerializer<T> extends AbstractPolymorphicSerializer<T> {
   /**
    * Base class whose subtypes this serializer handles; also returned by getBaseClass().
    */
   private final KClass<T> baseClass;
   /**
    * Starts as an empty list; DescriptorBuilder reads it through access$getAnnotations when the
    * descriptor is built.
    */
   private List<? extends Annotation> _annotations;
   private final Lazy descriptor$delegate;

   public PolymorphicSerializer(KClass<T> baseClass) {
      Intrinsics.checkNotNullParameter(baseClass, "baseClass");
      this.baseClass = baseClass;
      this._annotations = CollectionsKt.emptyList();
      // The descriptor is not stored directly; it is taken from this holder, built with
      // DescriptorProvider.
      this.descriptor$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DescriptorProvider());
   }

   /**
    * Gives DescriptorBuilder read access to the private annotations list.
    */
   public static final List access$getAnnotations(PolymorphicSerializer polymorphicSerializer) {
      return polymorphicSerializer._annotations;
   }

   @Override
   public KClass<T> getBaseClass() {
      return this.baseClass;
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return  (SerialDescriptor) this.descriptor$delegate.getValue();
   }

   @Override
   public String toString() {
      // Includes the base class so serializers for different bases print differently.
      return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + this.getBaseClass() + ')';
   }

   private final class DescriptorProvider extends Lambda<SerialDescriptor> implements Function0<SerialDescriptor> {
      DescriptorProvider() {
         super(0);
      }

      @Override
      public final SerialDescriptor invoke() {
         // Named "kotlinx.serialization.Polymorphic" with no type parameters; DescriptorBuilder
         // adds the elements, then the result is passed with the base class to ContextAwareKt.withContext.
         return ContextAwareKt.withContext(SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN.INSTANCE, new SerialDescriptor[0], new DescriptorBuilder(PolymorphicSerializer.this)), PolymorphicSerializer.this.getBaseClass());
      }
   }
}
