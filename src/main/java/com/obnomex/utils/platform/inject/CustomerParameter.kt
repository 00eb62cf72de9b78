package com.obnomex.utils.platform.inject

import javax.inject.Qualifier

/**
 * Qualifier for the customer parameter String (resource customer_param).
 */
@Qualifier
annotation class CustomerParameter
