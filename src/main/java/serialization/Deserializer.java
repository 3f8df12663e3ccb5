package serialization;

/** Any deserializer that can deserialize incoming data to an instance of [T]. */
public interface Deserializer<T> {
   /**
    * Describes the structure this deserializer expects to read.
    */
   pc.f_2 getDescriptor();

   /**
    * Reads one value of T from the given decoder.
    */
   T deserialize(qc.e_2 decoder);
}
