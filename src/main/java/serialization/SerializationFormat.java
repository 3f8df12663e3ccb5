package serialization;

/** A serialization format that decodes values from strings and encodes them to strings. */
public interface SerializationFormat extends SerializerProvider {

   <T> T decodeSerializableValue(Deserializer<T> deserializer, String string);

   <T> String encodeSerializableValue(SerializationStrategy<? super T> serializer, T value);
}
