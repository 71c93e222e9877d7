/*
 * Keeps post data and search state and starts two background tasks: a post fetch on the IO
 * dispatcher and, later, a realtime verse-of-the-day listener. searchText and searchQuery combine
 * into searchResults, insertPost, updatePost and deletePost each launch a job object, and
 * onCleared cancels loadJob and removes both verse listeners.
 */
package app.posts

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.poststats.PostStatApiProvider
import app.poststats.PostStatService
import app.settings.VerseOfTheDayRepository
import com.talvirel.methodisthymnbook.posts.PostId
import com.talvirel.methodisthymnbook.posts.PostModel
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class PostViewModel(application: Application) : AndroidViewModel(application) {
    val repository = VerseOfTheDayRepository.Companion.getInstance(application)
    private val realtimeDatabase = FirebaseDatabase.getInstance()
    internal val cache = PostStatApiProvider.serviceLazy.value as PostStatService
    internal val firestore = FirebaseFirestore.getInstance()
    internal val application : Application

    internal var verseListener: ListenerRegistration? = null
    private var verseValueListener: ValueEventListener? = null
    /**
     * PostImageCollector replaces this for each post after cancelling the previous one, and
     * onCleared cancels it again.
     */
    var loadJob: Job? = null
    @JvmField val currentPost: MutableLiveData<PostModel> = MutableLiveData()
    val emptyCount: MutableStateFlow<Int> = MutableStateFlow(0)

    //search fields..
    @JvmField val allPosts = mutableListOf<PostModel>()
    @JvmField val searchQuery: MutableStateFlow<List<PostModel>> = MutableStateFlow(listOf())
    val searchRequests = Channel<PostId>()
    @JvmField val searchText: MutableLiveData<String> = MutableLiveData("")
    @JvmField val resultCount : MutableLiveData<Int> = MutableLiveData()
    /**
     * Recomputes whenever searchText or searchQuery changes, once both have a value; a blank
     * search returns the list unfiltered and unsorted and leaves resultCount as it was.
     */
    val searchResults = searchText.asFlow().combine(searchQuery) { searchWord, result ->
            if (searchWord.isNotBlank()) {
                // Example: " Grace " becomes "grace", which matches a title "Amazing Grace"
                // because titles and dates are lowercased and trimmed too.
                val cleanQuery = searchWord.lowercase().trim()
                // This is a substring match on title or date, and postValue accepts the filtered
                // size from any thread.
                val filteredResult = result.filter { post ->
                    post.title.lowercase().trim().contains(cleanQuery) ||
                            post.date.lowercase().trim().contains(cleanQuery)
                }.also { resultCount.postValue(it.size) }
                filteredResult.sortedWith(NewestFirstComparator())
            } else {
                result
            }
        }

    init {
        this.application = application
       // Running in viewModelScope means the fetch is cancelled when the view model is cleared.
       viewModelScope.launch(Dispatchers.IO) { FetchPostsCoroutine(this@PostViewModel).invokeSuspend() }

        viewModelScope.launch {
            // The verse listener attaches two seconds after creation and is kept in
            // verseValueListener, so onCleared removes it.
            delay(2000)
            // If the view model is cleared within those two seconds, the cancelled scope ends the
            // delay, so no listener is attached.
            verseValueListener = realtimeDatabase.getReference("verseOfTheDay").addValueEventListener(VerseOfDayListener(this@PostViewModel))
        }
    }

    /**
     * Each method launches its job object, given this view model and the post, as a suspend block,
     * and callers get the Job back.
     */
    fun insertPost(post: PostModel) = viewModelScope.launch(block = AddPostJob(this, post, null) as suspend CoroutineScope.() -> Unit)

    fun updatePost(post: PostModel) = viewModelScope.launch(block = UpdatePostJob(this, post, null) as suspend CoroutineScope.() -> Unit)

    fun deletePost(post: PostModel) = viewModelScope.launch(block = RemovePostJob(this, post, null) as suspend CoroutineScope.() -> Unit)

    override fun onCleared() {
        loadJob?.cancel()
        verseListener?.remove()
        verseValueListener?.let { realtimeDatabase.getReference("verseOfTheDay").removeEventListener(it) }
        verseValueListener = null
    }
}
