package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

/** Any deserializer that can deserialize incoming data to an instance of [T]. */
public interface Deserializer<T> {
   /**
    * Describes the structure this deserializer expects to read.
    */
   SerialDescriptor getDescriptor();

   /**
    * Reads one value of T from the given decoder.
    */
   T deserialize(Decoder decoder);
}
