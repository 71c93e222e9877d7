/*
 * Resolves layout resource ids to data-binding classes. layoutIds turns each known R.layout id
 * into a small local index, and getDataBinder switches on that index, then on the root view's tag
 * string, to pick the binding class to build, so one layout with a default and a layout-sw600dp
 * version yields different classes. getLayoutId runs the reverse path from a tag back to an id.
 * Unknown layouts give null or 0; a known layout with a missing or unexpected tag throws.
 */
package com.talvirel.methodisthymnbook;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvirel.MethodistHymnBookOffline.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.BibleDetailsBinding;
import app.databinding.BibleFavItemBinding;
import app.databinding.BibleFavouritesBindingImpl;
import app.databinding.BibleListBinding;
import app.databinding.BottomSheetBinding;
import app.databinding.ChapterItemBinding;
import app.databinding.ChipDialogBinding;
import app.databinding.CommunionBindingImpl;
import app.databinding.CoordinatorRecyclerBinding;
import app.databinding.ExtrasListBinding;
import app.databinding.FavouritesBindingImpl;
import app.databinding.HistoryListBindingImpl;
import app.databinding.HymnCardBinding;
import app.databinding.HymnDetailBinding;
import app.databinding.HymnDetailBindingImpl;
import app.databinding.HymnItemBinding2;
import app.databinding.HymnItemBinding3;
import app.databinding.HymnListBinding;
import app.databinding.ImageTitleBinding;
import app.databinding.LyricsSheetBinding;
import app.databinding.MainActivityBinding;
import app.databinding.MainActivityBinding2;
import app.databinding.MainActivityBinding3;
import app.databinding.MainPlayerBinding;
import app.databinding.MenuBindingImpl;
import app.databinding.MenuScreenBinding;
import app.databinding.NativeAdBindingImpl;
import app.databinding.PageIndicatorBinding;
import app.databinding.PlayerBarBindingImpl;
import app.databinding.PlayerLayoutBinding;
import app.databinding.PostDetailBinding;
import app.databinding.PostDetailBinding2;
import app.databinding.PostItemBinding;
import app.databinding.PostsBinding;
import app.databinding.ProfileFormAltBinding;
import app.databinding.ProfileFormBinding;
import app.databinding.ReaderDetailBinding;
import app.databinding.SearchBinding;
import app.databinding.SelectItemBinding;
import app.databinding.SettingsLayoutBinding;
import app.databinding.SettingsRadioBinding;
import app.databinding.ShareCardBinding;
import app.databinding.ShareDialogBinding;
import app.databinding.ShareSettingsBinding;
import app.databinding.SignupFormBindingImpl;
import app.databinding.SingleVerseBinding;
import app.databinding.TabPagerBinding;
import app.databinding.TitleCardBinding;
import app.databinding.ToolbarBinding;
import app.databinding.VerseClickBinding;
import app.databinding.VerseItemBinding;
import app.databinding.VerseItemBindingImpl;
import app.databinding.AyahItemBindingImpl;
import app.databinding.AboutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps R.layout ids to indexes 1 to 48. SparseIntArray.get returns 0 for an absent key, which
     * is why index 0 is never used and every lookup tests for a value above 0. The capacity of 48
     * equals the number of entries, so filling it needs no growth.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(48);

    static {
        // Each index here must match one case label in getDataBinder; a layout put here without a
        // case falls through the switch and getDataBinder returns null for it.
        layoutIds.put(R.layout.activity_main, 1);
        layoutIds.put(R.layout.activity_mainbck, 2);
        layoutIds.put(R.layout.bottom_lyrics_options, 3);
        layoutIds.put(R.layout.bottom_main_menu, 4);
        layoutIds.put(R.layout.bottom_option, 5);
        layoutIds.put(R.layout.bottom_optionbck, 6);
        layoutIds.put(R.layout.dailog_filter, 7);
        layoutIds.put(R.layout.dailog_layout, 8);
        layoutIds.put(R.layout.dailog_sort, 9);
        layoutIds.put(R.layout.dialog_vod, 10);
        layoutIds.put(R.layout.fragment_about, 11);
        layoutIds.put(R.layout.fragment_bible_favourites, 12);
        layoutIds.put(R.layout.fragment_bibledetails, 13);
        layoutIds.put(R.layout.fragment_biblelist, 14);
        layoutIds.put(R.layout.fragment_blank, 15);
        layoutIds.put(R.layout.fragment_bottom_hymn_list, 16);
        layoutIds.put(R.layout.fragment_communion, 17);
        layoutIds.put(R.layout.fragment_display, 18);
        layoutIds.put(R.layout.fragment_donate, 19);
        layoutIds.put(R.layout.fragment_extraz, 20);
        layoutIds.put(R.layout.fragment_favorite, 21);
        layoutIds.put(R.layout.fragment_history, 22);
        layoutIds.put(R.layout.fragment_hymn_fav, 23);
        layoutIds.put(R.layout.fragment_brinetix, 24);
        layoutIds.put(R.layout.fragment_post, 25);
        layoutIds.put(R.layout.fragment_post_details, 26);
        layoutIds.put(R.layout.fragment_search_result, 27);
        layoutIds.put(R.layout.fragment_send_us_message, 28);
        layoutIds.put(R.layout.fragment_settings, 29);
        layoutIds.put(R.layout.header_view, 30);
        layoutIds.put(R.layout.hymn_list_item, 31);
        layoutIds.put(R.layout.item_list_about, 32);
        layoutIds.put(R.layout.item_list_allhymn, 33);
        layoutIds.put(R.layout.item_list_allhymns_two, 34);
        layoutIds.put(R.layout.item_list_allhymns_two_grid, 35);
        layoutIds.put(R.layout.item_list_bible_fav, 36);
        layoutIds.put(R.layout.item_list_bibledetails, 37);
        layoutIds.put(R.layout.item_list_bibledetails_header, 38);
        layoutIds.put(R.layout.item_list_biblelist, 39);
        layoutIds.put(R.layout.item_list_favorite, 40);
        layoutIds.put(R.layout.item_list_history, 41);
        layoutIds.put(R.layout.item_list_brinetix_three, 42);
        layoutIds.put(R.layout.item_list_post_header, 43);
        layoutIds.put(R.layout.item_list_posts, 44);
        layoutIds.put(R.layout.item_list_search_history, 45);
        layoutIds.put(R.layout.item_list_search_result, 46);
        layoutIds.put(R.layout.native_ads, 47);
        // 48 is the highest index; an added layout needs the next index, 49, both here and as a
        // case in getDataBinder.
        layoutIds.put(R.layout.signup_form, 48);
    }


    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Reports the androidx base-adapters mapper as this mapper's one dependency; a new list
        // and mapper are built on each call.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }


    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id missing from the table yields 0, skipping the switch and reaching the final
        // return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Every case decides by this tag, so a null tag fails at once instead of in each case.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Case labels are the local indexes from layoutIds, not resource ids, so they stay
            // small and contiguous.
            switch(localizedLayoutId) {
                // activity_main has two tags: the default folder builds MainActivityBinding and
                // layout-sw600dp builds MainActivityBinding2; the tag, not the layout id, tells
                // them apart.
                case  1: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainActivityBinding(component, view);
                    }
                    if ("layout-sw600dp/activity_main_0".equals(tag)) {
                        return new MainActivityBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                // activity_mainbck accepts only its default-folder tag and builds
                // MainActivityBinding3; any other tag throws IllegalArgumentException naming the
                // tag received.
                case  2: {
                    if ("layout/activity_mainbck_0".equals(tag)) {
                        return new MainActivityBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_mainbck is invalid. Received: " + tag);
                }
                // bottom_lyrics_options builds BottomSheetBinding; only the exact default-folder
                // string matches, since equals compares the whole tag.
                case  3: {
                    if ("layout/bottom_lyrics_options_0".equals(tag)) {
                        return new BottomSheetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_lyrics_options is invalid. Received: " + tag);
                }
                // bottom_main_menu yields MenuBindingImpl from its single tag; a mismatch throws
                // rather than falling back to null.
                case  4: {
                    if ("layout/bottom_main_menu_0".equals(tag)) {
                        return new MenuBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_main_menu is invalid. Received: " + tag);
                }
                // bottom_option yields ShareSettingsBinding; with no layout-sw600dp branch, a tag
                // from that folder would throw.
                case  5: {
                    if ("layout/bottom_option_0".equals(tag)) {
                        return new ShareSettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_option is invalid. Received: " + tag);
                }
                // bottom_optionbck yields PlayerBarBindingImpl from its one accepted tag.
                case  6: {
                    if ("layout/bottom_optionbck_0".equals(tag)) {
                        return new PlayerBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_optionbck is invalid. Received: " + tag);
                }
                // dailog_filter's only accepted tag builds ChipDialogBinding; the exception text
                // names the layout so a bad tag can be traced.
                case  7: {
                    if ("layout/dailog_filter_0".equals(tag)) {
                        return new ChipDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dailog_filter is invalid. Received: " + tag);
                }
                // dailog_layout builds PageIndicatorBinding; equals is case-sensitive, so the tag
                // must match exactly.
                case  8: {
                    if ("layout/dailog_layout_0".equals(tag)) {
                        return new PageIndicatorBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dailog_layout is invalid. Received: " + tag);
                }
                // dailog_sort builds SettingsRadioBinding from its default-folder tag only.
                case  9: {
                    if ("layout/dailog_sort_0".equals(tag)) {
                        return new SettingsRadioBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dailog_sort is invalid. Received: " + tag);
                }
                // dialog_vod builds ShareDialogBinding; any other tag throws.
                case  10: {
                    if ("layout/dialog_vod_0".equals(tag)) {
                        return new ShareDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_vod is invalid. Received: " + tag);
                }
                // fragment_about builds AboutBindingImpl; only the default-folder tag is accepted.
                case  11: {
                    if ("layout/fragment_about_0".equals(tag)) {
                        return new AboutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
                }
                // fragment_bible_favourites builds BibleFavouritesBindingImpl from its one tag.
                case  12: {
                    if ("layout/fragment_bible_favourites_0".equals(tag)) {
                        return new BibleFavouritesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bible_favourites is invalid. Received: " + tag);
                }
                // fragment_bibledetails builds BibleDetailsBinding; a mismatched tag throws with
                // the received value in the message.
                case  13: {
                    if ("layout/fragment_bibledetails_0".equals(tag)) {
                        return new BibleDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bibledetails is invalid. Received: " + tag);
                }
                // fragment_biblelist builds BibleListBinding from its default-folder tag.
                case  14: {
                    if ("layout/fragment_biblelist_0".equals(tag)) {
                        return new BibleListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_biblelist is invalid. Received: " + tag);
                }
                // fragment_blank builds SelectItemBinding; no other folder is handled.
                case  15: {
                    if ("layout/fragment_blank_0".equals(tag)) {
                        return new SelectItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_blank is invalid. Received: " + tag);
                }
                // fragment_bottom_hymn_list builds LyricsSheetBinding from its single tag.
                case  16: {
                    if ("layout/fragment_bottom_hymn_list_0".equals(tag)) {
                        return new LyricsSheetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bottom_hymn_list is invalid. Received: " + tag);
                }
                // fragment_communion has two tags: layout-sw600dp builds ReaderDetailBinding, the
                // default folder CommunionBindingImpl. Testing the sw600dp tag first changes
                // nothing, since both strings can never match one tag.
                case  17: {
                    if ("layout-sw600dp/fragment_communion_0".equals(tag)) {
                        return new ReaderDetailBinding(component, view);
                    }
                    if ("layout/fragment_communion_0".equals(tag)) {
                        return new CommunionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_communion is invalid. Received: " + tag);
                }
                // fragment_display likewise splits by folder: MainPlayerBinding for
                // layout-sw600dp, PlayerLayoutBinding for the default.
                case  18: {
                    if ("layout-sw600dp/fragment_display_0".equals(tag)) {
                        return new MainPlayerBinding(component, view);
                    }
                    if ("layout/fragment_display_0".equals(tag)) {
                        return new PlayerLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_display is invalid. Received: " + tag);
                }
                // fragment_donate builds MenuScreenBinding from its default-folder tag only.
                case  19: {
                    if ("layout/fragment_donate_0".equals(tag)) {
                        return new MenuScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_donate is invalid. Received: " + tag);
                }
                // fragment_extraz splits by folder: CoordinatorRecyclerBinding for layout-sw600dp,
                // ExtrasListBinding for the default; both share index 20.
                case  20: {
                    if ("layout-sw600dp/fragment_extraz_0".equals(tag)) {
                        return new CoordinatorRecyclerBinding(component, view);
                    }
                    if ("layout/fragment_extraz_0".equals(tag)) {
                        return new ExtrasListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_extraz is invalid. Received: " + tag);
                }
                // fragment_favorite builds TabPagerBinding; other tags throw.
                case  21: {
                    if ("layout/fragment_favorite_0".equals(tag)) {
                        return new TabPagerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_favorite is invalid. Received: " + tag);
                }
                // fragment_history builds HistoryListBindingImpl from its one tag.
                case  22: {
                    if ("layout/fragment_history_0".equals(tag)) {
                        return new HistoryListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
                }
                // fragment_hymn_fav builds FavouritesBindingImpl; only the default folder is
                // matched.
                case  23: {
                    if ("layout/fragment_hymn_fav_0".equals(tag)) {
                        return new FavouritesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hymn_fav is invalid. Received: " + tag);
                }
                // fragment_brinetix builds HymnListBinding from its default-folder tag.
                case  24: {
                    if ("layout/fragment_brinetix_0".equals(tag)) {
                        return new HymnListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_brinetix is invalid. Received: " + tag);
                }
                // fragment_post builds PostsBinding; a layout-sw600dp tag is not handled here and
                // would throw.
                case  25: {
                    if ("layout/fragment_post_0".equals(tag)) {
                        return new PostsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_post is invalid. Received: " + tag);
                }
                // fragment_post_details splits by folder: PostDetailBinding2 for layout-sw600dp,
                // PostDetailBinding for the default.
                case  26: {
                    if ("layout-sw600dp/fragment_post_details_0".equals(tag)) {
                        return new PostDetailBinding2(component, view);
                    }
                    if ("layout/fragment_post_details_0".equals(tag)) {
                        return new PostDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_post_details is invalid. Received: " + tag);
                }
                // fragment_search_result builds SearchBinding from its single tag.
                case  27: {
                    if ("layout/fragment_search_result_0".equals(tag)) {
                        return new SearchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
                }
                // fragment_send_us_message splits by folder: ProfileFormAltBinding for
                // layout-sw600dp, ProfileFormBinding for the default. This and cases 1, 17, 18, 20
                // and 26 are the only two-tag layouts.
                case  28: {
                    if ("layout-sw600dp/fragment_send_us_message_0".equals(tag)) {
                        return new ProfileFormAltBinding(component, view);
                    }
                    if ("layout/fragment_send_us_message_0".equals(tag)) {
                        return new ProfileFormBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_send_us_message is invalid. Received: " + tag);
                }
                // fragment_settings builds SettingsLayoutBinding; any other tag throws.
                case  29: {
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new SettingsLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
                // header_view builds ToolbarBinding from its default-folder tag.
                case  30: {
                    if ("layout/header_view_0".equals(tag)) {
                        return new ToolbarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for header_view is invalid. Received: " + tag);
                }
                // hymn_list_item builds HymnItemBinding2; only one tag is accepted.
                case  31: {
                    if ("layout/hymn_list_item_0".equals(tag)) {
                        return new HymnItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for hymn_list_item is invalid. Received: " + tag);
                }
                // item_list_about builds ImageTitleBinding from its one tag.
                case  32: {
                    if ("layout/item_list_about_0".equals(tag)) {
                        return new ImageTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_list_about is invalid. Received: " + tag);
                }
                // item_list_allhymn builds HymnCardBinding; a mismatch throws.
                case  33: {
                    if ("layout/item_list_allhymn_0".equals(tag)) {
                        return new HymnCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_list_allhymn is invalid. Received: " + tag);
                }
                // item_list_allhymns_two builds AyahItemBindingImpl; its grid variant at index 35
                // has a separate tag and class.
                case  34: {
                    if ("layout/item_list_allhymns_two_0".equals(tag)) {
                        return new AyahItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_list_allhymns_two is invalid. Received: " + tag);
                }
                // item_list_allhymns_two_grid builds VerseItemBindingImpl; its tag differs from
                // index 34's only by _grid, and equals keeps them apart.
                case  35: {
                    if ("layout/item_list_allhymns_two_grid_0".equals(tag)) {
                        return new VerseItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_list_allhymns_two_grid is invalid. Received: " + tag);
                }
                // item_list_bible_fav builds BibleFavItemBinding from its single tag.
                case  36: {
                    if ("layout/item_list_bible_fav_0".equals(tag)) {
                        return new BibleFavItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_list_bible_fav is invalid. Received: " + tag);
                }
                // item_list_bibledetails builds VerseItemBinding; its header layout at index 38 is
                // a separate entry.
                case  37: {
                    if ("layout/item_list_bibledetails_0".equals(tag)) {
                        return new VerseItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_list_bibledetails is invalid. Received: " + tag);
                }
                // item_list_bibledetails_header builds SingleVerseBinding from its one tag.
                case  38: {
                    if ("layout/item_list_bibledetails_header_0".equals(tag)) {
                        return new SingleVerseBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_list_bibledetails_header is invalid. Received: " + tag);
                }
                // item_list_biblelist builds ChapterItemBinding; other tags throw.
                case  39: {
                    if ("layout/item_list_biblelist_0".equals(tag)) {
                        return new ChapterItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_list_biblelist is invalid. Received: " + tag);
                }
                // item_list_favorite builds HymnDetailBindingImpl, while item_list_history at
                // index 41 gets its own class.
                case  40: {
                    if ("layout/item_list_favorite_0".equals(tag)) {
                        return new HymnDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_list_favorite is invalid. Received: " + tag);
                }
                // item_list_history builds HymnDetailBinding from its default-folder tag.
                case  41: {
                    if ("layout/item_list_history_0".equals(tag)) {
                        return new HymnDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_list_history is invalid. Received: " + tag);
                }
                // item_list_brinetix_three builds TitleCardBinding from its single tag.
                case  42: {
                    if ("layout/item_list_brinetix_three_0".equals(tag)) {
                        return new TitleCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_list_brinetix_three is invalid. Received: " + tag);
                }
                // item_list_post_header builds ShareCardBinding; a mismatch throws.
                case  43: {
                    if ("layout/item_list_post_header_0".equals(tag)) {
                        return new ShareCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_list_post_header is invalid. Received: " + tag);
                }
                // item_list_posts builds PostItemBinding from its one tag.
                case  44: {
                    if ("layout/item_list_posts_0".equals(tag)) {
                        return new PostItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_list_posts is invalid. Received: " + tag);
                }
                // item_list_search_history builds VerseClickBinding; only the default folder is
                // matched.
                case  45: {
                    if ("layout/item_list_search_history_0".equals(tag)) {
                        return new VerseClickBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_list_search_history is invalid. Received: " + tag);
                }
                // item_list_search_result builds HymnItemBinding3 from its single tag.
                case  46: {
                    if ("layout/item_list_search_result_0".equals(tag)) {
                        return new HymnItemBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_list_search_result is invalid. Received: " + tag);
                }
                // native_ads builds NativeAdBindingImpl; other tags throw.
                case  47: {
                    if ("layout/native_ads_0".equals(tag)) {
                        return new NativeAdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for native_ads is invalid. Received: " + tag);
                }
                // signup_form, the last index, builds SignupFormBindingImpl from its one tag.
                case  48: {
                    if ("layout/signup_form_0".equals(tag)) {
                        return new SignupFormBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for signup_form is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layouts absent from layoutIds, since each case either returns or
        // throws.
        return null;
    }

    /**
     * Takes several root views and reads only the first one's tag. Null or empty input gives null,
     * and a known layout whose first view has no tag throws; every other path returns null, as no
     * case here builds a binding from a view array.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Turns a root tag ("layout/<name>_0" or "layout-sw600dp/<name>_0") back into its layout id;
     * both folders share one id. Unknown tags give 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Requiring a slash and the _0 suffix keeps the substring below in range: with both
        // present, the first slash sits at least three characters from the end.
        if (tag == null || !tag.endsWith("_0") || tag.indexOf('/') < 0) {
            return 0;
        }
        // Example: layout-sw600dp/fragment_display_0 gives fragment_display, the text after the
        // first slash minus the two-character suffix, which is the R.layout field name.
        String name = tag.substring(tag.indexOf('/') + 1, tag.length() - 2);
        try {
            // Reflection reads the public R.layout field of that name; a static field needs no
            // instance, hence getInt(null).
            int layoutId = R.layout.class.getField(name).getInt(null);
            // The id is returned only if layoutIds knows it, so a layout that R.layout has but
            // this mapper lacks gives 0.
            return layoutIds.get(layoutId) > 0 ? layoutId : 0;
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /**
     * The variable names behind the BR ids are not kept, so no id is named.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Callers get null for every id, valid or not.
        return null;
    }
}
