/*
 * Immutable record of one favourite hymn. The constructor fails fast when hymnNumber, hymnType,
 * hymnTitle or subLyrics is null, while lyrics may be null. equals is not overridden, so equality
 * is object identity.
 */
package app.favorites;

import kotlin.jvm.internal.Intrinsics;

public final class HymnFavorite {
    public final int id;
    public final String hymnNumber;
    public final String hymnType;
    public final String hymnTitle;
    public final String subLyrics;
    /**
     * This is the only field allowed to be null.
     */
    public final String lyrics;

    public HymnFavorite(int id, String hymnNumber, String hymnType, String hymnTitle, String subLyrics, String lyrics) {
        super();
        Intrinsics.checkNotNullParameter(hymnNumber, "hymnNumber");
        Intrinsics.checkNotNullParameter(hymnType, "hymnType");
        Intrinsics.checkNotNullParameter(hymnTitle, "hymnTitle");
        Intrinsics.checkNotNullParameter(subLyrics, "subLyrics");
        this.id = id;
        this.hymnNumber = hymnNumber;
        this.hymnType = hymnType;
        this.hymnTitle = hymnTitle;
        this.subLyrics = subLyrics;
        this.lyrics = lyrics;
    }
}
