package com.obnomex.component.layout.data.navigation

import app.profile.NavigationInfo
import com.obnomex.component.layout.domain.navigation.NavigationStoreConsumer
import app.profile.NavigationStoreWriter
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NavigationStore @Inject constructor() : NavigationStoreWriter, NavigationStoreConsumer {

    /**
     * Starts with NavigationInfo.EMPTY, so a new subscriber gets a value at once, even before any
     * navigation is set.
     */
    val state: BehaviorSubject<NavigationInfo> = BehaviorSubject.createDefault(NavigationInfo.EMPTY)

    init {
        state.hide()
    }
}
