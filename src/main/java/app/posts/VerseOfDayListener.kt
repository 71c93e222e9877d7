/*
 * Handles Realtime Database value events for the verse of the day and saves them through the view
 * model's repository. onDataChange reads six children (title, body, color, size, link and
 * shareable), turns each into a string, and launches VerseOfDayCoroutine on Dispatchers.IO. That
 * coroutine writes the values one after another with the save functions from app.settings. An
 * exception while reading or launching is logged to Firebase Analytics, and a cancelled listener
 * does nothing.
 */
package app.posts

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.Dispatchers
import app.settings.saveBody
import app.settings.saveColor
import app.settings.saveLink
import app.settings.saveShareable
import app.settings.saveSize
import app.settings.saveTitle
import kotlinx.coroutines.launch

internal class VerseOfDayListener(
    private val viewModel: PostViewModel,
) : ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        try {
            // The string template turns a missing child's null into the text "null" instead of
            // failing, and numbers or booleans into their text form.
            val title = "${dataSnapshot.child("title").value}"
            val body = "${dataSnapshot.child("body").value}"
            val color = "${dataSnapshot.child("color").value}"
            val size = "${dataSnapshot.child("size").value}"
            val link = "${dataSnapshot.child("link").value}"
            val shareable = "${dataSnapshot.child("shareable").value}"

            // The try block covers only reading and launching; an exception thrown inside this
            // coroutine is not caught by it.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                VerseOfDayCoroutine(
                    viewModel = viewModel,
                    title = title,
                    body = body,
                    color = color,
                    size = size,
                    link = link,
                    shareable = shareable).invokeSuspend()
            }

        } catch (e: Exception) {
            // Without an application the error is not logged at all.
            val app = viewModel.application
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "VODError: ${e.message}")
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "VerseOfTheDayError")
            if (app != null) {
                FirebaseAnalytics.getInstance(app).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
            }
        }
    }

    /**
     * Cancellation is ignored: nothing is logged and earlier saved values stay as they are.
     */
    override fun onCancelled(databaseError: DatabaseError) {
    }
}

internal class VerseOfDayCoroutine(
    private val viewModel: PostViewModel,
    private val title: String,
    private val body: String,
    private val color: String,
    private val size: String,
    private val link: String,
    private val shareable: String,
) {
    /**
     * Saves run one after another in this order, so an exception in one leaves the later fields
     * unsaved while the earlier ones stay stored.
     */
    suspend fun invokeSuspend() {
        viewModel.repository.saveTitle(title)
        viewModel.repository.saveBody(body)
        viewModel.repository.saveColor(color)
        viewModel.repository.saveSize(size)
        viewModel.repository.saveLink(link)
        viewModel.repository.saveShareable(shareable)
    }
}
