package app.hymn.model;

import e0.r.c.j;

/**
 * Plain holder for one hymn; hymnNumber is checked non-null at construction, while the other
 * reference fields may be null.
 */
public final class HymnEntry {

	public int order;

	public String title;

	public String author;

	public String hymnNumber;

	public String lyrics;

	public int verseCount;

	public String category;

	public HymnEntry(int order, String title, String author, String hymnNumber, String lyrics, int verseCount, String category) {
		j.e(hymnNumber, "hymnNumber");
		this.order = order;
		this.title = title;
		this.author = author;
		this.hymnNumber = hymnNumber;
		this.lyrics = lyrics;
		this.verseCount = verseCount;
		this.category = category;
	}

}
