/*
 * Exposes the app's stored settings as Flows read from one Preferences DataStore file named
 * app_settings, and starts a background load of Firebase Remote Config values. Callers get the
 * single shared object from companion.getInstance, which builds it once under a lock. The
 * constructor first creates the DataStore delegate, then builds each setting Flow by passing the
 * store's data through catchFlow with an error handler and wrapping the result, and finally
 * launches the loader. remoteConfig writes two values back into the same store, and the store's
 * data Flow emits again after each edit.
 */
package app.settings;

import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.PreferencesKt;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FirebaseSharedPref {
    /**
     * Taken from FirebaseRemoteConfig.getInstance() in the constructor and kept public, so code
     * holding this object reaches the same Remote Config instance.
     */
    public final FirebaseRemoteConfig firebaseRemoteConfig;
    /**
     * Has one entry, the dataStore property; getDataStore passes it as the property argument of
     * the delegate's getValue, and the static initializer fills it before any instance can exist.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * Created in the static initializer; its getInstance is how callers obtain the shared object.
     */
    public static final InstanceHolder companion;

    public static final class InstanceHolder {

        /**
         * Uses double-checked locking: an unlocked read of the volatile instance returns at once
         * when the object exists, and only a null result enters synchronized(this). The Context
         * from the call that builds the object is the one kept; contexts passed on later calls are
         * ignored. A null context is rejected by checkNotNullParameter before any lookup.
         */
        public final FirebaseSharedPref getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            FirebaseSharedPref firebaseSharedPref = FirebaseSharedPref.instance;
            if (firebaseSharedPref == null) {
                synchronized (this) {
                    // Read again under the lock because another thread may have built and stored
                    // the object between the unlocked check and taking the lock; without this
                    // second check two objects, each with its own delegate and loader job, could
                    // be created.
                    firebaseSharedPref = FirebaseSharedPref.instance;
                    if (firebaseSharedPref == null) {
                        firebaseSharedPref = new FirebaseSharedPref(context, null);
                        // Stored only after the constructor has returned, and the field is
                        // volatile, so a thread taking the unlocked path sees a fully built
                        // object.
                        FirebaseSharedPref.instance = firebaseSharedPref;
                    }
                }
            }
            return firebaseSharedPref;
        }
        /**
         * The marker argument is ignored; the holder keeps no state and works on the outer class's
         * static instance field.
         */
        public InstanceHolder(DefaultConstructorMarker $constructor_marker) {
        }
    }

    /**
     * Created by preferencesDataStore in the constructor; the delegate creates the store on its
     * first getValue and returns that same store afterwards, so every getDataStore call on this
     * object reaches one store.
     */
    public final ReadOnlyProperty<Context, DataStore<Preferences>> dataStore;
    /**
     * Written only inside getInstance's synchronized block; volatile makes that write visible to
     * the unlocked read.
     */
    public static volatile FirebaseSharedPref instance;
    /**
     * The Context handed to the getInstance call that built this object; remoteConfig passes it to
     * getDataStore for its writes.
     */
    public final Context context;
    /**
     * Each setting Flow is assigned once in the constructor, and which error handler and wrapper
     * class a field gets is decided only there.
     */
    public final Flow<Boolean> searchByNumber;
    public final Flow<Boolean> searchByTitle;
    public final Flow<Boolean> searchByBody;
    public final Flow<String> pageLayout;
    public final Flow<SortOrder> sortOrder;
    public final Flow<ThemeMode> themeMode;
    public final Flow<Integer> detailsTextSize;
    public final Flow<Boolean> dailyReflection;
    public final Flow<Boolean> lightTheme;
    public final Flow<Boolean> darkTheme;
    public final Flow<Boolean> systemTheme;

    /**
     * Contains HTML tags for bold text, line breaks and a link, so it needs a view that renders
     * HTML; shown as plain text the tags would appear literally.
     */
    public final String donationText = " <b>Please we need your support. No amount is too small</b>\n         <br/> <br/>\n        We run some ads to make this service free for all, but ads revenue is not enough to take care of our bills.\n        In order to help us spreed GoodNews rapidly and effectively, we will need your kind hearted donation.\n <br/> <br/>\n        - To support the efforts of developers and designers of this App.  <br/>\n        - To add more vital features to the app. <br/>\n        - To extend the app to other platforms including IOS, Desktop, Web, etc. <br/>\n        - To Continue to keep the app 100% free.  <br/>\n\n        Your contribution is more than a donation.\n        Please kindly donate today and God bless you abundantly. Amen <br/><br/>        Having issues sending donation? <br/> <a href='https://api.whatsapp.com/send?phone=+15550100123&text=hello'>Contact us on WhatsApp for other means</a> ";

    public final Flow<String> postDocId;
    public final Flow<String> selectTheme;

    /**
     * DataStore matches keys by their name string, so the names given below are what identify
     * stored values; renaming one leaves data saved under the old name unread.
     */
    public static final class PrefKeys {

        public static final PrefKeys INSTANCE;

        public static final Preferences.Key<String> pageLayoutKey;

        public static final Preferences.Key<String> sortOrderKey;

        public static final Preferences.Key<Integer> detailsTextSizeKey;

        public static final Preferences.Key<Boolean> searchByTitleKey;

        public static final Preferences.Key<Boolean> searchByBodyKey;

        public static final Preferences.Key<String> postDocIdKey;

        public static final Preferences.Key<String> donateStringKey;

        public static final Preferences.Key<String> chbVersionLinkKey;

        public static final Preferences.Key<Boolean> dailyReflectionKey;

        public static final Preferences.Key<Boolean> importantPostKey;

        public static final Preferences.Key<String> selectThemeKey;

        public static final Preferences.Key<Boolean> lightThemeKey;

        public static final Preferences.Key<Boolean> darkThemeKey;

        public static final Preferences.Key<Boolean> systemThemeKey;
        
        static {
            INSTANCE = new PrefKeys();
            pageLayoutKey = PreferencesKeys.stringKey("page_layout");
            sortOrderKey = PreferencesKeys.stringKey("sort_order");
            // Built with the Key constructor after a separate null check on the name instead of a
            // typed factory; the Integer type exists only in the field's declaration, so values
            // stored under this name must be Integers for reads through this key to cast.
            Intrinsics.checkNotNullParameter("detailsTextSize", "name");
            detailsTextSizeKey = new Preferences.Key<>("detailsTextSize");
            // this key is built but never stored
            PreferencesKeys.booleanKey("searchByNumber");
            searchByTitleKey = PreferencesKeys.booleanKey("searchByTitle");
            searchByBodyKey = PreferencesKeys.booleanKey("searchByBody");
            postDocIdKey = PreferencesKeys.stringKey("postDocId");
            donateStringKey = PreferencesKeys.stringKey("donateString");
            chbVersionLinkKey = PreferencesKeys.stringKey("chb_version_link");
            dailyReflectionKey = PreferencesKeys.booleanKey("dailyReflection");
            importantPostKey = PreferencesKeys.booleanKey("importantPost");
            selectThemeKey = PreferencesKeys.stringKey("selectTheme");
            lightThemeKey = PreferencesKeys.booleanKey("lightTheme");
            // Key names are case-sensitive: this one starts with a capital D, and a key built
            // elsewhere with any other spelling addresses a different entry.
            darkThemeKey = PreferencesKeys.booleanKey("DarkTheme");
            systemThemeKey = PreferencesKeys.booleanKey("systemTheme");
        }
        
        private PrefKeys() {
        }
    }

    static {
        // Runs before any instance exists, so delegatedProperties is ready when the constructor's
        // first getDataStore call needs it; the reference describes the dataStore getter that
        // getDataStore stands for.
        KProperty[] properties = new KProperty[1];
        properties[0] = Reflection.property1(new PropertyReference1Impl(FirebaseSharedPref.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0));
        delegatedProperties = properties;
        companion = new InstanceHolder(null);
    }

    /**
     * Order matters here: dataStore must be assigned before the first getDataStore call, and the
     * loader launch comes last so every field is set before it is handed this.
     */
    public FirebaseSharedPref(Context context, DefaultConstructorMarker constructorMarker) {
        ReadOnlyProperty<Context, DataStore<Preferences>> settingsStore;
        this.context = context;
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(config, "FirebaseRemoteConfig.getInstance()");
        this.firebaseRemoteConfig = config;
        // Opens the file app_settings with no corruption handler, an empty migration list, and a
        // scope on the IO dispatcher under a SupervisorJob, so a failing child coroutine in that
        // scope does not cancel the scope for later work.
        settingsStore = PreferenceDataStoreDelegateKt.preferencesDataStore("app_settings", null, ctx -> CollectionsKt.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));
        this.dataStore = settingsStore;
        // Every setting below follows the same three steps: take the store's data Flow, pass it
        // through catchFlow with a handler that receives the collector and the thrown error, then
        // wrap the result in a class that maps Preferences to the field's type.
        Flow<Preferences> searchByNumberData = getDataStore(context).getData();
        Function3<FlowCollector<? super Preferences>, Throwable, Continuation<? super Unit>, Object> searchByNumberHandler = LightThemeErrorHandlerKt::LightThemeErrorHandler;
        Flow<Preferences> searchByNumberFlow = CatchFlowKt.catchFlow(searchByNumberData, searchByNumberHandler);
        this.searchByNumber = new BooleanMapFlow(searchByNumberFlow);
        Flow<Preferences> searchByTitleData = getDataStore(context).getData();
        Function3<FlowCollector<? super Preferences>, Throwable, Continuation<? super Unit>, Object> searchByTitleHandler = DarkThemeErrorHandlerKt::DarkThemeErrorHandler;
        Flow<Preferences> searchByTitleFlow = CatchFlowKt.catchFlow(searchByTitleData, searchByTitleHandler);
        this.searchByTitle = new BooleanSettingFlow3(searchByTitleFlow);
        Flow<Preferences> searchByBodyData = getDataStore(context).getData();
        Function3<FlowCollector<? super Preferences>, Throwable, Continuation<? super Unit>, Object> searchByBodyHandler = new SystemThemeErrorHandler()::invoke;
        Flow<Preferences> searchByBodyFlow = CatchFlowKt.catchFlow(searchByBodyData, searchByBodyHandler);
        this.searchByBody = new BooleanSettingFlow(searchByBodyFlow);
        Flow<Preferences> pageLayoutData = getDataStore(context).getData();
        Function3<FlowCollector<? super Preferences>, Throwable, Continuation<? super Unit>, Object> pageLayoutHandler = PageLayoutErrorHandlerKt::PageLayoutErrorHandler;
        Flow<Preferences> pageLayoutFlow = CatchFlowKt.catchFlow(pageLayoutData, pageLayoutHandler);
        this.pageLayout = new PageSettingFlow(pageLayoutFlow);
        Flow<Preferences> sortOrderData = getDataStore(context).getData();
        Function3<FlowCollector<? super Preferences>, Throwable, Continuation<? super Unit>, Object> sortOrderHandler = SortOrderErrorHandlerKt::SortOrderErrorHandler;
        Flow<Preferences> sortOrderFlow = CatchFlowKt.catchFlow(sortOrderData, sortOrderHandler);
        this.sortOrder = new NumberStyleFlow(sortOrderFlow);
        Flow<Preferences> themeModeData = getDataStore(context).getData();
        Function3<FlowCollector<? super Preferences>, Throwable, Continuation<? super Unit>, Object> themeModeHandler = new ThemesErrorHandler()::invoke;
        Flow<Preferences> themeModeFlow = CatchFlowKt.catchFlow(themeModeData, themeModeHandler);
        this.themeMode = new ThemeFlow(themeModeFlow);
        Flow<Preferences> detailsTextSizeData = getDataStore(context).getData();
        Function3<FlowCollector<? super Preferences>, Throwable, Continuation<? super Unit>, Object> detailsTextSizeHandler = DetailsTextSizeErrorHandlerKt::DetailsTextSizeErrorHandler;
        Flow<Preferences> detailsTextSizeFlow = CatchFlowKt.catchFlow(detailsTextSizeData, detailsTextSizeHandler);
        this.detailsTextSize = new FontSizeFlow(detailsTextSizeFlow);
        Flow<Preferences> dailyReflectionData = getDataStore(context).getData();
        // This handler comes from a getter rather than a method reference, but has the same
        // three-argument shape as the others.
        Function3<FlowCollector<? super Preferences>, Throwable, Continuation<? super Unit>, Object> dailyReflectionHandler = GetByTitleContinuationKt.getGetByTitleErrorHandler();
        Flow<Preferences> dailyReflectionFlow = CatchFlowKt.catchFlow(dailyReflectionData, dailyReflectionHandler);
        this.dailyReflection = new VerseFlagFlow(dailyReflectionFlow);
        Flow<Preferences> lightThemeData = getDataStore(context).getData();
        Function3<FlowCollector<? super Preferences>, Throwable, Continuation<? super Unit>, Object> lightThemeHandler = SearchByLyricsErrorHandlerKt::SearchByLyricsErrorHandler;
        Flow<Preferences> lightThemeFlow = CatchFlowKt.catchFlow(lightThemeData, lightThemeHandler);
        this.lightTheme = new BooleanSettingFlow2(lightThemeFlow);
        // data flow requested but not used
        getDataStore(context).getData();
        Flow<Preferences> darkThemeData = getDataStore(context).getData();
        Function3<FlowCollector<? super Preferences>, Throwable, Continuation<? super Unit>, Object> darkThemeHandler = DReflectionErrorHandlerKt::DReflectionErrorHandler;
        Flow<Preferences> darkThemeFlow = CatchFlowKt.catchFlow(darkThemeData, darkThemeHandler);
        this.darkTheme = new ThemeBooleanFlow(darkThemeFlow);
        Flow<Preferences> systemThemeData = getDataStore(context).getData();
        Function3<FlowCollector<? super Preferences>, Throwable, Continuation<? super Unit>, Object> systemThemeHandler = ImportantPostErrorHandlerKt::ImportantPostErrorHandler;
        Flow<Preferences> systemThemeFlow = CatchFlowKt.catchFlow(systemThemeData, systemThemeHandler);
        this.systemTheme = new DonateBooleanFlow(systemThemeFlow);
        Flow<Preferences> postDocIdData = getDataStore(context).getData();
        Function3<FlowCollector<? super Preferences>, Throwable, Continuation<? super Unit>, Object> postDocIdHandler = DonateStringErrorHandlerKt::DonateStringErrorHandler;
        Flow<Preferences> postDocIdFlow = CatchFlowKt.catchFlow(postDocIdData, postDocIdHandler);
        // Unlike the other wrappers, this one also receives this object along with the filtered
        // Flow.
        this.postDocId = new StringSettingFlow(postDocIdFlow, this);
        Flow<Preferences> selectThemeData = getDataStore(context).getData();
        Function3<FlowCollector<? super Preferences>, Throwable, Continuation<? super Unit>, Object> selectThemeHandler = new SourceUrlErrorHandler()::invoke;
        Flow<Preferences> selectThemeFlow = CatchFlowKt.catchFlow(selectThemeData, selectThemeHandler);
        this.selectTheme = new ShareLinkFlow(selectThemeFlow);
        // launch the remote config loader in its own scope
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // The job is created here and not kept, so nothing on this object can cancel the load;
        // running on IO keeps the caller's thread free while the loader works with this.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(job.plus(dispatcher)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RemoteConfigDataLoader(this).invoke(continuation));
    }

    /**
     * Stores the fetched Remote Config values: the donation text and the share link.
     */
    public final void remoteConfig(String donate, String link) {
        // Each value is written in its own coroutine and edit transaction, so the two writes have
        // no order and are not atomic together: a reader may see the new donation value while the
        // link is still old, and the method returns before either write finishes.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PreferencesKt.edit(getDataStore(context), new SetDonateBlock(donate, null), (Continuation) continuation));
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PreferencesKt.edit(getDataStore(context), new SetSourceUrlContinuation(link, null), (Continuation) continuation));
    }

    /**
     * Passes the given context rather than the stored field; the delegate builds the store from
     * the first Context it receives and returns that same store on later calls, whatever context
     * they pass.
     */
    public final DataStore<Preferences> getDataStore(Context context) {
        return this.dataStore.getValue(context, delegatedProperties[0]);
    }
}
