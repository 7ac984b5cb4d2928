/*
 * The server field is created before the rule launches MainActivity, so the activity's first
 * requests already go to it. Native graphics mode lets view.draw produce real pixels for the
 * screenshot.
 */
package com.lanterex

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.callbacks.ConfigLambda
import com.lanterex.ui.main.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stubs.StandInServer
import java.io.File

/**
 * The README's start command (not a test; run with -Dtest=StartApp): starts the stand-in server,
 * launches MainActivity, lets it settle past the splash, writes a screenshot and prints the texts.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * The lanterex.port property picks the port; the default 0 lets the server take any free one.
     */
    private val server = StandInServer.start(System.getProperty("lanterex.port", "0").toInt())
        .also { ConfigLambda.baseUrl = it.baseUrl }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        rule.mainClock.advanceTimeBy(3_000)
        rule.waitForIdle()
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The lanterex.screenshot property overrides the output path; a relative path resolves
        // against the working directory.
        val file = File(System.getProperty("lanterex.screenshot", "target/screenshot.png")).absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
        println("Stand-in server: ${server.baseUrl}")
        println("Texts on screen:")
        // The unmerged tree keeps each text on its own node; texts() walks it depth-first, listing
        // a node's texts before its children's.
        texts(rule.onRoot(useUnmergedTree = true).fetchSemanticsNode()).forEach { println("  $it") }
        // The server is stopped at the end of the test body, because the class has no @After.
        server.stop()
    }

    private fun texts(node: androidx.compose.ui.semantics.SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { texts(it) }
}
