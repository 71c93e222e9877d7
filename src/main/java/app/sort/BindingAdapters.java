/*
 * Static data-binding adapters that turn hymn entries, session state, settings and search text
 * into what TextViews, ImageViews and other views show. Each adapter reads its bound value and
 * then sets text, text size, an icon or a visibility. Most adapters leave the view untouched when
 * the value is null; the player-visibility adapter treats null as false and hides the view, and
 * the bookmark and date adapters take primitives, so they have no null case. The lyrics and
 * hymn-number adapters first make the view transparent and then fade it in over 900 ms. The
 * plainly named methods near the end forward to the annotated adapters or to HistoryDao's
 * companion, so the same formatting applies whichever name a binding calls.
 */
package app.sort;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

import app.ads.AdsModel;
import app.history.ConnectionUtils;
import app.history.HistoryDao;
import app.hymn.model.HymnEntry;

import com.talvirel.MethodistHymnBookOffline.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Date;
import java.util.Locale;

public final class BindingAdapters {
    /**
     * Set text to all fragment title
     * */
    @BindingAdapter("allHymnTitle")
    public static final void bindAllHymnTitle(TextView $this$allHymnTitle, HymnEntry hymnui) {
        // A null entry leaves the view as it was. A non-null entry with no author field clears the
        // text, because text stays null.
        if (hymnui != null) {
            // The shown title is read from the author field, not from title. Line breaks are
            // removed and the ends trimmed; StringsKt.trim returns a CharSequence, hence the
            // toString().
            String title = hymnui.author != null ? StringsKt.trim(StringsKt.replace(hymnui.author, "\n", "", false)).toString() : null;
            int hymnId = hymnui.order;
            String text = null;

            if (title != null) {
                // Removes the hymn's own number prefix, first in the 'N - ' form and then in the
                // 'N ' form. Every occurrence is removed and the match is case-sensitive. Example
                // with order 12 and author '12 - AMAZING GRACE' plus a newline: newline removal
                // and trim give '12 - AMAZING GRACE', this step gives 'AMAZING GRACE', and the
                // next step finds no '12 '.
                String output = StringsKt.replace(title, new StringBuilder().append(hymnId).append(" - ").toString(), "", false);
                String titleStr = StringsKt.replace(output, new StringBuilder().append(hymnId).append(" ").toString(), "", false);

                // Lower-cases with the root locale so the letters do not depend on the device
                // language, then upper-cases only the first character, so 'AMAZING GRACE' becomes
                // 'Amazing grace'.
                text = StringsKt.capitalize(titleStr.toLowerCase(Locale.ROOT), Locale.getDefault());
            }

            $this$allHymnTitle.setText(text);
        }
    }

