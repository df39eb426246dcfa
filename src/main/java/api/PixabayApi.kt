/*
 * Retrofit builds the search call from this interface. "./" resolves to the base URL itself, and
 * the search words, page, page size and key go in as query parameters.
 */
package api

import com.ixvinix.visualizationvideomaker.pixabay.PixabayEntity
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The Pixabay image search: the API's single endpoint at its base path. */
interface PixabayApi {
    @GET("./")
    fun search(
        @Query("q") q: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("key") key: String,
    ): Call<PixabayEntity>
}
