/*
 * Drives the news car app through a head unit built as a dynamic proxy. Each test stores feed
 * descriptions in the cache and builds a TestNewsCarApplication. It then plays screen events and
 * presses through the callback the app registered, and reads back what the app sent as model data
 * and component properties. Feeds come from a local FeedServer serving src/test/resources/news,
 * and downloads are awaited with NewsPhoneTest.waitFor.
 */
package com.sysalio.connected.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.sysalio.connected.Version;
import com.sysalio.connected.car.CarDataManager;
import com.sysalio.connected.internal.capabilities.InternalCapabilityManager;
import com.sysalio.connected.internal.remoting.CapabilityAdapter;
import com.sysalio.connected.internal.remoting.CarConnection;
import com.sysalio.connected.internal.remoting.RhmiAdapter;
import com.sysalio.connected.internal.remoting.RhmiAdapterCallback;
import com.sysalio.connected.internal.speech.SpeechHelper;
import com.sysalio.connected.news.hmi.NewsCarApplication;
import com.sysalio.connected.news.model.NewsFeedDescription;
import com.sysalio.connected.news.model.NewsFeedReadStatus;
import com.sysalio.connected.news.util.NewsPreferences;

import de.torvatec.idrive.BMWRemoting.RHMIDataTable;
import de.torvatec.idrive.BMWRemoting.RHMIResourceIdentifier;

