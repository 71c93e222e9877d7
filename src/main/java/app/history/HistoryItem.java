package app.history;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

@Entity(
        tableName = "history_table"
)
public final class HistoryItem {
    /**
     * With autoGenerate, an id of 0 is inserted as NULL, so the database picks the next _id.
     */
    @PrimaryKey(
            autoGenerate = true
    )
    @ColumnInfo(
            name = "_id"
    )
    public final int id;
    @NonNull
    @ColumnInfo(name = "hymnNumber")
    public final String hymnNumber;
    @ColumnInfo(name = "hymnType")
    public final String hymnType;
    @ColumnInfo(name = "hymnTitle")
    public final String hymnTitle;
    @ColumnInfo(name = "subLyrics")
    public final String subLyrics;
    @NonNull
    @ColumnInfo(name = "date")
    public final Date date;

    public HistoryItem(int id, @NonNull String hymnNumber, String hymnType, String hymnTitle, String subLyrics, @NonNull Date date) {
        super();
        Intrinsics.checkNotNullParameter(hymnNumber, "hymnNumber");
        Intrinsics.checkNotNullParameter(date, "date");
        this.id = id;
        this.hymnNumber = hymnNumber;
        this.hymnType = hymnType;
        this.hymnTitle = hymnTitle;
        this.subLyrics = subLyrics;
        this.date = date;
    }

}
