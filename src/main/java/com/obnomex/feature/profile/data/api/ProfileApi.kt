/*
 * Declares the Retrofit endpoints that ProfileServer calls for avatars and profiles. Every path
 * starts with the customer and platform codes, and every method carries JwtRequired. Each method
 * returns a raw Retrofit Response, so ProfileServer.unwrapResponse can decide success and turn
 * error bodies into ProfileApiErrorException. The two editProfile overloads differ only by the
 * profileId path segment.
 */
package com.obnomex.feature.profile.data.api

import com.obnomex.feature.profile.data.model.ProfileEntity
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import app.util3.JwtRequired

/**
 * All methods are suspend functions and must be called from coroutines; ProfileServer casts
 * profileApiLazy.value to this interface to reach them.
 */
internal interface ProfileApi {
    // region avatars
    @JwtRequired
    @GET("{customerCode}/{platformCode}/avatars/{section}")
    suspend fun getAvatars(
        @Path("customerCode") customerCode: String,
        @Path("platformCode") platformCode: String,
        @Path("section") section: String,
    ): Response<List<ProfileEntity.Avatar>>
    // endregion
    
    // region profiles
    @JwtRequired
    @GET("{customerCode}/{platformCode}/profiles")
    suspend fun getProfiles(
        @Path("customerCode") customerCode: String,
        @Path("platformCode") platformCode: String,
    ): Response<List<ProfileEntity>>
    
    /**
     * Looks up one profile by the same id that the second editProfile overload puts in its path.
     */
    @JwtRequired
    @GET("{customerCode}/{platformCode}/profiles/{profileId}")
    suspend fun getProfile(
        @Path("customerCode") customerCode: String,
        @Path("platformCode") platformCode: String,
        @Path("profileId") profileId: String,
    ): Response<ProfileEntity>
    
    /**
     * A new profile is posted to the collection path. The ResponseBody is returned unparsed.
     */
    @JwtRequired
    @POST("{customerCode}/{platformCode}/profiles")
    suspend fun editProfile(
        @Path("customerCode") customerCode: String,
        @Path("platformCode") platformCode: String,
        @Body body: ProfileServer.BodyEditProfile,
    ): Response<ResponseBody>

    /**
     * An existing profile's edit is posted to that profile's path (its id, as getProfile has it).
     */
    @JwtRequired
    @POST("{customerCode}/{platformCode}/profiles/{profileId}")
    suspend fun editProfile(
        @Path("customerCode") customerCode: String,
        @Path("platformCode") platformCode: String,
        @Path("profileId") profileId: String,
        @Body body: ProfileServer.BodyEditProfile,
    ): Response<ResponseBody>
    // endregion
}
