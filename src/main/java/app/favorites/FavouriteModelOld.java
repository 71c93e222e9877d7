/*
 * Immutable row of the bookmark table with fourteen nullable fields, filled column by column by
 * the bookmark DAO. Equality, hashing and the text form all use every field, so two rows are equal
 * only when all fourteen values match, nulls included.
 */
package app.favorites;

import kotlin.jvm.internal.Intrinsics;

public final class FavouriteModelOld {

    /**
     * Boxed so that a NULL id column can be kept as null; the no-argument constructor sets it to
     * 0.
     */
    public final Integer rowId;
    public final String name;
    public final String hymnNo;
    public final String type;
    public final String cat;
    public final String hint;
    public final String stanza;
    public final String meter;
    public final String bible;
    public final String cnum;
    public final String cid;
    public final String title;
    public final String verse;
    public final String hymnLyrics;

    public FavouriteModelOld(
            Integer rowId,
            String name,
            String hymnNo,
            String type,
            String cat,
            String hint,
            String stanza,
            String meter,
            String bible,
            String cnum,
            String cid,
            String title,
            String verse,
            String hymnLyrics) {

        this.rowId = rowId;
        this.name = name;
        this.hymnNo = hymnNo;
        this.type = type;
        this.cat = cat;
        this.hint = hint;
        this.stanza = stanza;
        this.meter = meter;
        this.bible = bible;
        this.cnum = cnum;
        this.cid = cid;
        this.title = title;
        this.verse = verse;
        this.hymnLyrics = hymnLyrics;
    }

    /**
     * Uses 0 and empty strings rather than null for every field, so a default instance never
     * equals a row that has any NULL column.
     */
    public FavouriteModelOld() {
        this(0, "", "", "", "", "", "", "", "", "", "", "", "", "");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FavouriteModelOld)) {
            return false;
        }
        FavouriteModelOld other = (FavouriteModelOld) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, which makes
        // this comparison null-safe field by field.
        return Intrinsics.areEqual(rowId, other.rowId) && Intrinsics.areEqual(name, other.name)
                && Intrinsics.areEqual(hymnNo, other.hymnNo) && Intrinsics.areEqual(type, other.type)
                && Intrinsics.areEqual(cat, other.cat) && Intrinsics.areEqual(hint, other.hint)
                && Intrinsics.areEqual(stanza, other.stanza) && Intrinsics.areEqual(meter, other.meter)
                && Intrinsics.areEqual(bible, other.bible) && Intrinsics.areEqual(cnum, other.cnum)
                && Intrinsics.areEqual(cid, other.cid) && Intrinsics.areEqual(title, other.title)
                && Intrinsics.areEqual(verse, other.verse) && Intrinsics.areEqual(hymnLyrics, other.hymnLyrics);
    }

    @Override
    public int hashCode() {
        // Folds each field in as result = (result + field hash) * 31, with null counting as 0 and
        // the last field added without a multiply. An all-null instance hashes to 0, and int
        // overflow simply wraps. It agrees with equals because both use the same fourteen fields.
        int result = (rowId != null ? rowId.hashCode() : 0) * 31;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        result = (result + (hymnNo != null ? hymnNo.hashCode() : 0)) * 31;
        result = (result + (type != null ? type.hashCode() : 0)) * 31;
        result = (result + (cat != null ? cat.hashCode() : 0)) * 31;
        result = (result + (hint != null ? hint.hashCode() : 0)) * 31;
        result = (result + (stanza != null ? stanza.hashCode() : 0)) * 31;
        result = (result + (meter != null ? meter.hashCode() : 0)) * 31;
        result = (result + (bible != null ? bible.hashCode() : 0)) * 31;
        result = (result + (cnum != null ? cnum.hashCode() : 0)) * 31;
        result = (result + (cid != null ? cid.hashCode() : 0)) * 31;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        result = (result + (verse != null ? verse.hashCode() : 0)) * 31;
        return result + (hymnLyrics != null ? hymnLyrics.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Labels rowId as id and hymnLyrics as hymn_lyrics, following the column names rather than
        // the field names.
        return new StringBuilder("FavouriteModelOld(id=").append(rowId).append(", name=").append(name)
                .append(", hymnNo=").append(hymnNo).append(", type=").append(type).append(", cat=").append(cat)
                .append(", hint=").append(hint).append(", stanza=").append(stanza).append(", meter=").append(meter)
                .append(", bible=").append(bible).append(", cnum=").append(cnum).append(", cid=").append(cid)
                .append(", title=").append(title).append(", verse=").append(verse).append(", hymn_lyrics=")
                .append(hymnLyrics).append(")").toString();
    }
}
