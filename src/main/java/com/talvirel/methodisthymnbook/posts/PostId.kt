package com.talvirel.methodisthymnbook.posts

/**
 * State of a post fetched by id.
 */
sealed class PostId {
    /**
     * Loading and Empty carry no data and are single objects; only Error holds a message.
     */
    object Loading : PostId()
    object Empty : PostId()
    data class Error(val errorMessage: String) : PostId()
}