    /**
     * BindingAdapter for the hymnLyrics in the HymnUi
     * */
    @BindingAdapter("hymnLyrics")
    public static final void bindHymnLyrics(TextView hymnLyrics, HymnEntry hymnui) {
        if (hymnui != null) {
            // The view is made fully transparent before the new text is set, so each path below
            // can fade it back in.
            hymnLyrics.setAlpha(0.0f);
            String lyrics = hymnui.lyrics;

            String result = null;
            // The lyrics field only serves as a book code that picks the formatting; the hymn text
            // itself is read from title. A null or unmatched code falls through to the
            // numbered-verse formatting after the switch.
            if (lyrics != null) {
                switch (lyrics) {
                    case "WHB": {
                        String title = hymnui.title;
                        if (title != null) {
                            // WHB text marks each verse as a number followed by a space. Two-digit
                            // numbers are replaced before single digits: the other order would
                            // match '11 ' as '1 ' at its second digit and leave a stray '1' in
                            // front of the label. Each inserted label has a colon after the
                            // number, so later patterns such as '2 ' cannot match inside it.
                            // Example: '3 Praise', a newline, then 'the Lord' becomes a coloured
                            // bold '3: ' label, then 'Praise<br/>the Lord'.
                            String title1 = StringsKt.replace(title, "10 ", "<font color='#D22962'><b>10: </b></font>", false);
                            String title2 = StringsKt.replace(title1, "11 ", "<font color='#D22962'><b>11: </b></font>", false);
                            String title3 = StringsKt.replace(title2, "12 ", "<font color='#D22962'><b>12: </b></font>", false);
                            String title4 = StringsKt.replace(title3, "13 ", "<font color='#D22962'><b>13: </b></font>", false);
                            String title5 = StringsKt.replace(title4, "14 ", "<font color='#D22962'><b>14: </b></font>", false);
                            String title6 = StringsKt.replace(title5, "15 ", "<font color='#D22962'><b>15: </b></font>", false);
                            String title7 = StringsKt.replace(title6, "16 ", "<font color='#D22962'><b>16: </b></font>", false);
                            String title8 = StringsKt.replace(title7, "17 ", "<font color='#D22962'><b>17: </b></font>", false);
                            String title9 = StringsKt.replace(title8, "18 ", "<font color='#D22962'><b>18: </b></font>", false);
                            String title10 = StringsKt.replace(title9, "19 ", "<font color='#D22962'><b>19: </b></font>", false);
                            String title11 = StringsKt.replace(title10, "1 ", "<font color='#D22962'><b>1: </b></font>", false);
                            String title12 = StringsKt.replace(title11, "2 ", "<font color='#D22962'><b>2: </b></font>", false);
                            String title13 = StringsKt.replace(title12, "3 ", "<font color='#D22962'><b>3: </b></font>", false);
                            String title14 = StringsKt.replace(title13, "4 ", "<font color='#D22962'><b>4: </b></font>", false);
                            String title15 = StringsKt.replace(title14, "5 ", "<font color='#D22962'><b>5: </b></font>", false);
                            String title16 = StringsKt.replace(title15, "6 ", "<font color='#D22962'><b>6: </b></font>", false);
                            String title17 = StringsKt.replace(title16, "7 ", "<font color='#D22962'><b>7: </b></font>", false);
                            String title18 = StringsKt.replace(title17, "8 ", "<font color='#D22962'><b>8: </b></font>", false);
                            String title19 = StringsKt.replace(title18, "9 ", "<font color='#D22962'><b>9: </b></font>", false);
                            // Newlines become <br/> because the text is rendered as HTML, where a
                            // bare newline collapses into a space.
                            result = StringsKt.replace(title19, "\n", "<br/>", false);
                        }
                        // Sets the parsed text and fades alpha from 0 to 1 over 900 ms. The return
                        // skips the generic formatting after the switch.
                        hymnLyrics.setText(ConnectionUtils.parseHtml(result));
                        ViewPropertyAnimator animator = hymnLyrics.animate().alpha(1.0f);
                        animator.setDuration(900L);
                        return;
                    }
                    // Canticles get no verse labels; only line breaks are converted.
                    case "CANTICLES": {
                        String temp = hymnui.title;
                        if (temp != null) {
                            result = StringsKt.replace(temp, "\n", "<br/>", false);
                        }
                        hymnLyrics.setText(ConnectionUtils.parseHtml(result));
                        ViewPropertyAnimator animator = hymnLyrics.animate().alpha(1.0f);
                        animator.setDuration(900L);
                        return;
                    }
                    default:
                        break;
                }
            }

            // Handles every other book. Verse markers written as 'N:' for 1 to 19, or as 'N.' for
            // 1 to 30, are each rewritten into the same coloured bold 'N: ' label. Patterns are
            // applied one after another in the listed order, and each one replaces all of its
            // case-sensitive occurrences.
            String title39 = hymnui.title;
            if (title39 != null) {
                String title40 = StringsKt.replace(title39, "10:", "<font color='#D22962'><b>10: </b></font>", false);
                String title41 = StringsKt.replace(title40, "11:", "<font color='#D22962'><b>11: </b></font>", false);
                String title42 = StringsKt.replace(title41, "12:", "<font color='#D22962'><b>12: </b></font>", false);
                String title43 = StringsKt.replace(title42, "13:", "<font color='#D22962'><b>13: </b></font>", false);
                String title44 = StringsKt.replace(title43, "14:", "<font color='#D22962'><b>14: </b></font>", false);
                String title45 = StringsKt.replace(title44, "15:", "<font color='#D22962'><b>15: </b></font>", false);
                String title46 = StringsKt.replace(title45, "16:", "<font color='#D22962'><b>16: </b></font>", false);
                String title47 = StringsKt.replace(title46, "17:", "<font color='#D22962'><b>17: </b></font>", false);
                String title48 = StringsKt.replace(title47, "18:", "<font color='#D22962'><b>18: </b></font>", false);
                String title49 = StringsKt.replace(title48, "19:", "<font color='#D22962'><b>19: </b></font>", false);
                String title50 = StringsKt.replace(title49, "1:", "<font color='#D22962'><b>1: </b></font>", false);
                String title51 = StringsKt.replace(title50, "2:", "<font color='#D22962'><b>2: </b></font>", false);
                String title52 = StringsKt.replace(title51, "3:", "<font color='#D22962'><b>3: </b></font>", false);
                String title53 = StringsKt.replace(title52, "4:", "<font color='#D22962'><b>4: </b></font>", false);
                String title54 = StringsKt.replace(title53, "5:", "<font color='#D22962'><b>5: </b></font>", false);
                String title55 = StringsKt.replace(title54, "6:", "<font color='#D22962'><b>6: </b></font>", false);
                String title56 = StringsKt.replace(title55, "7:", "<font color='#D22962'><b>7: </b></font>", false);
                String title57 = StringsKt.replace(title56, "8:", "<font color='#D22962'><b>8: </b></font>", false);
                String title58 = StringsKt.replace(title57, "9:", "<font color='#D22962'><b>9: </b></font>", false);
                String title59 = StringsKt.replace(title58, "20.", "<font color='#D22962'><b>20: </b></font>", false);
                String title60 = StringsKt.replace(title59, "21.", "<font color='#D22962'><b>21: </b></font>", false);
                String title61 = StringsKt.replace(title60, "22.", "<font color='#D22962'><b>22: </b></font>", false);
                String title62 = StringsKt.replace(title61, "23.", "<font color='#D22962'><b>23: </b></font>", false);
                String title63 = StringsKt.replace(title62, "24.", "<font color='#D22962'><b>24: </b></font>", false);
                String title64 = StringsKt.replace(title63, "25.", "<font color='#D22962'><b>25: </b></font>", false);
                String title65 = StringsKt.replace(title64, "26.", "<font color='#D22962'><b>26: </b></font>", false);
                String title66 = StringsKt.replace(title65, "27.", "<font color='#D22962'><b>27: </b></font>", false);
                String title67 = StringsKt.replace(title66, "28.", "<font color='#D22962'><b>28: </b></font>", false);
                String title68 = StringsKt.replace(title67, "29.", "<font color='#D22962'><b>29: </b></font>", false);
                String title69 = StringsKt.replace(title68, "30.", "<font color='#D22962'><b>30: </b></font>", false);
                String title70 = StringsKt.replace(title69, "10.", "<font color='#D22962'><b>10: </b></font>", false);
                String title71 = StringsKt.replace(title70, "11.", "<font color='#D22962'><b>11: </b></font>", false);
                String title72 = StringsKt.replace(title71, "12.", "<font color='#D22962'><b>12: </b></font>", false);
                String title73 = StringsKt.replace(title72, "13.", "<font color='#D22962'><b>13: </b></font>", false);
                String title74 = StringsKt.replace(title73, "14.", "<font color='#D22962'><b>14: </b></font>", false);
                String title75 = StringsKt.replace(title74, "15.", "<font color='#D22962'><b>15: </b></font>", false);
                String title76 = StringsKt.replace(title75, "16.", "<font color='#D22962'><b>16: </b></font>", false);
                String title77 = StringsKt.replace(title76, "17.", "<font color='#D22962'><b>17: </b></font>", false);
                String title78 = StringsKt.replace(title77, "18.", "<font color='#D22962'><b>18: </b></font>", false);
                String title79 = StringsKt.replace(title78, "19.", "<font color='#D22962'><b>19: </b></font>", false);
                String title80 = StringsKt.replace(title79, "1.", "<font color='#D22962'><b>1: </b></font>", false);
                String title81 = StringsKt.replace(title80, "2.", "<font color='#D22962'><b>2: </b></font>", false);
                String title82 = StringsKt.replace(title81, "3.", "<font color='#D22962'><b>3: </b></font>", false);
                String title83 = StringsKt.replace(title82, "4.", "<font color='#D22962'><b>4: </b></font>", false);
                String title84 = StringsKt.replace(title83, "5.", "<font color='#D22962'><b>5: </b></font>", false);
                String title85 = StringsKt.replace(title84, "6.", "<font color='#D22962'><b>6: </b></font>", false);
                String title86 = StringsKt.replace(title85, "7.", "<font color='#D22962'><b>7: </b></font>", false);
                String title87 = StringsKt.replace(title86, "8.", "<font color='#D22962'><b>8: </b></font>", false);
                String title88 = StringsKt.replace(title87, "9.", "<font color='#D22962'><b>9: </b></font>", false);
                result = StringsKt.replace(title88, "\n", "<br/>", false);
            }
            // Uses the same fade-in as the two special cases, from transparent to opaque over 900
            // ms.
            hymnLyrics.setText(ConnectionUtils.parseHtml(result));
            ViewPropertyAnimator animator = hymnLyrics.animate().alpha(1.0f);
            animator.setDuration(900L);
        }
    }

