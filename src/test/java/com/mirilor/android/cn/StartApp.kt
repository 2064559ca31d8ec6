package com.mirilor.android.cn

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.WindowManagerGlobal
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start program (README, "Start"): launches the app as Android does, against the stand-in
 * server, and goes where a first-time user goes, saving each screen it reaches under
 * target/screens/. Not a test (its name doesn't end in Test): run it with -Dtest=StartApp.
 */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-hdpi")
class StartApp : AppTestSupport() {
    private var shots = 0

    private fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews

    /** Draws the top window (an activity's decor view, or a popup's own root) into a PNG. */
    private fun screen(name: String) {
        repeat(10) { advance(50); Thread.sleep(50) } // lets animations end and images arrive
        val root = windows().last()
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/${++shots}-$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SCREEN $name -> ${file.absolutePath}")
    }

    /** Waits until the top window shows the view [id] and returns it. */
    private fun <T : View> onTop(id: Int): T {
        waitUntil { advance(100); windows().last().findViewById<View>(id)?.isShown == true }
        return windows().last().findViewById(id)!!
    }

    private fun firstRow(list: Int): View = onTop<RecyclerView>(list).also { waitUntil { it.childCount > 0 } }.getChildAt(0)

    /** Starts the activity that [intent] names, as the system would. */
    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    @Test
    fun start() {
        val splash = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        screen("consent")

        click(onTop(R.id.tvPrivacyConfirm))
        val prefs = app.getSharedPreferences("bxj_sp", 0)
        waitUntil { prefs.contains("app_config_approved") }
        advance(1500)
        firstRow(R.id.rv_user_grade)
        screen("grade")

        click(firstRow(R.id.rv_user_grade))
        firstRow(R.id.rv_digital_book)
        screen("textbook")

        click(firstRow(R.id.rv_digital_book))
        launch(shadowOf(splash).nextStartedActivity)
        firstRow(R.id.rv_user_book_detail)
        screen("home")
    }
}
