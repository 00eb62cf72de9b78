package app.target

import com.obnomex.component.layout.domain.core.model.Target

/**
 * Supplies a Target on demand; implementations decide which one is returned. (Kotlin form of
 * TargetProvider.java, whose Java getter the Kotlin implementers' `override val target` cannot
 * override.)
 */
interface TargetProvider {
    val target: Target
}
