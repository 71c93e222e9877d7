/*
 * Shows the verses of the chosen Bible passage in a RecyclerView and reacts to taps on them.
 * onCreateView inflates the data-bound layout and builds a VerseAdapter fed by the selected-verse
 * flow and the font-size flow. It also starts three coroutines on the view's lifecycle scope: list
 * collection, scrolling to the highlight and favourite toasts. A long press selects the verse,
 * sets it as current data, checks whether it is a favourite and opens a bottom dialog to save or
 * share it. Three view models, for Bible, favourites and settings, are created lazily through
 * suppliers numbered 0, 1 and 2.
 */
package com.talvirel.methodisthymnbook.bible;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewGroupCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Transition;

import java.util.concurrent.CancellationException;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import app.bible.BibleListCollector;
import app.bible.BibleViewModel;
import app.bible.ClearSearchClickListener;
import app.bible.FavouriteToastLambda;
import app.bible.ScrollToHighlightLambda;
import app.bible.SetCurrentVerseDataCoroutine;
import app.bible.ShareModel;
import app.bible.VerseAdapter;
import app.bible.Verse;
import app.databinding.AbstractMainBinding;
import app.favorites.BibleFavRepository;
import app.favorites.BibleFavSetCoroutine;
import app.favorites.BibleFavViewModel;
import app.favorites.BibleVerse;
import app.settings.SettingsViewModel;
import app.sort.DialogDismissListener;
import com.talvirel.methodisthymnbook.favorites.ViewModelFactorySupplier;
import com.talvirel.methodisthymnbook.favorites.ViewModelStoreSupplier;
import com.google.android.material.transition.MaterialContainerTransform;

