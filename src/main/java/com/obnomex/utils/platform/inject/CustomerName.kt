package com.obnomex.utils.platform.inject

import javax.inject.Qualifier

/**
 * Qualifier for the customer name String (resource customer_name).
 */
@Qualifier
annotation class CustomerName
