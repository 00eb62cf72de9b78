package com.obnomex.tornado.tv.template

/**
 * How far ZoomAnimator magnifies a focused view. The scales are leanback's focus zoom factors
 * (lb_focus_zoom_factor_small 110%, lb_focus_zoom_factor_medium 114%).
 */
enum class ZoomFactor(val scale: Float) {
    DEFAULT(1.1f),
    MEDIUM(1.14f),
}
