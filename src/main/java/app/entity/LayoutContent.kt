/*
 * Two kinds of section content: a whole section with its layout data, or a single entity addressed
 * by type and id within a section. Both may carry navigation groups. Each subclass hand-writes
 * equality, hashing and its string form over all its fields, so adding a field means updating all
 * three.
 */
package app.entity

import com.obnomex.component.layout.domain.core.model.navigation.NavigationGroup
import com.obnomex.component.navigation.domain.LayoutData

sealed class LayoutContent {

    class SectionData(
        val sectionCode: String,
        val layoutData: LayoutData,
        val navigation: List<NavigationGroup>?,
    ) : LayoutContent() {

        /**
         * Equal only to another SectionData whose code, layout data and navigation list all match;
         * a null navigation equals only another null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SectionData) return false

            if (sectionCode != other.sectionCode) return false
            if (layoutData != other.layoutData) return false
            if (navigation != other.navigation) return false

            return true
        }

        /**
         * Combines the field hashes with multiplier 31, and a null navigation contributes 0, which
         * keeps it consistent with equals.
         */
        override fun hashCode(): Int {
            var result = sectionCode.hashCode()
            result = 31 * result + layoutData.hashCode()
            result = 31 * result + (navigation?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Data(sectionCode=$sectionCode, layoutData=$layoutData, navigation=$navigation)"
        }
    }

    class EntityData(
        val sectionCode: String,
        val entityType: String,
        val entityId: String,
        val navigation: List<NavigationGroup>?,
        val title: String? = null,
        val query: String? = null
    ) : LayoutContent() {

        /**
         * Compares all six fields, including the optional title and query, so two entities with
         * the same id but different queries are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EntityData) return false

            if (sectionCode != other.sectionCode) return false
            if (entityType != other.entityType) return false
            if (entityId != other.entityId) return false
            if (navigation != other.navigation) return false
            if (title != other.title) return false
            if (query != other.query) return false

            return true
        }

        override fun hashCode(): Int {
            var result = sectionCode.hashCode()
            result = 31 * result + entityType.hashCode()
            result = 31 * result + entityId.hashCode()
            result = 31 * result + (navigation?.hashCode() ?: 0)
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (query?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Entity(sectionCode=$sectionCode, entityType=$entityType, entityId=$entityId, navigation=$navigation, title=$title, query=$query)"
        }
    }
}
