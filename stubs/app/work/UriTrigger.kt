// Stands for WorkManager's Constraints.ContentUriTrigger as app/util/common/AppUtils builds it
// (flag first, then the content URI): a URI whose changes trigger work, and whether changes to its
// descendants do too.
package app.work

import android.net.Uri

data class UriTrigger(val isTriggeredForDescendants: Boolean, val uri: Uri)
