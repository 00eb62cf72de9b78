package com.obnomex.component.bundle.domain.usecase

import com.obnomex.utils.coroutines.DispatcherProvider
import javax.inject.Inject
import okhttp3.OkHttpClient

/**
 * Only client is kept as a property; dispatcherProvider is a constructor-only parameter.
 */
class SaveToFileUseCase @Inject constructor(
    private val client: OkHttpClient,
    dispatcherProvider: DispatcherProvider
)
