// Stand-in for an R8-renamed appcompat TextView helper that app/compat/MultiHolder kind 7 holds.
package app.text

import android.widget.TextView

class TextViewHelper(@JvmField val textView: TextView)
