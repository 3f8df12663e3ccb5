package serialization;

public interface SerializerProvider {
   /**
    * Returns the serializers module associated with this provider.
    */
   uc.c_2 getSerializersModule();
}
