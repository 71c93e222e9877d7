/*
 * Shows one hymn on a data-bound screen and lets the user move through it, play it and save it.
 * The constructor only prepares seven lazily created view models scoped to the host activity.
 * onCreateView resolves five of them into the binding, raises the loading flag and starts
 * collectors in the view's lifecycle scope. onViewCreated then attaches click and seek listeners
 * and more jobs, each handed this fragment. onActivityResult writes the current hymn as UTF-8 text
 * to a document the user picked, and onPause lowers the loading flag and destroys the held
 * NativeAd; only onCreateView assigns binding, so code touching it must run after that.
 */
package com.talvirel.methodisthymnbook.brinetix;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewGroupCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.transition.Transition;

import app.databinding.PlayerLayoutBindingBase;
import app.favorites.FavViewModel;
import app.history.HistoryViewModel;
import app.history.extensions.ActivityExtensions;
import app.hymn.model.HymnEntry;
import app.hymn.ui.DownloadClickListener;
import app.hymn.ui.DownloadResultHandler;
import app.hymn.ui.FavouriteToastHandler;
import app.hymn.ui.HideImageHandler;
import app.hymn.ui.RefreshAdJob;
import app.hymn.ui.HymnDisplaySubscriber;
import app.hymn.ui.HymnListAdapter;
import app.hymn.ui.HymnTypeHandler;
import app.hymn.ui.NextHymnClickListener;
import app.hymn.ui.PlayerSeekListener;
import app.hymn.ui.LoadImagesJob;
import app.hymn.ui.PreviousHymnClickListener;
import app.hymn.ui.ProgressSeekListener;
import app.hymn.ui.BottomOptionsClickListener;
import app.hymn.viewmodel.DetailsViewModel;
import app.hymn.viewmodel.HymnViewModel;
import app.hymn.viewmodel.PlayerViewModel;
import app.settings.SettingsViewModel;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.transition.MaterialContainerTransform;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.util.Objects;

import unnamed.HymnDisplayClickListener;

public final class FragmentHymnDisplay extends Fragment implements HymnListAdapter.OnHymnClickListener {
    /**
     * Assigned 0 in the static initializer and never changed in this class.
     */
    public static final int defaultPosition;

    /**
     * Set to true by onPause; nothing in this class sets it back to false.
     */
    public boolean paused;
    /**
     * A NativeAd that onPause destroys when non-null; this class never assigns it, so any value
     * arrives through the public field.
     */
    public NativeAd autoHideTimer;

    /**
     * Assigned in onCreateView; onViewCreated and onActivityResult dereference it without a null
     * check, so they rely on that having run first.
     */
    public PlayerLayoutBindingBase binding;
    /**
     * Behavior of the bottom options sheet, looked up from its view in onCreateView.
     */
    public BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior;

    /**
     * onActivityResult acts only on this request code, so whatever launches the document picker
     * for saving must pass 99.
     */
    public final int saveRequestCode;

    /**
     * Each lazy pairs a ViewModelStoreProvider with a ViewModelFactoryProvider, and both resolve
     * to the host activity's store and default factory. Every view model here therefore outlives
     * the fragment's view and is the same instance another fragment of that activity gets for its
     * class.
     */
    public final Lazy detailViewModel;
    public final Lazy loadingViewModel;
    public final Lazy historyViewModel;
    /**
     * Holds a SettingsViewModel, reached through getShareViewModel.
     */
    public final Lazy shareViewModel;
    public final Lazy bottomSheetViewModel;
    public final Lazy settingsViewModel;
    public final Lazy hymnDetailsViewModel;

    static {
        defaultPosition = 0;
    }

