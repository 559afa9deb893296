package com.renvenia.ekagratagkquiz

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.Gravity
import android.view.WindowManager
import android.view.WindowManagerGlobal
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start here: opens MainActivity as a user would and writes the screen to
 * target/start.png. Run with `mvn -q test -Dtest=StartApp`; left out of the normal test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        rule.waitForIdle()
        // The system property "screenshot" overrides the output path.
        rule.runOnIdle { screenshot(File(System.getProperty("screenshot", "target/start.png"))) }
    }
}

/**
 * Draws every window of the app into one picture, dimming behind dialogs as the device would.
 */
fun screenshot(file: File) {
    val views = WindowManagerGlobal.getInstance().let {
        // WindowManagerGlobal keeps one root view per window in the order they were added, so
        // dialogs come after the activity.
        val field = it.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST") (field.get(it) as List<android.view.View>)
    }
    // The first root is the activity window; its size sets the picture's size.
    val root = views.first().rootView
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    views.forEach { view ->
        val params = view.layoutParams as WindowManager.LayoutParams
        if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)
            // dimAmount runs 0 to 1 and becomes alpha 0 to 255, e.g. 0.6 gives 153; it covers only
            // what is already drawn.
            canvas.drawARGB((params.dimAmount * 255).toInt(), 0, 0, 0)
        val frame = Rect()
        // A window smaller than the screen, such as a dialog, is placed by its gravity, e.g.
        // centred.
        Gravity.apply(params.gravity, view.width, view.height, Rect(0, 0, bitmap.width, bitmap.height), frame)
        canvas.save()
        canvas.translate(frame.left.toFloat(), frame.top.toFloat())
        view.draw(canvas)
        canvas.restore()
    }
    file.parentFile?.mkdirs()
    // PNG is lossless, so the quality 100 has no effect.
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
