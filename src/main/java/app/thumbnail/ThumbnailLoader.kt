/*
 * Glide model loader for "type:path" strings. It accepts only strings that ThumbnailModelParser
 * can parse. Each load is keyed on the whole model string and fetched by a ThumbnailDataFetcher;
 * requested width, height and options are not used.
 */
package app.thumbnail

import android.graphics.Bitmap
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey

class ThumbnailLoader : ModelLoader<String, Bitmap> {

    override fun handles(model: String): Boolean {
        val parsed = ThumbnailModelParser.parse(model)
        return parsed != null
    }

    override fun buildLoadData(
        model: String,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<Bitmap> {
        val key = ObjectKey(model)
        val fetcher = ThumbnailDataFetcher(model)
        return ModelLoader.LoadData(key, fetcher)
    }
}
