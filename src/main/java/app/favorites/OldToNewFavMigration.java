/*
 * Copies hymn bookmarks from the old bookmark store into the new favourites table, then clears
 * them from the old store. Called with a continuation, invoke builds a fresh instance bound to the
 * same repository and runs invokeSuspend at once, which does all the blocking DAO work without
 * suspending. Each old row's type is renamed where a mapping exists, rows lacking number, type,
 * hint or name are skipped, and the rest are inserted one by one.
 */
package app.favorites;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.talvirel.methodisthymnbook.favorites.FavRepository$oldToNewFav$1", f = "FavRepository.kt", l = {}, m = "invokeSuspend")
public final class OldToNewFavMigration extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Object invoke(final Object value, final Object continuation) {
        Continuation<?> completion = (Continuation<?>) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        final OldToNewFavMigration item = new OldToNewFavMigration(favRepository, completion);
        Unit unit = Unit.INSTANCE;
        item.invokeSuspend(unit);
        return unit;
    }

    public final FavRepository favRepository;

    @Override
    public final Object invokeSuspend(final Object value) {
        // Rethrows if value carries a failure result, before any database work starts.
        ResultKt.throwOnFailure(value);

        List<FavouriteModelOld> allFavs = favRepository.oldDatabase.bookmarkDao().getHymnBookmarks();

        // Nothing is inserted or deleted when the old store has no hymn bookmarks.
        if (!allFavs.isEmpty()) {
            for (int i2 = 0; i2 < allFavs.size(); i2++) {
                FavouriteModelOld old = allFavs.get(i2);
                String num = old.hymnNo;
                String type = old.type;
                // Map the old hymn book type to the new one
                String newType = Intrinsics.areEqual(type, "Hymn") ? "MHB" : type;
                if (Intrinsics.areEqual(type, "Ak\u1ecdkun")) {
                    newType = "AKOKUNS";
                } else if (Intrinsics.areEqual(type, "CANTICLES")) {
                    newType = "CANTICLES";
                }
                String hintId = old.hint;
                String hymnTitle = old.name;
                HymnFavorite hymnFavorite = null;
                // A row with any of these four values null is skipped here, but the bulk delete
                // below still removes it.
                if (hymnTitle != null && newType != null && num != null && hintId != null) {
                    // Id 0 lets the insert assign a new id. The hint and the name go into the
                    // argument positions where the DAO passes the hymnTitle and subLyrics columns.
                    hymnFavorite = new HymnFavorite(0, num, newType, hintId, hymnTitle, "");

                }

                if (hymnFavorite != null) {
                    favRepository.database.favDao().insert(hymnFavorite);
                }
            }

            // Runs only after every insert. If one insert throws, the old rows stay, so a rerun
            // would insert the earlier ones again.
            favRepository.oldDatabase.bookmarkDao().deleteHymnBookmarks();
        }

        return Unit.INSTANCE;
    }

    public OldToNewFavMigration(final FavRepository favRepository, final Continuation completion) {
        // The arity of 2 matches Function2.
        super(2, completion);
        this.favRepository = favRepository;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new OldToNewFavMigration(favRepository, completion);
    }
}
