package app.reactive.util;

/**
 * Array-backed node with room for the given number of elements plus one extra slot.
 * @param <T> the element type
 */
public class LinkedArrayNode<T> {
    /**
     * Holds bufferSize + 1 slots, so a bufferSize of 0 still gives a one-element array.
     */
    public final Object[] buffer;

    /**
     * Starts out as the same array as buffer.
     */
    public Object[] currentBuffer;

    public int producerIndex;
    public LinkedArrayNode(int bufferSize) {
        buffer = new Object[bufferSize + 1];
        currentBuffer = buffer;
    }
}
