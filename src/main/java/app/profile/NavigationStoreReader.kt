package app.profile

import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The reading side of the navigation store: the current section and its navigation.
 */
interface NavigationStoreReader {
    val state: BehaviorSubject<NavigationInfo>
}
