/*
 * Robolectric tests of the posts screen. AppRun.data loads a JSON tree before each test: its
 * "database" part holds the verse of the day, and its "firestore" part the posts collection. Row 0
 * of the list is always the verse header, and posts follow from row 1. The tests cover filtering
 * and ordering, live updates, search, the empty state, the header's share control, and opening a
 * post. Opening a post also checks the view counter and the messaging topic subscriptions after a
 * settings change.
 */
package com.talvirel.methodisthymnbook.ui;

import static com.talvirel.methodisthymnbook.ui.AppRun.destination;
import static com.talvirel.methodisthymnbook.ui.AppRun.text;
import static com.talvirel.methodisthymnbook.ui.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.talvirel.MethodistHymnBookOffline.R;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Posts (Firestore stand-in), the verse of the day (Realtime Database stand-in) and post details. */
@RunWith(RobolectricTestRunner.class)
public class PostsTest {

    /**
     * shareable is the string "1". One test later sets it to "0" to hide the share control.
     */
    private static final String VERSE = "\"database\": {\"verseOfTheDay\": {\"title\": \"Verse\","
        + " \"body\": \"The Lord is my shepherd\", \"size\": \"14\", \"shareable\": \"1\"}}";

    /** Three posts of this book, public; one draft and one of another book. */
    static final String POSTS = "{" + VERSE + ", \"firestore\": {\"posts\": {"
        + "\"old\": {\"title\": \"Older post\", \"body\": \"Old body\", \"public\": true, \"mhb\": true, \"priority\": 1, \"realDate\": \"2021-01-01T00:00:00Z\"},"
        + "\"top\": {\"title\": \"Pinned post\", \"body\": \"Pinned body\", \"public\": true, \"mhb\": true, \"priority\": 2, \"realDate\": \"2020-01-01T00:00:00Z\"},"
        + "\"new\": {\"title\": \"Newer post\", \"body\": \"New body\", \"public\": true, \"mhb\": true, \"priority\": 1, \"realDate\": \"2022-01-01T00:00:00Z\"},"
        + "\"draft\": {\"title\": \"Draft post\", \"public\": false, \"mhb\": true, \"priority\": 3, \"realDate\": \"2022-01-01T00:00:00Z\"},"
        + "\"other\": {\"title\": \"Other book post\", \"public\": true, \"mhb\": false, \"priority\": 3, \"realDate\": \"2022-01-01T00:00:00Z\"}}}}";

    private MainActivity activity;