    /**
     * BindingAdapter for the contact us Message
     * */
    @BindingAdapter({"contactUsMsg"})
    public static final void bindContactUsMessage(TextView $this$contactUsMsg, Boolean isSessionAvailable) {
        // Null leaves the text unchanged. The logged-in message is parsed as HTML, while the
        // logged-out message is set as plain text.
        if (isSessionAvailable != null) {
            if (isSessionAvailable) {
                $this$contactUsMsg.setText(ConnectionUtils.parseHtml($this$contactUsMsg.getContext().getString(R.string.contactUs_logged_message)));
            } else {
                $this$contactUsMsg.setText($this$contactUsMsg.getContext().getString(R.string.contactUs_notLogged_message));
            }
        }
    }

    /**
     * BindingAdapter for the main fragment title
     * */
    @BindingAdapter({"currentTitle"})
    public static final void bindCurrentTitle(TextView $this$currentTitle, String currentHymn) {
        if (currentHymn != null) {
            String title;
            // Maps the five known book codes to display titles. Any other code returns before
            // setText, so the previous title stays.
            switch (currentHymn) {
                case "MHB":
                    title = "Methodist Brinetix";
                    break;
                case "WHB":
                    title = "Wesley Brinetix";
                    break;
                case "YMHB":
                    title = "Yoruba Brinetix";
                    break;
                case "CANTICLES":
                    title = "Canticles";
                    break;
                case "AKOKUNS":
                    title = "Akokuns";
                    break;
                default:
                    return;
            }

            $this$currentTitle.setText(title);
        }
    }

