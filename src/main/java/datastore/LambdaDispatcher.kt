/*
 * Packs many zero-argument lambdas into one class: receiver is the captured object each body acts
 * on, and kind chooses which body invoke runs. The bodies register a DataStore file path, fetch
 * view-model factories and stores, build a SQLite open helper, open named cloud collections and
 * DAO queries, dismiss a dialog, cancel or complete tasks, or write a frame on a session. Each
 * body casts receiver to the type its kind expects, so a mismatched pair throws
 * ClassCastException. Every result is returned as Any?, and the bodies run only for their side
 * effects return Unit.
 */
package datastore

import android.database.sqlite.SQLiteOpenHelper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import cloud.CloudDatabase
import com.evveria.socialdownloader.data.datasource.local.database.db.AppDatabase
import com.google.android.gms.internal.measurement.l3_2
import config.ConfigHolder
import config.ConfigSource
import http2.FrameSession
import net.Session
import provider.ValueProvider
import remote.AdsRemoteDataSource
import remote.FamilyAppsRemoteDataSource
import remote.MediaScriptsRemoteDataSource
import app.repository.SavedVideoRepository
import sqlite.DatabaseConfig
import sqlite.DatabaseHelper
import tasks.CancelableTask
import tasks.CompletionOwner
import tls.CertificateListProvider
import ui.AppDialog
import ui.ValueHolder
import java.io.File
import java.io.IOException
import java.security.cert.X509Certificate

class LambdaDispatcher(val receiver: Any?, val kind: Int) : () -> Any? {
    // Each kind runs one of the merged function bodies on the receiver.
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val path = (receiver as DataStoreHolder).path()
            val absolutePath = path.absolutePath

            // Holding the shared lock makes the check and the add one atomic step, so two
            // DataStores racing on the same absolute path cannot both register it.
            synchronized(DataStoreHolder.lock) {
                // check throws IllegalStateException if the path is already registered, and the
                // path is returned only when registration succeeds.
                check(absolutePath !in DataStoreHolder.activeFiles) {
                    "There are multiple DataStores active for the same file: $path. " +
                        "You should either maintain your DataStore as a singleton or confirm that " +
                        "there is no two DataStore's active on the same file (by confirming that " +
                        "the scope is cancelled)."
                }
                DataStoreHolder.activeFiles.add(absolutePath)
            }
            path
        }
        1 -> (receiver as Fragment).defaultViewModelProviderFactory
        2 -> (receiver as ViewModelStoreOwner).viewModelStore
        3 -> { val p = receiver as ConfigSource; ConfigHolder(p.base, p.options) }
        4, 5 -> runAction()
        6 -> (receiver as ValueProvider).provide()
        7 -> {
            val config = receiver as DatabaseConfig
            val sqLiteOpenHelper: SQLiteOpenHelper
            // A null name or a disabled fallback passes the name through unchanged; otherwise the
            // name is resolved inside noBackupFilesDir, so a name of "a.db" becomes that
            // directory's absolute path followed by /a.db.
            if (config.name == null || !config.inMemoryFallback) {
                sqLiteOpenHelper = DatabaseHelper(
                    config.context,
                    config.name,
                    ValueHolder(null, 8),
                    config.callback,
                    config.flag
                )
            } else {
                val backupDirectory = config.context.noBackupFilesDir
                val databaseFile = File(backupDirectory, config.name)
                sqLiteOpenHelper = DatabaseHelper(
                    config.context,
                    databaseFile.absolutePath,
                    ValueHolder(null, 8),
                    config.callback,
                    config.flag
                )
            }
            // Write-ahead logging is set before the helper is returned, so callers receive it
            // already configured.
            sqLiteOpenHelper.setWriteAheadLoggingEnabled(config.writeAheadLogging)
            sqLiteOpenHelper
        }
        8 -> ((receiver as AdsRemoteDataSource).database as CloudDatabase).collection("AppAds")
        9 -> ((receiver as l3_2).b as CloudDatabase).collection("AppConfig")
        10 -> ((receiver as FamilyAppsRemoteDataSource).database as CloudDatabase).collection("FamilyApps")
        11 -> ((receiver as MediaScriptsRemoteDataSource).database as CloudDatabase).collection("MediaDetectionScripts")
        12 -> (receiver as SavedVideoRepository).database.getSavedVideoDao().getAllSavedVideos()
        13 -> ((receiver as l3_2).b as AppDatabase).getVisitedPageDao().getAllVisitedPages()
        // dismiss is called only for its effect, and Unit is returned explicitly as the lambda's
        // value.
        14 -> { (receiver as AppDialog).dismiss(); Unit }
        // Returns the captured receiver itself, unchanged.
        16 -> receiver
        17 -> @Suppress("UNCHECKED_CAST") (receiver as List<X509Certificate>)
        18 -> (receiver as Session).delegate.resolve()
        // Each element is cast, so any entry that is not an X509Certificate throws
        // ClassCastException while the list is mapped.
        19 -> (receiver as CertificateListProvider).certificates().map { it as X509Certificate }
        else -> {
            val session = receiver as FrameSession
            // An IOException from writing the frame is passed to failSession instead of reaching
            // the caller, and Unit is returned in both cases.
            try {
                session.writer.writeFrame(2, 0, false)
            } catch (e: IOException) {
                session.failSession(e)
            }
            Unit
        }
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun runAction() {
        when (kind) {
            4 -> (receiver as CancelableTask).cancel(null)
            5 -> (receiver as CompletionOwner).completion.complete(Unit)
        }
    }
}
