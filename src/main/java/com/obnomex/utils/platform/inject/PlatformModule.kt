/*
 * Registers platform-level values in a Toothpick scope. Most named String bindings are served by
 * StringResourceProvider instances tied to the given scope and a string resource, while the device
 * brand, model and OS release are copied from Build when the module is constructed. Version code
 * and name come from PackageManager through nested providers, which fall back to 0 and an empty
 * string when the lookup fails. The Platform object and the device type name are bound with
 * providesSingleton, so each is computed on first request and then reused. The nested providers
 * take Context by injection, so the scope holding this module must be able to supply a Context.
 */
package com.obnomex.utils.platform.inject

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.platform.ColumbusTv
import app.platform.FireTv
import app.platform.MagentaTv
import app.platform.NoToggle
import app.platform.Platform
import app.platform.RegistrationSourceProvider
import app.platform.UnknownToggle
import app.platform.VodafoneTv
import app.platform.getTvDeviceType
import app.resources.StringResourceProvider
import com.obnomex.utils.platform.domain.DefaultRegistrationSourceProvider
import com.obnomex.utils.platform.domain.DeviceBrand
import com.obnomex.utils.platform.domain.DeviceModel
import javax.inject.Inject
import javax.inject.Provider
import toothpick.Scope
import toothpick.config.Module

class PlatformModule(scope: Scope) : Module() {
    init {
        // Each named binding pairs a qualifier annotation with a value source, and consumers
        // receive it by requesting String with that qualifier.
        bind(String::class.java).withName(CustomerName::class.java).toProviderInstance(StringResourceProvider(scope, R.string.customer_name))
        bind(String::class.java).withName(PlatformCode::class.java).toProviderInstance(StringResourceProvider(scope, R.string.platform_code))

        bind(String::class.java).withName(PlatformPrefix::class.java).toProviderInstance(StringResourceProvider(scope, R.string.platform_prefix))
        bind(String::class.java).withName(EnvironmentPrefix::class.java).toProviderInstance(StringResourceProvider(scope, R.string.environment_prefix))

        // Bound to the primitive long class, so injection points must ask for a primitive long
        // with the VersionCode qualifier to match this binding.
        bind(java.lang.Long.TYPE).withName(VersionCode::class.java).toProvider(VersionCodeProvider::class.java)
        bind(String::class.java).withName(VersionName::class.java).toProvider(VersionNameProvider::class.java)
        // This binding and the next are fixed literals, not resource or runtime lookups.
        bind(String::class.java).withName(BedrockVersionName::class.java).toInstance("5.128.11")
        bind(String::class.java).withName(BuildVersionDetails::class.java).toInstance("lib 42c63133f6a3")

        bind(String::class.java).withName(CapacityToken::class.java).toProviderInstance(StringResourceProvider(scope, R.string.capacity_token))

        bind(String::class.java).withName(ApplaunchName::class.java).toProviderInstance(StringResourceProvider(scope, R.string.applaunch_name))
        bind(String::class.java).withName(ApplaunchBaseUrl::class.java).toProviderInstance(StringResourceProvider(scope, R.string.applaunch_base_url))

        bind(String::class.java).withName(CustomerParameter::class.java).toProviderInstance(StringResourceProvider(scope, R.string.customer_param))
        bind(String::class.java).withName(AppLanguageCode::class.java).toProviderInstance(StringResourceProvider(scope, R.string.app_language_code))
        bind(String::class.java).withName(AppLauncherLabel::class.java).toProviderInstance(StringResourceProvider(scope, R.string.app_launcher_name))

        // Build fields are read once, while the module is constructed, and are then bound as fixed
        // instances.
        bind(String::class.java).withName(OSVersion::class.java).toInstance(Build.VERSION.RELEASE)
        // providesSingleton caches the first Platform the provider returns, so all later requests
        // share that object.
        bind(Platform::class.java).toProvider(ConfigPlatformProvider::class.java).providesSingleton()
        bind(RegistrationSourceProvider::class.java).to(DefaultRegistrationSourceProvider::class.java)

        bind(String::class.java).withName(DeviceBrand::class.java).toInstance(Build.BRAND)
        bind(String::class.java).withName(DeviceModel::class.java).toInstance(Build.MODEL)
        bind(String::class.java).withName(DeviceTypeName::class.java).toProvider(DeviceTypeNameProvider::class.java).providesSingleton()
    }

    /**
     * Reads the same platform_code and platform_prefix resources that are bound above as
     * PlatformCode and PlatformPrefix, but takes them straight from Context.
     */
    class ConfigPlatformProvider @Inject constructor(val context: Context) : Provider<Platform> {
        override fun get(): Platform {
            val code = context.getString(R.string.platform_code)
            val name = context.getString(R.string.platform_prefix)
            return Platform(code, name)
        }
    }

    class DeviceTypeNameProvider @Inject constructor(val context: Context) : Provider<String> {
        /**
         * Both UnknownToggle and NoToggle map to an empty string, so consumers cannot tell those
         * two cases apart from the name alone.
         */
        override fun get() = when (getTvDeviceType(context)) {
            MagentaTv -> "MagentaTV"
            VodafoneTv -> "VodafoneTV"
            FireTv -> "FireTV"
            ColumbusTv -> "ColumbusTV"
            UnknownToggle -> ""
            NoToggle -> ""
        }
    }

    class VersionCodeProvider @Inject constructor(val context: Context) : Provider<Long> {
        override fun get(): Long {
            try {
                // Flag 0 requests no extra PackageInfo sections, which is enough because only the
                // version fields are read.
                val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                // longVersionCode exists only from API 28 (P). Older devices expose just the int
                // versionCode, which is widened here, for example 1234 becomes 1234L.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    pInfo.longVersionCode
                } else {
                    pInfo.versionCode.toLong()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // A missing package yields version code 0 instead of propagating the exception.
                return 0
            }
        }
    }

    class VersionNameProvider @Inject constructor(val context: Context) : Provider<String> {
        override fun get(): String {
            // runCatching absorbs any exception thrown by the lookup, and a null versionName also
            // falls through to the empty string.
            val version = runCatching {
                context.packageManager.getPackageInfo(context.packageName, 0)?.versionName
            }.getOrNull()

            return version ?: ""
        }
    }
}
