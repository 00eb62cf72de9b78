/*
 * Answers Widevine license and provisioning requests for the player. executeKeyRequest reads
 * drmMetaData, which must be set first, gets an upfront token for it, and sends the request
 * through an HttpMediaDrmCallback with that token as a header. It returns the base64-decoded
 * "license" string of the JSON reply. Provisioning goes to the same HttpMediaDrmCallback with no
 * token.
 */
package com.obnomex.plugin.exoplayer.drm

import android.util.Base64
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback
import androidx.media3.exoplayer.drm.MediaDrmCallback
import app.core2.Result
import app.drm3.DrmMetaData
import com.obnomex.feature.player.domain.annotation.PlayerEngineDataSourceFactory
import com.obnomex.feature.player.domain.config.PlayerConfig
import com.obnomex.feature.player.data.config.PlayerConfigImpl
import com.obnomex.feature.player.domain.drm.usecase.GetUpfrontTokenUseCase
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import java.util.UUID
import javax.inject.Inject

class WidevineDrmTodayMediaDrmCallback @Inject constructor(
    @PlayerEngineDataSourceFactory dataSourceFactory: DataSource.Factory,
    playerConfig: PlayerConfig,
    private val getUpfrontTokenUseCase: GetUpfrontTokenUseCase
) : MediaDrmCallback {
    /**
     * The cast requires the injected PlayerConfig to be a PlayerConfigImpl; any other
     * implementation throws ClassCastException while this object is being constructed.
     */
    val httpMediaDrmCallback = HttpMediaDrmCallback(
        (playerConfig as PlayerConfigImpl).config.getString("drmServerBaseUrl"),
        dataSourceFactory
    )
    var drmMetaData: DrmMetaData? = null

    override fun executeKeyRequest(
        uuid: UUID,
        request: ExoMediaDrm.KeyRequest
    ): ByteArray {
        val drmMetaData = this.drmMetaData ?: throw IllegalStateException("DrmMetaData should not be null")

        // runBlocking holds the calling thread until the token use case completes. A Failure is
        // rethrown as UpfrontTokenDrmException wrapping its error.
        val token = runBlocking {
            when (val result = getUpfrontTokenUseCase(drmMetaData.drmConfig, drmMetaData.isOffline)) {
                is Result.Success -> result.value
                is Result.Failure -> throw UpfrontTokenDrmException(result.error as Throwable)
            }
        }

        // Headers are set on the one shared HttpMediaDrmCallback, so each key request replaces the
        // token left by the one before.
        httpMediaDrmCallback.setKeyRequestProperty("x-dt-auth-token", token)
        httpMediaDrmCallback.setKeyRequestProperty("Content-Type", "text/xml")
        val response = httpMediaDrmCallback.executeKeyRequest(uuid, request)
        // The server answers with a JSON object holding the license as base64.
        val license = JSONObject(response.toString(Charsets.UTF_8)).getString("license")
        return Base64.decode(license, Base64.DEFAULT)
    }

    override fun executeProvisionRequest(
        uuid: UUID,
        request: ExoMediaDrm.ProvisionRequest
    ): ByteArray {
        return httpMediaDrmCallback.executeProvisionRequest(uuid, request)
    }

    class UpfrontTokenDrmException(override val cause: Throwable) : Exception(cause)
}
