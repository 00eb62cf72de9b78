/*
 * Keeps many unrelated one-argument lambdas in one class, chosen by kind. Kinds 1 to 8 and kind 0
 * each add nodes to a SplashScopeHolder and pass the next kind as the child configurator. Invoking
 * kind 1 therefore builds the whole chain: advertisingId, then remoteConfig, then updater,
 * pushNotificationPermission and update, and under update come time, bundle, consent,
 * partnerLogin, autologin and finally the leaves from kind 0. The remaining kinds read node
 * fields, test an Int, set Compose semantics, build DataStore migrations, step SQLite statements
 * or read fragment visibility.
 */
package command.result

import android.content.Context
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.fragment.app.Fragment
import androidx.sqlite.SQLiteStatement
import com.obnomex.feature.splash.domain.usecase.tasks.AdvertisingIdTask
import com.obnomex.feature.splash.domain.usecase.tasks.AppUpdaterTask
import com.obnomex.feature.splash.domain.usecase.tasks.AutoLoginTask
import com.obnomex.feature.splash.domain.usecase.tasks.BundleTask
import com.obnomex.feature.splash.domain.usecase.tasks.CampaignAttributionTask
import com.obnomex.feature.splash.domain.usecase.tasks.CompleteAccountTask
import com.obnomex.feature.splash.domain.usecase.tasks.ConfigTask
import com.obnomex.feature.splash.domain.usecase.tasks.DeviceConsentTask
import com.obnomex.feature.splash.domain.usecase.tasks.InterstitialTask
import com.obnomex.feature.splash.domain.usecase.tasks.MandatorilyExplicitIxviZoTask
import com.obnomex.feature.splash.domain.usecase.tasks.NotificationPermissionTask
import com.obnomex.feature.splash.domain.usecase.tasks.TimeTask
import com.obnomex.feature.splash.domain.usecase.tasks.BrileBexConversionTask
import com.obnomex.feature.splash.domain.usecase.tasks.update.UpdateTask
import com.obnomex.utils.core.ColdStartCountDataStore

/**
 * Shared single-argument lambdas; [kind] selects the behaviour. Kinds 0 to 8 build the splash task tree.
 */
