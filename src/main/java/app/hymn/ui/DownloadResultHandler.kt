/*
 * Turns each result from the hymn saver's saveResults flow into feedback on the display fragment's
 * activity: a success message for IdleResult, the result's own message for ErrorResult, and for
 * LoadingResult an error message plus a storage permission dialog. subscribe suspends for as long
 * as the flow emits, so it must run inside a coroutine. Every branch does nothing while the
 * fragment has no activity.
 */
package app.hymn.ui

import androidx.appcompat.app.AlertDialog
import com.talvirel.MethodistHymnBookOffline.R
import com.talvirel.methodisthymnbook.brinetix.FragmentHymnDisplay
import com.google.android.material.button.MaterialButton
import app.hymn.repo.DetailsResult
import app.sort.StoragePermissionListener
import kotlinx.coroutines.flow.collect

class DownloadResultHandler(private val display: FragmentHymnDisplay) {
    suspend fun subscribe() {
        FragmentHymnDisplay.getBottomSheetViewModel(display).hymnSaver.saveResults.collect { result ->
            when (result) {
                is DetailsResult.IdleResult -> {
                    display.activity?.let {
                        it.showSuccess("Hymn saved successfully to \"Sample-Methodist-Hymn\" folder")
                    }
                }

                is DetailsResult.ErrorResult -> {
                    display.activity?.let {
                        it.showError(result.message)
                    }
                }

                is DetailsResult.LoadingResult -> {
                    display.activity?.let {
                        it.showError("Please Allow storage access permission")
                    }

                    // The dialog is created before its content is set and only gets the inflated
                    // layout through setView. The transparent window background leaves the
                    // layout's own drawing visible.
                    display.activity?.also {
                        val dialogBuilder = AlertDialog.Builder(it)
                        val alert = dialogBuilder.create()
                        alert.window?.setBackgroundDrawableResource(android.R.color.transparent)

                        val inflater = it.layoutInflater
                        val dailogLayout = inflater.inflate(R.layout.permission_dailog, null)
                        val confirm = dailogLayout.findViewById<MaterialButton>(R.id.confirmBtn)
                        // The listener receives both the activity and the dialog.
                        confirm.setOnClickListener(StoragePermissionListener(it, alert))
                        alert.setView(dailogLayout)
                        alert.show()
                    }
                }
            }
        }
    }
}