public final class BibleDetailsFragment extends Fragment implements VerseAdapter.VerseListener {
    public static final int DEFAULT_POSITION;
    /**
     * Assigned in onCreateView, so it is null before the view exists.
     */
    public AbstractMainBinding binding;
    public VerseAdapter bibleDetailsAdapter;
    /**
     * The Bible view model is resolved on its first getValue through store and factory supplier
     * variant 0. The Lazy is untyped, so getBibleDetailsViewModel casts the value.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BibleViewModel.class),
            new ViewModelStoreSupplier(0, this), new ViewModelFactorySupplier(0, this));
    /**
     * Favourites view model, resolved through supplier variant 1. It is used for the favourite
     * check and the save action on long press.
     */
    public final Lazy<BibleFavViewModel> favViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BibleFavViewModel.class),
            new ViewModelStoreSupplier(1, this), new ViewModelFactorySupplier(1, this));
    /**
     * Settings view model, resolved through supplier variant 2. Only its font-size flow is read,
     * to pass to the adapter.
     */
    public final Lazy sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
            new ViewModelStoreSupplier(2, this), new ViewModelFactorySupplier(2, this));

    static {
        DEFAULT_POSITION = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The container transform animates the shared card, whose transition name is set in
        // onCreateView, into this screen over 400 ms.
        Transition transformer = new MaterialContainerTransform();
        transformer.setDuration(400L);
        setSharedElementEnterTransition(transformer);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater,
                com.talvirel.MethodistHymnBookOffline.R.layout.fragment_bibledetails, container, false);
        // The cast holds only if the layout's binding class is an AbstractMainBinding; otherwise a
        // ClassCastException is thrown.
        binding = (AbstractMainBinding) inflated;

        // The adapter is given the selected verse from the bible view model, the font size from the
        // settings view model, and the view's coroutine scope.
        bibleDetailsAdapter = new VerseAdapter(this, getBibleDetailsViewModel().selectedVerseFlow,
                ((SettingsViewModel) sharedViewModel.getValue()).getFontSizeFlow(), LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()));
        RecyclerView recyclerView = binding.recyclerView;

        recyclerView.setAdapter(bibleDetailsAdapter);
        // With the view lifecycle as owner, layout expressions that observe the view model update
        // only while the view is alive.
        binding.setViewModel(getBibleDetailsViewModel());
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // As one transition group, the container moves as a whole during the shared-element
        // transform rather than child by child.
        ViewGroupCompat.setTransitionGroup(binding.container, true);
        // This name must equal the one on the source view so the container transform can pair the
        // two.
        ViewCompat.setTransitionName(binding.cardView, "favDetailsBible");
        // The search field's end icon gets a listener that holds this fragment.
        binding.inputLayout.setEndIconOnClickListener(new ClearSearchClickListener(this));

        // The list collector, the highlight scroller and the favourite toast collector use the
        // view lifecycle owner, so they stop when the view is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> BibleListCollector.BibleListCollector(this, continuation));

        // The same owner as the first launch, read once and reused for the next two launches.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ScrollToHighlightLambda.ScrollToHighlightLambda(this, continuation));

        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FavouriteToastLambda.FavouriteToastLambda(this, continuation));

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onVerseClick(Verse item) {
        // Only a tap on the verse that is already selected matters: it clears the selection by
        // selecting -1. A tap on any other verse, or on one with no number, changes nothing. For
        // example, with selectedIndex 5, tapping verse 5 deselects it and tapping verse 3 does
        // nothing.
        Integer index = item.verseNum;
        int selectedVerse = getBibleDetailsViewModel().selectedIndex;
        if (index != null && index.intValue() == selectedVerse) {
            getBibleDetailsViewModel().selectVerse(-1);
        }
    }

    @Override
    public void onVerseLongClick(Verse item) {
        // The title is built before any state changes. For example, book "John", chapter 3, verse
        // 16 gives "John 3: 16"; a null chapter or verse prints as "null".
        String title = (String) getBibleDetailsViewModel().bookName.getValue() + " " + item.chapterNum + ": " + item.verseNum;
        Number verseNum = item.verseNum;
        // A verse without a number still opens the dialog but leaves the selection unchanged.
        if (verseNum != null) {
            getBibleDetailsViewModel().selectVerse(verseNum.intValue());
        }

        BibleViewModel bibleViewModel = getBibleDetailsViewModel();
        // The view model's scope starts on the main thread at once, so the verse data is set
        // before the verse is read below.
        BuildersKt.launch(ViewModelKt.getViewModelScope(bibleViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SetCurrentVerseDataCoroutine(bibleViewModel, item, null));

        // checks if the verse is a favourite
        BibleFavViewModel favouriteViewModel = (BibleFavViewModel) favViewModel.getValue();
        // The favourite check uses whatever verse the Bible view model holds at this point.
        BibleVerse verse = getBibleDetailsViewModel().verse;
        favouriteViewModel.repository.checkIfFavExists(verse);

        Activity activity = getActivity();
        // Without an attached activity no dialog can be built, so the long press then only updates
        // the selection and favourite state.
        if (activity != null) {
            ShareModel shareData = getBibleDetailsViewModel().selectedBook;
            BibleVerse favData = getBibleDetailsViewModel().verse;

            // set favourite click listener
            final class SetFavouriteLambda extends Lambda implements Function1 {
                @Override
                public Object invoke(Object arg) {
                    // Cancels any favourite write still held in the repository's job, then starts
                    // a new one on the IO dispatcher and stores it as the job. Rapid taps
                    // therefore leave only the latest write running.
                    BibleVerse data = (BibleVerse) arg;
                    BibleFavViewModel favValue = (BibleFavViewModel) BibleDetailsFragment.this.favViewModel.getValue();
                    BibleFavRepository repository = favValue.repository;
                    Job job = repository.job;
                    if (job != null) {
                        job.cancel((CancellationException) null);
                    }
                    repository.job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> BibleFavSetCoroutine.setFavourite(repository, data, continuation));
                    // Returns Unit, as a Kotlin one-argument function must.
                    return Unit.INSTANCE;
                }

                public SetFavouriteLambda() {
                    // Arity 1 matches the single BibleVerse argument.
                    super(1);
                }
            }
            SetFavouriteLambda setFav = new SetFavouriteLambda();

            // The dialog is built from the activity and styled through its window before it is
            // shown.
            AlertDialog dialog = new AlertDialog.Builder(activity).create();
            Window window = dialog.getWindow();
            // Each window call repeats the null check, so a dialog without a window is shown with
            // default styling.
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            if (window != null) {
                window.setGravity(80);
            }
            if (window != null) {
                window.clearFlags(2);
            }
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    // The window's enter and exit animation comes from the DialogBottomAnimation
                    // style.
                    attributes.windowAnimations = com.talvirel.MethodistHymnBookOffline.R.style.DialogBottomAnimation;
                }
            }
            // In the inflated view, the close icon dismisses the dialog. The favourite text gets
            // variant 0 with the favourite function, the verse data and the dialog. The share text
            // gets variant 1 with the activity, the selected-book share data and the dialog.
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            // Inflated with a null parent because the dialog, not a view group, hosts it, so the
            // root's layout params are not applied.
            View dialogView = layoutInflater.inflate(com.talvirel.MethodistHymnBookOffline.R.layout.bottom_dialog_bible_option,
                    null);
            TextView titleView = (TextView) dialogView.findViewById(com.talvirel.MethodistHymnBookOffline.R.id.bibleTitle);
            titleView.setText(title);
            ((ImageView) dialogView.findViewById(com.talvirel.MethodistHymnBookOffline.R.id.closeDialog))
                    .setOnClickListener(new DialogDismissListener(dialog));
            ((TextView) dialogView.findViewById(com.talvirel.MethodistHymnBookOffline.R.id.textView6))
                    .setOnClickListener(new unnamed.ShareDialogClickListener(0, setFav, favData, dialog));
            ((TextView) dialogView.findViewById(com.talvirel.MethodistHymnBookOffline.R.id.shareVerse))
                    .setOnClickListener(new unnamed.ShareDialogClickListener(1, activity, shareData, dialog));
            dialog.setView(dialogView);
            // A freshly created dialog is not showing yet, so it is shown here; the check avoids
            // showing it twice.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    public final BibleViewModel getBibleDetailsViewModel() {
        // The first call resolves the Lazy; later calls return the same instance.
        return (BibleViewModel) viewModel.getValue();
    }
}
