// Stand-in for the NPAW video-analytics SDK (com.npaw, not served by any registry here):
// the options of a version-6 (Youbora) plugin.
package com.npaw.youbora.lib6.plugin

open class Options
