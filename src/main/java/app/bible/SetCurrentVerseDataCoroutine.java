package app.bible;

import app.favorites.BibleVerse;

/**
 * Builds the favourite-ready verse and its display title and text from the current chapter name
 * and the given verse.
 */
@e0.p.j.a.e(c = "com.talvirel.methodisthymnbook.bible.BibleViewModel$setCurrentVerseData$1", f = "BibleViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetCurrentVerseDataCoroutine extends e0.p.j.a.h implements e0.r.b.p {
    public final BibleViewModel viewModel;
    public final VersesModel verse;

    public SetCurrentVerseDataCoroutine(BibleViewModel bibleViewModel, VersesModel versesModel, e0.p.d dVar) {
        super(2, dVar);
        this.viewModel = bibleViewModel;
        this.verse = versesModel;
    }

    @Override
    public final e0.p.d<e0.m> h(Object obj, e0.p.d<?> dVar) {
        e0.r.c.j.e(dVar, "completion");
        SetCurrentVerseDataCoroutine coroutine = new SetCurrentVerseDataCoroutine(this.viewModel, this.verse, dVar);
        return (e0.p.d<e0.m>) (e0.p.d) coroutine;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        e0.p.d dVar = (e0.p.d) obj2;
        e0.r.c.j.e(dVar, "completion");
        // Builds a fresh instance with the given completion and runs its body right away on that
        // copy.
        SetCurrentVerseDataCoroutine coroutine = new SetCurrentVerseDataCoroutine(this.viewModel, this.verse, dVar);
        e0.m unit = e0.m.a;
        coroutine.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object obj) {
        c0.c.z.a.s0(obj);
        // The chapter name and the verse's chapter number, verse number, text and chapter id must
        // all be set; a null one fails its check before either field is assigned.
        Object value = this.viewModel.currentChapterName.d();
        e0.r.c.j.c(value);
        e0.r.c.j.d(value, "currentChapterName.value!!");
        String book = (String) value;
        Integer chapterNum = this.verse.chapterNum;
        e0.r.c.j.c(chapterNum);
        int intValue = chapterNum;

        Integer verseNum = this.verse.verseNum;
        e0.r.c.j.c(verseNum);
        int intValue2 = verseNum;
        String verseText = this.verse.verseText;
        e0.r.c.j.c(verseText);
        Integer chapterId = this.verse.chapterId;
        e0.r.c.j.c(chapterId);
        int intValue3 = chapterId;
        BibleViewModel bibleViewModel = this.viewModel;
        // The leading 0 is passed as the first constructor value for every verse built here.
        BibleVerse bibleVerse = new BibleVerse(0, intValue3, book, intValue, intValue2, verseText);
        bibleViewModel.getClass();
        e0.r.c.j.e(bibleVerse, "<set-?>");
        bibleViewModel.currentVerse = bibleVerse;
        // For book "John", chapter 3, verse 16 the title is "John 3: 16" and the text is the same
        // reference, then " \n ", then the verse text.
        String title = book + " " + intValue + ": " + intValue2;
        String text = l.b.c.a.a.w(new StringBuilder().append(book).append(' ').append(intValue).append(": ")
                .append(intValue2), " \n ", verseText);
        BibleViewModel bibleViewModel2 = this.viewModel;
        VerseText currentVerseText = new VerseText(title, text);
        bibleViewModel2.getClass();
        e0.r.c.j.e(currentVerseText, "<set-?>");
        bibleViewModel2.currentVerseText = currentVerseText;
        return e0.m.a;
    }
}
