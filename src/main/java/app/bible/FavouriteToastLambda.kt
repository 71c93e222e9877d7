/*
 * After a two-second pause, collects the favourites view model's messages and shows a confirmation
 * toast for the strings "inserted" and "removed"; any other message is ignored.
 */
@file:JvmName("FavouriteToastLambda")

package app.bible

import app.utils.extensions.showRemovedToast
import app.utils.extensions.showToast
import com.talvirel.methodisthymnbook.bible.BibleDetailsFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect

internal suspend fun BibleDetailsFragment.FavouriteToastLambda() {
    delay(2000)
    favViewModel.value.message.collect { item ->
        if (item == "inserted") activity?.apply {
            showToast(this, "Verse successfully added to favourite list")
        } else if (item == "removed") activity?.apply {
            showRemovedToast(this, "Verse successfully removed from favourite list")
        }
    }
}
