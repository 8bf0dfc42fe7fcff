// Stand-in for an obfuscated Play services API-client internal that app/compat/MultiHolder forwards
// connection failures to: u() records the failure for its listener.
package com.google.android.gms.common.api.internal

import com.google.android.gms.common.ConnectionResult

class i_2(private val onFailure: (ConnectionResult) -> Unit) {
    fun u(result: ConnectionResult) = onFailure(result)
}
