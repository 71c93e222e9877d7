/*
 * Shows the overlay view while the search state is SearchingState and hides it for any other
 * state, animating each change with a duration argument of 500. It suspends for as long as uiState
 * keeps emitting, so it needs its own coroutine.
 */
package app.hymn.ui

import android.view.View
import app.hymn.viewmodel.SearchUiState
import com.talvirel.methodisthymnbook.brinetix.FragmentBrinetix
import app.utils.extensions.animateVisibility
import kotlinx.coroutines.flow.collect

suspend inline fun FragmentBrinetix.loadingVisibilityCollector(){
    searchModel.uiState.collect {
        if (it == SearchUiState.SearchingState.instance){
            binding.overlayView.animateVisibility(View.VISIBLE,500)
        }else{
            binding.overlayView.animateVisibility(View.GONE,500)
        }
    }
}
