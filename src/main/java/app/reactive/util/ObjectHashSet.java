/*
 * An open-addressing hash set with linear probing over a power-of-two table. hash scrambles
 * hashCode, the mask picks a slot, and add probes forward until it meets an equal item or an empty
 * slot. When the count reaches three quarters of the length, add doubles the table and reinserts
 * every item. shiftDelete clears a slot and pulls later items of the same probe run back, so
 * probes never stop early at the gap.
 */
package app.reactive.util;

import hymnal.shared.common.internal.math.MathHelper;

public final class ObjectHashSet<T> {
    public int size;

    public T[] table;

    public int mask;

    public int threshold;

    public static int hash(int h) {
        h *= 0x9e3779b9; // this prevents the lower bits to be always 0
        return h ^ (h >>> 16); // xorshift the higher bits into lower ones for more entropy
    }
    public ObjectHashSet() {
        // The length must be a power of two, since mask = length - 1 replaces a modulo in every
        // slot computation.
        int size = MathHelper.roundToPowerOfTwo(16);
        mask = size - 1;
        threshold = (int)(size * 0.75f);
        table = (T[]) new Object[size];
    }
    public boolean add(T item) {
        T[] array = table;

        // item must be non-null: its hashCode is called, and null marks empty slots.
        int h = hash(item.hashCode());
        int m = mask;

        int idx = h & m;

        T v = array[idx];

        if (v == null) {
            array[idx] = item;
        } else {
            if (v.equals(item)) {
                return false;
            }
            for (;;) {
                idx = (idx + 1) & m;
                v = array[idx];

                if (v == null) {
                    break;
                }
                if (v.equals(item)) {
                    return false;
                }
            }
        }

        array[idx] = item;
        int s = size + 1;
        size = s;
        if (s >= threshold) {
            array = table;
            int len = array.length;
            int newCap = len << 1;

            m = newCap - 1;

            T[] next = (T[]) new Object[newCap];

            // move each of the s stored elements, scanning the old table from the end
            int i = len;
            for (int remaining = s; remaining != 0; remaining--) {
                // Exactly s items are stored, so this backward scan finds one before i passes
                // index 0.
                do { } while (array[--i] == null);

                h = hash(array[i].hashCode());
                idx = h & m;
                if (next[idx] != null) {
                    do {
                        idx = (idx + 1) & m;
                    } while (next[idx] != null);
                }
                next[idx] = array[i];
            }

            mask = m;
            threshold = (int)(newCap * 0.75f);

            table = next;
        }
        return true;
    }
    public boolean shiftDelete(int i, T[] curr, int mask) {
        size--;
        for (int k = i;;) {
            int j = k + 1;
            for (;;) {
                k = j & mask;
                T c = curr[k];
                if (c == null) {
                    curr[i] = null;
                    return true;
                }
                int h = hash(c.hashCode()) & mask;
                // c may fill the gap at i only if its home slot h is not cyclically within (i, k];
                // the two branches cover runs that do or do not wrap past the table end.
                if (i <= k) {
                    if (i >= h || h > k) {
                        curr[i] = c;
                        i = k;
                        break;
                    }
                } else {
                    if (i >= h && h > k) {
                        curr[i] = c;
                        i = k;
                        break;
                    }
                }
                j++;
            }
        }
    }
}
