package tv.settings

import app.common.ThemeUtils
import app.navigation3.Navigator
import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.shared.tv.feature.grid.SettingsFragment

// Index 0 handles navigation entries, any other index handles navigation requests
internal class SettingsNavigationListener(private val fragment: SettingsFragment, private val index: Int) : Function1<Any?, Unit> {
    override fun invoke(argument: Any?) {
        if (index == 0) {
            // Index 0 expects a NavigationEntry; any other argument type throws.
            fragment.navigate(argument as NavigationEntry)
        } else {
            val request = argument as NavigationRequest
            // If no Navigator parent is found, the request is dropped.
            ThemeUtils.findParentCallback(fragment, Navigator::class.java)?.navigate(request)
        }
    }
}
