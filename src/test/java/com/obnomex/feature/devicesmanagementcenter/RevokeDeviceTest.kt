package com.obnomex.feature.devicesmanagementcenter

import com.obnomex.feature.devicesmanagementcenter.domain.model.DevicesApiErrorException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.DevicesRepository
import testing.applyConfig
import testing.baseUrl
import testing.localServer
import testing.openStartScope
import toothpick.Toothpick

/** Revoking one of the user's other devices (what the gate's confirm button submits): DevicesRepository on the devices server. */
@RunWith(RobolectricTestRunner::class)
class RevokeDeviceTest {

    @Volatile private var status = 204
    private val received = LinkedBlockingQueue<String>()
    private val server = localServer { exchange ->
        received.add("${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestBody.readBytes().decodeToString()}")
        exchange.sendResponseHeaders(status, -1)
    }
    private val scope = openStartScope(RuntimeEnvironment.getApplication())
        .also { applyConfig(it, mapOf("devicesBaseUrl" to server.baseUrl)) }

    @After
    fun tearDown() {
        server.stop(0)
        Toothpick.reset()
    }

    private fun revoke(id: String) = scope.getInstance(DevicesRepository::class.java).revokeDevice(id).toSingleDefault<Any>("revoked").onErrorReturn { it }.blockingGet()

    @Test
    fun theNamedDeviceIsSentForRevocationAndARefusalFailsWithItsStatus() {
        assertEquals("revoked", revoke("dev-9"))
        val request = received.poll(5, TimeUnit.SECONDS)!!
        assertTrue(request, request.matches(Regex("""PATCH /[^/]+/[^/]+/devices/toRevoke \{"deviceId":"dev-9"\}""")))

        status = 403
        assertEquals(403, (revoke("dev-1") as DevicesApiErrorException).status)
    }
}
