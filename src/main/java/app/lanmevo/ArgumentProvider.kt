/*
 * Reads one parcelable from the fragment's arguments, selected by kind. Kind 0 reads a Block under
 * ARG_BLOCK, kind 1 reads an Item under ARG_ITEM, and any other value reads a
 * Target.App.RemoveFromPelmeMex under ARG_TARGET. Each call reads the bundle again.
 * requireArguments throws if the fragment has no arguments, and the !! throws if the key is
 * absent.
 */
package app.lanmevo

import androidx.core.os.BundleCompat
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.Target

public class ArgumentProvider(
    private val fragment: BlockLayout,
    private val kind: Int,
) : () -> Any? {
    public override fun invoke(): Any? = when (kind) {
        0 -> {
            val companion = BlockLayout.Companion
            BundleCompat.getParcelable(
                fragment.requireArguments(),
                "ARG_BLOCK",
                Block::class.java
            )!!
        }
        1 -> {
            val companion = BlockLayout.Companion
            BundleCompat.getParcelable(
                fragment.requireArguments(),
                "ARG_ITEM",
                Item::class.java
            )!!
        }
        else -> {
            val companion = BlockLayout.Companion
            BundleCompat.getParcelable(
                fragment.requireArguments(),
                "ARG_TARGET",
                Target.App.RemoveFromPelmeMex::class.java
            )!!
        }
    }
}
