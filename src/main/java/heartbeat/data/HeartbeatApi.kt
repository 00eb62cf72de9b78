package heartbeat.data

import app.util3.JwtRequired
import bw.o_2
import bw.s_2
import com.obnomex.feature.heartbeat.data.remote.model.HeartbeatReportResponse
import com.obnomex.feature.heartbeat.data.remote.model.HeartbeatSessionResponse
import com.obnomex.feature.heartbeat.data.remote.model.LiveHeartbeatReportRequestBody
import com.obnomex.feature.heartbeat.data.remote.model.LiveHeartbeatSessionRequestBody
import com.obnomex.feature.heartbeat.data.remote.model.ReplayHeartbeatReportRequestBody
import com.obnomex.feature.heartbeat.data.remote.model.ReplayHeartbeatSessionRequestBody
import Wv.U_2

/**
 * Live and replay each have a session call and a view call; all are marked JwtRequired and take
 * platformCode.
 */
interface HeartbeatApi {

    @JwtRequired
    @o_2("platforms/{platformCode}/notify/session_live")
    suspend fun sendLiveSessionReport(
            @s_2("platformCode") platformCode: String,
            @bw.a_2 data: LiveHeartbeatSessionRequestBody
    ): U_2<HeartbeatSessionResponse>

    /**
     * View calls return HeartbeatReportResponse; session calls return HeartbeatSessionResponse.
     */
    @JwtRequired
    @o_2("platforms/{platformCode}/notify/view_live")
    suspend fun sendLiveViewReport(
            @s_2("platformCode") platformCode: String,
            @bw.a_2 data: LiveHeartbeatReportRequestBody
    ): U_2<HeartbeatReportResponse>

    /**
     * Replay paths drop the _live suffix that the live paths carry.
     */
    @JwtRequired
    @o_2("platforms/{platformCode}/notify/session")
    suspend fun sendReplaySession(
            @s_2("platformCode") platformCode: String,
            @bw.a_2 data: ReplayHeartbeatSessionRequestBody
    ): U_2<HeartbeatSessionResponse>

    @JwtRequired
    @o_2("platforms/{platformCode}/notify/view")
    suspend fun sendReplayReport(
            @s_2("platformCode") platformCode: String,
            @bw.a_2 data: ReplayHeartbeatReportRequestBody
    ): U_2<HeartbeatReportResponse>
}
