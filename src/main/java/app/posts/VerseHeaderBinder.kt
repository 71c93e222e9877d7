/*
 * Binds each verse-of-the-day value from the flow into a posts list header row. It renders the
 * HTML body as tappable text at the given size, shows or hides the share container, and wires four
 * icons to listener callbacks. bind suspends while the flow emits. Each emission overwrites the
 * text and replaces the click listeners, so the latest verse is the one shown and acted on.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.posts

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.history.extensions.fadeInVisibilityWithDefault
import app.history.extensions.parseHtml
import app.posts.PostsAdapter.VerseActionListener
import com.talvirel.MethodistHymnBookOffline.R
import com.talvirel.methodisthymnbook.posts.VerseOfThDayModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VerseHeaderBinder(
    private val holder: PostsAdapter.HeaderViewHolder,
    private val scope: CoroutineScope,
    private val flow: Flow<VerseOfThDayModel>,
    private val listener: VerseActionListener
) {
    suspend fun bind() {
        flow.collect(object : FlowCollector<VerseOfThDayModel> {
            override suspend fun emit(data: VerseOfThDayModel) {
                // LinkMovementMethod, set on the next line, makes the link spans in the parsed
                // HTML respond to taps.
                holder.itemView.findViewById<TextView>(R.id.notice).text = parseHtml(data.body)
                holder.itemView.findViewById<TextView>(R.id.notice).movementMethod = LinkMovementMethod.getInstance()
                // TextView's textSize setter reads the number as scaled pixels (sp).
                holder.itemView.findViewById<TextView>(R.id.notice).textSize = java.lang.Float.valueOf(data.size)

                val share = holder.itemView.findViewById<ConstraintLayout>(R.id.shareContainer)
                // Only the exact string "0" hides the container. For example, "1" or an empty
                // string leaves it VISIBLE, while GONE also frees its space.
                val visibility = if (data.shareable == "0") View.GONE else View.VISIBLE
                share.fadeInVisibilityWithDefault(visibility)

                // Each lambda captures this emission's data. The icon-to-callback pairing here is
                // the only link between the ids and the listener methods.
                holder.itemView.findViewById<ImageView>(R.id.verse_all_share_icon_id).setOnClickListener { listener.onVerseShared(data) }
                holder.itemView.findViewById<ImageView>(R.id.what_share_icon_id).setOnClickListener { listener.onVerseClicked(data) }
                holder.itemView.findViewById<ImageView>(R.id.twit_share_icon_id).setOnClickListener { listener.onVerseCopied(data) }
                holder.itemView.findViewById<ImageView>(R.id.verse_fb_share_id).setOnClickListener { listener.onVerseSaved(data) }
            }
        })
    }
}
