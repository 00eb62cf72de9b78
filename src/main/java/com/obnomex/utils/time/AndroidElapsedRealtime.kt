/*
 * Injectable ElapsedRealtime implementation with a no-argument constructor and no added members.
 */
package com.obnomex.utils.time

import javax.inject.Inject
import com.obnomex.utils.time.ElapsedRealtime

class AndroidElapsedRealtime @Inject constructor(): ElapsedRealtime
