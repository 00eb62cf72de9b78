package com.obnomex.component.layout.data.navigation

import app.profile.NavigationInfo
import app.profile.NavigationStoreReader
import com.obnomex.component.layout.domain.core.model.navigation.NavigationGroup
import com.obnomex.component.layout.domain.navigation.NavigationStoreConsumer
import app.profile.NavigationStoreWriter
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NavigationStore @Inject constructor() : NavigationStoreWriter, NavigationStoreReader, NavigationStoreConsumer {

    /**
     * Starts with NavigationInfo.EMPTY, so a new subscriber gets a value at once, even before any
     * navigation is set.
     */
    override val state: BehaviorSubject<NavigationInfo> = BehaviorSubject.createDefault(NavigationInfo.EMPTY)

    init {
        state.hide()
    }

    // The navigation of each section fetched so far, by section code
    private val navigations = mutableMapOf<String, List<NavigationGroup>>()

    override fun setNavigation(sectionCode: String, navigation: List<NavigationGroup>) {
        navigations[sectionCode] = navigation
    }

    /**
     * Publishes the section with the navigation stored for it (none when it was never set).
     */
    override fun setCurrentSection(sectionCode: String) {
        state.onNext(NavigationInfo(sectionCode, navigations[sectionCode].orEmpty()))
    }
}
