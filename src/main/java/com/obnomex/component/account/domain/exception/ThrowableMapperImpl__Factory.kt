/*
 * Builds ThrowableMapperImpl for Toothpick by taking an Android Context and a FormResourceProvider
 * from the given scope. It reports no scope, singleton or releasable annotation, so each call
 * creates a new mapper.
 */
package com.obnomex.component.account.domain.exception

import android.content.Context
import form.FormResourceProvider
import toothpick.Factory
import toothpick.Scope

class ThrowableMapperImpl__Factory : Factory<ThrowableMapperImpl> {
      
    override fun createInstance(scope:Scope): ThrowableMapperImpl {
        		val targetScope = getTargetScope(scope)
		
        // The lookups follow the constructor order, Context first and then the form resource
        // provider.
        val param1:Context = targetScope.getInstance(Context::class.java)
		val param2:FormResourceProvider = targetScope.getInstance(FormResourceProvider::class.java)
		
        return ThrowableMapperImpl(param1,param2)
    }
    
    /**
     * Resolution stays in the supplied scope itself.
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
