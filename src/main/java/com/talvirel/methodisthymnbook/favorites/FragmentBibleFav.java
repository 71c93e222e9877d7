/*
 * Shows the saved Bible verse favourites in a RecyclerView and reacts to taps on them.
 * onCreateView inflates the data-bound layout, binds the favourites view model, attaches the
 * adapter, logs a Firebase Analytics event and sets the toolbar title. onViewCreated then starts
 * two coroutines that collect events and list updates. A tap copies the verse range into the
 * activity-scoped BibleViewModel and navigates to the details screen. A long press asks for
 * confirmation before deleting the favourite on an IO coroutine.
 */
package com.talvirel.methodisthymnbook.favorites;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorExtrasKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.bible.BibleViewModel;
import app.databinding.BibleFavouritesBinding;
import app.favorites.BibleFavAdapter;
import app.favorites.BibleFavDeleteCoroutine;
import app.favorites.BibleFavEventCollector;
import app.favorites.BibleFavListCollector;
import app.favorites.BibleFavRepository;
import app.favorites.BibleFavViewModel;
import app.favorites.BibleVerse;
import app.hymn.viewmodel.HymnViewModel;
import app.sort.ConfirmClickListener;
import app.sort.DialogDismissListener;
import app.sort.FragmentType;

import com.talvirel.MethodistHymnBookOffline.R;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;
import java.util.concurrent.CancellationException;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * The adapter calls back into onItemClick and onItemLongClick through the listener interface
 * implemented here.
 */
public final class FragmentBibleFav extends Fragment implements BibleFavAdapter.BibleFavClickListener {

