/*
 * Calls ProfileRepository.fetchProfiles against a local profiles server whose status and body the
 * test sets through answer. The handler records each request's method and path in received. The
 * cases are: a signed-in fetch of one type out of a mixed answer; a 500 answer; and a signed-out
 * fetch, which must reach no server.
 */
package com.obnomex.feature.profile

import app.core2.Result
import com.obnomex.feature.profile.domain.model.Profile
import com.obnomex.feature.profile.domain.model.ProfileType
import com.obnomex.feature.profile.domain.repository.ProfileRepository
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profileerror.ProfileError
import testing.ServedScope
import testing.signOut
import testing.signIn

/** The signed-in user's profiles of one type, through ProfileRepository and the profiles server. */
@RunWith(RobolectricTestRunner::class)
class FetchProfilesTest {

    /**
     * A blocking queue lets the test wait, with a timeout, for the request to arrive, or show that
     * none came.
     */
    private val received = LinkedBlockingQueue<String>()
    /**
     * Status paired with body; by default one adult (a1) and one kid (k1).
     */
    @Volatile private var answer = 200 to """[{"uid":"a1","type":"adult","username":"Ann","gender":"female","birthDate":"1990-01-02","avatar":null,"extraData":null},
        {"uid":"k1","type":"kid","username":"Kim","gender":null,"birthDate":null,"avatar":{"id":"av","name":null,"section":"kid","type":null,"imageExternalKey":"img"},"extraData":null}]"""
    /**
     * Sends whatever answer holds when the request arrives, with its exact byte length.
     */
    @get:Rule val services = ServedScope("profileBaseUrl") { exchange ->
        received.add("${exchange.requestMethod} ${exchange.requestURI.path}")
        val body = answer.second.toByteArray()
        exchange.sendResponseHeaders(answer.first, body.size.toLong())
        exchange.responseBody.write(body)
    }
    private val scope get() = services.scope

    /**
     * runBlocking turns the suspending call into a plain one for the assertions.
     */
    private fun fetch(type: ProfileType) = runBlocking { scope.getInstance(ProfileRepository::class.java).fetchProfiles(type) }

    @Test
    fun signedInUserGetsTheProfilesOfTheTypeAsked() {
        signIn(scope)

        val profiles = (fetch(ProfileType.KID) as Result.Success<List<Profile>>).value

        // The server answers both profiles whatever is asked, so getting only k1 shows the result
        // is narrowed to the asked type.
        assertEquals(listOf("k1" to ProfileType.KID), profiles.map { it.uid to it.type })
        assertEquals("Kim", profiles.single().username)
        val request = received.poll(5, TimeUnit.SECONDS)!!
        assertTrue(request, request.startsWith("GET /") && request.endsWith("/profiles"))
    }

    @Test
    fun serverErrorIsAParseProfileError() {
        signIn(scope)
        // Set after signIn and before the fetch that reads it.
        answer = 500 to """{"error":{"status":500,"message":"down"}}"""

        // A 500 with an error body ends as ParseProfileError, the failure the repository gives
        // here.
        assertTrue((fetch(ProfileType.ADULT) as Result.Failure).error is ProfileError.ParseProfileError)
    }

    @Test
    fun userNotSignedInIsRefusedWithoutAsking() {
        signOut(scope)

        assertTrue((fetch(ProfileType.ADULT) as Result.Failure).error is ProfileError.UserNotConnected)
        // A second with nothing received shows the refusal happened before any request.
        assertNull(received.poll(1, TimeUnit.SECONDS))
    }
}
