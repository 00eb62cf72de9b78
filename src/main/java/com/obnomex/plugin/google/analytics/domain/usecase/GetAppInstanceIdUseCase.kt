package com.obnomex.plugin.google.analytics.domain.usecase

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Optional
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

class GetAppInstanceIdUseCase @Inject constructor(private val context: Context) {

    suspend fun execute(): Optional<String> {
        // A null result from await becomes Optional.empty(), so callers never receive null.
        return FirebaseAnalytics.getInstance(context).appInstanceId.await()
            ?.let { Optional.of(it) }
            ?: Optional.empty()
    }
}
