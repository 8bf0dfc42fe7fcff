// Stand-ins for Play Core app-update's minified binder classes (the IAppUpdateService interface,
// its Stub and Proxy, and the binder-to-interface adapter); only the members AppHelper uses.
package appupdate

import android.os.IBinder
import android.os.IInterface

/** Turns a binder into the service interface it carries. */
interface BinderAdapter {
    fun asInterface(binder: IBinder?): Any?
}

/** The app-update service interface (IAppUpdateService). */
interface AppUpdateService : IInterface

/** Calls the service through a binder of another process. */
class AppUpdateServiceProxy(private val remote: IBinder) : AppUpdateService {
    override fun asBinder(): IBinder = remote
}

/** The service stub class; state is its static state word. */
object AppUpdateServiceStub {
    const val DESCRIPTOR = "com.google.android.play.core.appupdate.protocol.IAppUpdateService"

    @JvmField
    var state: Int = 0
}
