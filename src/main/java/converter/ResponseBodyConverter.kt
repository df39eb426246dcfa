package converter

import okhttp3.ResponseBody
import retrofit2.Converter
import app.serial2.Deserializer

/**
 * Serialization [Converter] that uses the [Serializer.deserialize] method
 * to parse a response body into instances of type [T].
 */
class ResponseBodyConverter<T> constructor(
    private val type: Deserializer<T>,
    private val serializer: Serializer
) : Converter<ResponseBody, T> {
    /**
     * Delegates to the serializer, which reads the whole body into one string before decoding it.
     */
    override fun convert(value: ResponseBody): T =
        serializer.deserialize(type, value)
}
