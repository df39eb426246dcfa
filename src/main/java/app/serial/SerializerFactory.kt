package app.serial

import kotlinx.serialization.KSerializer

/**
 * Produces a serializer from the serializers of a type's arguments.
 */
abstract class SerializerFactory {
    /**
     * Returns the serializer for the given [typeArgumentsSerializers], or null.
     */
    abstract fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>?

    class NullFactory : SerializerFactory() {
        // Always yields null, whatever arguments it is given.
        override fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>? = null

        // all instances are equal to each other
        override fun equals(other: Any?): Boolean = other is NullFactory

        // hashCode always throws, so a NullFactory cannot be used as a hash key or set member.
        override fun hashCode(): Int = throw NullPointerException()
    }

    /**
     * Every call to createSerializer throws.
     */
    class FailingFactory : SerializerFactory() {
        override fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>? {
            throw NullPointerException()
        }
    }
}