    /**
     * BindingAdapter for the details text -- setting text size
     * */
    @BindingAdapter({"detailsFontSize"})
    public static final void bindDetailsFontSize(TextView $this$detailsFontSize, Integer fontSize) {
        if (fontSize != null) {
            // TextView.setTextSize(float) reads the number as scaled pixels (sp). The Integer is
            // unboxed and widened, so 18 gives 18sp text that also follows the user's font scale.
            $this$detailsFontSize.setTextSize(fontSize);
        }
    }

    /**
     * BindingAdapter for the bookmark icon
     * */
    @BindingAdapter(value = {"android:src"})
    public static final void bindBookmarkIcon(ImageView imageView, boolean isBookmarked) {
        int resourceId;
        // Bound to android:src with a boolean: true shows ic_bookmark and false shows
        // ic_bookmark_off.
        if (isBookmarked) {
            resourceId = R.drawable.ic_bookmark;
        } else if (isBookmarked) {
            return;
        } else {
            resourceId = R.drawable.ic_bookmark_off;
        }

        imageView.setImageResource(resourceId);
    }

    /**
     * BindingAdapter for the hymn number
     * */
    @BindingAdapter({"hymnNumber"})
    public static final void bindHymnNumber(TextView $this$hymnNumber, String hymn) {
        if (hymn != null) {
            // Hidden first, then faded in over 900 ms, the same animation the lyrics use.
            $this$hymnNumber.setAlpha(0.0f);
            $this$hymnNumber.setText(hymn);
            ViewPropertyAnimator animator = $this$hymnNumber.animate().alpha(1.0f);
            animator.setDuration(900L);
        }
    }

