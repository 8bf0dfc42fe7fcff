package com.evveria.socialdownloader

import android.content.Intent
import com.evveria.socialdownloader.ui.MainActivity
import com.evveria.socialdownloader.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): Robolectric builds the manifest's Application and runs its
 * onCreate, then starts the launcher activity the way a phone does, runs the main looper through
 * the splash until it opens the main screen, and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    /**
     * Nothing is asserted: the run prints what happens, and a splash that never moves on just
     * prints null.
     */
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication() as SocialDownloaderApp
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        println("== ${app.javaClass.name} started; launcher ${launcher.component?.className}")
        // The launcher intent, as a phone would send it.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        println("== splash screen")
        visibleTexts(splash).forEach(::println)
        var next: Intent? = null
        idleUntil(30_000) { next = shadowOf(app).nextStartedActivity; next != null }
        println("== splash opened ${next?.component?.className} (splash finishing=${splash.isFinishing})")
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Two seconds for Home to load and lay out before its texts are read.
        idleUntil(2_000) { false }
        println("== main screen")
        visibleTexts(main).forEach(::println)
        // The path is relative to the working directory of the test run.
        val png = File("target/screenshots/main.png")
        // Without native graphics this returns false and no screenshot is written.
        if (saveScreenshot(main, png)) println("screenshot: ${png.absolutePath}")
    }
}
