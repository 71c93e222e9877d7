/*
 * Holds the sign-in state for the login and register screens, using Firebase Authentication and a
 * Firestore collection of user records keyed by email. When it is created, it loads the record of
 * any account that is already signed in. Registration writes a record and login reads one, both
 * through Firestore tasks whose listeners run on the main thread. Results go into the user and
 * loggedIn LiveData, and each outcome is also sent as an AuthEvent on a channel that the screens
 * collect.
 */
package app.auth

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvirel.methodisthymnbook.authentication.DeviceInfoModel
import com.talvirel.methodisthymnbook.authentication.UserModel
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class AuthViewModel(private val app: Application) : AndroidViewModel(app) {


    /**
     * Every read and write here goes to the collection named by collectionName.
     */
    @JvmField val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()

    /** FirebaseAuth instance. */
    @JvmField val auth = FirebaseAuth.getInstance()

    /** The event channel for login and register interface. */
    val eventChannel = Channel<AuthEvent>()

    /** If the user is logged in. */
    @JvmField val loggedIn = MutableLiveData(false)

    /** Instance of the [DeviceInfoModel] with some device information bundled. */
    val deviceInfo = DeviceInfoModel()

    /** The livedata to save info of the user who is logged in. */
    @JvmField val user = MutableLiveData<UserModel>()


    /**
     * Restores an existing session without a refresh argument, so the LiveData updates but no
     * Success event is sent.
     */
    init {
        if (auth.currentUser != null) {
            fetchLoginUserInfo()
        }
    }

    /** Registers the user in firestore database. */
    fun registerInFirestore(user: UserModel) =
        viewModelScope.launch {

            // The email is the document ID, so registering the same email again overwrites that
            // record instead of adding a second one.
            firestore.collection(collectionName)
                .document(user.email)
                .set(user)
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD) {

                    // The Task listener is not a coroutine, so sending needs a launch; a default
                    // Channel suspends send until a collector takes it, so the LiveData updates
                    // below wait for that.
                    viewModelScope.launch {
                        eventChannel.send(AuthEvent.Success.instance)
                        this@AuthViewModel.user.value = user
                        loggedIn.value = true
                    }
                }

                .addOnFailureListener(TaskExecutors.MAIN_THREAD) {

                    viewModelScope.launch {
                        eventChannel.send(AuthEvent.Error("Error adding to firestore: ${it.message}"))
                    }
                }
        }

    /** Fetches the info of the logged-in user. */
    fun fetchLoginUserInfo(refresh: Boolean? = null) =
        viewModelScope.launch {
            // Queries on the uid field instead of a document ID, so only the signed-in uid is
            // needed.
            firestore.collection(collectionName)
                .whereEqualTo("uid", auth.currentUser?.uid.toString())
                .get()
                .addOnCompleteListener(TaskExecutors.MAIN_THREAD) { task ->
                    if (task.isSuccessful) {

                        val data = task.result.toObjects(UserModel::class.java)

                        if (data.isNotEmpty()) {

                            // If several records share the uid, only the first one is used; an
                            // empty result sends an error and leaves loggedIn unchanged.
                            user.value = data[0]
                            loggedIn.value = true

                            // Only null is checked: LoginResultListener passes true so a login
                            // sends Success, the init call passes nothing and stays silent, and
                            // false would also send Success.
                            if (refresh != null) viewModelScope.launch {
                                eventChannel.send(AuthEvent.Success.instance)
                            }
                        } else {
                            viewModelScope.launch { eventChannel.send(AuthEvent.Error("User details not found")) }
                        }
                    } else {
                        viewModelScope.launch {
                            eventChannel.send(AuthEvent.Error("Error fetching user details: ${task.exception?.message}"))
                        }
                    }
                }
        }

    companion object {
        const val collectionName = "users"
    }
}
