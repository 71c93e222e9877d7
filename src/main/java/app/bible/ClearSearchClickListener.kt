/*
 * Click handler that empties the fragment's search input and then hides the soft keyboard using
 * the fragment view's window token.
 */
package app.bible

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.talvirel.methodisthymnbook.bible.BibleDetailsFragment

class ClearSearchClickListener(private val fragment: BibleDetailsFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val inputManager =  fragment.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        fragment.binding.searchInput.setText("")
        // The keyboard stays as it is when the fragment has no view.
        fragment.view?.let { inputManager.hideSoftInputFromWindow(it.windowToken, 0) }
    }
}
