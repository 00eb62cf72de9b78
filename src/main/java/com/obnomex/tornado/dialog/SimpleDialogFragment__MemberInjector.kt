/*
 * Toothpick member injector for SimpleDialogFragment: fills its alertDialogBuilderFactory field
 * with the AlertDialogBuilderFactory instance the given scope supplies.
 */
package com.obnomex.tornado.dialog

import drawable.icon.AlertDialogBuilderFactory
import toothpick.MemberInjector
import toothpick.Scope

class SimpleDialogFragment__MemberInjector : MemberInjector<SimpleDialogFragment> {
  override fun inject(target: SimpleDialogFragment, scope: Scope) {
    target.alertDialogBuilderFactory = (scope.getInstance(AlertDialogBuilderFactory::class.java) as AlertDialogBuilderFactory)
  }
}
