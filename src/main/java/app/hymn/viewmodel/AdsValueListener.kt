/*
 * Mirrors the "ads" node of the realtime database into the settings repository. On each data
 * change, the on_off, body, color and size children are read as strings. They are then written to
 * the repository from a background coroutine in the view model's scope, and read errors are
 * reported to Firebase Analytics.
 */
package app.hymn.viewmodel

import android.os.Bundle

import androidx.lifecycle.viewModelScope

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdsValueListener(private val viewModel: HymnViewModel) : ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        try {
            dataSnapshot.apply {
                // A missing child has a null value, which toString turns into the text "null", so
                // the repository receives that string.
                child("on_off").value.toString().also { on ->
                    child("body").value.toString().also { bod ->
                        child("color").value.toString().also { color ->
                            child("size").value.toString().also { size ->
                                viewModel.viewModelScope.launch(Dispatchers.IO) {
                                    // The four writes run in this order on Dispatchers.IO, after
                                    // onDataChange has already returned.
                                    viewModel.repository.apply {
                                        setAdsColor(color)
                                        setAdsSize(size)
                                        setAdsText(bod)
                                        setOnOff(on)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // The try covers only the snapshot reads and the launch, so failures inside the
            // launched writes never reach this handler.
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, "CustomAdsError: ${e.message}")
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "CustomAdsError")
            FirebaseAnalytics.getInstance(viewModel.app)
                .logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
        }
    }

    override fun onCancelled(databaseError: DatabaseError) {
    }
}
