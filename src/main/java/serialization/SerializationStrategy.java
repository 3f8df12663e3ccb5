package serialization;

/** Any serialization strategy for type [T]. */
public interface SerializationStrategy<T> {
   pc.f_2 getDescriptor();

   /**
    * Writes value to the encoder following the structure from getDescriptor.
    */
   void serialize(qc.f_2 encoder, T value);
}
