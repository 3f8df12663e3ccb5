/*
 * Gives access to a SerializersModule; SerializationFormat extends it.
 */
package serialization;

import kotlinx.serialization.modules.SerializersModule;

public interface SerializerProvider {
   SerializersModule getSerializersModule();
}
