package converter

import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter
import app.serial2.SerializationCodec

/**
 * Serialization [Converter] that uses the [Serializer.serialize] method
 * to convert instances of type [T] into a request body.
 */
class RequestBodyConverter<T : Any> constructor(
    private val contentType: MediaType,
    private val saver: SerializationCodec<T>,
    private val serializer: Serializer
) : Converter<T, RequestBody> {
    /**
     * The factory's media type is passed as given; the serializer adds a UTF-8 charset when it
     * names none.
     */
    override fun convert(value: T): RequestBody =
        serializer.serialize(contentType, saver, value)
}