    /**
     * Assigned in onCreateView, so it is null before the first view is created.
     */
    public BibleFavouritesBinding binding;
    public BibleFavAdapter adapterBibleFav;
    /**
     * Set in onViewCreated, and null when the activity has no nav_host_fragment_main_two view.
     * onItemClick uses that null to choose its navigation path.
     */
    public View view_;
    /**
     * Ids 0 to 3 pair each lazy view model with its store and factory suppliers. Every id resolves
     * to the host activity's store and default factory, so all four view models are shared with
     * that activity.
     */
    public final Lazy bibleFavViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(BibleFavViewModel.class), new ViewModelStoreSupplier(0, this),
            new ViewModelFactorySupplier(0, this));
    /**
     * This is app.brinetix.HymnViewModel, a different class from the imported HymnViewModel that
     * toolbarViewModel resolves.
     */
    public final Lazy mainViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(app.brinetix.HymnViewModel.class), new ViewModelStoreSupplier(1, this),
            new ViewModelFactorySupplier(1, this));
    public final Lazy toolbarViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(HymnViewModel.class), new ViewModelStoreSupplier(2, this),
            new ViewModelFactorySupplier(2, this));
    public final Lazy detailsViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(BibleViewModel.class), new ViewModelStoreSupplier(3, this),
            new ViewModelFactorySupplier(3, this));


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both collectors run in the view's lifecycle scope and are cancelled when the view is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> new BibleFavEventCollector(this).run(continuation));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> new BibleFavListCollector(this).run(continuation));

        Activity activity = getActivity();
        // Looked up in the activity's layout, not the fragment's, after the fragment's view
        // exists.
        view_ = activity != null ? activity.findViewById(R.id.nav_host_fragment_main_two) : null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewDataBinding inflated =
            DataBindingUtil.inflate(inflater, R.layout.fragment_bible_favourites, container, false);     // This mechanism will inflate the layout
        binding = (BibleFavouritesBinding) inflated;
        // Giving the binding both the view model and the view lifecycle owner lets layout
        // expressions observe LiveData only while the view is alive.
        binding.setViewModel((BibleFavViewModel) bibleFavViewModel.getValue());
        binding.setLifecycleOwner(getViewLifecycleOwner());


        // Passing the fragment as the listener routes the adapter's card clicks and long clicks to
        // the methods below.
        adapterBibleFav = new BibleFavAdapter(this);
        RecyclerView recyclerView = binding.recyclerView;
        // Asks the system to dispatch window insets to the list again.
        ViewCompat.requestApplyInsets(recyclerView);
        recyclerView.setAdapter(adapterBibleFav);                                                        //binds Recyclerview with the custom adapter


        // Logs an app event.
        Activity activity = getActivity();
        Context applicationContext;
        // A detached fragment has no activity, so there is no context and the analytics event
        // below is skipped.
        if (activity != null) {
            applicationContext = activity.getApplicationContext();
        } else {
            applicationContext = null;
        }
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "bibleFav");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "bible_fav_frag");
        // The event is logged only when a context was found; otherwise it is silently dropped.
        if (applicationContext != null) {
            FirebaseAnalytics.getInstance(applicationContext).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
        }

        // set fav to title
        ((HymnViewModel) toolbarViewModel.getValue()).selectHymnType("Favourites");
        ((app.brinetix.HymnViewModel) mainViewModel.getValue()).title.setValue(FragmentType.FRAGMENT_FAV);

        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onItemLongClick(View cardView, BibleVerse data) {
        // Nothing happens when the fragment is detached, because the dialog needs an Activity.
        Activity activity = getActivity();
        if (activity != null) {
            // This runs only when the confirm button is pressed, so the view model and repository
            // are read at that moment, not when the dialog opens.
            Function0<Unit> deleteFav = () -> {
                // delete from db
                BibleFavViewModel viewModel = (BibleFavViewModel) bibleFavViewModel.getValue();
                int chapterNumber = data.chapterNumber;
                int startVerse = data.startVerse;
                int endVerse = data.endVerse;
                BibleFavRepository repository = viewModel.repository;
                // Any earlier delete job on the repository is cancelled before the new one is
                // launched, so a fast second confirm may stop a first delete that has not
                // finished.
                Job job = repository.job;
                if (job != null) {
                    job.cancel((CancellationException) null);
                }
                // The chapter, start verse and end verse are passed to the delete, which runs on
                // the IO dispatcher in a new scope not tied to the fragment. The delete therefore
                // keeps running after the view is destroyed.
                repository.job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> BibleFavDeleteCoroutine.deleteFavWithNumAndType(repository, chapterNumber, startVerse, endVerse, continuation));
                return Unit.INSTANCE;
            };
            AlertDialog dialog = new AlertDialog.Builder(activity).create();
            Window window = dialog.getWindow();
            if (window != null) {
                // Clears the window's default background, so only the inflated layout is drawn.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            View dialogView = layoutInflater.inflate(R.layout.confirm_dailog, null);
            TextView infoText = (TextView) dialogView.findViewById(R.id.infoTextt);
            infoText.setText(activity.getString(R.string.deleteConfirm));
            Button confirmButton = (MaterialButton) dialogView.findViewById(R.id.confirmBtn);
            confirmButton.setText(activity.getString(R.string.delete));
            Button cancelButton = (MaterialButton) dialogView.findViewById(R.id.cancelBtn);
            cancelButton.setText(activity.getString(R.string.cancel));
            ((MaterialButton) dialogView.findViewById(R.id.confirmBtn))
                    .setOnClickListener(new ConfirmClickListener(deleteFav, dialog));
            ((MaterialButton) dialogView.findViewById(R.id.cancelBtn))
                    .setOnClickListener(new DialogDismissListener(dialog));
            // The custom view must be set before show() for the dialog to display it.
            dialog.setView(dialogView);
            dialog.show();
        }
    }

    @Override
    public void onItemClick(View cardView, BibleVerse data) {
        // The favourite's fields are copied as they are. For example, chapter 3 with verses 16 to
        // 18 gives loadChapter(16), setStartChapter(3), selectBook(bookName) and selectVerse(18).
        getDetailsViewModel().loadChapter(data.startVerse);
        getDetailsViewModel().setStartChapter(data.chapterNumber);
        getDetailsViewModel().selectBook(data.bookName);
        getDetailsViewModel().selectVerse(data.endVerse);
        // Pairs the tapped card with the transition name "favDetailsBible". Only the single-host
        // path below uses these extras.
        FragmentNavigator.Extras extras = FragmentNavigatorExtrasKt.FragmentNavigatorExtras(new Pair<>(cardView, "favDetailsBible"));
        // With no second nav host, navigation goes through this fragment's own controller and uses
        // the shared-element extras.
        if (view_ == null){
            NavController controller = NavHostFragment.findNavController(this);
            controller.navigate(R.id.action_fragmentFav_to_bibleDetailsFragment, null, null, extras);
        }else{
            // Otherwise the second host navigates only when its current destination label is not
            // already "BibleDetailsFragment", so repeated taps do not stack copies. The details
            // screen still picks up the new selection through the shared view model.
            NavDestination destination = Navigation.findNavController(view_).getCurrentDestination();
            if (!Objects.equals(destination != null ? destination.getLabel() : null, "BibleDetailsFragment")) {
                Navigation.findNavController(view_).navigate(R.id.bibleDetailsFragment2, null, null, null);
            }
        }
    }

    /**
     * Static accessor that resolves the lazy view model for other code; it triggers creation on
     * first use.
     */
    public static BibleFavViewModel getBibleFavViewModel(FragmentBibleFav fragment) {
        return (BibleFavViewModel) fragment.bibleFavViewModel.getValue();
    }

    public final BibleViewModel getDetailsViewModel() {
        return (BibleViewModel) detailsViewModel.getValue();
    }

}