    /**
     * The wait also requires the list view, since the destination can change before the fragment's
     * view exists.
     */
    private void openPosts() {
        activity = AppRun.start();
        activity.findViewById(R.id.blog).performClick();
        waitFor(() -> destination(activity) == R.id.fragmentPosts && list() != null);
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.postsRV);
    }

    /** The row at the position, scrolled into view as a user would. */
    private View row(int position) {
        // RecyclerView only makes holders for rows near the screen, so the row is scrolled to
        // before its holder is looked up.
        list().scrollToPosition(position);
        waitFor(() -> list().findViewHolderForAdapterPosition(position) != null);
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    /** The posts' rows (after the verse header), one text a row. */
    private String posts() {
        StringBuilder shown = new StringBuilder();
        // Counting starts at 1 to skip the verse header. The '|' separators let indexOf compare
        // the order of the rows.
        for (int i = 1; i < list().getAdapter().getItemCount(); i++) shown.append(text(row(i))).append('|');
        return shown.toString();
    }

    @Test
    public void onlyPublicPostsOfThisBookShowByPriorityThenDate() throws Exception {
        AppRun.data(POSTS);
        openPosts();
        // 4 is the header plus the three public posts of this book.
        waitFor(() -> list().getAdapter().getItemCount() == 4);
        String shown = posts();
        assertTrue(shown, shown.indexOf("Pinned post") < shown.indexOf("Newer post"));
        assertTrue(shown, shown.indexOf("Newer post") < shown.indexOf("Older post"));
        assertFalse(shown, shown.contains("Draft post") || shown.contains("Other book post"));
    }

    @Test
    public void theListFollowsChangesOfThePosts() throws Exception {
        AppRun.data(POSTS);
        openPosts();
        waitFor(() -> list().getAdapter().getItemCount() == 4);
        // Changes go through the app's own Firestore instance, and the list has to pick them up
        // while it is open.
        FirebaseFirestore.getInstance().collection("posts").document("new").update("title", "Newer post, revised");
        FirebaseFirestore.getInstance().collection("posts").document("old").update("public", false);
        // 3 items means Older dropped out after its public flag was cleared, leaving the header
        // and two posts.
        waitFor(() -> list().getAdapter().getItemCount() == 3 && posts().contains("Newer post, revised"));
        assertFalse(posts().contains("Older post"));
    }

    @Test
    public void searchNarrowsThePostsAndGivesTheirCount() throws Exception {
        AppRun.data(POSTS);
        openPosts();
        waitFor(() -> list().getAdapter().getItemCount() == 4);
        ((TextView) activity.findViewById(R.id.searchBox)).setText("newer");
        waitFor(() -> list().getAdapter().getItemCount() == 2);
        assertTrue(posts().contains("Newer post"));
        // The result count covers posts only, so it is 1 and leaves out the header.
        assertEquals("result: 1", ((TextView) activity.findViewById(R.id.resultText)).getText().toString());
    }

    @Test
    public void withNoPostsTheEmptyViewShows() throws Exception {
        AppRun.data("{" + VERSE + "}");
        openPosts();
        waitFor(() -> activity.findViewById(R.id.emptyContainer).getVisibility() == View.VISIBLE);
        // Even with no posts the adapter still holds the header row.
        assertEquals(1, list().getAdapter().getItemCount());
    }

    @Test
    public void theHeaderShowsTheVerseOfTheDayAndHidesSharingWhenNotShareable() throws Exception {
        AppRun.data(POSTS);
        openPosts();
        waitFor(() -> text(row(0)).contains("The Lord is my shepherd"));
        View share = row(0).findViewById(R.id.shareContainer);
        waitFor(() -> share.getVisibility() == View.VISIBLE);
        // The list must react to this live change of the shareable flag.
        FirebaseDatabase.getInstance().getReference("verseOfTheDay").child("shareable").setValue("0");
        // The row is looked up again because the header may be rebound to a different view.
        waitFor(() -> row(0).findViewById(R.id.shareContainer).getVisibility() == View.GONE);
    }

    @Test
    public void openingAPostShowsItCountsAViewAndFollowsTheTopicSwitches() throws Exception {
        AppRun.data(POSTS);
        openPosts();
        waitFor(() -> list().getAdapter().getItemCount() == 4);
        // Daily reflection off, important posts left on.
        Dialog settings = SettingsTest.openSettings(activity);
        SettingsTest.settled(activity);
        // Clicking the daily reflection switch turns it off. Closing settings should leave the
        // screen on the posts list.
        settings.findViewById(R.id.dailyReflection).performClick();
        settings.findViewById(R.id.closeSettings).performClick();
        waitFor(() -> destination(activity) == R.id.fragmentPosts);
        // The baseline view count is taken before the post opens, with 0 when no count exists yet.
        int views = AppRun.SERVER.counts().getOrDefault("post/top/VIEWS", 0);
        // Row 1 is the first post by priority, the document "top", so its counter key is
        // post/top/VIEWS.
        row(1).performClick();
        waitFor(() -> destination(activity) == R.id.fragmentPostDetails && activity.findViewById(R.id.detailsCon) != null);
        String shown = text(activity.findViewById(R.id.detailsCon));
        assertTrue(shown, shown.contains("Pinned post") && shown.contains("Pinned body"));
        waitFor(() -> AppRun.SERVER.counts().getOrDefault("post/top/VIEWS", 0) == views + 1);
        // After the switch change, the only topic still subscribed should be the one for important
        // posts.
        waitFor(() -> FirebaseMessaging.getInstance().getSubscribedTopics().equals(Collections.singleton("important_post_mhb")));
    }
}
