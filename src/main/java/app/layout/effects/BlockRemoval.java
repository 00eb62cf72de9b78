/*
 * Value object naming a block by index for removal. Equality and hash rest on the index alone, so
 * two removals of index 3 are equal and both hash to 3.
 */
package app.layout.effects;


public final class BlockRemoval implements BlockAction {
    public final int blockIndex;

    public BlockRemoval(int blockIndex) {
        this.blockIndex = blockIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlockRemoval)) {
            return false;
        }
        BlockRemoval blockRemovalVar = (BlockRemoval) obj;
        return this.blockIndex == blockRemovalVar.blockIndex;
    }

    @Override
    public final int hashCode() {
        return this.blockIndex;
    }

    @Override
    public final String toString() {
        return "BlockRemoval(blockIndex=" + this.blockIndex + ")";
    }
}
