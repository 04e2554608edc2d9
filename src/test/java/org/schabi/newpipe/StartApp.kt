package org.schabi.newpipe

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.schabi.newpipe.limo.Broker
import java.io.File
import java.time.Duration

/**
 * The start command (see README): Robolectric hosts the app. It launches -Dstart (default the
 * launcher MainActivity) with -Dextras=key=value,..., follows each activity that one opens, prints
 * each screen's visible text and writes its PNG under target/screens/. -Dclicks=Text,... clicks each
 * text in turn and shows the screen (or its dialog) after each. -Dbroker=installed installs the
 * stand-in broker first. Left out of the plain test run by its name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class StartApp {
    // Robolectric makes a new App, which starts Koin, for every test.
    @After fun tearDownKoin() = stopKoin()

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<App>()
        if (System.getProperty("broker") == "installed") Broker.install(context)
        var intent: Intent? = Intent().setClassName(context, System.getProperty("start") ?: MainActivity::class.java.name)
        System.getProperty("extras").orEmpty().split(',').filter { '=' in it }.forEach {
            val (key, value) = it.split('=', limit = 2)
            when {
                value == "true" || value == "false" -> intent!!.putExtra(key, value.toBoolean())
                value.toIntOrNull() != null -> intent!!.putExtra(key, value.toInt())
                else -> intent!!.putExtra(key, value)
            }
        }
        var screen = 0
        while (intent != null && screen < 8) {
            // An intent for another app (a link): printed, and the run ends there.
            val component = intent.component ?: return println("== started ${intent.action} ${intent.data}")
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(component.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            settle()
            screen++
            println("== screen $screen: ${type.name}${if (activity.isFinishing) " (finished)" else ""}")
            if (!activity.isFinishing) show(activity.window.decorView, "%02d-%s".format(screen, type.simpleName))
            // -Dclicks=Text,...: clicks each text in turn on this screen and shows the result.
            System.getProperty("clicks").orEmpty().split(',').filter { it.isNotBlank() }.forEachIndexed { i, text ->
                if (activity.isFinishing) return@forEachIndexed
                val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
                println("-- click \"$text\"")
                click(dialog?.window?.decorView ?: activity.window.decorView, text)
                settle()
                val shown = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: activity.window.decorView
                if (!activity.isFinishing) show(shown, "%02d-%s-%d".format(screen, type.simpleName, i + 1))
            }
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    // Lets the activity's worker threads post their results (the licence check waits up to ~2 s).
    private fun settle() {
        repeat(30) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun show(decor: View, name: String) {
        texts(decor).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val out = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  -> ${out.path}")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is RootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    // Clicks the Compose node showing text, or the nearest clickable node around it, or else the
    // plain view (a Button or TextView) showing it.
    private fun click(view: View, text: String) {
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) node
            else node.children.firstNotNullOfOrNull { find(it) }
        var node = roots(view).firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) }
            ?: return textView(view, text)?.let { it.performClick(); Unit } ?: println("   (no \"$text\")")
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent ?: return
        node.config[SemanticsActions.OnClick].action?.invoke()
    }

    private fun textView(view: View, text: String): TextView? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView -> view.takeIf { it.text?.toString() == text }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    // Compose screens: the text of each semantics node, in order.
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }.filter { it.isNotBlank() } +
            node.children.flatMap { texts(it) }
}
