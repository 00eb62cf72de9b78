/*
 * Maps int keys to int values with one metadata byte per slot, packed eight to a Long: 0x80 for
 * empty, 0xFE for deleted, a 7-bit hash2 for full, and a 0xFF sentinel after the last slot. put
 * hashes the key and scans eight-slot groups along a widening probe. It then either replaces the
 * value of a matching key or claims the first empty or deleted slot. When growthLeft is spent, put
 * reclaims deleted slots in place or calls allocate with a larger capacity and reinserts every
 * entry.
 */
package collections.scatter

import Ts.u_2
import checks.Preconditions2
import kotlin.math.max

internal class IntIntMap(initialCapacity: Int = 6) : ScatterBase() {

    /**
     * Empty slots that may still be filled before put must reclaim or grow; claiming a deleted
     * slot does not lower it.
     */
    private var growthLeft = 0

    init {
        if (initialCapacity < 0) {
            Preconditions2.fail("Capacity must be a positive value.")
            throw NullPointerException()
        }
        allocate(ScatterUtils.capacityForSize(initialCapacity))
    }

    fun clear() {
        // The keys and values arrays are left as they are: put reads a slot's key only after its
        // metadata byte matches, so stale entries go unseen.
        size = 0
        val metadata = metadata
        if (metadata !== ScatterUtils.EMPTY_METADATA) {
            u_2.m(metadata)
            // Write the sentinel byte after the last slot
            val lastIndex = mask
            val lastWord = lastIndex shr 3
            val lastMeta = metadata[lastWord]
            val mask = 0xFFL shl ((lastIndex and 0x7) shl 3)
            metadata[lastWord] = lastMeta and mask.inv() or mask
        }
        growthLeft = ScatterUtils.loadLimit(mask) - size
    }


    /**
     * Loops until it finds an empty or deleted byte, so the table must hold at least one; returns
     * the first such slot on hash1's probe path.
     */
    fun findEmptySlot(hash1: Int): Int {
        val mask = mask
        var index = (hash1) and mask
        var probeStep = 0
        while (true) {
            val metadata = metadata
            val bitIndex = index shr 3
            val bitOffset = (index and 0x7) shl 3
            val lo64 = metadata[bitIndex]
            val hi64 = metadata[bitIndex + 1]
            // Reads the eight bytes starting at index even across a word boundary: for index 13,
            // bytes 13–15 come from the top of lo64 and bytes 16–20 from hi64. At offset 0, hi64
            // shl 64 leaves hi64 unshifted, because Long shifts use only six bits of the count;
            // the and with (-offset shr 63), which is 0 then, drops it.
            val bitMask = ((lo64 ushr bitOffset) or ((hi64 shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63)))
            // Flags bytes whose top bit is set and lowest bit clear: 0x80 and 0xFE pass, while
            // 0xFF and the full bytes below 0x80 do not.
            val deletedMask = bitMask and (bitMask.inv() shl 7) and -0x7f7f7f7f7f7f7f80
            if (deletedMask != 0L) {
                return ((index + (deletedMask.countTrailingZeroBits() shr 3)) and mask)
            }
            // Groups start 8, 24, 48… slots past the first: with mask 31 and start 5, the indexes
            // are 13, 29, 21.
            probeStep += 8
            index = (index + probeStep) and mask
        }
    }

    fun allocate(capacity: Int) {
        val allocatedSize = if (capacity > 0) {
            max(7, ScatterUtils.roundUpCapacity(capacity))
        } else {
            0
        }
        mask = allocatedSize

        metadata = if (allocatedSize == 0) {
            ScatterUtils.EMPTY_METADATA
        } else {
            // Slots plus sentinel plus seven mirrored bytes, rounded to whole words: 7 slots give
            // 16 bytes (two words), and 15 slots give 24 (three).
            LongArray((allocatedSize + 0xF and 0x7.inv()) shr 3).apply {
                u_2.m(this)
            }
        }

        metadata.let {
            // Write the sentinel byte after the last slot
            val metadataIndex = allocatedSize shr 3
            val lo64 = it[metadataIndex]
            val mask = 0xFFL shl ((allocatedSize and 0x7) shl 3)
            it[metadataIndex] = lo64 and mask.inv() or mask
        }

        // The current size already counts the entries that put copies in after growing, so
        // growthLeft needs no later adjustment.
        growthLeft = ScatterUtils.loadLimit(mask) - size

        keys = IntArray(allocatedSize)
        values = IntArray(allocatedSize)
    }

