package app.settings;

import android.content.Context;

/**
 * Process-wide settings holder that pairs Firebase Remote Config with one preferences store and
 * exposes each setting as its own flow.
 */
public final class FirebaseSharedPref {
    public final l.e.e.h0.f remoteConfig;
    public static final e0.v.f[] delegatedProperties;
    public static final InstanceHolder companion;

    public static final class InstanceHolder {

        /**
         * Double-checked locking: the unsynchronized read skips the lock once an instance exists,
         * and the second read inside the lock keeps two racing callers from each building one.
         */
        public final FirebaseSharedPref getInstance(Context context) {
            e0.r.c.j.e(context, "context");
            FirebaseSharedPref firebaseSharedPref = FirebaseSharedPref.instance;
            if (firebaseSharedPref == null) {
                synchronized (this) {
                    firebaseSharedPref = FirebaseSharedPref.instance;
                    if (firebaseSharedPref == null) {
                        // The first caller's context is kept for the life of the process, so later
                        // callers' contexts are ignored.
                        firebaseSharedPref = new FirebaseSharedPref(context, null);
                        // The field is volatile, so another thread that sees it non-null also sees
                        // a fully constructed object.
                        FirebaseSharedPref.instance = firebaseSharedPref;
                    }
                }
            }
            return firebaseSharedPref;
        }
        public InstanceHolder(e0.r.c.f $constructor_marker) {
        }
    }

    public final e0.s.a<Context, b0.m.a.g<b0.m.b.h.d>> dataStore;
    public static volatile FirebaseSharedPref instance;
    public final Context context;
    public final f0.a.h2.c<Boolean> searchByNumber;
    public final f0.a.h2.c<Boolean> searchByTitle;
    public final f0.a.h2.c<Boolean> searchByBody;
    public final f0.a.h2.c<String> pageLayout;
    public final f0.a.h2.c<SortOrder> sortOrder;
    public final f0.a.h2.c<ThemeMode> themeMode;
    public final f0.a.h2.c<Integer> detailsTextSize;
    public final f0.a.h2.c<Boolean> dailyReflection;
    public final f0.a.h2.c<Boolean> lightTheme;
    public final f0.a.h2.c<Boolean> darkTheme;
    public final f0.a.h2.c<Boolean> systemTheme;

    public final String donationText = " <b>Please we need your support. No amount is too small</b>\n         <br/> <br/>\n        We run some ads to make this service free for all, but ads revenue is not enough to take care of our bills.\n        In order to help us spreed GoodNews rapidly and effectively, we will need your kind hearted donation.\n <br/> <br/>\n        - To support the efforts of developers and designers of this App.  <br/>\n        - To add more vital features to the app. <br/>\n        - To extend the app to other platforms including IOS, Desktop, Web, etc. <br/>\n        - To Continue to keep the app 100% free.  <br/>\n\n        Your contribution is more than a donation.\n        Please kindly donate today and God bless you abundantly. Amen <br/><br/>        Having issues sending donation? <br/> <a href='https://api.whatsapp.com/send?phone=+15550100123&text=hello'>Contact us on WhatsApp for other means</a> ";

    public final f0.a.h2.c<String> postDocId;
    public final f0.a.h2.c<String> selectTheme;

    public static final class PrefKeys {

        public static final PrefKeys INSTANCE;

        public static final b0.m.b.h.d.a<String> pageLayoutKey;

        public static final b0.m.b.h.d.a<String> sortOrderKey;

        public static final b0.m.b.h.d.a<Integer> detailsTextSizeKey;

        public static final b0.m.b.h.d.a<Boolean> searchByTitleKey;

        public static final b0.m.b.h.d.a<Boolean> searchByBodyKey;

        public static final b0.m.b.h.d.a<String> postDocIdKey;

        public static final b0.m.b.h.d.a<String> donateStringKey;

        public static final b0.m.b.h.d.a<String> chbVersionLinkKey;

        public static final b0.m.b.h.d.a<Boolean> dailyReflectionKey;

        public static final b0.m.b.h.d.a<Boolean> importantPostKey;

        public static final b0.m.b.h.d.a<String> selectThemeKey;

        public static final b0.m.b.h.d.a<Boolean> lightThemeKey;

        public static final b0.m.b.h.d.a<Boolean> darkThemeKey;

        public static final b0.m.b.h.d.a<Boolean> systemThemeKey;
        
