/*
 * Parses each link with Uri.parse, resolves it with the DeepLinkResolver taken from the start
 * scope, and compares only the resulting destination.
 */
package com.obnomex.shared.tv.feature.deeplink

import android.net.Uri
import com.obnomex.component.deeplink.domain.model.DeepLinkDestination
import deeplink.DeepLinkResolver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.openStartScope
import toothpick.Toothpick

/** The app's own deep links resolved to destinations through the bound DeepLinkResolver's table. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkResolveTest {

    private val resolver: DeepLinkResolver =
        openStartScope(RuntimeEnvironment.getApplication()).getInstance(DeepLinkResolver::class.java)

    @After
    fun tearDown() {
        Toothpick.reset()
    }

    /**
     * The safe call turns a null resolution into a null destination.
     */
    private fun resolve(link: String) = resolver.resolve(Uri.parse(link))?.destination

    @Test
    fun linksOfTheSchemeOpenTheirScreensWithTheirParameters() {
        assertEquals(DeepLinkDestination.Settings, resolve("app://settings"))
        // The path values main, program and 42 become Layout's three arguments in that order.
        assertEquals(DeepLinkDestination.Layout("main", "program", "42"), resolve("app://section/main/type/program/id/42"))
        // AB12 comes from the path and V1 from the voucherCode query parameter.
        assertEquals(DeepLinkDestination.Pairing("AB12", "V1", null), resolve("app://pairing/AB12?voucherCode=V1"))
    }

    @Test
    fun anyOtherHostOfTheSchemeFallsBackAndOtherSchemesAreNotResolved() {
        // An unknown host under app gives Fallback, not null.
        assertEquals(DeepLinkDestination.Fallback, resolve("app://nowhere"))
        // A link of another scheme resolves to nothing, so resolve returns null.
        assertNull(resolve("https://example.com/settings"))
    }
}
