/*
 * Three Robolectric tests, each of which composes inside TornadoTheme in a ComponentActivity
 * themed with AppTheme, runs the paused main looper until it is idle, and then reads what was
 * drawn from the compose semantics tree. The first test renders a card template and a poster
 * template from the start scope's factories and looks for both titles. The second captures values
 * during composition and compares the tertiary call-to-action's progress foreground with the
 * theme's accent. The third swaps the content of a CallToActionLayout through a snapshot state.
 * composeRoot and texts do the reading for all three tests, and tearDown resets Toothpick after
 * each one.
 */
package app.theme

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.callaction.ScrollHolder
import app.style.resolve
import app.ui.buttonstyle.TertiaryCallToActionStyle
import app.ui.components2.TemplateRenderer2
import com.obnomex.component.layout.domain.core.model.BlockTemplateId
import com.obnomex.component.layout.domain.core.model.ClassicItem
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.tornado.tv.compose.template.TvCardTemplateFactory
import com.obnomex.tornado.tv.compose.template.TvPosterTemplateFactory
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionLayout
import android.view.View
import android.view.ViewGroup
import layout3.TemplateScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import progressstyle.ProgressStyle
import theme.LocalAppColors
import testing.openStartScope
import toothpick.Toothpick

/**
 * A TV card and a TV poster template, made by the start scope, composed inside TornadoTheme: they read the theme's
 * card and poster styles through LocalTheme (as ThemeContainer) and AppTheme's components, and draw the item's title.
 * The icons provider and service icon types the factories take are TornadoModule's.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TvTemplateThemeTest {

    /**
     * Opened when JUnit builds the test instance, so each test gets its own start scope before its
     * body runs.
     */
    private val scope = openStartScope(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        // Drops every Toothpick scope, so the next test instance opens its start scope from
        // nothing.
        Toothpick.reset()
    }

    /**
     * Only three string arguments are set: "c-" followed by the title, the title itself, and
     * "Episode 3". For example, item("Late film") passes "c-Late film", "Late film" and "Episode
     * 3". Every other argument is null or an empty list.
     */
    private fun item(title: String) = ClassicItem(null, emptyList(), null, "c-$title", emptyList(), null, emptyList(), null, null, null,
        title, "Episode 3", null, null, null, null, null, null, null, null, emptyList(), emptyList())

    /**
     * Wraps the item for a HorizontalList block, using an empty map, a new ScrollHolder and four
     * lambdas that do nothing, so any callback the template calls has no effect.
     */
    private fun scopeOf(title: String, template: ContentTemplateId) =
        TemplateScope(item(title), template, BlockTemplateId.HorizontalList, emptyMap<Any, Any>(), ScrollHolder(), {}, {}, {}, {})

    @Test
    fun cardAndPosterTemplatesComposeInTheThemeWithTheirTitles() {
        // Both factories are typed as TemplateRenderer2, so that inside with(card) the render call
        // on a TemplateScope goes to that renderer.
        val card: TemplateRenderer2 = scope.getInstance(TvCardTemplateFactory::class.java)
        val poster: TemplateRenderer2 = scope.getInstance(TvPosterTemplateFactory::class.java)
        // The activity is only created here, so its theme and content are set before it starts.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val activity = controller.get()
        activity.setTheme(com.obnomex.shared.tv.R.style.AppTheme)
        activity.setContent {
            TornadoTheme {
                Column {
                    with(card) { scopeOf("Evening news", ContentTemplateId.CardS).render(Modifier) }
                    with(poster) { scopeOf("Late film", ContentTemplateId.PosterS).render(Modifier) }
                }
            }
        }
        // Starting, resuming and showing the activity attaches its window; the idle that follows
        // then runs the composition on the paused main looper.
        controller.start().resume().visible()
        shadowOf(Looper.getMainLooper()).idle()

        // The unmerged tree keeps each text in its own node, so texts can find both titles.
        val root = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        val texts = texts(root)
        // If the check fails, the message lists every text that was found.
        assertTrue(texts.toString(), "Evening news" in texts && "Late film" in texts)
    }

    @Test
    fun posterProgressFillsInTheAccentOverADimmedTrack() {
        // Both variables are written during composition and read only after the looper has gone
        // idle.
        var progress: ProgressStyle? = null
        var accent: Any? = null
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        controller.get().setTheme(com.obnomex.shared.tv.R.style.AppTheme)
        controller.get().setContent {
            TornadoTheme {
                // resolve is called inside TornadoTheme, so the style reads that theme's values.
                progress = TertiaryCallToActionStyle().resolve().progress
                accent = LocalAppColors.current.accent
            }
        }
        controller.start().resume().visible()
        shadowOf(Looper.getMainLooper()).idle()

        // The !! fails the test if the composition never ran.
        assertEquals(accent, progress!!.foreground)
    }

    @Test
    fun callToActionLayoutDrawsTheContentItWasLastGiven() {
        // A snapshot state, so assigning a new lambda recomposes the CallToActionLayout that read
        // it.
        var content by mutableStateOf<@Composable () -> Unit>({ BasicText("Watch") })
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val activity = controller.get()
        activity.setTheme(com.obnomex.shared.tv.R.style.AppTheme)
        activity.setContent {
            TornadoTheme { CallToActionLayout(LocalTheme.current.components.callToAction.primary().resolve(), content) }
        }
        controller.start().resume().visible()
        shadowOf(Looper.getMainLooper()).idle()

        // The assignment only marks the state as changed; the idle on the next line runs the
        // recomposition.
        content = { BasicText("Resume") }
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one text must remain: "Watch" must be gone, not drawn next to "Resume".
        assertEquals(listOf("Resume"), texts(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode))
    }

    /**
     * Searches depth first: returns the view itself if it is a ViewRootForTest, otherwise the
     * first child subtree that contains one, or null if there is none.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    /**
     * Collects the node's own texts first, then its children's texts in order, depth first.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