    /**
     * Nothing is created yet: createViewModelLazy only records the providers. The view model is
     * built or fetched on the first getValue, which calls requireActivity and so must wait until
     * the fragment is attached.
     */
    public FragmentHymnDisplay() {
        saveRequestCode = 99;
        detailViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HymnViewModel.class), new ViewModelStoreProvider(2, this),
                new ViewModelFactoryProvider(3, this));
        loadingViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(app.brinetix.HymnViewModel.class), new ViewModelStoreProvider(3, this),
                new ViewModelFactoryProvider(4, this));
        historyViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HistoryViewModel.class), new ViewModelStoreProvider(4, this),
                new ViewModelFactoryProvider(5, this));
        shareViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ViewModelStoreProvider(5, this),
                new ViewModelFactoryProvider(6, this));
        bottomSheetViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DetailsViewModel.class), new ViewModelStoreProvider(6, this),
                new ViewModelFactoryProvider(0, this));
        settingsViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FavViewModel.class), new ViewModelStoreProvider(0, this),
                new ViewModelFactoryProvider(1, this));
        hymnDetailsViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PlayerViewModel.class), new ViewModelStoreProvider(1, this),
                new ViewModelFactoryProvider(2, this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // A 400 ms container transform for the shared-element enter; it morphs from the view
        // carrying the same transition name that onCreateView gives the lyrics card.
        Transition animation = new MaterialContainerTransform();
        animation.setDuration(400L);
        setSharedElementEnterTransition(animation);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        ViewDataBinding inflated = DataBindingUtil.inflate(
                inflater,
                com.talvirel.MethodistHymnBookOffline.R.layout.fragment_display,
                container,
                false
        );
        binding = (PlayerLayoutBindingBase) inflated;

        // Treating the coordinator layout as one transition group makes transitions move it as a
        // whole rather than child by child.
        ViewGroupCompat.setTransitionGroup(binding.coordinatorLayout, true);

        // The originating view must carry this same name for the container transform to pair the
        // two.
        ViewCompat.setTransitionName(binding.lyricsCard, "HymnDetails");

        /*
         * Bottom SheetBehaviour
         */
        BottomSheetBehavior behavior = BottomSheetBehavior.from(binding.bottomOption.bottomOption);
        bottomSheetBehavior = behavior;

        Context context = getContext();
        if (context != null) {
            context.getApplicationContext();
        }

        /*
        This is for text update to root view binding
         */
        binding.setItemModel(getDetailViewModel());
        // Each getValue here is the first use of its lazy, so this is where the shared view models
        // are created or fetched.
        binding.setTimerModel((DetailsViewModel) bottomSheetViewModel.getValue());
        binding.setHymnModel((FavViewModel) settingsViewModel.getValue());
        binding.setPlayerModel((PlayerViewModel) hymnDetailsViewModel.getValue());
        binding.setTextSizeModel2(getShareViewModel());

        // With the view's lifecycle owner set, LiveData used in the layout expressions updates
        // only while the view is active and stops once it is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        LifecycleOwner owner = getViewLifecycleOwner();
        // Both jobs run in the view's lifecycle scope, so they are cancelled when the view is
        // destroyed and do not outlive the binding they were started with.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new HymnDisplaySubscriber(this).invokeSuspend(cont));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new HymnTypeHandler(this).subscribe(cont));
        // Set true here and back to false in onPause.
        getLoadingViewModel().isLoading.setValue(Boolean.TRUE);

        View root = binding.getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each listener is given this fragment. The same HymnDisplayClickListener class is created
        // with indices 0 to 3 for four different buttons in this method.
        binding.progressBar.setOnSeekBarChangeListener(new PlayerSeekListener(this));
        binding.nextIcon.setOnClickListener(new NextHymnClickListener(this));
        binding.prevIcon.setOnClickListener(new PreviousHymnClickListener(this));
        binding.bottomOption.recommendButton.setOnClickListener(new HymnDisplayClickListener(1, this));
        binding.bottomOption.reloadButton.setOnClickListener(new HymnDisplayClickListener(2, this));

        LifecycleOwner owner = getViewLifecycleOwner();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new LoadImagesJob(this).invoke(cont));
        // launchWhenStarted suspends the collector whenever the view lifecycle drops below STARTED
        // and resumes it on return.
        LifecycleOwnerKt.getLifecycleScope(owner).launchWhenStarted((scope, cont) -> new DownloadResultHandler(this).subscribe(cont));

        binding.bottomOption.playerSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));

        // Data binding makes this field nullable when some layout variant lacks the view, so the
        // listener is attached only where the icon exists.
        ImageView popBackIcon = binding.popBackIcon;
        if (popBackIcon != null) {
            popBackIcon.setOnClickListener(new HymnDisplayClickListener(3, this));
        }

        binding.settingsIcon.setOnClickListener(new BottomOptionsClickListener(this));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new HideImageHandler(this).subscribe(cont));

        binding.bottomOption.downloadIconView.setOnClickListener(new DownloadClickListener(this));
        binding.bottomOption.downloadOptionsButton.setOnClickListener(new HymnDisplayClickListener(0, this));

        // Of the jobs started here, only this one uses the fragment's own lifecycle scope rather
        // than the view's, so it lives until the fragment is destroyed, not just its view.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted((scope, cont) -> new RefreshAdJob(this).invoke(cont));
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        LifecycleOwnerKt.getLifecycleScope(lifecycleOwner).launchWhenStarted((scope, cont) -> new FavouriteToastHandler(this).subscribe(cont));
    }

    // Save hymn to location
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result for request code 99 that carries an Intent is handled; every other result
        // is ignored.
        if (requestCode == saveRequestCode && data != null) {

            HymnEntry currentHymn = getDetailViewModel().getCurrentHymn().getValue();
            FileDescriptor descriptor = null;
            // When no current hymn is set, either value becomes the text "null" in the saved file.
            String hymnId = currentHymn != null ? currentHymn.hymnNumber : null;
            HymnEntry currentHymnText = getDetailViewModel().getCurrentHymn().getValue();
            String hymnText = currentHymnText != null ? currentHymnText.title : null;
            TextView titleView = binding.hymnTitleTv;
            // The heading uses the title shown on screen, while hymnText is the title field of the
            // LiveData's current hymn.
            String hymnTitle = titleView.getText().toString();
            String shareText = getShareViewModel().getStringData().getValue();

            // The string is passed through StringsKt.trimIndent along with its newline-and-space layout.
            String text = StringsKt.trimIndent("\n        " + hymnTitle + " NO " + hymnId + "\n        \n        " + hymnText
                    + "\n        \n        " + shareText + "\n        ");

            try {
                Uri uriTree = data.getData();
                // A missing URI throws here and is reported by the catch block like any other
                // failure.
                Objects.requireNonNull(uriTree);
                Context context = getContext();
                ContentResolver contentResolver;
                ParcelFileDescriptor pgd;
                // Without a context or resolver the descriptor stays null, and the
                // FileOutputStream constructor then throws NullPointerException, which also lands
                // in the catch block.
                if (context != null && (contentResolver = context.getContentResolver()) != null) {
                    // Mode "w" opens the picked document for writing through its content provider.
                    pgd = contentResolver.openFileDescriptor(uriTree, "w");
                } else {
                    pgd = null;
                }
                FileOutputStream fos = new FileOutputStream(pgd != null ? pgd.getFileDescriptor() : descriptor);
                // Encoding as UTF-8 keeps hymn text outside ASCII intact.
                byte[] bytes = text.getBytes(Charsets.UTF_8);
                fos.write(bytes);
                fos.close();
                if (pgd != null) {
                    pgd.close();
                }
                fos.close();

                //notify user
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    ActivityExtensions.showSnack(activity, "Hymn file successfully saved to your device");
                }
                Context analyticsContext = getContext();
                // On success a select_content event is logged, with item_name and content_type
                // marking a saved hymn.
                Bundle bundle = new Bundle();
                bundle.putString("item_name", "saveHymn_mhb");
                bundle.putString("content_type", "saveHymn_share_mhb");
                if (analyticsContext != null) {
                    FirebaseAnalytics.getInstance(analyticsContext).logEvent("select_content", bundle);
                }

            } catch (Exception e) {
                // Any exception from the URI check, opening, writing or closing shows this error
                // snack instead of the success one.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    ActivityExtensions.showErrorSnack(activity, "There was an error while trying to save hymn to your device");
                }

                Context analyticsContext = getContext();
                Bundle bundle = new Bundle();
                // The exception message is appended to the event name; a null message gives
                // "SaveHymnError null".
                bundle.putString("item_name", new StringBuilder("SaveHymnError ").append(e.getMessage()).toString());
                bundle.putString("content_type", "SaveHymnError");
                if (analyticsContext != null) {
                    FirebaseAnalytics.getInstance(analyticsContext).logEvent("select_content", bundle);
                }

            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        paused = true;
        // Only onCreateView raises the flag again, so resuming without a new view leaves it false.
        getLoadingViewModel().isLoading.setValue(Boolean.FALSE);
        NativeAd timer = this.autoHideTimer;
        if (timer != null) {
            timer.destroy();
        }
        super.onPause();
    }

    @Override
    public void onItemClick(int position, HymnEntry item) {

        // The same HymnViewModel is bound as the layout's itemModel, so setting the current hymn
        // updates the screen through data binding.
        getDetailViewModel().setCurrentHymnData(item);
    }

    /**
     * Typed accessors. The first call creates or fetches the activity-scoped view model, so they
     * need an attached fragment.
     */
    public final HymnViewModel getDetailViewModel() {
        return (HymnViewModel) detailViewModel.getValue();
    }

    public final app.brinetix.HymnViewModel getLoadingViewModel() {
        return (app.brinetix.HymnViewModel) loadingViewModel.getValue();
    }

    public final SettingsViewModel getShareViewModel() {
        return (SettingsViewModel) shareViewModel.getValue();
    }

    /**
     * These static accessors take the fragment explicitly. getBinding returns null before
     * onCreateView, and the two view model accessors resolve their lazies like the instance
     * getters.
     */
    public static final PlayerLayoutBindingBase getBinding(FragmentHymnDisplay fragmentHymnDisplay) {
        return fragmentHymnDisplay.binding;
    }

    public static final DetailsViewModel getBottomSheetViewModel(FragmentHymnDisplay fragmentHymnDisplay) {
        return (DetailsViewModel) fragmentHymnDisplay.bottomSheetViewModel.getValue();
    }

    public static final PlayerViewModel getHymnDetailsViewModel(FragmentHymnDisplay fragmentHymnDisplay) {
        return (PlayerViewModel) fragmentHymnDisplay.hymnDetailsViewModel.getValue();
    }
}
