package api

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Raw file download; the whole URL is given per call.
 */
interface DownloadService {
    @Streaming
    @GET
    suspend fun downloadFile(
        @Url url: String,
        @Header("Cookie") cookies: String?,
        @Header("Referer") referer: String?
    ): ResponseBody
}
