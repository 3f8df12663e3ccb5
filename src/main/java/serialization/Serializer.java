package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** A serializer that can both serialize and deserialize values of type [T]. */
public interface Serializer<T> extends SerializationStrategy<T>, Deserializer<T> {
   /**
    * Redeclared from both parents; one descriptor serves reading and writing.
    */
   @Override
   SerialDescriptor getDescriptor();
}
