package app.account

import com.obnomex.component.navigation.presentation.NavigationContext
import kotlinx.coroutines.flow.Flow

/**
 * Source of the current profile kept on the device.
 */
interface CurrentProfileSource {
    suspend fun loadCurrentProfile()

    /** The uid of the stored current profile, empty when none is stored. */
    val currentProfileUid: Flow<String>

    /** Stores the section and profile uid of [navigationContext]. */
    suspend fun saveNavigationContext(navigationContext: NavigationContext)
}
