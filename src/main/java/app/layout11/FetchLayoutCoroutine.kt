/*
 * An extension on the layout data source that requests a full layout and turns the network model
 * into the domain Layout, wrapped in Result.Success. The arguments go straight into getLayout, and
 * handleResponse turns the Response into the parsed model. Each part of that model is then either
 * passed through the app.layout.flow mappers or rebuilt field by field. Unlike the block and
 * spotlight fetches, it does no connectivity check and no dispatcher switch, so it runs in the
 * caller's context. Nothing here catches exceptions, so any thrown by the request or the mapping
 * reaches the caller.
 */
package app.layout11

import app.core2.Result
import app.layout.flow.mapAction
import app.layout.flow.mapBag
import app.layout.flow.mapBlock
import app.layout.flow.mapColorScheme
import app.layout.flow.mapIcon
import app.layout.flow.mapTarget
import com.obnomex.component.layout.data.core.remote.LayoutRemoteDataSource
import com.obnomex.component.layout.domain.core.model.Branding
import com.obnomex.component.layout.domain.core.model.Entity
import com.obnomex.component.layout.domain.core.model.EntityMetadata
import com.obnomex.component.layout.domain.core.model.FlashMessage
import com.obnomex.component.layout.domain.core.model.LayoutMetadata
import com.obnomex.component.layout.domain.core.model.LayoutTheme
import com.obnomex.component.layout.domain.core.model.Redirection
import content.metadata.Layout
import content.metadata.LayoutMeta
import com.obnomex.component.layout.data.core.model.FlashMessage as FlashMessageData

internal suspend fun LayoutRemoteDataSource.LayoutMapper(
    themeId: String,
    apiEntityIdentifier: String,
    contentPreviewId: String,
    initialPaginationCount: Int,
    pageCount: Int?,
    query: String?,
) = run {
    // themeId fills the section path segment, and apiEntityIdentifier and contentPreviewId fill
    // the entity type and id. pageCount becomes the optional blockPage query, and query is sent
    // only when non-null.
    val response = service.getLayout(
        customerCode = customerName,
        platformCode = platformCode,
        sectionCode = themeId,
        capacity = capacityToken,
        entityType = apiEntityIdentifier,
        entityId = contentPreviewId,
        initialItemPageCount = initialPaginationCount,
        page = pageCount,
        query = query
    )
    // Entity, metadata, theme and branding are read without null checks. The optional parts
    // (colorScheme, icon, analytics, redirection, flashMessages, pagination, backgroundActions)
    // stay null when absent.
    val layout = handleResponse(response).run {
        Layout(
            blocks = blocks.map { it.mapBlock() },
            entity = entity.run {
                Entity(
                    id = id,
                    metadata = metadata.run { EntityMetadata(code = code, title = title) },
                    type = type
                )
            },
            metadata = metadata.run {
                LayoutMetadata(
                    id = id,
                    section = section,
                    theme = theme.run {
                        LayoutTheme(
                            backgroundColor = backgroundColor,
                            colorScheme = colorScheme?.mapColorScheme()
                        )
                    },
                    title = title,
                    branding = branding.run {
                        Branding(
                            title = title,
                            icon = icon?.mapIcon()
                        )
                    }
                )
            },
            analytics = analytics?.mapBag(),
            redirection = redirection?.run {
                Redirection(
                    originalTarget = originalTarget.mapTarget(),
                    action = action?.mapAction()
                )
            },
            flashMessages = flashMessages?.map { flashMessage ->
                FlashMessage(
                    text = flashMessage.text,
                    severity = when (flashMessage.severity) {
                        // The when has no else branch, so it must cover every data severity one to
                        // one; adding a data severity stops compilation until it is mapped here.
                        FlashMessageData.Severity.ERROR -> FlashMessage.Severity.ERROR
                        FlashMessageData.Severity.SUCCESS -> FlashMessage.Severity.SUCCESS
                        FlashMessageData.Severity.WARNING -> FlashMessage.Severity.WARNING
                        FlashMessageData.Severity.SYSTEM -> FlashMessage.Severity.SYSTEM
                    }
                )
            },
            pagination = pagination?.run { LayoutMeta(nextPage = nextPage) },
            backgroundActions = backgroundActions?.map { it.mapAction() }
        )
    }
    Result.Success(layout)
}
