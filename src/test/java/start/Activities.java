package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The activity stack and the screen. Robolectric records the activities the app starts; here
 * they are created and resumed on top of the stack as Android does (the one below paused and
 * stopped), and a finished one is destroyed and the one below it resumed, given its result if it
 * started the finished one for one. The screen shows the activity in front with its dialogs: their
 * visible texts are printed whenever they change, and the user's typed actions work on them.
 */
final class Activities {

    static final String HELP = "actions: tap <id name or text> | hold <id name or text>"
            + " | drag <from id name or text> <to id name or text> | type <id name> <text>"
            + " | enter <id name> | swipe left|right | back | screen | quit";

    private static final List<ActivityController<? extends Activity>> sStack =
            new ArrayList<ActivityController<? extends Activity>>();

    /** Whether the activity on top is resumed; the others are paused, or stopped when hidden. */
    private static boolean sTopResumed;

    private static final Set<ActivityController<? extends Activity>> sStopped =
            Collections.newSetFromMap(new IdentityHashMap<ActivityController<? extends Activity>, Boolean>());

    /** The request codes of the activities started for a result, by their intents and then by them. */
    private static final Map<Object, Integer> sRequestCodes = new IdentityHashMap<Object, Integer>();

    private static String sShown = "";

    private static String sSeen = "";

    private static long sSeenAt;

    private static int sToasts;

    /** Whether a finger is on the screen: the next typed action waits for its lift, as a user's does. */
    static boolean sFingerDown;

    private Activities() {
    }

    private static ActivityController<? extends Activity> top() {
        return sStack.isEmpty() ? null : sStack.get(sStack.size() - 1);
    }

