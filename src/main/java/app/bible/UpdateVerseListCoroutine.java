/*
 * Collects the verse numbers of a verse list, keeping the input order and skipping nulls and
 * zeros, and posts the result through the repository's getChapters() holder. invoke does the same
 * work inline on the captured repository and list. invokeSuspend does it on an instance made by
 * create. Neither path suspends.
 */
package app.bible;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

@DebugMetadata(c = "com.talvirel.methodisthymnbook.bible.BibleRepository$updateVerseList$2", f = "BibleRepository.kt", l = {}, m = "invokeSuspend")
public final class UpdateVerseListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BibleRepository repository;
    public final List verses;

    public UpdateVerseListCoroutine(BibleRepository bibleRepository, List list, Continuation dVar) {
        super(2, dVar);
        this.repository = bibleRepository;
        this.verses = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        Intrinsics.checkNotNullParameter(dVar, "completion");
        UpdateVerseListCoroutine coroutine = new UpdateVerseListCoroutine(this.repository, this.verses, dVar);
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation dVar = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(dVar, "completion");
        BibleRepository bibleRepository = this.repository;
        List list = this.verses;
        dVar.getContext();
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        ArrayList arrayList = new ArrayList();
        for (Verse item : (List<Verse>) list) {
            Integer verseNum = item.verseNum;
            if (verseNum != null) {
                arrayList.add(Integer.valueOf(verseNum.intValue()));
            }
            // The boxed Integer selects remove(Object), so this drops the value 0, not the element
            // at index 0. Running it on every pass removes a 0 right after it is added. For
            // example, verse numbers [0, 1, null, 2] end as [1, 2].
            arrayList.remove(Integer.valueOf(0));
        }
        bibleRepository.getChapters().postValue(arrayList);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Verse numbers of the given verses, without 0
        ArrayList arrayList = new ArrayList();
        for (Verse item : (List<Verse>) this.verses) {
            Integer verseNum = item.verseNum;
            if (verseNum != null) {
                arrayList.add(Integer.valueOf(verseNum.intValue()));
            }
            arrayList.remove(Integer.valueOf(0));
        }
        // The list is built in full before it is posted, so observers never see a partial list.
        this.repository.getChapters().postValue(arrayList);
        return Unit.INSTANCE;
    }
}
