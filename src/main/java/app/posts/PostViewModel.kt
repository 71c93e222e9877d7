package app.posts

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.poststats.PostStatApiHolder
import app.settings.VerseOfTheDayRepository
import com.talvirel.methodisthymnbook.posts.PostId
import com.talvirel.methodisthymnbook.posts.PostModel
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class PostViewModel(application: Application) : AndroidViewModel(application) {
    val repository = VerseOfTheDayRepository.getDataStore2(application)
    private val realtimeDatabase = FirebaseDatabase.getInstance()
    private val cache = PostStatApiHolder.getInstance()
    private val firestore = FirebaseFirestore.getInstance()
    /**
     * Assigned in init, since the constructor parameter is not a property.
     */
    private val application : Application

    private var verseListener: ListenerRegistration? = null
    var loadJob: Job? = null
    val currentPost: MutableLiveData<PostModel> = MutableLiveData()
    val emptyCount: MutableStateFlow<Int> = MutableStateFlow(0)

    //search fields..
    val allPosts = mutableListOf<PostModel>()
    private val searchQuery: MutableStateFlow<List<PostModel>> = MutableStateFlow(listOf())
    val searchRequests = Channel<PostId>()
    val searchText: MutableLiveData<String> = MutableLiveData("")
    val resultCount : MutableLiveData<Int> = MutableLiveData()
    /**
     * Re-emits whenever either the text or the list changes; blank text passes the list through
     * unsorted and leaves resultCount unchanged.
     */
    val searchResults = searchText.asFlow().combine(searchQuery) { searchWord, result ->
            if (searchWord.isNotBlank()) {
                // Both sides are lowercased and trimmed, so matching ignores case and surrounding
                // spaces on title and date.
                val cleanQuery = searchWord.lowercase().trim()
                val filteredResult = result.filter { post ->
                    post.title.lowercase().trim().contains(cleanQuery) ||
                            post.date.lowercase().trim().contains(cleanQuery)
                }.also { resultCount.postValue(it.size) }
                filteredResult.newestToOldest
            } else {
                result
            }
        }

    init {
        this.application = application
       // Posts load on the IO dispatcher so the main thread is not blocked.
       viewModelScope.launch(Dispatchers.IO) { fetchPostsInner() }

        viewModelScope.launch {
            // The verse listener attaches two seconds after creation and is not kept in
            // verseListener, so onCleared does not remove it.
            delay(2000)
            realtimeDatabase.getReference("verseOfTheDay").addValueEventListener(VerseOfDayListener(this@PostViewModel))
        }
    }

    override fun onCleared() {
        loadJob?.cancel()
        verseListener?.remove()
    }
}
