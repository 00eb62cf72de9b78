/*
 * Handles a Gigya API response. On success it refreshes the session state in the background, and
 * on error it records the server error on the service.
 */
package app.auth.gigya

import com.obnomex.plugin.gigya.exception.GigyaExceptionImpl
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.account.models.GigyaAccount
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AccountInfoCallback(
    private val repository: GigyaAccountService,
    private val gigya: Gigya<GigyaAccount>
) : GigyaCallback<GigyaApiResponse>() {
    override fun onSuccess(res: GigyaApiResponse) {
        // fetchAccount suspends, so each success starts it in a new IO scope. The launched job
        // belongs to no outer scope, so nothing cancels it.
        CoroutineScope(Dispatchers.IO).launch {
            fetchAccount(repository, gigya)
        }
    }

    override fun onError(error: GigyaError) {
        repository.recordServerError(error)
        val exception = GigyaExceptionImpl(error)
    }
}
