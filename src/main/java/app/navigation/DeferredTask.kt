/*
 * A zero-argument callback whose action is chosen by kind. Kind 0 returns a preferences data store
 * file under the application's files directory. Kind 1 passes a website item to an adapter's click
 * handler. Kind 2 delivers settings to an HTTP/2 connection's listener. Any other kind hands a
 * stream to that listener. For every kind except 0, invoke delegates to execute and returns Unit.
 */
package app.navigation

import android.content.Context
import com.evveria.socialdownloader.utils.web.mediadetection.model.HomeWebsite
import adapter.WebsiteAdapter as HomeWebsiteAdapter
import http2.Connection
import http2.ErrorCode
import http2.Settings
import http2.Stream
import platform.PlatformLogger
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class DeferredTask(val target: Any?, val kind: Int, val payload: Any?) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        val unit = Unit
        return when (kind) {
            0 -> {
                val context = (target as Context).applicationContext
                // For example, a delegate whose name is settings resolves to
                // filesDir/datastore/settings.preferences_pb.
                val fileName = "${(payload as PreferenceDataStoreDelegate).name}.preferences_pb"
                File(context.filesDir, "datastore/$fileName")
            }
            1 -> {
                execute()
                unit
            }
            2 -> {
                execute()
                unit
            }
            else -> {
                execute()
                unit
            }
        }
    }

    fun execute() {
        when (kind) {
            1 -> (target as HomeWebsiteAdapter).onItemClick.invoke(payload as HomeWebsite)
            2 -> {
                val connection = target as Connection
                // The Settings are read from the reference's element when the task runs, so
                // whatever value it holds at that moment is delivered.
                connection.listener.onSettings(connection, (payload as Ref.ObjectRef<*>).element as Settings)
            }
            else -> try {
                (target as Connection).listener.onStream(payload as Stream)
            } catch (e: IOException) {
                // A listener failure is logged with the connection's name. The stream is then
                // closed with PROTOCOL_ERROR, and a second IOException from that close is
                // swallowed so the task itself does not throw.
                PlatformLogger.log(4, "Http2Connection.Listener failure for ${(target as Connection).connectionName}", e)
                val stream = payload as Stream
                try {
                    stream.close(ErrorCode.PROTOCOL_ERROR, e)
                } catch (_: IOException) {
                }
            }
        }
    }
}
