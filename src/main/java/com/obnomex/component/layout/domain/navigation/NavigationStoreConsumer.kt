package com.obnomex.component.layout.domain.navigation

import com.obnomex.component.layout.domain.core.model.navigation.NavigationGroup

/**
 * The writing side of the navigation store: the navigation fetched for a section, and the section
 * that is current.
 */
interface NavigationStoreConsumer {
    fun setNavigation(sectionCode: String, navigation: List<NavigationGroup>)

    fun setCurrentSection(sectionCode: String)
}
