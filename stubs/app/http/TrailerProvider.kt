// Stands for the minifier-merged source of an OkHttp response's trailers that
// app/ui/callbacks/TrailersAction asks: it gives the trailers set on it, none until then.
package app.http

import okhttp3.Headers

object TrailerProvider {
    @JvmStatic
    @Volatile
    var current: Headers = Headers.headersOf()

    @JvmStatic
    fun trailers(): Headers = current
}
