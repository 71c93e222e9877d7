/*
 * Takes the PageDao from the database and forwards the page lookup to it. The Object result
 * follows the suspend-call convention: either the row (or null) or a suspension marker.
 */
package app.communion;

import com.talvirel.methodisthymnbook.methodistextra.ExtrazDatabase;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class HymnRepository {
    public final PageDao dao;

    public HymnRepository(ExtrazDatabase infoDb) {
        Intrinsics.checkNotNullParameter(infoDb, "infoDb");
        this.dao = infoDb.getDao();
    }

    public Object getCommunionByPage(String page, Continuation<? super CommunionModel> continuation) {
        return dao.findCommunionByPage(page, continuation);
    }
}
