package com.obnomex.component.layout.domain.usecase

import app.navigation.navigationEntries
import app.util3.flattenNavigationGroups

import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry

import javax.inject.Inject

class FindNavigationEntryUseCase @Inject constructor() {

    companion object {
        @JvmStatic
        fun findByTarget(navigation: List<*>, target: Target.App): NavigationEntry? {
            return navigation.flattenNavigationGroups().navigationEntries().firstOrNull { entry ->
                entry.target == target
            }
        }
    }
}