import java.lang.reflect.Proxy;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import standin.news.FeedServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The news car app started from its assets, with a head unit that records what the app sends and
 * hands the app its events and actions.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsCarTest {

    private FeedServer mServer;

    /** Last value per model id, and per "component/property". */
    private final Map<Integer, Object> mData = new HashMap<>();

    /**
     * Keys join component id and property id with a slash, as the proxy's setProperty branch
     * stores them.
     */
    private final Map<String, Object> mProperties = new HashMap<>();

    /**
     * Returned as the answer to every capability query, whatever is asked for; readsAnItemAloud
     * puts tts=true here.
     */
    private final Map<Object, Object> mCapabilities = new HashMap<>();

    /**
     * Set when the app calls setRhmiAdapterCallback, so it is null until a TestNewsCarApplication
     * has been built; every helper below needs storeFeeds to have run first.
     */
    private RhmiAdapterCallback mHeadUnit;

    /**
     * A car application wired to the proxy adapter and a connection that does nothing, so the
     * whole app runs in the test process.
     */
    private class TestNewsCarApplication extends NewsCarApplication {

        /**
         * create answers 1 and checkResource answers false. setRhmiAdapterCallback, setData and
         * setProperty record their arguments, and every other call returns null.
         */
        private final RhmiAdapter mAdapter = (RhmiAdapter) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {RhmiAdapter.class}, (p, m, a) -> {
                    switch (m.getName()) {
                        case "create":
                            return 1;
                        case "checkResource":
                            return false;
                        case "setRhmiAdapterCallback":
                            mHeadUnit = (RhmiAdapterCallback) a[1];
                            break;
                        case "setData":
                            mData.put((Integer) a[1], a[2]);
                            break;
                        case "setProperty":
                            // Only the value under key 0 of the property map is kept.
                            mProperties.put(a[1] + "/" + a[2], ((Map<?, ?>) a[3]).get(0));
                            break;
                        default:
                    }
                    return null;
                });

        /**
         * Connecting and disconnecting do nothing. The connection reports version 1.0.0 and hands
         * out services by name.
         */
        private final CarConnection mConnection = new CarConnection() {
            @Override
            public void connect(int timeout) {
            }

            @Override
            public void disconnect(int timeout) {
            }

            @Override
            public Version getVersion() {
                return new Version(1, 0, 0);
            }

            @Override
            public Object getService(String name) {
                // The RHMI adapter name gets the proxy. Any other name gets a capability adapter
                // whose lambda ignores its argument and returns mCapabilities.
                return RHMI_ADAPTER.equals(name) ? mAdapter
                        : (CapabilityAdapter) capabilities -> mCapabilities;
            }
        };

        private InternalCapabilityManager mCapabilityManager;

        TestNewsCarApplication() {
            super("news", "security", RuntimeEnvironment.getApplication());
            // Calling onCreate here starts the app as soon as it is built, which is how mHeadUnit
            // gets set before the helpers use it.
            onCreate();
        }

        @Override
        public CarConnection getCarConnection() {
            return mConnection;
        }

        @Override
        public Object getService(String type) {
            // Car data requests get a new CarDataManager on every call. Every other type shares
            // one InternalCapabilityManager, made on first use.
            if (CAR_DATA_SERVICE.equals(type)) {
                return new CarDataManager(this);
            }
            if (mCapabilityManager == null) {
                mCapabilityManager = new InternalCapabilityManager(this);
            }
            return mCapabilityManager;
        }

        @Override
        public void runOnCarThread(Runnable runnable) {
            // Car-thread work goes to the Robolectric main looper, the same one waitFor idles.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    @Before
    public void setUp() throws Exception {
        // Clearing the singletons makes NewsDataHolder and NewsFeedReadStatus be built again with
        // this test's context and cache.
        ReflectionHelpers.setStaticField(NewsDataHolder.class, "sInstance", null);
        ReflectionHelpers.setStaticField(NewsFeedReadStatus.class, "sInstance", null);
        // mServer.url builds addresses of files in src/test/resources/news on the port chosen
        // here.
        mServer = new FeedServer(0, Paths.get("src/test/resources/news"));
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    private void storeFeeds(NewsFeedDescription... feeds) {
        // The feeds go into the cache under newsFeedDescriptions2 before the app is built, so the
        // app starts with them; the first one stored is shown first.
        NewsDataHolder.getInstance(RuntimeEnvironment.getApplication()).getCacheManager()
                .getCache("newsFeedDescriptions2").put("newsFeedDescriptions2",
                        new ArrayList<>(Arrays.asList(feeds)));
        new TestNewsCarApplication();
    }

    /**
     * Builds a one-entry argument map keyed by byte, the form onHmiEvent and onAction take.
     */
    private static Map<Byte, Object> args(int key, Object value) {
        Map<Byte, Object> args = new HashMap<Byte, Object>();
        args.put((byte) key, value);
        return args;
    }

    /** The head unit shows or hides a screen. */
    private void show(int state, boolean shown) {
        if (shown) {
            mHeadUnit.onHmiEvent(1, "news", state, 0x01, args(0x04, true));
        }
        mHeadUnit.onHmiEvent(1, "news", state, 0x0B, args(0x17, shown));
    }

    /** The user presses a button, or a list row. */
    private void press(int action, int row) {
        mHeadUnit.onAction(1, "news", action, args(0x01, row));
    }

    /** The head unit asks for a list's rows and gets the first column of each. */
    private String[] rows(int list, int model) {
        // The app's answer is read right after onHmiEvent with no looper idling, so the app must
        // set the model during the call. If the model was never set, the cast yields null and
        // reading data throws a NullPointerException.
        Map<Byte, Object> request = args(0x05, 0);
        request.put((byte) 0x06, 50);
        mHeadUnit.onHmiEvent(1, "news", list, 0x02, request);
        Object[][] table = ((RHMIDataTable) mData.get(model)).data;
        String[] rows = new String[table.length];
        for (int i = 0; i < table.length; i++) {
            rows[i] = String.valueOf(table[i][0]);
        }
        return rows;
    }

    private boolean visible(int component) {
        // A missing entry or any value other than Boolean TRUE counts as hidden.
        return Boolean.TRUE.equals(mProperties.get(component + "/3"));
    }

    @Test
    public void listsTheFeedsItemsAndPagesThroughTheirDetails() throws Exception {
        storeFeeds(new NewsFeedDescription("Test News", mServer.url("feed.xml")));
        show(66, true);
        // The feed title is on model 104 at once, but its items need the download, so the test
        // waits for component 74 before reading the rows.
        NewsPhoneTest.waitFor(() -> visible(74));
        assertEquals("Test News", mData.get(104));
        assertEquals(Arrays.asList("Newer story", "Middle story", "Older story"),
                Arrays.asList(rows(74, 34)));

        // Pressing row 1 and switching screens opens the detail view at the middle story. Action 9
        // steps to the older story and action 7 twice steps back to the newest. At each end of the
        // list, the matching property is false.
        press(13, 1);
        show(66, false);
        show(68, true);
        assertEquals("Test News", mData.get(119));
        assertTrue(rows(81, 53)[0].startsWith("Middle story"));
        press(9, 0);
        assertTrue(rows(81, 53)[0].startsWith("Older story"));
        assertEquals(false, mProperties.get("90/1"));
        press(7, 0);
        press(7, 0);
        assertTrue(rows(81, 53)[0].startsWith("Newer story"));
        assertEquals(false, mProperties.get("85/1"));
    }

    @Test
    public void switchesToTheFeedPickedFromTheFeedList() throws Exception {
        // The first stored feed fails to download, yet it is still the one whose title is shown
        // first.
        storeFeeds(new NewsFeedDescription("Gone", mServer.url("gone.xml")),
                new NewsFeedDescription("Test News", mServer.url("feed.xml")));
        show(66, true);
        assertEquals("Gone", mData.get(104));
        press(152, 0);
        show(66, false);
        show(67, true);
        assertEquals(Arrays.asList("Gone", "Test News"), Arrays.asList(rows(77, 32)));
        // Picking row 1 stores that feed's URL as the current feed in NewsPreferences, and the
        // main screen loads it when shown again.
        press(2, 1);
        assertEquals(mServer.url("feed.xml"),
                NewsPreferences.getCurrentNewsFeedUrl(RuntimeEnvironment.getApplication()));
        show(67, false);
        show(66, true);
        NewsPhoneTest.waitFor(() -> visible(74));
        assertEquals("Test News", mData.get(104));
        assertEquals("Newer story", rows(74, 34)[0]);
    }

    @Test
    public void showsAnErrorWhenTheFeedFailsToDownloadOrIsNoFeed() throws Exception {
        storeFeeds(new NewsFeedDescription("Gone", mServer.url("gone.xml")),
                new NewsFeedDescription("Page", mServer.url("index.html")));
        show(66, true);
        NewsPhoneTest.waitFor(() -> visible(73));
        // Both feeds fail, one to download and one because it is a web page, so component 73 shows
        // and model 33 gets resource 38.
        assertEquals(38, ((RHMIResourceIdentifier) mData.get(33)).id.intValue());

        // Dropping the old properties makes the wait below see component 73 turn visible in the
        // new app, not the first app's value.
        mProperties.clear();
        NewsPreferences.setCurrentNewsFeedUrl(RuntimeEnvironment.getApplication(), mServer.url("index.html"));
        new TestNewsCarApplication();
        show(66, true);
        NewsPhoneTest.waitFor(() -> visible(73));
    }

    @Test
    public void readsAnItemAloud() throws Exception {
        // Every capability query now answers tts=true, which the app needs before it offers
        // reading aloud.
        mCapabilities.put("tts", "true");
        storeFeeds(new NewsFeedDescription("Test News", mServer.url("feed.xml")));
        show(66, true);
        NewsPhoneTest.waitFor(() -> visible(74));
        press(13, 1);
        show(66, false);
        show(68, true);
        // Action 122 leads to screen 4500. That screen puts the item title on model 50 and sets a
        // table whose first cell joins title and description with a full stop.
        press(122, 0);
        show(68, false);
        show(4500, true);
        assertEquals("Middle story", mData.get(50));
        assertTrue(mData.values().stream().anyMatch(v -> v instanceof RHMIDataTable
                && "Middle story. The middle story.".equals(((RHMIDataTable) v).data[0][0])));
        press(153, 0);
        // Action 153 moves to the next, older item.
        assertEquals("Older story", mData.get(50));
    }

    /**
     * A long text is read aloud in parts: cut at a newline, and a part with no full stop left to
     * cut at stays whole.
     */
    @Test
    public void splitsALongTextForReadingAloud() {
        // The first part is 2001 characters with a full stop only at index 100, and the second is
        // 12000 characters with none. Split at the newline, each part comes back whole.
        String first = "a".repeat(100) + "." + "a".repeat(1900);
        String second = "b".repeat(12000);
        assertEquals(Arrays.asList(first, second),
                SpeechHelper.splitReadoutText(first + "\n" + second));
    }
}
