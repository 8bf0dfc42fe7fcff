package com.evveria.socialdownloader

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File

/** The visible texts of [activity]'s window, one line each with the view's id name. */
fun visibleTexts(activity: Activity): List<String> {
    val out = ArrayList<String>()
    fun walk(view: View) {
        // A hidden view is skipped along with all its children.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) {
            // "-" marks a view with no id, "?" an id with no resource name.
            val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("?") else "-"
            out.add("$id: ${view.text}")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(activity.window.decorView)
    return out
}

/** Draws [activity]'s window into a PNG at [file]; false where the graphics cannot draw. */
fun saveScreenshot(activity: Activity, file: File): Boolean = runCatching {
    val root = activity.window.decorView
    // Before layout the size is 0, and createBitmap throws for a zero width or height.
    val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    file.parentFile?.mkdirs()
    // PNG is lossless, so the quality 100 is ignored.
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}.isSuccess
