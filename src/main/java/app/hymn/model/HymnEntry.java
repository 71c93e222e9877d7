/*
 * Plain mutable record for one hymn: every field is public and can be changed after construction,
 * and the constructor only rejects a null hymnNumber, so the other text fields may be null.
 */
package app.hymn.model;

import kotlin.jvm.internal.Intrinsics;

public final class HymnEntry {

	public int order;

	public String title;

	public String author;

	public String hymnNumber;

	public String lyrics;

	public int verseCount;

	public String category;

	public HymnEntry(int order, String title, String author, String hymnNumber, String lyrics, int verseCount, String category) {
		Intrinsics.checkNotNullParameter(hymnNumber, "hymnNumber");
		this.order = order;
		this.title = title;
		this.author = author;
		this.hymnNumber = hymnNumber;
		this.lyrics = lyrics;
		this.verseCount = verseCount;
		this.category = category;
	}

}
