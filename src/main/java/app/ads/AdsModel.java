/*
 * Immutable holder for four string settings of an ad: text, color, size and an on/off flag. It
 * compares, hashes and prints by value, and any field may be null.
 */
package app.ads;

import java.util.Objects;

public final class AdsModel {
    public final String text;
    public final String color;
    public final String size;
    public final String onOff;

    public AdsModel(String text, String color, String size, String onOff) {
        this.text = text;
        this.color = color;
        this.size = size;
        this.onOff = onOff;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once. Otherwise only another AdsModel whose four fields
        // all match counts as equal, and null matches null.
        if (this != o) {
            if (o instanceof AdsModel) {
                AdsModel other = (AdsModel) o;
                if (Objects.equals(text, other.text) && Objects.equals(color, other.color)
                        && Objects.equals(size, other.size) && Objects.equals(onOff, other.onOff)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds text, color, size and onOff in that order, multiplying by 31 after each of the
        // first three. A null adds 0, so four nulls hash to 0.
        int result = (text != null ? text.hashCode() : 0) * 31;
        result = (result + (color != null ? color.hashCode() : 0)) * 31;
        result = (result + (size != null ? size.hashCode() : 0)) * 31;
        return result + (onOff != null ? onOff.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AdsModel(text=" + text + ", color=" + color + ", size=" + size + ", onOff=" + onOff + ")";
    }
}
