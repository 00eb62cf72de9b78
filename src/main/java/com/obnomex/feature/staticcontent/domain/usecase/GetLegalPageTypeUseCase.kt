/*
 * Decides where a legal page is shown. It parses the legalPages JSON from config into a map from
 * page keys to LegalContent, then returns a Result pointing to static content or a web view, or a
 * failure.
 */
package com.obnomex.feature.staticcontent.domain.usecase

import adapters.LegalPageAdapters
import app.core2.Result
import app.staticcontent.model.PageDestination
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.feature.staticcontent.data.StaticContentPageId
import com.obnomex.feature.staticcontent.domain.config.StaticContentConfigImpl
import com.obnomex.feature.staticcontent.domain.model.LegalPageEntity
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import config.StaticContentConfig
import java.security.InvalidParameterException
import javax.inject.Inject

class GetLegalPageTypeUseCase @Inject constructor(
        private val staticContentConfig: StaticContentConfig
) {
    /**
     * Built once per instance. LegalPageAdapters.register receives the builder before build(), so
     * whatever it adds is available to the map adapter.
     */
    private val mapAdapter = run {
        val moshi = Moshi.Builder()
        LegalPageAdapters.register(moshi)
        moshi.build().adapter<Map<String, LegalPageEntity.LegalContent>>(Types.newParameterizedType(
                Map::class.java, String::class.java, LegalPageEntity.LegalContent::class.java))
    }

    fun resolveLegalPage(pageID: StaticContentPageId): Result<PageDestination> {
        val legalPagesString = ((staticContentConfig as StaticContentConfigImpl).config as ConfigImpl)
                .getString("legalPages")
        // A JSON null gives a Failure, but malformed JSON throws out of this method instead.
        val legalPages = mapAdapter.fromJson(legalPagesString) ?: return Result.Failure(Exception(
                "Legal Pages is null in the AppLaunch, please verify the AppLaunch structure."))
        // The privacy policy may only be configured as its tabbed variant.
        val legalContent = legalPages[pageID.alias]
                ?: when (pageID.alias) {
                    "privacy-policy" -> legalPages["privacy-policy-tabs"]
                            ?: return Result.Failure(InvalidParameterException("Page $pageID can't be found"))
                    else -> return Result.Failure(InvalidParameterException("Page $pageID can't be found"))
                }

        // The lookup above tries pageID.alias first and falls back to privacy-policy-tabs only for
        // privacy-policy. useStaticContent wins even when a fallback URL is set. When it is false
        // and the URL is non-null, the result is WebView.
        return when {
            legalContent.useStaticContent -> Result.Success(PageDestination.StaticContent(pageID))
            legalContent.webViewUrlFallback != null -> Result.Success(PageDestination.WebView(legalContent.webViewUrlFallback))
            else -> Result.Failure(Throwable("no legal page to show"))
        }
    }
}
