package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

/** Any serialization strategy for type [T]. */
public interface SerializationStrategy<T> {
   SerialDescriptor getDescriptor();

   /**
    * Writes value to the encoder following the structure from getDescriptor.
    */
   void serialize(Encoder encoder, T value);
}
