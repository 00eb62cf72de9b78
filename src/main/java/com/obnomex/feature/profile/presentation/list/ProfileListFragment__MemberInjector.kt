/*
 * Injects the list fragment's item binder from a Toothpick scope.
 */
package com.obnomex.feature.profile.presentation.list

import profile.list.ProfileItemBinder
import toothpick.MemberInjector
import toothpick.Scope
import profile.list.ProfileModel

class ProfileListFragment__MemberInjector : MemberInjector<ProfileListFragment> {
  override fun inject(target: ProfileListFragment, scope: Scope) {
    // The generic cast is unchecked, so a binder for another item type fails only when it is used.
    target.itemBinder = scope.getInstance(ProfileItemBinder::class.java) as profile.list.ProfileItemBinder<ProfileModel>
  }

}
