/*
 * Runs the news app's phone screens under Robolectric against a local FeedServer. The tests cover
 * adding a feed through a URL search, finding a feed linked from a page, the notes a search shows
 * when it finds nothing new, and reordering and deleting stored feeds. They also cover item lists
 * and details, the about text and error popups. Stored feeds live in the cache under
 * newsFeedDescriptions2, and tests often build a screen again after a change to read the stored
 * result. Downloads run on other threads, so waitFor polls while idling the main looper;
 * NewsCarTest uses it too.
 */
package com.sysalio.connected.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.ActionMode;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sysalio.connected.news.android.activity.NewsAddFeedActivity;
import com.sysalio.connected.news.android.activity.NewsFeedListActivity;
import com.sysalio.connected.news.android.activity.NewsFeedSearchResultActivity;
import com.sysalio.connected.news.android.activity.NewsInfoAboutActivity;
import com.sysalio.connected.news.android.activity.NewsItemDetailActivity;
import com.sysalio.connected.news.android.activity.NewsItemListActivity;
import com.sysalio.connected.news.android.adapter.NewsFeedSearchResultArrayAdapter;
import com.sysalio.connected.news.model.NewsFeedDescription;
import com.sysalio.connected.news.model.NewsFeedReadStatus;
import com.sysalio.connected.news.model.NewsItem;
import com.sysalio.widget.base.draglist.IDropListener;
import com.sysalio.widget.base.popups.PopupGenericError;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import standin.news.FeedServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The news app's phone screens, against a feed and a web page served from this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsPhoneTest {

    private FeedServer mServer;

    @Before
    public void setUp() throws Exception {
        // the app's singletons hold the context of the first test
        ReflectionHelpers.setStaticField(NewsDataHolder.class, "sInstance", null);
        ReflectionHelpers.setStaticField(NewsFeedReadStatus.class, "sInstance", null);
        // Port 0 picks a free port; mServer.url builds addresses of files in
        // src/test/resources/news.
        mServer = new FeedServer(0, Paths.get("src/test/resources/news"));
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /** Runs the main looper until the condition holds, while downloads run on their threads. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of idling and a 10 ms sleep, about 5 s, then one last check that fails
        // with "timed out".
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static ListView searchFeeds(String url) throws InterruptedException {
        // The results list gets its adapter once the search has produced results, so a non-null
        // adapter ends the wait.
        ListView found = startSearch(url);
        waitFor(() -> found.getAdapter() != null);
        return found;
    }

    private static ListView startSearch(String url) {
        // setup takes the activity through create, start and resume, so its views exist.
        NewsAddFeedActivity add = Robolectric.buildActivity(NewsAddFeedActivity.class).setup().get();
        EditText websiteUrl = add.findViewById(R.id.website_url);
        websiteUrl.setText(url);
        // The search action only records the results activity it asks to start. That intent is
        // read back and the results screen is built from it by hand.
        websiteUrl.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent search = shadowOf(add).getNextStartedActivity();
        return Robolectric.buildActivity(NewsFeedSearchResultActivity.class, search).setup().get()
                .findViewById(android.R.id.list);
    }

    /** Opens the feed list by the car app's main action, as the dashboard tile does. */
    private static ListView feedList() {
        Intent main = new Intent("com.sysalio.connected.news.ACTION_MAIN");
        // The action must resolve to NewsFeedListActivity through the app's manifest, or the test
        // fails before the list is built.
        assertEquals(NewsFeedListActivity.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(main, 0).activityInfo.name);
        return Robolectric.buildActivity(NewsFeedListActivity.class, main).setup().get()
                .findViewById(android.R.id.list);
    }

    private static String title(ListView list, int position) {
        return ((NewsFeedDescription) list.getItemAtPosition(position)).getTitle();
    }

    @Test
    public void addsAFeedByItsUrl() throws Exception {
        ListView found = searchFeeds(mServer.url("feed.xml"));
        assertEquals(1, found.getCount());
        assertEquals("Test News", title(found, 0));

        // Selects the found feed. Pressing the right image of the action bar's custom view then
        // adds it, as the feed list built afterwards shows with one entry.
        shadowOf(found).performItemClick(0);
        NewsFeedSearchResultActivity search = (NewsFeedSearchResultActivity) found.getContext();
        search.getActionBar().getCustomView().findViewById(R.id.image_right).performClick();

        ListView feeds = feedList();
        assertEquals(1, feeds.getCount());
        assertEquals(mServer.url("feed.xml"), ((NewsFeedDescription) feeds.getItemAtPosition(0)).getUrl());
    }

    @Test
    public void findsTheFeedLinkedFromAWebPage() throws Exception {
        ListView found = searchFeeds(mServer.url("index.html"));
        assertEquals(1, found.getCount());
        NewsFeedDescription feed = (NewsFeedDescription) found.getItemAtPosition(0);
        assertEquals("Test News", feed.getTitle());
        assertEquals(mServer.url("feed.xml"), feed.getUrl());
    }

    @Test
    public void aSearchResultDroppedOnAnotherRowShowsInItsNewPlace() throws Exception {
        ListView found = searchFeeds(mServer.url("feed.xml"));
        // Swaps in an adapter with two known rows, A and B, so the drop has a clear result.
        found.setAdapter(new NewsFeedSearchResultArrayAdapter(found.getContext(), new ArrayList<>(
                Arrays.asList(new NewsFeedDescription("A", "http://a/"),
                        new NewsFeedDescription("B", "http://b/")))));
        // Idling lays out the rows before the drop. The requestLayout and second idle redraw them
        // after it, so child 0 shows B and child 1 shows A.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((IDropListener) found.getAdapter()).onDrop(0, 1);
        found.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("B", ((TextView) found.getChildAt(0).findViewById(R.id.title_slot)).getText().toString());
        assertEquals("A", ((TextView) found.getChildAt(1).findViewById(R.id.title_slot)).getText().toString());
    }

    private static void assertSearchExplains(String url, int note) throws InterruptedException {
        // The results list's empty view carries the note. The wait passes once its text equals the
        // given string resource.
        TextView empty = (TextView) startSearch(url).getEmptyView();
        String text = RuntimeEnvironment.getApplication().getString(note);
        waitFor(() -> text.equals(empty.getText().toString()));
    }

    @Test
    public void searchSaysWhyItFoundNothingNew() throws Exception {
        // A text that is no URL and a feed that fails to download both give the incorrect-URL
        // note.
        assertSearchExplains("no url", R.string.SID_CE_CA_NEWS_ADDNEWS_NOTE_INCORRECT_URL);
        assertSearchExplains(mServer.url("gone.xml"), R.string.SID_CE_CA_NEWS_ADDNEWS_NOTE_INCORRECT_URL);
        // A page with no feed link gives the no-feeds note.
        assertSearchExplains(mServer.url("plain.html"), R.string.SID_CE_CA_NEWS_ADDNEWS_NOTE_NO_FEEDS);
        NewsDataHolder.getInstance(RuntimeEnvironment.getApplication()).getCacheManager()
                .getCache("newsFeedDescriptions2").put("newsFeedDescriptions2", new ArrayList<>(
                        Arrays.asList(new NewsFeedDescription("Mine", mServer.url("feed.xml")))));
        // index.html links to feed.xml, which is now already stored as Mine, so the note says no
        // new feeds.
        assertSearchExplains(mServer.url("index.html"), R.string.SID_CE_CA_NEWS_ADDNEWS_NOTE_NO_NEW_FEEDS);
    }

    @Test
    public void theAddFormKeepsTheTypedUrlAndSearchesOncePerEnterKey() {
        NewsAddFeedActivity add = Robolectric.buildActivity(NewsAddFeedActivity.class).setup().get();
        EditText websiteUrl = add.findViewById(R.id.website_url);
        websiteUrl.setText(mServer.url("feed.xml"));
        // Losing and regaining focus must leave the typed URL in place.
        websiteUrl.getOnFocusChangeListener().onFocusChange(websiteUrl, false);
        websiteUrl.getOnFocusChangeListener().onFocusChange(websiteUrl, true);
        assertEquals(mServer.url("feed.xml"), websiteUrl.getText().toString());

        // One press of Enter is a down and an up event. It must start exactly one search carrying
        // the URL, so a second read of the next started activity is null.
        websiteUrl.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        websiteUrl.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals(mServer.url("feed.xml"), shadowOf(add).getNextStartedActivity()
                .getStringExtra("com.sysalio.connected.news.URL"));
        assertNull(shadowOf(add).getNextStartedActivity());
    }

    @Test
    public void aSearchLeftAndReturnedToLeavesNoLoadingPopupBehind() throws Exception {
        // The intent carries the search extras directly, so the results screen runs its search
        // without the add screen.
        Intent search = new Intent().putExtra("ACTION", "com.sysalio.connected.news.WEBSITE_URL")
                .putExtra("com.sysalio.connected.news.URL", mServer.url("feed.xml"));
        ActivityController<NewsFeedSearchResultActivity> screen =
                Robolectric.buildActivity(NewsFeedSearchResultActivity.class, search).create().start();
        // The loading popup from the first start. Stopping, restarting and resuming the screen
        // shows a second one, and once the results arrive neither may still be showing.
        Dialog firstPopup = ShadowDialog.getLatestDialog();
        screen.stop().restart().start().resume();
        Dialog secondPopup = ShadowDialog.getLatestDialog();
        waitFor(() -> !secondPopup.isShowing());
        assertFalse(firstPopup.isShowing());
        assertEquals(1, ((ListView) screen.get().findViewById(android.R.id.list)).getCount());
    }

    @Test
    public void keepsTheFeedOrderAfterADragAndRemovesFeeds() {
        NewsDataHolder.getInstance(RuntimeEnvironment.getApplication()).getCacheManager()
                .getCache("newsFeedDescriptions2").put("newsFeedDescriptions2", new ArrayList<>(
                        Arrays.asList(new NewsFeedDescription("A", "http://a/"),
                                new NewsFeedDescription("B", "http://b/"),
                                new NewsFeedDescription("C", "http://c/"))));
        ((IDropListener) feedList().getAdapter()).onDrop(0, 2);
        ListView feeds = feedList();
        assertEquals("B", title(feeds, 0));
        assertEquals("A", title(feeds, 2));

        // Checking row 1 starts the list's multi-choice action mode. The mode and its listener are
        // private AbsListView fields, read by reflection so delete can be pressed; removing C
        // leaves B, A.
        feeds.setItemChecked(1, true);
        ActionMode mode = ReflectionHelpers.getField(feeds, "mChoiceActionMode");
        AbsListView.MultiChoiceModeListener modeListener = ReflectionHelpers.getField(feeds,
                "mMultiChoiceModeCallback");
        modeListener.onActionItemClicked(mode, mode.getMenu().findItem(R.id.delete_feed));
        feeds = feedList();
        assertEquals(2, feeds.getCount());
        assertEquals("A", title(feeds, 1));
    }

    @Test
    public void aFeedPressedOnItsGrabIconStartsADrag() {
        NewsDataHolder.getInstance(RuntimeEnvironment.getApplication()).getCacheManager()
                .getCache("newsFeedDescriptions2").put("newsFeedDescriptions2", new ArrayList<>(
                        Arrays.asList(new NewsFeedDescription("A", "http://a/"),
                                new NewsFeedDescription("B", "http://b/"))));
        ListView feeds = feedList();
        // The press lands on the icon's center in list coordinates: the icon's window position
        // minus the list's, plus half the icon's width and height.
        View grab = feeds.getChildAt(0).findViewById(R.id.image_slot);
        int[] list = new int[2];
        int[] icon = new int[2];
        feeds.getLocationInWindow(list);
        grab.getLocationInWindow(icon);
        feeds.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                icon[0] - list[0] + grab.getWidth() / 2f, icon[1] - list[1] + grab.getHeight() / 2f, 0));
        // the window's drag token: the press on the grab icon started a drag of the row
        assertNotNull(ReflectionHelpers.getField(ReflectionHelpers.getField(feeds, "mAttachInfo"),
                "mDragToken"));
    }

    @Test
    public void aFeedDraggedIntoTheListsLowerEdgeScrollsTheList() {
        ArrayList<NewsFeedDescription> feeds = new ArrayList<>();
        // Thirty rows are more than the list can show, so the list has room to scroll.
        for (int i = 0; i < 30; i++) {
            feeds.add(new NewsFeedDescription("Feed " + i, "http://feed" + i + "/"));
        }
        NewsDataHolder.getInstance(RuntimeEnvironment.getApplication()).getCacheManager()
                .getCache("newsFeedDescriptions2").put("newsFeedDescriptions2", feeds);
        ListView list = feedList();
        // just inside the lower sixth of the list, which lies below the timestamp divider
        int y = list.getHeight() - list.getHeight() / 6 + 1;
        // A drag start, then a position at x 10 and y just inside the lower sixth; for a 600-pixel
        // list, y is 600 - 100 + 1 = 501. One second of idling lets the scrolling run.
        list.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).build());
        list.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_LOCATION)
                .setX(10).setY(y).build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // scrolled down: it can scroll back up
        assertTrue(list.canScrollList(-1));
    }

    private static ActivityController<NewsItemListActivity> itemList(String title, String url) {
        // The feed travels as a Parcelable extra, and setup takes the activity through create,
        // start and resume, which starts the download.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsItemListActivity.class)
                .putExtra("com.sysalio.connected.news.SELECTED_NEWS_FEED_DESCRIPTION",
                        (Parcelable) new NewsFeedDescription(title, url));
        return Robolectric.buildActivity(NewsItemListActivity.class, intent).setup();
    }

    @Test
    public void listsAFeedsItemsAndShowsTheirDetails() throws Exception {
        NewsItemListActivity list = itemList("Test News", mServer.url("feed.xml")).get();
        ListView items = list.findViewById(R.id.item_list);
        waitFor(() -> items.getAdapter() != null);
        assertEquals(3, items.getCount());
        assertEquals("Newer story", ((NewsItem) items.getItemAtPosition(0)).getTitle());

        // Clicking row 1 asks to start the detail activity. Built from that intent, its pager
        // opens at page 1 and the middle item is marked read.
        shadowOf(items).performItemClick(1);
        NewsItemDetailActivity detail = Robolectric.buildActivity(NewsItemDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        ViewPager pager = detail.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        NewsItem middle = (NewsItem) items.getItemAtPosition(1);
        assertTrue(NewsFeedReadStatus.getInstance(detail).isRead(middle));
        // Pager child 1 is the middle item's page.
        TextView description = pager.getChildAt(1).findViewById(R.id.news_item_description);
        assertEquals("The middle story.", description.getText().toString());
    }

    @Test
    public void showsTheAboutText() {
        TextView content = Robolectric.buildActivity(NewsInfoAboutActivity.class).setup().get()
                .findViewById(R.id.about_content);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.SID_CE_CA_NEWS_INFO_CONTENT),
                content.getText().toString());
    }

    private static void assertErrorShownFor(String url) throws InterruptedException {
        // Reset forgets earlier dialogs, so the wait can only be met by a popup from this URL.
        ShadowDialog.reset();
        itemList("Broken", url);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PopupGenericError);
        assertEquals(RuntimeEnvironment.getApplication().getString(
                R.string.SID_CE_CA_GLOBAL_POPUP_ERROR_NOTE_CONNECTION_NOT_POSSIBLE),
                ((PopupGenericError) ShadowDialog.getLatestDialog()).getPopupContent().getText().toString());
    }

    @Test
    public void showsAnErrorWhenTheFeedFailsToDownloadOrIsNoFeed() throws Exception {
        // A failed download and a web page in place of a feed both give the same connection error
        // popup.
        assertErrorShownFor(mServer.url("gone.xml"));
        assertErrorShownFor(mServer.url("index.html"));
    }
}
