/*
 * On a tap, flashes the view in its own coroutine and loads the hymn numbered one below the
 * current one. The current hymn's lyrics value is passed as the language, and each non-null loaded
 * hymn becomes current.
 */
package app.hymn.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.history.ConnectionUtils
import com.talvirel.methodisthymnbook.brinetix.FragmentHymnDisplay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class PreviousHymnClickListener(private val display: FragmentHymnDisplay) :
    View.OnClickListener {
    override fun onClick(view: View) {
        display.lifecycleScope.launch {
            ConnectionUtils.flash(view)
        }
        display.getDetailViewModel().currentHymn.value?.let {
            // hymnNumber must parse as an integer, so "1" becomes "0". No lower limit is checked,
            // and a null result leaves the current hymn unchanged.
            val hym = it.hymnNumber.toInt() - 1
            val language = it.lyrics
            display.lifecycleScope.launch(Dispatchers.Main) {
                display.getLoadingViewModel().getHymn(hym.toString(), language.toString())
                    .collect { hymn ->
                        if (hymn != null) {
                            display.getDetailViewModel().setCurrentHymnData(hymn)
                        }
                    }
            }
        }
    }
}
