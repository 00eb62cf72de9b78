/*
 * Drives the devices repository's revoke call against a recording server that queues each request
 * it gets and answers with whatever status the test sets. The success case runs first, while the
 * server keeps its default answer; the refusal runs after the status is set to 403, since the
 * status applies to every later request.
 */
package com.obnomex.feature.devicesmanagementcenter

import com.obnomex.feature.devicesmanagementcenter.domain.model.DevicesApiErrorException
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.DevicesRepository
import testing.RecordingServer

/** Revoking one of the user's other devices (what the gate's confirm button submits): DevicesRepository on the devices server. */
@RunWith(RobolectricTestRunner::class)
class RevokeDeviceTest {

    @get:Rule val services = RecordingServer("devicesBaseUrl")

    /**
     * Turns the returned Completable into a Single that yields "revoked" on completion and the
     * thrown error itself on failure, so both outcomes come back as a plain value to compare.
     */
    private fun revoke(id: String) = services.scope.getInstance(DevicesRepository::class.java).revokeDevice(id).toSingleDefault<Any>("revoked").onErrorReturn { it }.blockingGet()

    @Test
    fun theNamedDeviceIsSentForRevocationAndARefusalFailsWithItsStatus() {
        assertEquals("revoked", revoke("dev-9"))
        val request = services.received.poll(5, TimeUnit.SECONDS)!!
        assertTrue(request, request.matches(Regex("""PATCH /[^/]+/[^/]+/devices/toRevoke \{"deviceId":"dev-9"\}""")))

        services.status.set(403)
        // With status 403 the call fails with DevicesApiErrorException, and that exception carries
        // the same 403.
        assertEquals(403, (revoke("dev-1") as DevicesApiErrorException).status)
    }
}
