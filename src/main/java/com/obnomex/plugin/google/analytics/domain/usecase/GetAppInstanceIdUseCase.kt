package com.obnomex.plugin.google.analytics.domain.usecase

import android.content.Context
import androidx.leanback.transition.c_2
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Optional
import javax.inject.Inject

class GetAppInstanceIdUseCase @Inject constructor(private val context: Context) {

    suspend fun execute(): Optional<String> {
        // A null result from c_2.F becomes Optional.empty(), so callers never receive null.
        return c_2.F(FirebaseAnalytics.getInstance(context).appInstanceId)
            ?.let { Optional.of(it) }
            ?: Optional.empty()
    }
}
