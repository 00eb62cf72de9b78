/*
 * Holds a fragment, a mode value and two view models obtained through that fragment's viewModels
 * delegate, so code given the delegate reaches them.
 */
package com.obnomex.feature.authentication.presentation.tv.resetpassword

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.obnomex.feature.authentication.presentation.resetpassword.ResetPasswordDelegateViewModel
import com.obnomex.feature.form.presentation.FormSharedViewModel
import scope.ScopeFactory.viewModelFactoryProducer

class ResetPasswordDelegate(
    val fragment: Fragment,
    val mode: Int
) {

    abstract class ViewHolderBase

    /**
     * The fragment fills this in onCreateView and nulls it in onDestroyView, so it is null
     * whenever no view exists.
     */
    internal var viewHolder: ResetPasswordFragment.ViewHolder? = null

    val viewModel: ResetPasswordDelegateViewModel by fragment.viewModels(factoryProducer = viewModelFactoryProducer(fragment))

    val formViewModel: FormSharedViewModel by fragment.viewModels(factoryProducer = viewModelFactoryProducer(fragment))
}
