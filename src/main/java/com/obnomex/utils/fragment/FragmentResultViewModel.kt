/*
 * ViewModel exposing one mutable LiveData that holds a value of any type.
 */
package com.obnomex.utils.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

public class FragmentResultViewModel @Inject constructor() : ViewModel() {
    public val result: MutableLiveData<Any> = MutableLiveData()
}
