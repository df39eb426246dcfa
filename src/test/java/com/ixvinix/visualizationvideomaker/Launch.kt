/*
 * Launches whichever activity the merged manifest marks as its launcher, the way the system starts
 * it, and reports what it shows. It prints an indented tree of the visible views, each with its
 * class, resource name and text, and saves a PNG of the window. The qualifiers give a 360dp by
 * 1000dp screen. The native graphics mode makes draw() produce real pixels for the screenshot.
 */
package com.ixvinix.visualizationvideomaker

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The README's start command (not a test: surefire runs it only when named): starts the launcher
 * activity of the merged manifest through the manifest's Application, lets it settle, prints each
 * visible view and writes a screenshot to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
class Launch {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The launch intent is resolved from the manifest, so this runs whichever activity the
        // manifest names. error() fails the run when there is none.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest has no launcher activity")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // Five rounds of draining the main looper with 100 ms pauses let work from other threads
        // post back before the dump.
        repeat(5) { ShadowLooper.idleMainLooper(); Thread.sleep(100) }
        val root = activity.window.decorView
        println("Screen of ${type.name}:")
        dump(root, 0)
        // coerceAtLeast(1) keeps createBitmap from throwing when the decor view has not been laid
        // out and measures 0.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, so the file lands in target/ of the
        // directory the run starts from.
        val png = File("target/screen.png").absoluteFile
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $png")
    }

    private fun dump(view: View, depth: Int) {
        // Views that are invisible or gone are skipped together with their whole subtrees.
        if (view.visibility != View.VISIBLE) return
        // runCatching covers ids that have no resource entry, such as ids made at runtime. Those
        // views print without a name.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        // One line per view, indented two spaces per level: the class, then #name, then the quoted
        // text when there is one.
        println("  ".repeat(depth) + view.javaClass.name + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }
}
