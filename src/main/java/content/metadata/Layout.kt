/*
 * Holds a layout's blocks, entity and metadata, plus optional analytics, redirection, flash
 * messages, pagination and background actions. Equality, hashing and toString each cover all eight
 * fields. Copy builds a new Layout that replaces only the blocks and, if given, the metadata.
 */
package content.metadata

import com.obnomex.component.layout.domain.core.model.Action
import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.Entity
import com.obnomex.component.layout.domain.core.model.FlashMessage
import com.obnomex.component.layout.domain.core.model.LayoutMetadata
import com.obnomex.component.layout.domain.core.model.Redirection

class Layout(
    val blocks: List<Block>,
    val entity: Entity,
    val metadata: LayoutMetadata,
    val analytics: Bag?,
    val redirection: Redirection?,
    val flashMessages: List<FlashMessage>?,
    val pagination: LayoutMeta?,
    val backgroundActions: List<Action>? = null
) {

    /**
     * Blocks has no default and must always be passed. Every field except blocks and metadata
     * carries over as the same reference.
     */
    fun copy(blocks: List<Block>, metadata: LayoutMetadata = this.metadata): Layout {
        return Layout(blocks, entity, metadata, analytics, redirection, flashMessages, pagination, backgroundActions)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Layout) return false

        if (blocks != other.blocks) return false
        if (entity != other.entity) return false
        if (metadata != other.metadata) return false
        if (analytics != other.analytics) return false
        if (redirection != other.redirection) return false
        if (flashMessages != other.flashMessages) return false
        if (pagination != other.pagination) return false
        if (backgroundActions != other.backgroundActions) return false

        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash. A null optional field adds 0, and
     * Int overflow wraps around without an error.
     */
    override fun hashCode(): Int {
        var result = blocks.hashCode()
        result = 31 * result + entity.hashCode()
        result = 31 * result + metadata.hashCode()
        result = 31 * result + (analytics?.hashCode() ?: 0)
        result = 31 * result + (redirection?.hashCode() ?: 0)
        result = 31 * result + (flashMessages?.hashCode() ?: 0)
        result = 31 * result + (pagination?.hashCode() ?: 0)
        result = 31 * result + (backgroundActions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Layout(blocks=$blocks, entity=$entity, metadata=$metadata, analytics=$analytics, redirection=$redirection, flashMessages=$flashMessages, pagination=$pagination, backgroundActions=$backgroundActions)"
    }
}
