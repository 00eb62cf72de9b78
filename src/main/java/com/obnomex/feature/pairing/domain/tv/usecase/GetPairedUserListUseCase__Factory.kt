/*
 * Toothpick factory for GetPairedUserListUseCase. createInstance resolves the paired-user store
 * supplier and consumer, GetBoxUseCase and PairingRepository from the given scope. It passes them
 * to a new instance on every call. All five annotation queries return false.
 */
package com.obnomex.feature.pairing.domain.tv.usecase



import com.obnomex.feature.pairing.domain.tv.store.PairedUserListStoreSupplier
import com.obnomex.feature.pairing.domain.tv.store.PairedUserListStoreConsumer
import toothpick.Factory
import toothpick.Scope

class GetPairedUserListUseCase__Factory : Factory<com.obnomex.feature.pairing.domain.tv.usecase.GetPairedUserListUseCase> {
  /**
   * Hands back the requesting scope as is, so all four lookups below begin there.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  
  override fun createInstance(scope: Scope): com.obnomex.feature.pairing.domain.tv.usecase.GetPairedUserListUseCase {
    var memberScope = getTargetScope(scope)
    val param1 = memberScope.getInstance(com.obnomex.feature.pairing.domain.tv.store.PairedUserListStoreSupplier::class.java) as com.obnomex.feature.pairing.domain.tv.store.PairedUserListStoreSupplier
    val param2 = memberScope.getInstance(com.obnomex.feature.pairing.domain.tv.store.PairedUserListStoreConsumer::class.java) as com.obnomex.feature.pairing.domain.tv.store.PairedUserListStoreConsumer
    val param3 = memberScope.getInstance(com.obnomex.feature.pairing.domain.tv.usecase.GetBoxUseCase::class.java) as com.obnomex.feature.pairing.domain.tv.usecase.GetBoxUseCase
    val param4 = memberScope.getInstance(com.obnomex.feature.pairing.domain.tv.repository.PairingRepository::class.java) as com.obnomex.feature.pairing.domain.tv.repository.PairingRepository
    // The argument order follows the constructor: supplier, consumer, box use case, repository.
    // Swapping the two store arguments would not compile, because their types differ.
    return com.obnomex.feature.pairing.domain.tv.usecase.GetPairedUserListUseCase(param1, param2, param3, param4)
  }
  
  /**
   * This flag and the following ones all return false, so nothing marks the class as releasable, a
   * singleton or tied to a scope.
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
