package app.bible;

import java.util.ArrayList;
import java.util.List;

/**
 * Coroutine body that turns the given verses into their verse numbers and posts them to the
 * repository's verse list.
 */
@e0.p.j.a.e(c = "com.talvirel.methodisthymnbook.bible.BibleRepository$updateVerseList$2", f = "BibleRepository.kt", l = {}, m = "invokeSuspend")
public final class UpdateVerseListCoroutine extends e0.p.j.a.h implements e0.r.b.p {
    public final BibleRepository repository;
    public final List verses;

    public UpdateVerseListCoroutine(BibleRepository bibleRepository, List list, e0.p.d dVar) {
        super(2, dVar);
        this.repository = bibleRepository;
        this.verses = list;
    }

    @Override
    public final e0.p.d<e0.m> h(Object obj, e0.p.d<?> dVar) {
        e0.r.c.j.e(dVar, "completion");
        UpdateVerseListCoroutine coroutine = new UpdateVerseListCoroutine(this.repository, this.verses, dVar);
        return (e0.p.d<e0.m>) (e0.p.d) coroutine;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        e0.p.d dVar = (e0.p.d) obj2;
        e0.r.c.j.e(dVar, "completion");
        BibleRepository bibleRepository = this.repository;
        List list = this.verses;
        dVar.getContext();
        e0.m unit = e0.m.a;
        c0.c.z.a.s0(unit);
        // A verse with a null number is skipped, and 0 is removed after each add, so for numbers
        // 0, 1, null, 2 the result is [1, 2]; an empty input posts an empty list.
        ArrayList arrayList = new ArrayList();
        for (VersesModel item : (List<VersesModel>) list) {
            Integer verseNum = item.verseNum;
            if (verseNum != null) {
                arrayList.add(Integer.valueOf(verseNum.intValue()));
            }
            // remove(Object) drops only the first 0 present, but running it after every add keeps
            // the list free of zeros.
            arrayList.remove(Integer.valueOf(0));
        }
        // Runs without suspending, so the result is posted before k returns.
        bibleRepository.verseList.j(arrayList);
        return unit;
    }

    @Override
    public final Object r(Object obj) {
        c0.c.z.a.s0(obj);
        // Verse numbers of the given verses, without 0
        ArrayList arrayList = new ArrayList();
        for (VersesModel item : (List<VersesModel>) this.verses) {
            Integer verseNum = item.verseNum;
            if (verseNum != null) {
                arrayList.add(Integer.valueOf(verseNum.intValue()));
            }
            arrayList.remove(Integer.valueOf(0));
        }
        this.repository.verseList.j(arrayList);
        return e0.m.a;
    }
}
