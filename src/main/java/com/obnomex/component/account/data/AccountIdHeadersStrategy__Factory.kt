/*
 * Builds AccountIdHeadersStrategy for Toothpick by taking its three constructor dependencies from
 * the given scope. No scope, singleton or releasable flag is reported, so every createInstance
 * call constructs a new strategy.
 */
package com.obnomex.component.account.data

import account.AccountSupplier
import accountdomain.RefreshUseCase
import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope

class AccountIdHeadersStrategy__Factory : Factory<AccountIdHeadersStrategy> {
      
    override fun createInstance(scope:Scope): AccountIdHeadersStrategy {
        		val targetScope = getTargetScope(scope)
		
        // The lookups follow the constructor's parameter order: supplier, refresh use case,
        // dispatcher provider.
        val param1:AccountSupplier = targetScope.getInstance(AccountSupplier::class.java)
		val param2:RefreshUseCase = targetScope.getInstance(RefreshUseCase::class.java)
		val param3:DispatcherProvider = targetScope.getInstance(DispatcherProvider::class.java)
		
        return AccountIdHeadersStrategy(param1,param2,param3)
    }
    
    /**
     * Dependencies resolve in the scope that was passed in, not in a parent or named scope.
     */
    override fun getTargetScope(scope:Scope):Scope{
        return scope
    }
    
    override fun hasScopeAnnotation():Boolean{
        return false
    }
    
    override fun hasProvidesSingletonAnnotation():Boolean{
        return false
    }
    
    override fun hasProvidesReleasableAnnotation():Boolean{
        return false
    }
    
    override fun hasSingletonAnnotation():Boolean {
    return false
    }

    override fun hasReleasableAnnotation():Boolean {
    return false
  }
}
