/*
 * A ViewModel that runs paged Pixabay image searches and publishes the results, loading state and
 * empty state as flows for the picker screen. Every entry point funnels into searchImages, which
 * rejects the request or enqueues one Retrofit call. The callback turns a response into
 * PixabayImage rows followed by one trailing LoadMoreItem. isLoading acts as the shared lock: it
 * is set before the call and cleared on every outcome. Several public fields are the same flow
 * objects under other names, so writing one changes all of its aliases.
 */
package com.ixvinix.visualizationvideomaker.ui.picker_pixabay

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel

import retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.ixvinix.visualizationvideomaker.pixabay.PixabayEntity

import api.PixabayApi
import app.billing.prefs.AppController
import app.ui.picker.LoadMoreItem
import app.ui.picker.PickerItem
import app.ui.picker.PixabayImage
import app.ui.picker.PixabaySearchEditorListener
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ui.picker.ShowErrorDialogAction
import app.ui.picker.ThumbClickHandler
import logging.Logger

import kotlin.math.ceil

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

import kotlinx.serialization.json.Json

import okhttp3.MediaType.Companion.toMediaType

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class PixabayPickerVm(val navigator: AppController) : ViewModel() {

    var errorCount = 0
    var totalHits = 0
    /**
     * Derived from totalHits after each response; it stays 0 until the first response arrives, and
     * while it is 0 the upper page-bound check in searchImages is skipped.
     */
    var totalPages = 0

    /** Track whose image the download replaces. */
    var trackId = 0

    /** Set once the keyboard was shown on the screen's first resume. */
    var keyboardShown = false

    val closeEvent = MutableSharedFlow<Unit>()

    val items = MutableStateFlow<List<PickerItem>>(emptyList())
    val isLoading = MutableStateFlow(false)
    val isEmpty = MutableStateFlow(false)
    /**
     * Written only when a 429 arrives. Its initial value of 0 means the 30-second block never
     * applies before the first rate limit.
     */
    var lastRequestTime: Long = 0
    val events = MutableSharedFlow<Any>()
    val keyword = MutableStateFlow("")
    val hasNextPage = MutableStateFlow(false)

    // The flags under the names the load-more row binding reads.
    @JvmField
    val loading: MutableStateFlow<Boolean> = isLoading
    @JvmField
    val hasMore: MutableStateFlow<Boolean> = hasNextPage

    // The search screen's flows under the names its binding and editor listener read: the
    // two-way bound query, the running search and the "no results" message.
    @JvmField
    val queryText: MutableStateFlow<String> = keyword
    @JvmField
    val query: MutableStateFlow<String> = keyword
    @JvmField
    val searching: MutableStateFlow<Boolean> = isLoading
    @JvmField
    val showMessage: MutableStateFlow<Boolean> = isEmpty

    /** Signalled by the search button; starts a search for the current query at page 1. */
    @JvmField
    val searchEvent = MutableSharedFlow<Unit>()

    /** Starts a search when the keyboard's done action is pressed in the query field. */
    @JvmField
    val editorActionListener = PixabaySearchEditorListener(this)

    init {
        viewModelScope.launch {
            // This always asks for page 1, so repeating the query already shown is refused by the
            // page check until an error clears currentKeyword.
            searchEvent.collect { search(keyword.value, 1) }
        }
    }

    /** Searches the query from the given page, as the editor listener asks for page 1. */
    fun search(query: String, page: Int): Boolean = searchImages(query, page)
    var hasLoaded = false
    var currentKeyword = ""
    /**
     * The last page requested for currentKeyword. It is updated before the response arrives, so a
     * failed page still counts as requested until handleError clears the keyword.
     */
    var currentPage = 1
    /**
     * Sent as the per-page count and also used to derive totalPages, so both must agree.
     */
    val pageSize = 50
    val clickHandler =
        ThumbClickHandler(this)

    class HttpErrorException(message: String) : RuntimeException(message)
    class RateLimitException(message: String) : RuntimeException(message)

    /** Asks for the given page of a query (the load-more row asks for the next one). */
    fun loadPage(query: String, page: Int): Boolean = searchImages(query, page)

    /**
     * Returns true only when a request was enqueued, and false from each guard below. The result
     * says nothing about whether the search later succeeds.
     */
    fun searchImages(keyword: String, page: Int): Boolean {
        val kw = keyword.trim()

        val current = System.currentTimeMillis()

        if (isLoading.value) {
            Logger.i("In progress")
            return false
        }

        // Requests stay blocked for 30 seconds after the server reported a rate limit
        if (current - lastRequestTime < 30000) {
            Logger.i("Prevent by too many request timer ${current - lastRequestTime}")
            return false
        }

        if (kw.isBlank()) {
            Logger.i("Keyword is blank")
            return false
        }
        if (page <= 0) {
            Logger.i("Wrong page $page")
            return false
        }
        // Only forward paging is allowed within one keyword. For example, with currentKeyword
        // "cats" and currentPage 2, page 2 is rejected and page 3 passes.
        if (kw == currentKeyword && page <= currentPage) {
            Logger.i("Wrong page page=$page currentPage=$currentPage")
            return false
        }
        // For example, 120 hits give totalPages 3, so page 4 is rejected for the same keyword.
        if (kw == currentKeyword && totalPages > 0 && page > totalPages) {
            Logger.i("Wrong page page=$page totalPages=$totalPages")
            return false
        }

        // The lock is taken before any state changes. The callback paths release it: after a delay
        // on success, at once on a rate limit or an error.
        isLoading.value = true

        // A new keyword starts an empty list, while the same keyword appends to the existing one.
        if (currentKeyword != kw) {
            currentKeyword = kw
            items.value = emptyList()
        }
        currentPage = page

        // The client is built on each call from the current settings, so a changed base URL or API
        // key applies to the next request.
        val json = Json { ignoreUnknownKeys = true }
        val settings = navigator.adController
        val api = Retrofit.Builder()
            .baseUrl(settings.pixabayBaseUrl)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(PixabayApi::class.java)
        api.search(currentKeyword, currentPage, pageSize, settings.pixabayApiKey).enqueue(object : Callback<PixabayEntity> {
            override fun onResponse(
                call: Call<PixabayEntity>,
                response: Response<PixabayEntity>
            ) {
                try {
                    handleResponse(response)
                    // isLoading stays true for another 500 ms, so requests arriving in that window
                    // are refused by the in-progress guard.
                    Handler(Looper.getMainLooper()).postDelayed({ isLoading.value = false }, 500)
                } catch (e: RateLimitException) {
                    // Clearing the keyword lets the same search be retried from page 1 once the
                    // 30-second block ends. The error dialog was already requested when the 429
                    // was read.
                    currentKeyword = ""
                    isLoading.value = false
                } catch (e: HttpErrorException) {
                    handleError(e)
                } catch (e: Throwable) {
                    handleError(e)
                }
            }

            override fun onFailure(call: Call<PixabayEntity>, t: Throwable) {
                handleError(t)
            }

            private fun handleResponse(response: Response<PixabayEntity>) {
                val isSuccess = response.isSuccessful
                val rawResponse = response.raw()
                val code = rawResponse.code
                var message = rawResponse.message ?: ""
                val headers = rawResponse.headers
                val headerString = headers.toString()

                // A non-numeric header value throws here. The generic Throwable catch then routes
                // it to handleError.
                val remaining = headers["x-ratelimit-remaining"]?.toInt()
                val limit = headers["x-ratelimit-limit"]?.toInt()
                val reset = headers["x-ratelimit-reset"]?.toFloat()

                response.toString()

                if (!isSuccess) {
                    val errMsg = "$code $message"
                    when (code) {
                        429 -> {
                            val showError = ShowErrorDialogAction(this@PixabayPickerVm)
                            Handler(Looper.getMainLooper()).post { showError() }
                            // Recording the time starts the 30-second block checked at the top of
                            // searchImages.
                            lastRequestTime = System.currentTimeMillis()
                            throw RateLimitException("")
                        }
                        else -> throw HttpErrorException(errMsg)
                    }
                }

                val data = response.body()
                totalHits = data?.totalHits ?: 0
                // For example, 120 hits / 50 = 2.4, which rounds up to 3 pages; 0 hits give 0
                // pages and mark the list empty.
                totalPages = ceil(totalHits.toFloat() / pageSize).toInt()
                isEmpty.value = totalHits == 0
                hasNextPage.value = currentPage < totalPages

                data.toString()
                // If the body is null, nothing is appended and the current items stay as they are.
                data?.hits?.mapNotNull { hit ->
                    val id = hit.id
                    val pageURL = hit.pageURL
                    val previewURL = hit.previewURL
                    val largeImageURL = hit.largeImageURL
                    val views = hit.views
                    val likes = hit.likes

                    // A hit missing any field is dropped, so a page may add fewer than pageSize
                    // images.
                    if (id == null ||
                        pageURL == null ||
                        previewURL == null ||
                        largeImageURL == null ||
                        views == null ||
                        likes == null
                    ) {
                        return@mapNotNull null
                    }

                    PixabayImage(
                        id,
                        pageURL,
                        previewURL,
                        largeImageURL,
                        views,
                        likes,
                        clickHandler
                    )
                }?.let { images ->
                    items.value = items.value.toMutableList().also { list ->
                        // Drop the trailing load-more item before appending the new page
                        if (list.isNotEmpty() && list.last() is LoadMoreItem) {
                            list.removeAt(list.lastIndex)
                        }
                        list.addAll(list.size, images)
                        // After each successful page, exactly one LoadMoreItem ends the list, even
                        // on the last page. hasNextPage tells the binding whether more can be
                        // loaded.
                        list.add(LoadMoreItem())
                    }
                }
            }

            // This clears currentKeyword so the same query can be retried from page 1. It also
            // releases the loading lock and passes the message to the navigator, using a default
            // text when the exception has none.
            private fun handleError(e: Throwable) {
                Logger.e(e)
                currentKeyword = ""
                isLoading.value = false

                val message = e.message ?: "Some error occurred"
                navigator.logMessage(message)
            }
        })

        // This is reached as soon as the call is queued, before any response.
        return true
    }

}