    fun put(key: Int, value: Int) {
        // hash1, the top 25 bits, picks where probing starts; hash2, the low 7 bits, is what a
        // full slot's byte stores.
        val scrambled = key * -862048943
        val hash = scrambled xor (scrambled shl 16)
        val hash1 = hash ushr 7
        val hash2 = hash and 0x7F
        var probeStep = 0
        var index = hash1 and mask
        while (true) {
            val metadata = metadata

            val bitIndex = index shr 3
            val bitOffset = (index and 0x7) shl 3

            val lo64 = metadata[bitIndex]
            val hi64 = metadata[bitIndex + 1]
            val bitMaskFull = ((lo64 ushr bitOffset) or ((hi64 shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63)))

            // Xor with hash2 in every byte zeroes the bytes equal to it; empty, deleted and
            // sentinel bytes keep their top bit.
            val bitMask = bitMaskFull xor (hash2.toLong() * 0x0101010101010101L)

            // Slots of this group whose stored hash2 matches
            var resultBitMask = (bitMask - 0x0101010101010101L) and bitMask.inv() and -0x7f7f7f7f7f7f7f80L
            // The zero-byte test can also flag the byte above a real zero through the borrow, so
            // each candidate is confirmed by comparing keys.
            while (resultBitMask != 0L) {
                val bitIndex2 = ((index + (resultBitMask.countTrailingZeroBits() shr 3)) and mask)
                if (keys[bitIndex2] == key) {
                    keys[bitIndex2] = key
                    values[bitIndex2] = value
                    return
                }
                resultBitMask = resultBitMask and (resultBitMask - 1)
            }

            // Only 0x80 has its top bit set and bit 1 clear, so this flags empty slots alone; an
            // empty slot means the probe stops here and the key is absent.
            val availableBitMask = (bitMaskFull.inv() shl 6) and bitMaskFull and -0x7f7f7f7f7f7f7f80
            if (availableBitMask != 0L) {
                // Searching again from hash1 lets an earlier deleted slot on the same path be
                // reused.
                var entryIndex = findEmptySlot(hash1)

                if (growthLeft == 0) {
                    // A deleted target costs no growth, so only an empty target forces reclaiming
                    // or growing.
                    val isDeleted = (this.metadata[entryIndex shr 3] shr ((entryIndex and 0x7) shl 3) and 0xFFL) == 0xFEL
                    if (isDeleted.not()) {
                        // Reclaims while size is at most 25/32 of mask: with mask 127, size 99
                        // gives 3168 ≤ 3175, while size 100 gives 3200 and grows.
                        if (mask > 8 && size.toULong() * 32UL <= mask.toULong() * 25UL) {
                            // Reclaim deleted slots in place without growing
                            val capacity = mask
                            val keys = keys
                            val values = values
                            ScatterUtils.prepareMetadataForCleanup(metadata, capacity)
                            var slot = 0
                            var swapSlot = -1
                            // The loop treats 0x80 as free and 0xFE as an entry still to be
                            // placed, and it skips any other byte.
                            while (slot != capacity) {
                                val word = slot shr 3
                                val wordValue = metadata[word]
                                val shift = (slot and 0x7) shl 3
                                val slotMeta = (wordValue shr shift) and 0xFFL
                                if (slotMeta == 0x80L) {
                                    swapSlot = slot
                                    slot++
                                    continue
                                }
                                if (slotMeta != 0xFEL) {
                                    slot++
                                    continue
                                }
                                val scrambledKey = keys[slot] * -862048943
                                val keyHash = scrambledKey xor (scrambledKey shl 16)
                                val keyHash1 = keyHash ushr 7
                                val targetSlot = findEmptySlot(keyHash1)
                                val probeOffset = keyHash1 and capacity
                                // Groups are counted from the hash's start; if the slot and the
                                // target share one, the entry stays and gets its hash2 back.
                                if (((targetSlot - probeOffset) and capacity) / 8 == ((slot - probeOffset) and capacity) / 8) {
                                    // Already in the right group: only restore its hash2
                                    metadata[word] = (metadata[word] and (0xFFL shl shift).inv()) or
                                        ((keyHash and 0x7F).toLong() shl shift)
                                    // The last word takes word 0's low seven bytes as mirrors with
                                    // 0x80 on top: with mask 15, bytes 16–22 mirror slots 0–6.
                                    metadata[metadata.size - 1] = (metadata[0] and 0x00FFFFFFFFFFFFFFL) or Long.MIN_VALUE
                                    slot++
                                    continue
                                }
                                val targetWord = targetSlot shr 3
                                val targetMeta = metadata[targetWord]
                                val targetShift = (targetSlot and 0x7) shl 3
                                if (((targetMeta shr targetShift) and 0xFFL) == 0x80L) {
                                    // Move the entry into the empty target slot
                                    metadata[targetWord] = ((0xFFL shl targetShift).inv() and targetMeta) or
                                        ((keyHash and 0x7F).toLong() shl targetShift)
                                    metadata[word] = (metadata[word] and (0xFFL shl shift).inv()) or (0x80L shl shift)
                                    keys[targetSlot] = keys[slot]
                                    keys[slot] = 0
                                    values[targetSlot] = values[slot]
                                    values[slot] = 0
                                    swapSlot = slot
                                } else {
                                    // Swap with the target slot and process this slot again
                                    metadata[targetWord] = ((0xFFL shl targetShift).inv() and targetMeta) or
                                        ((keyHash and 0x7F).toLong() shl targetShift)
                                    if (swapSlot == -1) {
                                        swapSlot = ScatterUtils.findEmptySlotInRange(metadata, slot + 1, capacity)
                                    }
                                    // Rotates through the scratch slot: the target's unplaced
                                    // entry comes here and this entry goes to the target.
                                    keys[swapSlot] = keys[targetSlot]
                                    keys[targetSlot] = keys[slot]
                                    keys[slot] = keys[swapSlot]
                                    values[swapSlot] = values[targetSlot]
                                    values[targetSlot] = values[slot]
                                    values[slot] = values[swapSlot]
                                    // With the step that follows, this slot, which now holds the
                                    // displaced entry, is examined again.
                                    slot--
                                }
                                metadata[metadata.size - 1] = (metadata[0] and 0x00FFFFFFFFFFFFFFL) or Long.MIN_VALUE
                                slot++
                            }
                            growthLeft = ScatterUtils.loadLimit(mask) - size
                        } else {
                            val newCapacity = ScatterUtils.expandedCapacity(mask)

                            // Grow the table and reinsert every full slot
                            val previousMetadata = metadata
                            val previousKeys = keys
                            val previousValues = values
                            val previousCapacity = mask
                            // allocate replaces metadata, keys and values, which is why the old
                            // ones are held first; size is kept.
                            allocate(newCapacity)
                            val newMetadata = this.metadata
                            val newKeys = keys
                            val newValues = values
                            val newMask = mask
                            for (slot in 0 until previousCapacity) {
                                if (((previousMetadata[slot shr 3] shr ((slot and 0x7) shl 3)) and 0xFFL) < 0x80L) {
                                    val previousKey = previousKeys[slot]
                                    val scrambledKey = previousKey * -862048943
                                    val keyHash = scrambledKey xor (scrambledKey shl 16)
                                    val targetSlot = findEmptySlot(keyHash ushr 7)
                                    val targetWord = targetSlot shr 3
                                    val targetShift = (targetSlot and 0x7) shl 3
                                    val written = (newMetadata[targetWord] and (0xFFL shl targetShift).inv()) or
                                        ((keyHash and 0x7F).toLong() shl targetShift)
                                    newMetadata[targetWord] = written
                                    // Because shr binds looser than +, this is (((slot − 7) and
                                    // mask) + (mask and 7)) shr 3: with mask 15, slots 0–6 map to
                                    // word 2, which copies word 0, and the other slots map to
                                    // their own word.
                                    newMetadata[((targetSlot - 7) and newMask) + (newMask and 0x7) shr 3] = written
                                    newKeys[targetSlot] = previousKey
                                    newValues[targetSlot] = previousValues[slot]
                                }
                            }
                        }
                        entryIndex = findEmptySlot(hash1)
                    }
                }

                size += 1
                val currentMetadata = this.metadata
                val metadataIndex = entryIndex shr 3
                val lo64Indexed = currentMetadata[metadataIndex]
                val slotOffset = (entryIndex and 0x7) shl 3
                // Reusing a deleted slot leaves growthLeft unchanged.
                growthLeft -= if (((lo64Indexed shr slotOffset) and 0xFFL) == 0x80L) 1 else 0

                // Store hash2 in the slot and in its mirrored copy
                val lo64Masked = (lo64Indexed and (0xFFL shl slotOffset).inv()) or (hash2.toLong() shl slotOffset)
                currentMetadata[metadataIndex] = lo64Masked
                currentMetadata[((entryIndex - 7) and mask) + (mask and 0x7) shr 3] = lo64Masked
                index = entryIndex.inv()
            } else {
                // No empty slot in this group: keep probing
                probeStep += 8
                index = (index + probeStep) and mask
                continue
            }
            if (index < 0) {
                index = index xor -1
            }
            keys[index] = key
            values[index] = value
            return
        }
    }

}
