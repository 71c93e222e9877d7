package app.bible

import app.favorites.BibleFavViewModel
import app.history.HistoryDao.Companion.infoToast
import app.history.HistoryDao.Companion.successToast
import com.talvirel.methodisthymnbook.bible.BibleDetailsFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect

internal suspend fun BibleDetailsFragment.FavouriteToastLambda() {
    delay(2000)
    // Only the exact strings "inserted" and "removed" show a toast; any other message is ignored,
    // and nothing shows while activity is null.
    (favViewModel.value as BibleFavViewModel).message.collect { item ->
        if (item == "inserted") activity?.apply {
            successToast("Verse successfully added to favourite list")
        } else if (item == "removed") activity?.apply {
            infoToast("Verse successfully removed from favourite list")
        }
    }
}
