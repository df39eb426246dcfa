package converter

import format.Json
import java.nio.charset.Charset
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import serialization.Codec
import app.serial2.Deserializer
import app.serial2.SerializationCodec

/**
 * Turns objects into a [RequestBody] and the contents of a [ResponseBody]
 * back into objects.
 */
sealed class Serializer() {
    abstract fun <T> deserialize(loader: Deserializer<T>, body: ResponseBody): T

    abstract fun <T> serialize(contentType: MediaType, saver: SerializationCodec<T>, value: T): RequestBody

    abstract fun json(): Codec

    /**
     * [Serializer] that encodes and decodes text with the given [Json] codec.
     *
     * @param json instance of [Json] to use
     */
    class JsonSerializer(json: Json) : Serializer() {
        private val json: Codec = json

        override fun json(): Codec = json

        /**
         * body.string() buffers the whole response as text, so large bodies are held in memory at
         * once.
         */
        override fun <T> deserialize(loader: Deserializer<T>, body: ResponseBody): T =
            json.decode(loader, body.string())

        override fun <T> serialize(contentType: MediaType, saver: SerializationCodec<T>, value: T): RequestBody {
            val string = json.encode(saver, value)
            var charset: Charset? = contentType.charset()
            var inferredContentType: MediaType? = contentType
            // Without a usable charset the body is sent as UTF-8 and the content type says so
            if (charset == null) {
                try {
                    // For example, "application/json" becomes "application/json; charset=utf-8".
                    inferredContentType = "$contentType; charset=utf-8".toMediaType()
                }
                catch(ignore: IllegalArgumentException){
                    inferredContentType = null
                }
                charset = Charset.forName("utf-8")
            }

            // Non-null here: the charset came from the media type or was set to UTF-8 just above.
            val bytes = string.toByteArray(charset!!)
            // The whole array is used, from offset 0 to its full length.
            return bytes.toRequestBody(inferredContentType, 0, bytes.size)
        }
    }
}
