/*
 * Turns a list of strings into JSON text and back with the default kotlinx.serialization Json
 * instance. Each call builds a List<String> serializer from reflected type information. For
 * example, a list of "a" and "b" encodes to ["a","b"].
 */
package app.media;

import kotlin.reflect.KTypeProjection;

import java.util.List;

import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class StringListConverter {
    public final String encode(List<String> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        Json.Default json = Json.Default;
        return json.encodeToString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(String.class)))), value);
    }

    public final List<String> decode(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        Json.Default json = Json.Default;
        // Text that isn't a JSON array of strings makes decodeFromString throw instead of
        // returning a list.
        return (List) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(String.class)))), value);
    }
}
