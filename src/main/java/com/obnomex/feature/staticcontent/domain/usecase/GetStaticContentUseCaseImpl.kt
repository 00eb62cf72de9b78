package com.obnomex.feature.staticcontent.domain.usecase

import adapters.LegalPageAdapters
import com.obnomex.feature.staticcontent.domain.model.LegalPageEntity
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import config.StaticContentConfig
import javax.inject.Inject
import staticcontent.StaticContentServer
import staticcontent.GetStaticContentUseCase

class GetStaticContentUseCaseImpl @Inject constructor(
    private val config: StaticContentConfig,
    private val server: StaticContentServer) : GetStaticContentUseCase {
    /**
     * Same setup as GetLegalPageTypeUseCase: the adapters are registered before build(), once per
     * instance.
     */
    private val mapAdapter = run {
        val moshi = Moshi.Builder()
        LegalPageAdapters.register(moshi)
        moshi.build().adapter<Map<String, LegalPageEntity.LegalContent>>(Types.newParameterizedType(
                Map::class.java, String::class.java, LegalPageEntity.LegalContent::class.java))
    }
}
