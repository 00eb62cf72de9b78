/*
 * Extension helpers that build display-mode overrides and layout targets from a layout's entity or
 * from a layout info's type and id.
 */
package com.obnomex.component.layout.presentation

import com.obnomex.component.layout.domain.core.model.Target
import content.metadata.Layout
import app.layout.legacy.LayoutInfo

fun Layout.toOverrideFromEntity() = DisplayModeOverride.create(entity.type, entity.id)

fun LayoutInfo.toOverrideFromLayout() = DisplayModeOverride.create(type, id)

/**
 * isForged swaps only the type for the literal "typeForged"; the section and id stay the same.
 */
fun LayoutInfo.toLayoutTarget(isForged: Boolean) =
        Target.Layout(
                sectionCode,
                if (isForged) "typeForged" else type,
                id
        )
