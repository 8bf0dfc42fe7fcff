// Stand-in for Play services' OnConnectionFailedListener (play-services-base is not served) under the
// name app/compat/MultiHolder implements.
package app.connection

import com.google.android.gms.common.ConnectionResult

interface ConnectionFailedListener {
    fun onConnectionFailed(result: ConnectionResult)
}