    /**
     * BindingAdapter for hymnStanzas
     * */
    @BindingAdapter({"hymnStanzas"})
    public static final void bindHymnStanzas(TextView $this$stanzas, Integer hStanza) {
        if (hStanza != null) {
            int stanza = hStanza;
            // The text is set even when the count is below 1. For example, 0 sets 'Stanzas: 0' and
            // then GONE hides the view, so it takes no layout space.
            $this$stanzas.setText("Stanzas: " + hStanza);
            if (stanza < 1) {
                $this$stanzas.setVisibility(View.GONE);
            }
        }
    }

    /**
     * BindingAdapter for hymn:subBody
     * */
    @BindingAdapter({"hymnSubBody"})
    public static final void bindHymnSubBody(TextView $this$subTitle, String subTitle) {
        if (subTitle != null) {
            // Uses the same casing rule as the all-hymns title, so 'ABIDE WITH ME' becomes 'Abide
            // with me'.
            $this$subTitle.setText(StringsKt.capitalize(subTitle.toLowerCase(Locale.ROOT), Locale.getDefault()));
        }
    }

    /**
     * BindingAdapter for the player layout visibility
     * */
    @BindingAdapter({"app:playerVisibility"})
    public static final void bindPlayerVisibility(View $this$playerVisibility, Boolean isVisible) {
        // Intrinsics.areEqual accepts null, so only Boolean.TRUE calls the slide-in helper. False
        // and null both pass 8, the value of View.GONE, to fadeInVisibilityWithDefault.
        if (Intrinsics.areEqual(isVisible, Boolean.TRUE)) {
            ConnectionUtils.slideInFromRight$default($this$playerVisibility, 0, 0L, 2);
        } else {
            ConnectionUtils.fadeInVisibilityWithDefault$default($this$playerVisibility, 8, 0L, 2);
        }

    }

    /**
     * BindingAdapter for the search text visibility
     * */
    @BindingAdapter({"app:searchTextVisibility"})
    public static final void bindSearchTextVisibility(TextView $this$player, String queryText) {
        if (queryText != null) {
            // An empty query passes 8 (View.GONE) to fadeInVisibilityWithDefault, and any other
            // text passes 0 (View.VISIBLE). A null query leaves the view as it is.
            if (queryText.length() == 0) {
                ConnectionUtils.fadeInVisibilityWithDefault$default($this$player, 8, 0L, 2);
            } else {
                ConnectionUtils.fadeInVisibilityWithDefault$default($this$player, 0, 0L, 2);
            }
        }
    }

