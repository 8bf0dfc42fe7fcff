// Stand-ins for two minifier-merged Play services ads holders that app/util/common/AppUtils
// builds once as constants: each holds the int it is built with (a kind, a pool size).
package com.google.android.gms.internal.ads

class eq0(@JvmField val kind: Int)

class ma0(@JvmField val size: Int)
