/*
 * Keeps the state for a hymn list and its search: a hymn list flow, a search text LiveData, and
 * the searchResults flow combined from both. It also holds a loading flag that doubles as the hymn
 * number sheet's open state. setHymnList replaces the list on the IO dispatcher and clears the
 * search text, which makes searchResults emit the full new list. The repository, preferences and
 * shared settings are obtained in the constructor, and onCleared cancels the preferences fetch and
 * any write job of the repository.
 */
package app.hymn.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.ArrayList;
import java.util.List;

import app.hymn.model.HymnEntry;
import app.hymn.repo.DetailsRepository;
import app.hymn.repo.HymnRepository;
import app.settings.FirebaseSharedPref;

public final class DetailsViewModel extends AndroidViewModel {
	public final FirebaseSharedPref database;
	public final LiveData<Integer> hymnCount;
	public final MutableStateFlow<List<HymnEntry>> hymnList;
	public final MutableStateFlow<Boolean> isLoading;
	public final HymnRepository preferences;
	public final MutableLiveData<String> searchText;
	public final Flow<List<HymnEntry>> searchResults;
	public String searchQuery;
	/**
	 * downloader and repository refer to the same DetailsRepository instance, so both names share
	 * one write job.
	 */
	public final DetailsRepository downloader;
	public final DetailsRepository repository;
	// The hymn number sheet opens while this is true: isLoading under the name the display screen reads.
	public final MutableStateFlow<Boolean> showHymnList;

	public final DetailsRepository getHymnSaver() {
		return downloader;
	}

	/**
	 * Setting expanded to true opens the sheet and also reads as true to anyone observing
	 * isLoading.
	 */
	public final void setExpanded(boolean expanded) {
		showHymnList.setValue(expanded);
	}

	/**
	 * Static helper that takes the view model explicitly; brinetix becomes the new hymn list.
	 */
	public static final void setHymnList(DetailsViewModel viewModel, List brinetix) {
		// Runs on the Dispatchers.IO dispatcher; the list is replaced and the search text cleared inside
		// the coroutine, not before this returns.
		BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SetHymnListCoroutine(viewModel, brinetix, null));
	}

	public DetailsViewModel(Application application) {
		super(application);
		Intrinsics.checkNotNullParameter(application, "application");
		this.database = FirebaseSharedPref.companion.getInstance(application);
		this.preferences = HymnRepository.Companion.getInstance(application);
		this.downloader = new DetailsRepository(application);
		this.repository = this.downloader;
		// hymnCount mirrors the database's detailsTextSize flow as LiveData.
		this.hymnCount = FlowLiveDataConversions.asLiveData(this.database.detailsTextSize);
		// The hymn list flow starts with an empty list until a list is set.
		MutableStateFlow<List<HymnEntry>> hymnFlow = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
		this.hymnList = hymnFlow;
		MutableStateFlow<Boolean> loadFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
		this.isLoading = loadFlow;
		// showHymnList and isLoading are this one flow object, so a write through either name is
		// seen through both.
		this.showHymnList = loadFlow;
		// Starts as an empty query, so searchResults first emits the hymn list unfiltered.
		MutableLiveData<String> searchText = new MutableLiveData<>("");
		this.searchText = searchText;
		Flow searchFlow = FlowLiveDataConversions.asFlow(searchText);
		// Combines the search text with the hymn list; a non-empty query yields a filtered list.
		@DebugMetadata(c = "com.talvirel.methodisthymnbook.brinetix.vm.DetailsViewModel$hymnSearchResults$1", f = "DetailsViewModel.kt", l = {}, m = "invokeSuspend")
		final class SearchResultsCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
			public Object query;
			public Object brinetix;

			// combine calls this with the latest search text and hymn list whenever either one
			// changes, once both have a value. An empty query returns the list as is. A query such
			// as "grace" returns a new list, which is handed to the launched filterHymnList job
			// together with the source list and the query.
			@Override
			public final Object invoke(Object searchObj, Object listObj, Object continuationObj) {
				String search = (String) searchObj;
				List list = (List) listObj;
				Continuation continuation = (Continuation) continuationObj;
				Intrinsics.checkNotNullParameter(search, "search");
				Intrinsics.checkNotNullParameter(list, "list");
				Intrinsics.checkNotNullParameter(continuation, "continuation");
				DetailsViewModel viewModel = DetailsViewModel.this;
				continuation.getContext();
				ResultKt.throwOnFailure(Unit.INSTANCE);
				viewModel.getClass();
				if (!Intrinsics.areEqual(search, "") && (search.length() == 0 ? 1 : 0) == 0) {
					ArrayList results = new ArrayList();
					final List source = list;
					BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> FilterBrinetixCoroutineKt.filterHymnList(source, search, results, cont));
					list = results;
				}
				return list;
			}

			@Override
			public final Object invokeSuspend(Object value) {
				ResultKt.throwOnFailure(value);
				String query = (String) this.query;
				List list = (List) this.brinetix;
				DetailsViewModel viewModel = DetailsViewModel.this;
				viewModel.getClass();
				if (!Intrinsics.areEqual(query, "") && (query.length() == 0 ? 1 : 0) == 0) {
					ArrayList results = new ArrayList();
					final List source = list;
					BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> FilterBrinetixCoroutineKt.filterHymnList(source, query, results, cont));
					list = results;

				}
				return list;
			}

			public SearchResultsCoroutine(Continuation completion) {
				super(3, completion);
			}
		}
		SearchResultsCoroutine searchResultsCoroutine = new SearchResultsCoroutine(null);
		this.searchResults = FlowKt.combine(searchFlow, hymnFlow, searchResultsCoroutine);
	}

	/**
	 * Cancels the preferences fetch and, when a job exists, the repository's write job.
	 */
	@Override
	public void onCleared() {
		preferences.cancelFetch();
		Job writeJob = this.downloader.getWriteJob();
		if (writeJob != null) {
			writeJob.cancel(null);
		}
	}

	/**
	 * Starts setCurrentSongList in the view model scope and sets isLoading right away, without
	 * waiting for that job. Because isLoading is also showHymnList, this opens or closes the hymn
	 * number sheet too.
	 */
	public final void setLoading(boolean loading) {
		BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> SetSongListCoroutineKt.setCurrentSongList(this, preferences, cont));
		this.isLoading.setValue(loading);
	}
}