    // The adapters under the names the binding classes call; each hands on to the adapter above
    // (or to HistoryDao's post adapters) that does the same work.
    public static void setHymnNumber(TextView view, String hymn) { bindHymnNumber(view, hymn); }
    /**
     * Goes through the hymn-number adapter, so this text also fades in and a null value is
     * ignored.
     */
    public static void setText(TextView view, String hymn) { bindHymnNumber(view, hymn); }
    public static void setHymnText(TextView view, HymnEntry hymn) { bindHymnLyrics(view, hymn); }
    public static void setHymnEntry(TextView view, HymnEntry hymn) { bindAllHymnTitle(view, hymn); }
    public static void bindHymnEntry(TextView view, HymnEntry hymn) { bindAllHymnTitle(view, hymn); }
    /**
     * Category codes go through the title mapping, so only the five known codes change the text.
     */
    public static void setCategory(TextView view, String category) { bindCurrentTitle(view, category); }
    public static void bindCategory(TextView view, String category) { bindCurrentTitle(view, category); }
    public static void setVerseCount(TextView view, Integer count) { bindHymnStanzas(view, count); }
    public static void setLoggedInStatus(TextView view, Boolean loggedIn) { bindContactUsMessage(view, loggedIn); }
    public static void setTextSize(TextView view, Integer fontSize) { bindDetailsFontSize(view, fontSize); }
    public static void setCheckedState(ImageView view, boolean checked) { bindBookmarkIcon(view, checked); }
    /**
     * Both visibility names reach the player adapter, so a null value hides the view instead of
     * leaving it alone.
     */
    public static void setVisible(View view, Boolean visible) { bindPlayerVisibility(view, visible); }
    public static void setLoadingVisibility(View view, Boolean visible) { bindPlayerVisibility(view, visible); }
    public static void applySearchText(TextView view, String queryText) { bindSearchTextVisibility(view, queryText); }
    /**
     * Post fields are formatted by HistoryDao's companion adapters, not by code in this class.
     */
    public static void setPostTitle(TextView view, String title) { HistoryDao.Companion.postTitle(view, title); }
    public static void setPostBody(TextView view, String body) { HistoryDao.Companion.postBody(view, body); }
    public static void setPostDate(TextView view, String date) { HistoryDao.Companion.postDate(view, date); }
    public static void setPostSource(TextView view, String source) { HistoryDao.Companion.postSource(view, source); }
    public static void setBiblePassage(TextView view, String passage) { HistoryDao.Companion.biblePassage(view, passage); }
    public static void setPostImage(ImageView view, String imgUrl) { HistoryDao.Companion.postImage(view, imgUrl); }
    public static void setAds(TextView view, AdsModel ads) { HistoryDao.Companion.customAds(view, ads); }

    /**
     * The text size of the view: every binding that calls it hands it a text size setting
     * (SettingsViewModel.fontSizeData, DetailsViewModel.hymnCount); null leaves the view unchanged.
     */
    public static void setIntText(TextView view, Integer value) { bindDetailsFontSize(view, value); }

    public static void setHymnCount(TextView view, Integer count) { setIntText(view, count); }

    // The display's favourite toggle: its icon shows whether the hymn is a favourite.
    public static void setButtonEnabled(ImageView view, boolean enabled) { bindBookmarkIcon(view, enabled); }

    /**
     * Titles set here get the sub-body casing: lower-cased, then the first letter upper-cased.
     */
    public static void setTitleText(TextView view, String title) { bindHymnSubBody(view, title); }

    /**
     * Shows the text parsed as HTML; null leaves the view unchanged.
     */
    public static void setBodyText(TextView view, String text) {
        if (text != null) {
            view.setText(ConnectionUtils.parseHtml(text));
        }
    }

    /**
     * Text set under this name is parsed as HTML exactly as given. It gets none of the verse
     * labels, line-break conversion or fade-in that bindHymnLyrics applies.
     */
    public static void setLyrics(TextView view, String text) { setBodyText(view, text); }

    /**
     * Shows how long ago the date (epoch milliseconds) was, e.g. "2 hours ago".
     */
    public static void setDateText(TextView view, long date) {
        // The relative wording comes from HistoryDao's companion formatter; this method only wraps
        // the value in a Date.
        view.setText(HistoryDao.Companion.formatTimeAgo(new Date(date)));
    }
}
