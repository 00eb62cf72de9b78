package http2;

/**
 * Node in the Huffman decoding tree.
 */
public final class HuffmanNode {
	public final HuffmanNode[] children;
	
    public final int value;
    public final int bitLength;
    
    /**
     * Internal node of Huffman decoding tree.
     */
    public HuffmanNode() {
        // Inner node with 256 child slots, one for each value of an 8-bit index.
        this.children = new HuffmanNode[256];
        this.value = 0;
        this.bitLength = 0;
	}

	
/**
 * Leaf node constructor.
 * @param value the value that will be added to a decoded string
 * @param bitLength number of bits this value takes
 */
    public HuffmanNode(int value, int bitLength) {
        this.children = null;
        // Only the low three bits are kept, with 0 read as 8, so bitLength is always 1 to 8; e.g.
        // 5 stays 5, 16 becomes 8, 13 becomes 5.
        int mask = bitLength & 0x7;
        this.value = value;
        this.bitLength = mask == 0 ? 8 : mask;
    }
}
