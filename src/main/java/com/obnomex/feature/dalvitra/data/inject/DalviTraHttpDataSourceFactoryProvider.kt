package com.obnomex.feature.dalvitra.data.inject

import javax.inject.Inject
import javax.inject.Provider

import okhttp3.OkHttpClient

import x2.m_2

import z2.a_2

/**
 * Each get() call wraps the same qualified client in a new a_2.
 */
class DalviTraHttpDataSourceFactoryProvider
@Inject constructor(
    @DalviTraOkHttpClient val okHttpClient: OkHttpClient,
) : Provider<m_2> {
    override fun get(): m_2 = a_2(okHttpClient)
}
