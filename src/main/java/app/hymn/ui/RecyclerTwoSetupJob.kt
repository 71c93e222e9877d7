/*
 * Collects search results into a RecyclerTwoCollector, suspending until the flow ends or the
 * caller is cancelled.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.hymn.ui

import com.talvirel.methodisthymnbook.brinetix.FragmentBrinetix

internal suspend inline fun FragmentBrinetix.recyclerTwoSetupJob(viewModel : GridHymnAdapter){
    searchModel.results.collect(RecyclerTwoCollector(this,viewModel))
}
