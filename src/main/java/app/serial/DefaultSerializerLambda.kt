/*
 * Function object whose serializer field is null, so every call returns null whatever list it
 * gets.
 */
package app.serial

import kotlinx.serialization.KSerializer

class DefaultSerializerLambda : (List<KSerializer<*>>) -> KSerializer<*>? {
    private val serializer: KSerializer<Any>? = null

    override fun invoke(it: List<KSerializer<*>>): KSerializer<*>? {
        return serializer
    }
}
