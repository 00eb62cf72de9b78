/*
 * Builds the content tree for a legal page. It finds the page's LegalContent in the legalPages
 * config and turns its staticContent tree into Group and Block items, downloading each Block's
 * Markdown through StaticContentServer.
 */
package com.obnomex.feature.staticcontent.domain.usecase

import adapters.LegalPageAdapters
import app.staticcontent.model.Block
import app.staticcontent.model.ContentItem
import app.staticcontent.model.Group
import com.obnomex.feature.staticcontent.domain.config.StaticContentConfigImpl
import com.obnomex.feature.staticcontent.domain.model.LegalPageEntity
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import config.StaticContentConfig
import java.security.InvalidParameterException
import javax.inject.Inject
import staticcontent.StaticContentServer
import staticcontent.GetStaticContentUseCase

class GetStaticContentUseCaseImpl @Inject constructor(
    private val config: StaticContentConfig,
    private val server: StaticContentServer) : GetStaticContentUseCase {
    private val mapAdapter = run {
        val moshi = Moshi.Builder()
        LegalPageAdapters.register(moshi)
        moshi.build().adapter<Map<String, LegalPageEntity.LegalContent>>(Types.newParameterizedType(
                Map::class.java, String::class.java, LegalPageEntity.LegalContent::class.java))
    }

    /**
     * Looks the page up in the legal pages config, as GetLegalPageTypeUseCase does, and loads the
     * Markdown of each of its blocks. Entries of an unknown type are left out.
     */
    override suspend fun invoke(pageId: String): ContentItem {
        // Failures throw here instead of returning a Result, and the useStaticContent flag is not
        // consulted.
        val legalPages = mapAdapter.fromJson((config as StaticContentConfigImpl).config.getString("legalPages"))
                ?: throw IllegalStateException("Legal Pages is null in the AppLaunch, please verify the AppLaunch structure.")
        val legalContent = legalPages[pageId]
                ?: (if (pageId == "privacy-policy") legalPages["privacy-policy-tabs"] else null)
                ?: throw InvalidParameterException("Page $pageId can't be found")
        // staticContent is a Group, and toContentItem never returns null for a Group, so this
        // assertion cannot fail.
        return toContentItem(legalContent.staticContent)!!
    }

    /**
     * Walks the children depth-first and in order, fetching one Block at a time, and a failed
     * fetch aborts the whole call. Example: a group holding a block, an Unknown and a subgroup
     * with one block yields a group of two items and makes two fetches.
     */
    private suspend fun toContentItem(entity: LegalPageEntity): ContentItem? = when (entity) {
        is LegalPageEntity.Group -> Group(entity.id, entity.title, entity.arrangement, entity.content.mapNotNull { toContentItem(it) })
        is LegalPageEntity.Block -> Block(entity.id, entity.title, server.fetchMarkdown(entity.mdUrl))
        is LegalPageEntity.Unknown -> null
    }
}