        static {
            INSTANCE = new PrefKeys();
            // String keys and boolean keys are built by different helpers, and detailsTextSize is
            // built directly as an integer key; a key's type must match what is written under the
            // same name.
            pageLayoutKey = b0.i.b.e.G0("page_layout");
            sortOrderKey = b0.i.b.e.G0("sort_order");
            e0.r.c.j.e("detailsTextSize", "name");
            detailsTextSizeKey = new b0.m.b.h.d.a<>("detailsTextSize");
            // this key is built but never stored
            b0.i.b.e.g("searchByNumber");
            searchByTitleKey = b0.i.b.e.g("searchByTitle");
            searchByBodyKey = b0.i.b.e.g("searchByBody");
            postDocIdKey = b0.i.b.e.G0("postDocId");
            donateStringKey = b0.i.b.e.G0("donateString");
            chbVersionLinkKey = b0.i.b.e.G0("chb_version_link");
            dailyReflectionKey = b0.i.b.e.g("dailyReflection");
            importantPostKey = b0.i.b.e.g("importantPost");
            selectThemeKey = b0.i.b.e.G0("selectTheme");
            lightThemeKey = b0.i.b.e.g("lightTheme");
            // This name is capitalised, unlike the other keys, so it is a different entry from any
            // "darkTheme" key; renaming it would lose stored values.
            darkThemeKey = b0.i.b.e.g("DarkTheme");
            systemThemeKey = b0.i.b.e.g("systemTheme");
        }
        
        private PrefKeys() {
        }
    }

