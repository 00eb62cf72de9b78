/*
 * Shows the app-launch update dialog from a splash fragment. It reports the available update to
 * tagging, reads the texts and store link from the updater's config, and picks the dialog
 * arguments by update mode ordinal.
 */
package updater.splash

import android.net.Uri
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.feature.updater.UpdateResult
import com.obnomex.plugin.updater.applaunch.tv.ActionDialogFragment
import com.obnomex.plugin.updater.applaunch.tv.ApplaunchUpdaterTvStrategy
import com.obnomex.shared.common.feature.splash.presentation.BaseSplashFragment

internal suspend fun BaseSplashFragment.showUpdateDialog(updateInfo: UpdateResult.UpdateInfo) {
  // Throws IllegalStateException if the fragment is not attached to an activity, before anything
  // is reported or shown.
  requireActivity()

  notifyUpdateAvailable.updaterTaggingPlan.reportUpdateAvailable()

  // Unchecked casts throw ClassCastException if the update came from another strategy or the
  // config is not a ConfigImpl.
  val properties = (updateInfo.providedBy as ApplaunchUpdaterTvStrategy)
      .resourceProvider
      .config as ConfigImpl

  // Ordinals 0 and 1 differ only in the final boolean flag. Ordinal 2 uses the blocked texts, and
  // any other ordinal throws.
  val dialog = when (updateInfo.updateAvailabilityStatus.mode.ordinal) {
    0 -> {
      ActionDialogFragment.newInstance(
          properties.getString("updateTitle"),
          properties.getString("updateMessage"),
          Uri.parse(properties.getString("updateStoreUrl")),
          false
      )
    }
    1 -> {
      ActionDialogFragment.newInstance(
          properties.getString("updateTitle"),
          properties.getString("updateMessage"),
          Uri.parse(properties.getString("updateStoreUrl")),
          true
      )
    }
    2 -> {
      // Blocking update: the texts are mandatory config values
      ActionDialogFragment.newInstance(
          ConfigImpl.getRequiredValue(properties.getAppLaunchValues(), "updateBlockedTitle"),
          ConfigImpl.getRequiredValue(properties.getAppLaunchValues(), "updateBlockedMessage"),
          Uri.parse(properties.getString("updateStoreUrl")),
          false
      )
    }
    else -> throw NoWhenBranchMatchedException()
  }
  dialog.show(parentFragmentManager, "TAG_UPDATER_DIALOG")
}
