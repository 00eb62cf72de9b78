/*
 * Collects identifiers for a debug screen and posts them as a single State to LiveData. The user
 * id and profile personalization id come from the user manager, and the issuer, subject and
 * audience come from the stored JWT claims. The advertising, installation and profile ids, device
 * brand and model, and app version are read as well. All of it is read once, in init, so the state
 * is a snapshot taken when the view model is built. Later changes to any of these values do not
 * show until a new instance is built.
 */
package com.obnomex.feature.debugmenu.presentation

import advertisingid.EmptyAdvertisingIdInfo
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obnomex.component.jwt.domain.JwtStore
import com.obnomex.feature.debugmenu.domain.usecase.GetDebugInfoUseCase
import com.obnomex.plugin.advertisingid.domain.AdvertisingIdStore
import com.obnomex.plugin.installationid.domain.InstallationIdStore
import debuginfo.DebugInfo
import javax.inject.Inject
import jwt.JwtClaims
import kotlinx.coroutines.runBlocking

class DebugInfoViewModel @Inject constructor(
    getDebugInfo: GetDebugInfoUseCase
) : ViewModel() {

    val state = MutableLiveData<State>()

    data class State(
        val debugInfo: DebugInfo
    )

    init {
        val userManager = getDebugInfo.userManager
        // The casts throw ClassCastException if the use case exposes stores of another type, so
        // construction fails instead of showing partial data.
        val jwt = (getDebugInfo.jwtRepository.dataSource.store as JwtStore).jwt
        val claims = jwt?.payload?.claims
        // Copies the token claims, with the roles sorted
        val jwtClaims = if (claims != null) {
            JwtClaims(
                claims.roles?.sortedArray(),
                claims.issuer,
                claims.version,
                claims.subject,
                claims.audience,
                claims.accountId,
                claims.verified
            )
        } else {
            null
        }
        val userId = userManager.getUser()?.id
        // When no advertising id info is stored, EmptyAdvertisingIdInfo stands in, so its id is
        // what the screen shows.
        val advertisingId = ((getDebugInfo.advertisingIdStore as AdvertisingIdStore).advertisingIdInfo
            ?: EmptyAdvertisingIdInfo).id
        val installationIdStore = getDebugInfo.installationIdStore as InstallationIdStore
        // runBlocking holds the constructing thread until getInstallationId returns, so a slow
        // store delays creation of the view model.
        val installationId = runBlocking { installationIdStore.getInstallationId() }
        // An empty profile id is turned into null, so it is shown the same way as other absent
        // values.
        val profileId = getDebugInfo.profileIdProvider.getProfileId().ifEmpty { null }
        val profilePersonalizationId = userManager.getUser()?.profilePersonalizationId
        // postValue hands the State over asynchronously, so observers receive it on the main
        // thread after construction has finished.
        state.postValue(
            State(
                debugInfo = DebugInfo(
                    userId,
                    advertisingId,
                    installationId,
                    profileId,
                    profilePersonalizationId,
                    jwtClaims?.issuer,
                    jwtClaims?.subject,
                    jwtClaims?.audience,
                    "${Build.BRAND} ${Build.MODEL}",
                    getDebugInfo.appVersion
                )
            )
        )
    }
}
