/*
 * Lets Retrofit turn body types into this package's converters. For each type Retrofit asks about,
 * it looks up a codec with CloseableUtil.serializerFor in the scope of the shared serializer's
 * JSON codec. It then wraps that codec together with the serializer. Request converters also carry
 * the fixed mediaType, which JsonSerializer extends with a UTF-8 charset when the type names no
 * charset.
 */
package converter

import common.CloseableUtil
import java.lang.reflect.Type
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Serialization [Converter.Factory] for creating instances of [RequestBodyConverter] and [ResponseBodyConverter].
 * @param mediaType content type given to the request bodies
 */
class SerializationConverterFactory(
    private val mediaType: MediaType,
    serializer: Serializer.JsonSerializer
) : Converter.Factory() {
    private val serializer: Serializer = serializer

    /**
     * Neither annotation array nor retrofit is read, so this factory hands out a converter for
     * every parameter type it is asked about.
     */
    override fun requestBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        // This local shadows the type parameter, so from here on type is the codec, not the
        // reflected type.
        val type = CloseableUtil.serializerFor(serializer.json().scope(), type)

        return RequestBodyConverter(mediaType, type, serializer)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val codec = CloseableUtil.serializerFor(serializer.json().scope(), type)

        return ResponseBodyConverter(codec, serializer)
    }
}