    static {
        e0.v.f[] properties = new e0.v.f[1];
        // delegatedProperties[0] describes the dataStore property and is passed to the delegate on
        // every read in getDataStore, so it must be filled before any instance is built.
        properties[0] = new e0.r.c.n(FirebaseSharedPref.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
        e0.r.c.t reflection = e0.r.c.t.a;
        reflection.getClass();
        delegatedProperties = properties;
        // Created last in the static block so the holder exists only once the property table is
        // ready.
        companion = new InstanceHolder(null);
    }

    public FirebaseSharedPref(Context context, e0.r.c.f constructorMarker) {
        e0.s.a<Context, b0.m.a.g<b0.m.b.h.d>> settingsStore;
        this.context = context;
        l.e.e.d firebaseApp = l.e.e.d.c();
        firebaseApp.a();
        // Remote Config is fetched from the default app, so the default Firebase app must already
        // be initialised or this throws during construction.
        l.e.e.h0.f config = firebaseApp.d_4.a(l.e.e.h0.n.class).c();
        e0.r.c.j.d(config, "FirebaseRemoteConfig.getInstance()");
        this.remoteConfig = config;
        // All settings share the "app_settings" store; the flows below are separate views of that
        // one store.
        settingsStore = b0.i.b.e.e0("app_settings", null, null, null, 14);
        this.dataStore = settingsStore;
        f0.a.h2.c<b0.m.b.h.d> searchByNumberData = getDataStore(context).a();
        LightThemeErrorHandler searchByNumberHandler = new LightThemeErrorHandler(null);
        // Each flow wraps the store's data with its own error handler before mapping, so a read
        // failure in one setting is handled without touching the others.
        f0.a.h2.g searchByNumberFlow = new f0.a.h2.g(searchByNumberData, searchByNumberHandler);
        this.searchByNumber = new BooleanMapFlow(searchByNumberFlow);
        f0.a.h2.c<b0.m.b.h.d> searchByTitleData = getDataStore(context).a();
        DarkThemeErrorHandler searchByTitleHandler = new DarkThemeErrorHandler(null);
        f0.a.h2.g searchByTitleFlow = new f0.a.h2.g(searchByTitleData, searchByTitleHandler);
        this.searchByTitle = new BooleanSettingFlow3(searchByTitleFlow);
        f0.a.h2.c<b0.m.b.h.d> searchByBodyData = getDataStore(context).a();
        SystemThemeErrorHandler searchByBodyHandler = new SystemThemeErrorHandler(null);
        f0.a.h2.g searchByBodyFlow = new f0.a.h2.g(searchByBodyData, searchByBodyHandler);
        this.searchByBody = new BooleanSettingFlow(searchByBodyFlow);
        f0.a.h2.c<b0.m.b.h.d> pageLayoutData = getDataStore(context).a();
        PageLayoutErrorHandler pageLayoutHandler = new PageLayoutErrorHandler(null);
        f0.a.h2.g pageLayoutFlow = new f0.a.h2.g(pageLayoutData, pageLayoutHandler);
        this.pageLayout = new PageSettingFlow(pageLayoutFlow);
        f0.a.h2.c<b0.m.b.h.d> sortOrderData = getDataStore(context).a();
        SortOrderErrorHandler sortOrderHandler = new SortOrderErrorHandler(null);
        f0.a.h2.g sortOrderFlow = new f0.a.h2.g(sortOrderData, sortOrderHandler);
        this.sortOrder = new NumberStyleFlow(sortOrderFlow);
        f0.a.h2.c<b0.m.b.h.d> themeModeData = getDataStore(context).a();
        ThemeModeErrorHandler themeModeHandler = new ThemeModeErrorHandler(null);
        f0.a.h2.g themeModeFlow = new f0.a.h2.g(themeModeData, themeModeHandler);
        this.themeMode = new ThemeFlow(themeModeFlow);
        f0.a.h2.c<b0.m.b.h.d> detailsTextSizeData = getDataStore(context).a();
        DetailsTextSizeErrorHandler detailsTextSizeHandler = new DetailsTextSizeErrorHandler(null);
        f0.a.h2.g detailsTextSizeFlow = new f0.a.h2.g(detailsTextSizeData, detailsTextSizeHandler);
        this.detailsTextSize = new FontSizeFlow(detailsTextSizeFlow);
        f0.a.h2.c<b0.m.b.h.d> dailyReflectionData = getDataStore(context).a();
        GetByTitleContinuation dailyReflectionHandler = new GetByTitleContinuation(null);
        f0.a.h2.g dailyReflectionFlow = new f0.a.h2.g(dailyReflectionData, dailyReflectionHandler);
        this.dailyReflection = new VerseFlagFlow(dailyReflectionFlow);
        f0.a.h2.c<b0.m.b.h.d> lightThemeData = getDataStore(context).a();
        SearchByLyricsErrorHandler lightThemeHandler = new SearchByLyricsErrorHandler(null);
        f0.a.h2.g lightThemeFlow = new f0.a.h2.g(lightThemeData, lightThemeHandler);
        this.lightTheme = new BooleanSettingFlow2(lightThemeFlow);
        // data flow requested but not used
        getDataStore(context).a();
        f0.a.h2.c<b0.m.b.h.d> darkThemeData = getDataStore(context).a();
        DReflectionErrorHandler darkThemeHandler = new DReflectionErrorHandler(null);
        f0.a.h2.g darkThemeFlow = new f0.a.h2.g(darkThemeData, darkThemeHandler);
        this.darkTheme = new ThemeBooleanFlow(darkThemeFlow);
        f0.a.h2.c<b0.m.b.h.d> systemThemeData = getDataStore(context).a();
        ImportantPostErrorHandler systemThemeHandler = new ImportantPostErrorHandler(null);
        f0.a.h2.g systemThemeFlow = new f0.a.h2.g(systemThemeData, systemThemeHandler);
        this.systemTheme = new DonateBooleanFlow(systemThemeFlow);
        f0.a.h2.c<b0.m.b.h.d> postDocIdData = getDataStore(context).a();
        DonateStringErrorHandler postDocIdHandler = new DonateStringErrorHandler(null);
        f0.a.h2.g postDocIdFlow = new f0.a.h2.g(postDocIdData, postDocIdHandler);
        // This flow also receives this object, unlike the others, so it can use the instance while
        // mapping values.
        this.postDocId = new StringSettingFlow(postDocIdFlow, this);
        f0.a.h2.c<b0.m.b.h.d> selectThemeData = getDataStore(context).a();
        SourceUrlErrorHandler selectThemeHandler = new SourceUrlErrorHandler(null);
        f0.a.h2.g selectThemeFlow = new f0.a.h2.g(selectThemeData, selectThemeHandler);
        this.selectTheme = new ShareLinkFlow(selectThemeFlow);
        // launch the remote config loader in its own scope
        f0.a.u job = c0.c.z.a.c(null, 1, null);
        f0.a.c0_2 dispatcher = f0.a.n0.b_3;
        // Launched last so every flow field is already assigned when the loader starts using this
        // instance.
        c0.c.z.a.V(c0.c.z.a.b(e0.p.f.a.a_2.d((f0.a.l1) job, dispatcher)), null, null, new RemoteConfigDataLoader(this, null), 3, null);
    }

    /**
     * Resolves the delegated store for the given context using the cached property descriptor.
     */
    public final b0.m.a.g<b0.m.b.h.d> getDataStore(Context context) {
        return (b0.m.a.g) this.dataStore.a(context, delegatedProperties[0]);
    }
}
