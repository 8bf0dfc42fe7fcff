// Stand-ins for androidx.core's private AccessibilityNodeProviderCompat wrappers (API 19 and API 26
// variants) as app/compat/MultiHolder builds them: the platform provider asks the compat provider.
package app.accessibility

import android.os.Build
import android.os.Bundle
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeProvider
import androidx.annotation.RequiresApi
import app.compat.MultiHolder

open class ProviderWrapper(@JvmField val compat: MultiHolder) : AccessibilityNodeProvider() {
    override fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfo? =
        compat.createNodeInfo(virtualViewId)?.unwrap()

    override fun findFocus(focus: Int): AccessibilityNodeInfo? = compat.findFocus(focus)?.unwrap()

    override fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean =
        compat.performAction(virtualViewId, action, arguments)
}

/**
 * Adds nothing here; androidx.core's API 26 wrapper also forwards extra-data requests.
 */
@RequiresApi(Build.VERSION_CODES.O)
class ProviderWrapperApi26(compat: MultiHolder) : ProviderWrapper(compat)
