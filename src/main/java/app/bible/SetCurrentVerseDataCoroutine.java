/*
 * Builds the "current verse" state on the view model from one Verse and the view model's current
 * book name. It stores a BibleVerse record in the view model's verse field and a title/text pair
 * for sharing in its selectedBook field. create and invoke each make a fresh instance bound to the
 * same view model and verse. invokeSuspend does all the work without ever suspending. A null book
 * name, chapter number, verse number, text or chapter id throws before either field is written, so
 * the view model is never left half updated.
 */
package app.bible;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.favorites.BibleVerse;

@DebugMetadata(c = "com.talvirel.methodisthymnbook.bible.BibleViewModel$setCurrentVerseData$1", f = "BibleViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetCurrentVerseDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BibleViewModel viewModel;
    public final Verse verse;

    public SetCurrentVerseDataCoroutine(BibleViewModel bibleViewModel, Verse versesModel, Continuation dVar) {
        super(2, dVar);
        this.viewModel = bibleViewModel;
        this.verse = versesModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        Intrinsics.checkNotNullParameter(dVar, "completion");
        SetCurrentVerseDataCoroutine coroutine = new SetCurrentVerseDataCoroutine(this.viewModel, this.verse, dVar);
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation dVar = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(dVar, "completion");
        SetCurrentVerseDataCoroutine coroutine = new SetCurrentVerseDataCoroutine(this.viewModel, this.verse, dVar);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is ignored because nothing here suspends; the call finishes
        // all the work before invoke returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the continuation delivered a failure result instead of running the body on
        // it.
        ResultKt.throwOnFailure(obj);
        Object value = this.viewModel.bookName.getValue();
        Intrinsics.checkNotNull(value);
        Intrinsics.checkNotNullExpressionValue(value, "bookName.value!!");
        String book = (String) value;
        Integer chapterNum = this.verse.chapterNum;
        Intrinsics.checkNotNull(chapterNum);
        int intValue = chapterNum;

        Integer verseNum = this.verse.verseNum;
        Intrinsics.checkNotNull(verseNum);
        int intValue2 = verseNum;
        String verseText = this.verse.verseText;
        Intrinsics.checkNotNull(verseText);
        Integer chapterId = this.verse.chapterId;
        Intrinsics.checkNotNull(chapterId);
        int intValue3 = chapterId;
        BibleViewModel bibleViewModel = this.viewModel;
        // The first constructor argument is fixed at 0; the others follow the order chapter id,
        // book, chapter number, verse number, text.
        BibleVerse bibleVerse = new BibleVerse(0, intValue3, book, intValue, intValue2, verseText);
        bibleViewModel.getClass();
        Intrinsics.checkNotNullParameter(bibleVerse, "<set-?>");
        bibleViewModel.verse = bibleVerse;
        // For example, book "John", chapter 3 and verse 16 give the title "John 3: 16", and the
        // text "John 3: 16 \n " followed by the verse text.
        String title = book + " " + intValue + ": " + intValue2;
        String text = new StringBuilder().append(book).append(' ').append(intValue).append(": ")
                .append(intValue2).append(" \n ").append(verseText).toString();
        BibleViewModel bibleViewModel2 = this.viewModel;
        ShareModel currentVerseText = new ShareModel(title, text);
        bibleViewModel2.getClass();
        Intrinsics.checkNotNullParameter(currentVerseText, "<set-?>");
        bibleViewModel2.selectedBook = currentVerseText;
        return Unit.INSTANCE;
    }
}
