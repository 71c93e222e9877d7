/*
 * Keeps one process-wide repository over a preferences DataStore named "firebase_data". It exposes
 * two flows read from that one store. settingsFlow catches read errors with the ads error handler
 * and is wrapped by VerseStyleFlow; verseFlow catches them with VerseOfDayErrorHandler and is
 * wrapped by VerseOfThDayFlow. A property delegate creates the store lazily, and getDataStore
 * resolves it against delegatedProperties[0], which the static block fills before any instance
 * exists. Instances.getInstance builds the single repository with double-checked locking on the
 * volatile instance field.
 */
package app.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import app.ads.AdsModel;
import com.talvirel.methodisthymnbook.posts.VerseOfThDayModel;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import org.jetbrains.annotations.NotNull;

public final class VerseOfTheDayRepository {
    /**
     * Holds the property reference that the delegate receives; index 0 is the dataStore property.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public final Context context;
    /**
     * The delegate builds the DataStore on the first getValue and returns that same store on later
     * calls, so both flows read one store.
     */
    public final ReadOnlyProperty dataStore$delegate;
    public final Flow<VerseOfThDayModel> verseFlow;
    public final Flow<AdsModel> settingsFlow;
    public static final VerseOfTheDayRepository.Instances Companion;

    public final DataStore<Preferences> getDataStore(Context context) {
        return (DataStore<Preferences>)this.dataStore$delegate.getValue(context, delegatedProperties[0]);
    }

    private VerseOfTheDayRepository(Context context) {
        super();
        // Kept for the life of the singleton and passed to getDataStore for each flow below.
        this.context = context;
        // Same settings as the delegate's defaults: no corruption handler, no migrations, IO scope.
        this.dataStore$delegate = PreferenceDataStoreDelegateKt.preferencesDataStore(
                "firebase_data",
                null,
                ctx -> CollectionsKt.emptyList(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));
        // Each flow gets its own data stream and its own error handler, so a read error is handled
        // separately for each.
        Flow<Preferences> dataStoreFlow = this.getDataStore(this.context).getData();
        // The handler takes the collector, the Throwable and a continuation, which is the shape of
        // a flow catch action that may emit a fallback.
        Function3<FlowCollector<? super Preferences>, Throwable, Continuation<? super Unit>, Object> adsErrorHandler = AdsDataFireStoreContinuationKt.getAdsDataFireStoreErrorHandler();
        Flow dataFlow = (Flow)(CatchFlowKt.catchFlow(dataStoreFlow, adsErrorHandler));
        this.settingsFlow = new VerseStyleFlow(dataFlow);
        // Fetched a second time rather than reused; both calls return the data flow of the same
        // store.
        dataStoreFlow = this.getDataStore(this.context).getData();
        Function3<FlowCollector<? super Preferences>, Throwable, Continuation<? super Unit>, Object> verseErrorHandler = new VerseOfDayErrorHandler()::invoke;
        dataFlow = (Flow)(CatchFlowKt.catchFlow(dataStoreFlow, verseErrorHandler));
        this.verseFlow = new VerseOfThDayFlow(dataFlow);
    }

    public VerseOfTheDayRepository(Context context, DefaultConstructorMarker marker) {
        this(context);
    }

    static {
        // Describes the dataStore getter that takes a Context. Static initialization runs before
        // the first constructor, so this exists before any getDataStore call.
        KProperty[] properties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(VerseOfTheDayRepository.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0))};
        delegatedProperties = properties;
        // Created here so getInstance is reachable as soon as the class loads.
        Companion = new VerseOfTheDayRepository.Instances((DefaultConstructorMarker)null);
    }

    @SuppressLint({"StaticFieldLeak"})
    public static volatile VerseOfTheDayRepository instance;

    /**
     * Preference keys for the stored post and ads fields; all are string-typed, so values such as
     * size or on/off are kept as text.
     */
    public static final class VerseOfTheDayKeys {
        public static final VerseOfTheDayRepository.VerseOfTheDayKeys INSTANCE;
        @NotNull
        public static final Preferences.Key<String> title;
        @NotNull
        public static final Preferences.Key<String> body;
        @NotNull
        public static final Preferences.Key<String> color;
        @NotNull
        public static final Preferences.Key<String> size;
        @NotNull
        public static final Preferences.Key<String> link;
        @NotNull
        public static final Preferences.Key<String> shareable;
        @NotNull
        public static final Preferences.Key<String> getAdsText;
        @NotNull
        public static final Preferences.Key<String> getAdsColor;
        @NotNull
        public static final Preferences.Key<String> getAdsSize;
        @NotNull
        public static final Preferences.Key<String> getAdsOnOff;

        static {
            INSTANCE = null;
            title = PreferencesKeys.stringKey("title");
            body = PreferencesKeys.stringKey("body");
            color = PreferencesKeys.stringKey("color");
            size = PreferencesKeys.stringKey("size");
            link = PreferencesKeys.stringKey("link");
            shareable = PreferencesKeys.stringKey("shareable");
            // The ads keys use names distinct from the verse keys, so both sets can live in one
            // store without clashing.
            getAdsText = PreferencesKeys.stringKey("ads_text");

            getAdsColor = PreferencesKeys.stringKey("ads_color");

            getAdsSize = PreferencesKeys.stringKey("ads_size");

            getAdsOnOff = PreferencesKeys.stringKey("ads_on_off");
        }
    }
    public static final class Instances {
        @NotNull
        public final VerseOfTheDayRepository getInstance(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // First check without the lock; once the singleton exists, callers get it back without
            // synchronizing.
            VerseOfTheDayRepository sInstance = VerseOfTheDayRepository.instance;
            if (sInstance == null) {
                synchronized(this) {
                    // Read again inside the lock because another thread may have built the
                    // repository after the first check; without this, two repositories with two
                    // DataStore objects over one file could exist.
                    sInstance = VerseOfTheDayRepository.instance;
                    if (sInstance == null) {
                        // The context of the first caller is kept; contexts passed by later
                        // callers are ignored.
                        sInstance = VerseOfTheDayRepository.instance = new VerseOfTheDayRepository(context, (DefaultConstructorMarker)null);
                    }
                }
            }

            return sInstance;
        }

        private Instances() {
        }

        public Instances(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
