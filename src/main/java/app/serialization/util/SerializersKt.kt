package app.serialization.util

import app.serial2.SerializationCodec
import app.serialization.internal.MapCodec
import app.serialization.internal.NullableCodec

fun <K, V> mapSerializer(
    keySerializer: SerializationCodec<K>,
    valueSerializer: SerializationCodec<V>,
): MapCodec<K, V> {
    return MapCodec(keySerializer, valueSerializer)
}

/**
 * Gets the corresponding serializer for the type which this serializer can (de)serialize, adding nullability
 * support if the serializer does not already have it.
 */
fun <T> nullableSerializer(serializer: SerializationCodec<T>): SerializationCodec<T> {
    // Wraps only non-nullable serializers, so calling this twice never nests NullableCodec.
    return if (!serializer.descriptor().isNullable()) {
        NullableCodec(serializer)
    } else {
        serializer
    }
}
