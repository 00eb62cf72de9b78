/*
 * Toothpick factory for GetBoxUseCase. createInstance resolves the five constructor arguments from
 * the given scope in constructor order and builds a new use case on every call. Each annotation
 * query answers false, so the class declares no scope, singleton or releasable annotation.
 */
package com.obnomex.feature.pairing.domain.tv.usecase




import com.obnomex.utils.platform.domain.DeviceNameProvider
import com.obnomex.feature.pairing.domain.tv.store.BoxStoreSupplier
import com.obnomex.feature.pairing.domain.tv.store.BoxStoreConsumer
import app.installation.InstallationIdSupplier
import toothpick.Factory
import toothpick.Scope

class GetBoxUseCase__Factory : Factory<com.obnomex.feature.pairing.domain.tv.usecase.GetBoxUseCase> {
  /**
   * Returns the scope it is given, so every lookup below starts in the scope that asked for the
   * use case.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  
  override fun createInstance(scope: Scope): com.obnomex.feature.pairing.domain.tv.usecase.GetBoxUseCase {
    var memberScope = getTargetScope(scope)
    // The box type is a plain String, so it is fetched by the BoxType qualifier's fully qualified
    // name rather than by type alone; the binding must exist under exactly this name.
    val param1 = memberScope.getInstance(String::class.java, "com.obnomex.feature.pairing.domain.tv.model.BoxType") as String
    val param2 = memberScope.getInstance(com.obnomex.utils.platform.domain.DeviceNameProvider::class.java) as com.obnomex.utils.platform.domain.DeviceNameProvider
    val param3 = memberScope.getInstance(app.installation.InstallationIdSupplier::class.java) as app.installation.InstallationIdSupplier
    val param4 = memberScope.getInstance(com.obnomex.feature.pairing.domain.tv.store.BoxStoreSupplier::class.java) as com.obnomex.feature.pairing.domain.tv.store.BoxStoreSupplier
    val param5 = memberScope.getInstance(com.obnomex.feature.pairing.domain.tv.store.BoxStoreConsumer::class.java) as com.obnomex.feature.pairing.domain.tv.store.BoxStoreConsumer
    // The arguments go in the constructor's order: box type, device name provider, installation id
    // supplier, store supplier, store consumer.
    return com.obnomex.feature.pairing.domain.tv.usecase.GetBoxUseCase(param1, param2, param3, param4, param5)
  }
  
  /**
   * This flag and the four below all return false, which matches a class with no releasable,
   * singleton or scope annotation.
   */
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
  
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
  
  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
  
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
  
  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