internal class SplashNodeDefinitions(private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? = when (kind) {
        // Leaves of the tree: all five entries use EmptyNodeConfigurator, so the nesting stops
        // here; three of them pass -1 where the others pass a bit number.
        0 -> {
            val scopeHolder = value as SplashScopeHolder
            scopeHolder.addNode(InterstitialTask::class.java, "interstitial", -1, EmptyNodeConfigurator)
            scopeHolder.addNode(CampaignAttributionTask::class.java, "campaignAttribution", -1, EmptyNodeConfigurator)
            scopeHolder.addNode(
                MandatorilyExplicitIxviZoTask::class.java,
                "mandatorilyExplicitIxviZo",
                18,
                EmptyNodeConfigurator
            )
            scopeHolder.addNode(CompleteAccountTask::class.java, "completeAccount", 19, EmptyNodeConfigurator)
            scopeHolder.addNode(BaseSuccessCommand::class.java, "cosmetics", -1, EmptyNodeConfigurator)
            Unit
        }

        1 -> {
            val scopeHolder = value as SplashScopeHolder
            // Entry point of the chain: calling kind 1 on a fresh holder nests every other task
            // under advertisingId, which has error bit 0.
            scopeHolder.addNode(AdvertisingIdTask::class.java, "advertisingId", 0, SplashNodeDefinitions(2))
            Unit
        }

        2 -> {
            val scopeHolder = value as SplashScopeHolder
            scopeHolder.addNode(ConfigTask::class.java, "remoteConfig", 1, SplashNodeDefinitions(3))
            Unit
        }

        3 -> {
            val scopeHolder = value as SplashScopeHolder
            scopeHolder.addNode(AppUpdaterTask::class.java, "updater", -1, EmptyNodeConfigurator)
            scopeHolder.addNode(
                NotificationPermissionTask::class.java,
                "pushNotificationPermission",
                20,
                EmptyNodeConfigurator
            )
            // Only update gets children here; updater and pushNotificationPermission are leaves
            // beside it.
            scopeHolder.addNode(UpdateTask::class.java, "update", 21, SplashNodeDefinitions(4))
            Unit
        }

        4 -> {
            val scopeHolder = value as SplashScopeHolder
            scopeHolder.addNode(TimeTask::class.java, "time", 7, SplashNodeDefinitions(5))
            Unit
        }

        5 -> {
            val scopeHolder = value as SplashScopeHolder
            scopeHolder.addNode(BundleTask::class.java, "bundle", 4, SplashNodeDefinitions(6))
            Unit
        }

        6 -> {
            val scopeHolder = value as SplashScopeHolder
            // Only the consent entry carries kind 7; brileBexConversion takes
            // EmptyNodeConfigurator.
            scopeHolder.addNode(DeviceConsentTask::class.java, "consent", 15, SplashNodeDefinitions(7))
            scopeHolder.addNode(
                BrileBexConversionTask::class.java,
                "brileBexConversion",
                -1,
                EmptyNodeConfigurator
            )
            Unit
        }

        7 -> {
            val scopeHolder = value as SplashScopeHolder
            // partnerLogin runs FallbackSuccessCommand with error bit -1.
            scopeHolder.addNode(FallbackSuccessCommand::class.java, "partnerLogin", -1, SplashNodeDefinitions(8))
            Unit
        }

        8 -> {
            val scopeHolder = value as SplashScopeHolder
            // The chain ends by passing kind 0, which adds only leaves. Because addNode builds
            // children eagerly, a kind that pointed back to an earlier kind would recurse without
            // end.
            scopeHolder.addNode(AutoLoginTask::class.java, "autologin", 9, SplashNodeDefinitions(0))
            Unit
        }

        9 -> {
            val node = value as SplashTaskNode
            // Kinds 9 and 10 return a node's name and its error bit.
            node.name
        }

        10 -> {
            val node = value as SplashTaskNode
            node.errorBit
        }

        // True for zero and above: -1 gives false and 0 gives true.
        11 -> (value as Int) > -1

        // Kinds 12 to 16, 19 and 26 ignore their argument and return Unit.
        12 -> Unit

        13 -> Unit

        14 -> Unit

        15 -> Unit

        16 -> Unit

        17 -> {
            val receiver = value as SemanticsPropertyReceiver
            // Marks the semantics node as a button for accessibility services.
            receiver.role = Role.Button
            Unit
        }

        18 -> {
            val context = value as Context
            // Migrates only the cold start count key out of the SharedPreferences file named after
            // the package with _preferences appended.
            listOf(
                SharedPreferencesMigration(
                    context,
                    context.packageName + "_preferences",
                    setOf(ColdStartCountDataStore.COLD_START_COUNT_KEY.name)
                )
            )
        }

        19 -> Unit

        20 -> {
            // Formats a map entry as key=value; for example, key a with value 1 gives a=1.
            val entry = value as Map.Entry<*, *>
            "${entry.key}=${entry.value}"
        }

        21 -> {
            val receiver = value as SemanticsPropertyReceiver
            // Kinds 21 and 22 both mark the semantics node as disabled.
            receiver.disabled()
            Unit
        }

        22 -> {
            val receiver = value as SemanticsPropertyReceiver
            receiver.disabled()
            Unit
        }

        23 -> {
            val statement = value as SQLiteStatement
            // Advances the statement one row and returns whether a row was available.
            statement.step()
        }

        24 -> {
            val statement = value as SQLiteStatement
            // Collects column 0 of every row as an Int. Duplicates collapse in the set, and toInt
            // truncates longs outside the Int range.
            buildSet {
                while (statement.step()) {
                    add(statement.getLong(0).toInt())
                }
            }
        }

        25 -> {
            val context = value as Context
            // No key set is given here, so this migration takes every key from that file.
            listOf(SharedPreferencesMigration(context, "device_consent_already_updated_file_key"))
        }

        26 -> Unit

        // True only when the fragment is added, not hidden and has an attached, visible view.
        27 -> (value as Fragment).isVisible

        // Kind 28 returns null, and any kind outside 0 to 28, negative ones included, reaches the
        // throwing branch below.
        28 -> null

        else -> {
            // The value this lambda reads is always null, so it always fails.
            throw NullPointerException()
        }
    }
}