    /** Starts the activity that answers the intent on top of the stack. */
    static void start(Intent intent) {
        ResolveInfo info = Processes.app().getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            Host.print("[no activity answers " + carried(intent) + "]");
            return;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = 0; i < sStack.size(); i++) {
                if (sStack.get(i).get().getClass() == type) {
                    while (sStack.size() > i) {
                        close(sStack.size() - 1);
                    }
                }
            }
        }
        if (sTopResumed) {
            // what the one in front runs (a tab's scroll) ends first, as the new one's start idles
            Host.settleMainLooper();
            top().pause();
        }
        ActivityController<? extends Activity> started = Robolectric.buildActivity(type, intent).setup();
        if (sRequestCodes.containsKey(intent)) {
            sRequestCodes.put(started, sRequestCodes.remove(intent));
        }
        sStack.add(started);
        sTopResumed = true;
        // the activities it hides are stopped; below a translucent one they stay paused
        TypedArray theme = started.get().getTheme().obtainStyledAttributes(
                new int[] {android.R.attr.windowIsTranslucent});
        if (!theme.getBoolean(0, false)) {
            for (ActivityController<? extends Activity> below : sStack) {
                if (below != started && sStopped.add(below)) {
                    below.stop();
                }
            }
        }
        theme.recycle();
    }

    /** The intent, or the one a chooser offers, with what it carries: the user's part of it. */
    private static String carried(Intent intent) {
        Intent chosen = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        if (!Intent.ACTION_CHOOSER.equals(intent.getAction()) || chosen == null) {
            return intent.toString();
        }
        String[] to = chosen.getStringArrayExtra(Intent.EXTRA_EMAIL);
        return chosen.getAction() + " (" + chosen.getType() + ")"
                + (to == null ? "" : " to " + String.join(", ", to))
                + "\n  subject: " + chosen.getStringExtra(Intent.EXTRA_SUBJECT)
                + "\n  text: " + String.valueOf(chosen.getStringExtra(Intent.EXTRA_TEXT)).trim()
                .replace("\n", "\n    ");
    }

    /** Destroys the activity at index i; the one below, if it comes in front, is resumed. */
    private static void close(int i) {
        ActivityController<? extends Activity> activity = sStack.remove(i);
        boolean front = i == sStack.size();
        if (front && sTopResumed) {
            activity.pause();
        }
        if (front) {
            // one that finished uncovers the one below; one that a start clears is replaced
            sTopResumed = top() != null && activity.get().isFinishing();
            if (sTopResumed) {
                if (sStopped.remove(top())) {
                    top().restart();
                }
                // one started for a result hands it to the one that started it
                Integer requestCode = sRequestCodes.remove(activity);
                if (requestCode != null) {
                    ShadowActivity result = shadowOf(activity.get());
                    shadowOf(top().get()).callOnActivityResult(requestCode, result.getResultCode(),
                            result.getResultIntent());
                }
                top().resume();
            }
        }
        if (!sStopped.remove(activity)) {
            activity.stop();
        }
        activity.destroy();
    }

    /** Runs the activities started and finished since the last time, then prints the screen. */
    static void update() {
        List<Intent> started = new ArrayList<Intent>();
        for (ShadowActivity.IntentForResult forResult; top() != null
                && (forResult = shadowOf(top().get()).getNextStartedActivityForResult()) != null; ) {
            sRequestCodes.put(forResult.intent, forResult.requestCode);
        }
        for (Intent intent; (intent = shadowOf(Processes.app()).getNextStartedActivity()) != null; ) {
            started.add(intent);
        }
        Collections.reverse(started);
        for (Intent intent : started) {
            start(intent);
        }
        for (int i = sStack.size() - 1; i >= 0; i--) {
            if (sStack.get(i).get().isFinishing()) {
                close(i);
            }
        }
        // printed once it has stood for a moment, not each passing state
        String screen = screen();
        if (!screen.equals(sSeen)) {
            sSeen = screen;
            sSeenAt = System.currentTimeMillis();
        } else if (!screen.equals(sShown) && System.currentTimeMillis() - sSeenAt > 150) {
            sShown = screen;
            Host.print(screen);
        }
        if (ShadowToast.shownToastCount() > sToasts) {
            sToasts = ShadowToast.shownToastCount();
            Host.print("[toast] " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The windows in front: the top activity's, then its dialogs and popups. */
    private static List<View> windows() {
        List<View> windows = new ArrayList<View>();
        if (top() == null) {
            return windows;
        }
        Activity activity = top().get();
        windows.add(activity.getWindow().getDecorView());
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            Context owner = view.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (owner == activity && view != activity.getWindow().getDecorView() && view.isShown()) {
                windows.add(view);
            }
        }
        return windows;
    }

    private static String screen() {
        if (top() == null) {
            return "=== (no activity) ===";
        }
        StringBuilder out = new StringBuilder("=== " + top().get().getClass().getSimpleName() + " ===");
        for (View window : windows()) {
            texts(window, out);
        }
        return out.toString();
    }

    /** One line per visible text or clickable view: [clickable], {field}, plain. */
    private static void texts(View view, StringBuilder out) {
        if (!shown(view)) {
            return;
        }
        String text = view instanceof TextView ? ((TextView) view).getText().toString().trim() : "";
        if (text.length() > 100) {
            text = text.substring(0, 100) + "...";
        }
        text = text.replaceAll("\\s*\\n\\s*", " / ");
        String id = idName(view);
        if (view instanceof EditText) {
            out.append("\n  {").append(id).append("} ").append(text);
        } else if (view.isClickable() && view.hasOnClickListeners() && (id != null || !text.isEmpty())) {
            out.append("\n  [").append(id != null ? id : text).append("] ").append(id != null ? text : "");
        } else if (!text.isEmpty()) {
            out.append("\n  ").append(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Visible, and not a page of a pager other than its current one. */
    private static boolean shown(View view) {
        ViewPager pager = view.getParent() instanceof ViewPager ? (ViewPager) view.getParent() : null;
        return view.isShown() && (pager == null || pager.getWidth() == 0
                || Math.round((float) view.getLeft() / pager.getWidth()) == pager.getCurrentItem());
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** Finds a visible view by id name, else by its text, front window first. */
    private static View find(String name) {
        View found = find(v -> name.equals(idName(v)));
        return found != null ? found : find(v -> v instanceof TextView
                && ((TextView) v).getText().toString().trim().equalsIgnoreCase(name));
    }

    private static View find(Predicate<View> test) {
        List<View> windows = windows();
        Collections.reverse(windows);
        for (View window : windows) {
            View found = find(window, test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View find(View view, Predicate<View> test) {
        if (!shown(view)) {
            return null;
        }
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view, or the first clickable view or list row that holds it. */
    private static void tap(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                if (list instanceof AbsListView && list.getOnItemClickListener() == null) {
                    // a list that reads the touches itself
                    touch(view, 50);
                    return;
                }
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.isClickable() && v.hasOnClickListeners()) {
                if (v == view) {
                    v.performClick();
                } else {
                    // a finger on it: what lies between, such as a tab's touch listener, has it first
                    touch(view, 50);
                }
                return;
            }
        }
        // a switch or checkbox toggles on the click, whether a listener hears it or not
        if (!view.performClick() && !(view instanceof Checkable)) {
            // nothing to click: a touch, as a finger gives it (a view's touch listener, such as a tab's)
            touch(view, 50);
        }
    }

    /** The middle of the view in its window. */
    private static float[] middle(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new float[] {at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    /** A finger on the middle of the view, lifted after holdMillis. */
    private static void touch(View view, long holdMillis) {
        float[] at = middle(view);
        float x = at[0], y = at[1];
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        sFingerDown = true;
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        new Handler(Looper.getMainLooper()).postDelayed(() -> lift(root, down, x, y), holdMillis);
    }

    /** The finger of the touch that began at down lifted at x, y. */
    private static void lift(View root, long down, float x, float y) {
        sFingerDown = false;
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Where a finger takes the view to drag it: its middle; a row of a list that reads the
     * touches itself is taken by its grab icon, the image furthest right in it.
     */
    private static float[] grip(View view) {
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof AbsListView
                    && ((AbsListView) v.getParent()).getOnItemClickListener() == null) {
                float[] at = middle(view);
                List<View> images = new ArrayList<View>();
                find(v, i -> i instanceof ImageView && !images.add(i));
                for (View image : images) {
                    float[] middle = middle(image);
                    at = middle[0] > at[0] ? middle : at;
                }
                return at;
            }
        }
        return middle(view);
    }

    /**
     * A finger pressed long at start, moved to end and lifted there. Where the app starts a drag
     * (View.startDrag), the window gets the system's drag events: started and ended for the views
     * that listen, locations along the way and the drop for the view under the finger, as the
     * finger's touch is cancelled. Otherwise the views under the finger get its moves.
     */
    private static void drag(View root, float[] start, float[] end) {
        long down = SystemClock.uptimeMillis();
        sFingerDown = true;
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN,
                start[0], start[1], 0));
        Handler main = new Handler(Looper.getMainLooper());
        main.postDelayed(() -> {
            Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
            // the window's drag, if the press started one, and its clip data
            boolean dragging = attachInfo != null
                    && ReflectionHelpers.getField(attachInfo, "mDragToken") != null;
            ClipData data = dragging ? ReflectionHelpers.getField(attachInfo, "mDragData") : null;
            if (dragging) {
                root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_CANCEL, start[0], start[1], 0));
                dragEvent(root, DragEvent.ACTION_DRAG_STARTED, start, data);
            }
            for (int i = 1; i <= 5; i++) {
                float[] at = {start[0] + (end[0] - start[0]) * i / 5,
                    start[1] + (end[1] - start[1]) * i / 5};
                main.postDelayed(() -> {
                    if (dragging) {
                        dragEvent(root, DragEvent.ACTION_DRAG_LOCATION, at, data);
                    } else {
                        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
                                MotionEvent.ACTION_MOVE, at[0], at[1], 0));
                    }
                }, i * 50L);
            }
            main.postDelayed(() -> {
                sFingerDown = false;
                if (dragging) {
                    // the drop succeeds where a view under the finger took the drag
                    boolean taken = ReflectionHelpers.getField(root.getViewRootImpl(),
                            "mCurrentDragView") != null;
                    dragEvent(root, DragEvent.ACTION_DROP, end, data);
                    root.getViewRootImpl().dispatchDragEvent(DragEvent.obtain(DragEvent.ACTION_DRAG_ENDED,
                            0, 0, 0, 0, 0, null, null, null, null, null, taken));
                } else {
                    lift(root, down, end[0], end[1]);
                }
            }, 300);
        }, ViewConfiguration.getLongPressTimeout() * 2);
    }

    /** A drag event at a point of the window, as the system sends it to the window. */
    private static void dragEvent(View root, int action, float[] at, ClipData data) {
        root.getViewRootImpl().dispatchDragEvent(DragEvent.obtain(action, at[0], at[1], 0, 0, 0,
                null, data == null ? null : data.getDescription(),
                action == DragEvent.ACTION_DROP ? data : null, null, null, false));
    }

    /** The views that two names separated by a space stand for, the first split that finds both. */
    private static View[] findTwo(String names) {
        String[] w = names.trim().split("\\s+");
        for (int i = 1; i < w.length; i++) {
            View first = find(String.join(" ", Arrays.copyOfRange(w, 0, i)));
            View second = find(String.join(" ", Arrays.copyOfRange(w, i, w.length)));
            if (first != null && second != null) {
                return new View[] {first, second};
            }
        }
        return null;
    }

    /** Runs one typed user action. */
    static void command(String line) {
        String[] w = line.trim().split("\\s+", 3);
        switch (w[0]) {
            case "":
                return;
            case "tap":
            case "hold":
            case "type":
            case "enter":
                View view = w.length < 2 ? null
                        : find(w[0].matches("tap|hold") ? line.trim().substring(4).trim() : w[1]);
                if (view == null) {
                    Host.print("nothing on the screen is called " + (w.length > 1 ? w[1] : "that"));
                } else if (w[0].equals("tap")) {
                    tap(view);
                } else if (w[0].equals("hold")) {
                    drag(view.getRootView(), middle(view), middle(view));
                } else if (view instanceof EditText && w[0].equals("enter")) {
                    // the keyboard's action key; a field that names none gets Done
                    int action = ((EditText) view).getImeOptions() & EditorInfo.IME_MASK_ACTION;
                    ((EditText) view).onEditorAction(action == 0 ? EditorInfo.IME_ACTION_DONE : action);
                } else if (view instanceof EditText && w.length > 2) {
                    // the cursor stands after the typed text, as a keyboard leaves it
                    ((EditText) view).setText(w[2]);
                    ((EditText) view).setSelection(w[2].length());
                } else {
                    Host.print(HELP);
                }
                return;
            case "drag":
                View[] views = findTwo(line.trim().substring(4));
                if (views == null) {
                    Host.print("nothing on the screen is called that, or only one of the two");
                } else {
                    drag(views[0].getRootView(), grip(views[0]), middle(views[1]));
                }
                return;
            case "swipe":
                ViewPager pager = (ViewPager) find(v -> v instanceof ViewPager);
                if (pager != null && w.length > 1) {
                    // a swipe to the left shows the next page
                    pager.setCurrentItem(pager.getCurrentItem() + (w[1].equals("left") ? 1 : -1), false);
                } else {
                    Host.print(pager == null ? "nothing on the screen swipes" : HELP);
                }
                return;
            case "back":
                Dialog dialog = ShadowDialog.getLatestDialog();
                for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dispatchKeyEvent(key);
                    } else if (top() != null) {
                        top().get().dispatchKeyEvent(key);
                    }
                }
                return;
            case "screen":
                Host.print(screen());
                return;
            case "quit":
                Host.sQuit = true;
                return;
            default:
                Host.print(HELP);
        }
    }
}
