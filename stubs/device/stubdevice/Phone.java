// Stand-in for the phone (device) that runs the app under Robolectric: the session it plays.
// It launches the manifest's launcher activity, starts the activities the app asks for, keeps the back
// stack, and takes typed commands, printing the screen after each.
package stubdevice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.QueuedWork;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Commands, one a line: show; tap &lt;id-name|text&gt;; type &lt;id-name&gt; &lt;text&gt;;
 * item &lt;list-id-name&gt; &lt;position&gt; [&lt;child-id-name&gt;]; back; wait &lt;ms&gt;; quit;
 * push &lt;extra-json&gt; [&lt;alert&gt;] (a push notification the user opens); location &lt;lat&gt; &lt;lng&gt; (a GPS fix);
 * swipe &lt;id-name&gt; &lt;dy&gt; (a finger drags the view dy pixels: negative scrolls the content on, positive pulls it down);
 * open &lt;url&gt; (another app opens a link); copy &lt;text&gt; (the user leaves the app, copies text elsewhere, and comes back);
 * hold &lt;id-name|text&gt; (a long press); pick &lt;file&gt; (the user picks the file in the outside app, such as the system picker, opened for a result).
 * Screen: the current activity's class, then each shown view (indented by depth: id name or "-", class,
 * text or hint, [checked] / [disabled]), then each dialog and popup window over it, then a new toast.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class, shadows = PlaceGeocoder.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {
    private static final long STEP = 100;
    private static final long FRAME = 16;
    /** The least time between two of a user's commands (a list row takes its tap a moment after the finger lifts). */
    private static final long TOUCH = 100;

    /** One activity on the back stack, with the intent that started it and its request code. */
    private static class Screen {
        final ActivityController<? extends Activity> c;
        final Intent intent;
        final int code;
        int state = 2; // 2 resumed, 1 paused, 0 stopped

        Screen(ActivityController<? extends Activity> c, Intent intent, int code) {
            this.c = c;
            this.intent = intent;
            this.code = code;
        }
    }

    /** A command that cannot be done (unknown command, missing view): one line, and go on. */
    private static class Miss extends RuntimeException {
        Miss(String message) {
            super(message);
        }
    }

    private interface Step {
        void run() throws Exception;
    }

    private final List<Screen> stack = new ArrayList<>();
    private int toasts;
    private long toastAt; // when the latest toast showed
    /** What the screen shows, drawn again after each step. */
    private Bitmap display;
    private Intent outside; // the outside app opened for a result, until the user picks
    private boolean ended;

    @Test
    public void session() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Contacts.install(app);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        act(() -> start(launch, -1));
        show();
        String file = System.getProperty("stubdevice.commands");
        BufferedReader in = new BufferedReader(file != null ? new FileReader(file, StandardCharsets.UTF_8)
                : new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (!ended && (line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            System.out.println("> " + line);
            String[] w = line.split("\\s+", 2);
            if (w[0].equals("quit")) {
                break;
            }
            act(() -> command(w[0], w.length > 1 ? w[1] : ""));
            if (!ended) {
                show();
            }
        }
        QueuedWork.waitToFinish();
        StartApp.copyPrefs(new File(app.getDataDir(), "shared_prefs"), new File(System.getProperty("stubdevice.storage")));
    }

    private void command(String cmd, String rest) throws Exception {
        switch (cmd) {
            case "show":
                break;
            case "tap":
                View tapped = reach(find(rest, true), rest);
                ClickableSpan link = link(tapped, rest);
                if (link != null) { // a link inside a text: the finger lands on its words
                    link.onClick(tapped);
                } else {
                    click(tapped);
                }
                break;
            case "hold":
                View held = reach(find(rest, true), rest), inner = held;
                while (!inner.isLongClickable() && inner instanceof ViewGroup && ((ViewGroup) inner).getChildCount() > 0) {
                    inner = ((ViewGroup) inner).getChildAt(0); // a pager's page
                }
                (inner.isLongClickable() ? inner : held).performLongClick();
                break;
            case "pick":
                if (outside == null) {
                    throw new Miss("no outside app is open for a result");
                }
                shadowOf(top().c.get()).receiveResult(outside, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(rest).getAbsoluteFile())));
                outside = null;
                break;
            case "type":
                String[] a = rest.split(" ", 2);
                View v = editText(find(a[0], false));
                if (v == null) {
                    throw new Miss(a[0] + " is not and holds no EditText");
                }
                reach(v, a[0]);
                v.requestFocus();
                ((EditText) v).setText(a.length > 1 ? a[1] : "");
                break;
            case "item":
                item(rest.split("\\s+"));
                break;
            case "back":
                back();
                break;
            case "location":
                // The phone's GPS gets a fix: location <lat> <lng>
                String[] ll = rest.split("\\s+");
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(Double.parseDouble(ll[0]));
                fix.setLongitude(Double.parseDouble(ll[1]));
                fix.setTime(System.currentTimeMillis());
                shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
                break;
            case "push":
                // A push the user opens, as the push service hands it to the app: push <extra-json> [<alert>]
                int end = rest.lastIndexOf('}') + 1;
                RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                        .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                        .putExtra("cn.jpush.android.EXTRA", rest.substring(0, end))
                        .putExtra("cn.jpush.android.ALERT", rest.substring(end).trim()));
                break;
            case "swipe":
                String[] sw = rest.split("\\s+");
                View dragged = reach(find(sw[0], false), sw[0]);
                drag(dragged, Integer.parseInt(sw[1]));
                // as a finger waits for the page to stop: frames run until nothing scrolls any more (a header springs back)
                String was = null;
                for (int t = 0, still = 0; t < 2000 && still < 5; t += FRAME) {
                    ShadowLooper.idleMainLooper(FRAME, TimeUnit.MILLISECONDS);
                    settle();
                    draw();
                    String now = scrolls(dragged.getRootView(), new StringBuilder()).toString();
                    still = now.equals(was) ? still + 1 : 0;
                    was = now;
                }
                break;
            case "open":
                start(new Intent(Intent.ACTION_VIEW, Uri.parse(rest)).setPackage(RuntimeEnvironment.getApplication().getPackageName())
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1);
                break;
            case "copy":
                stop(top());
                ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("text", rest));
                resume(top());
                break;
            case "shot":
                shot(rest);
                break;
            case "wait":
                long ms = Long.parseLong(rest);
                for (long t = 0; t < ms && !ended; t += STEP) {
                    Thread.sleep(20); // real time for the network threads
                    ShadowLooper.idleMainLooper(Math.min(STEP, ms - t), TimeUnit.MILLISECONDS);
                    settle();
                    draw();
                }
                break;
            default:
                throw new Miss("unknown command: " + cmd);
        }
    }

    /** Runs a step, then a tenth of a second of the main looper (a frame drawn) and whatever the app asked for. */
    private void act(Step step) {
        try {
            step.run();
        } catch (Throwable e) {
            failed(e);
        }
        try {
            ShadowLooper.idleMainLooper(TOUCH, TimeUnit.MILLISECONDS);
            settle();
            draw();
        } catch (Throwable e) {
            failed(e);
        }
    }

    /** Draws a frame of the screen, as the phone's display does: views that move while drawn (a drawer sliding open) move on. */
    private void draw() {
        Rect sc = screen();
        if (display == null || display.getWidth() != sc.width() || display.getHeight() != sc.height()) {
            display = Bitmap.createBitmap(sc.width(), sc.height(), Bitmap.Config.ARGB_8888);
        }
        Canvas c = new Canvas(display);
        c.drawColor(Color.BLACK);
        for (View root : windows()) { // the activity, then each dialog and popup window over it at its place
            if (!root.isShown()) {
                continue;
            }
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                c.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            Rect w = place(root);
            c.save();
            c.translate(w.left, w.top);
            root.draw(c);
            c.restore();
        }
    }

    private static void failed(Throwable e) {
        if (e instanceof Miss) {
            System.out.println("error: " + e.getMessage());
            return;
        }
        String at = "";
        for (StackTraceElement el : e.getStackTrace()) {
            if (el.getClassName().startsWith("com.selrevan.")) {
                at = " at " + el;
                break;
            }
        }
        System.out.println("error: " + e + at);
        e.printStackTrace();
    }

    private Screen top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** Starts the activities the app asked for and closes the finished ones, until nothing changes. */
    private void settle() throws Exception {
        boolean changed = true;
        while (changed && !ended) {
            shadowOf(Looper.getMainLooper()).idle();
            changed = false;
            Screen top = top();
            IntentForResult next = top == null ? null : shadowOf(top.c.get()).getNextStartedActivityForResult();
            if (next != null) {
                shadowOf(top.c.get()).getNextStartedActivity(); // the same start, from the other list
                start(next.intent, next.requestCode);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0 && !ended; i--) {
                if (stack.get(i).c.get().isFinishing()) {
                    close(i);
                    changed = true;
                }
            }
        }
        if (stack.isEmpty() && !ended) {
            System.out.println("the app ended: no activity left");
            ended = true;
        }
    }

    private void start(Intent intent, int code) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()) && top() != null) {
            // the permission prompt: the user allows
            String[] names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            shadowOf(app).grantPermissions(names);
            Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]);
            shadowOf(top().c.get()).receiveResult(intent, Activity.RESULT_OK, data);
            System.out.println("permissions asked and allowed: " + String.join(", ", names));
            return;
        }
        ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : ri != null && app.getPackageName().equals(ri.activityInfo.packageName) ? ri.activityInfo.name : null;
        if (name == null) {
            if (intent.hasCategory(Intent.CATEGORY_HOME)) {
                for (int i = stack.size() - 1; i >= 0; i--) {
                    stop(stack.get(i));
                }
                System.out.println("home screen: the app went to the background; the session ends");
                ended = true;
            } else {
                System.out.println("outside the app, not started: " + intent);
                outside = code >= 0 ? intent : null;
            }
            return;
        }
        Screen top = top();
        // a singleTop activity on top, or a singleTask one anywhere on the stack, takes the intent (onNewIntent), as a phone does
        int mode = launchMode(name);
        // (FLAG_ACTIVITY_CLEAR_TASK: a new one, whatever the launch mode)
        boolean clear = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        for (int i = stack.size() - 1; !clear && i >= 0 && (mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_TOP && i == stack.size() - 1); i--) {
            if (stack.get(i).c.get().getClass().getName().equals(name)) {
                pause(top);
                Screen s = stack.get(i);
                if (s.state == 0) {
                    s.c.restart();
                    s.state = 1;
                }
                s.c.newIntent(intent);
                resume(s);
                // the target resumes first, then the screens above it stop, as on a phone
                while (stack.size() > i + 1) {
                    Screen old = stack.remove(stack.size() - 1);
                    stop(old);
                    old.c.destroy();
                }
                return;
            }
        }
        if (top != null) {
            pause(top);
        }
        Screen s;
        try {
            s = new Screen(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), new Intent(intent)).setup(), intent, code);
        } catch (RuntimeException e) {
            if (top != null) {
                resume(top);
            }
            throw e;
        }
        stack.add(s);
        if (clear) {
            while (stack.size() > 1) {
                Screen old = stack.remove(0);
                stop(old);
                old.c.destroy();
            }
        } else if (top != null) {
            stop(top);
        }
    }

    private static int launchMode(String name) {
        Application app = RuntimeEnvironment.getApplication();
        try {
            return app.getPackageManager().getActivityInfo(new ComponentName(app.getPackageName(), name), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }

    /** Removes a finished activity: its result goes to the one below, which resumes if it was on top. */
    private void close(int i) {
        Screen s = stack.remove(i);
        Activity a = s.c.get();
        pause(s);
        if (i > 0) {
            Screen below = stack.get(i - 1);
            if (s.code >= 0) {
                shadowOf(below.c.get()).receiveResult(s.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
            }
            if (i == stack.size()) {
                resume(below);
            }
        }
        stop(s);
        s.c.destroy();
    }

    private static void pause(Screen s) {
        if (s.state == 2) {
            s.c.pause();
            s.state = 1;
        }
    }

    private static void stop(Screen s) {
        pause(s);
        if (s.state == 1) {
            s.c.stop();
            s.state = 0;
        }
    }

    private static void resume(Screen s) {
        if (s.state == 0) {
            s.c.restart();
        }
        if (s.state < 2) {
            s.c.resume();
            s.state = 2;
        }
    }

    /**
     * The current activity's windows, bottom first: its own, then its dialogs (its token) and the popups
     * anchored in them (their window tokens), in the order they were added.
     */
    private List<View> windows() {
        List<View> out = new ArrayList<>();
        Screen top = top();
        if (top == null) {
            return out;
        }
        Activity a = top.c.get();
        View decor = a.getWindow().getDecorView();
        out.add(decor);
        Set<IBinder> mine = new HashSet<>();
        mine.add(a.getActivityToken());
        mine.add(decor.getWindowToken());
        List<View> all = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View root : new ArrayList<>(all)) {
            IBinder token = root.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? ((WindowManager.LayoutParams) root.getLayoutParams()).token : null;
            if (root != decor && token != null && mine.contains(token)) {
                out.add(root);
                mine.add(root.getWindowToken());
            }
        }
        return out;
    }

    private void show() {
        Screen top = top();
        if (top == null) {
            return;
        }
        Activity a = top.c.get();
        System.out.println("activity: " + a.getClass().getName());
        for (View root : windows()) {
            if (!root.isShown()) {
                continue;
            }
            if (root != a.getWindow().getDecorView()) {
                System.out.println(label(a, root));
            }
            print(root, 1);
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            toastAt = SystemClock.uptimeMillis();
            View own = ShadowToast.getLatestToast().getView(); // a toast of its own layout
            System.out.println("toast: " + (ShadowToast.getTextOfLatestToast() == null && own != null ? texts(own) : ShadowToast.getTextOfLatestToast()));
        }
    }

    private static String label(Activity a, View root) {
        String name = a instanceof FragmentActivity ? dialogFragment(((FragmentActivity) a).getSupportFragmentManager(), root) : null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (name == null && d.getWindow() != null && d.getWindow().peekDecorView() == root) {
                name = d.getClass().getSimpleName();
            }
        }
        return name != null ? "dialog: " + name : root.getClass().getName().contains("Popup") ? "popup:" : "window:";
    }

    private static String dialogFragment(FragmentManager fm, View root) {
        for (Fragment f : fm.getFragments()) {
            Dialog d = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
            if (d != null && d.getWindow() != null && d.getWindow().peekDecorView() == root) {
                return f.getClass().getSimpleName();
            }
            String child = f.isAdded() ? dialogFragment(f.getChildFragmentManager(), root) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The id's entry name, or null for no id or a generated one. */
    private static String idName(View v) {
        int id = v.getId();
        if (id == View.NO_ID || (id >>> 24) == 0) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The texts a view shows, in order. */
    private static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = texts(((ViewGroup) v).getChildAt(i));
            b.append(b.length() > 0 && !t.isEmpty() ? " " : "").append(t);
        }
        return b.toString();
    }

    private static void print(View v, int depth) {
        // (Robolectric's WebView measures itself 0x0, where a phone's takes the room its parent gives it)
        if (seen(v) == null && !(v instanceof WebView && v.isShown() && seen((View) v.getParent()) != null)) {
            return;
        }
        String id = idName(v);
        // layout containers without an id of the app's own are left out, their children kept
        if (!(v instanceof ViewGroup) || id != null && (v.getId() >>> 24) != 0x01) {
            StringBuilder b = new StringBuilder("  ".repeat(depth)).append(id == null ? "-" : id).append(' ')
                    .append(v.getClass().getSimpleName().isEmpty() ? v.getClass().getName() : v.getClass().getSimpleName());
            if (v instanceof TextView) {
                TextView t = (TextView) v;
                boolean hint = t.getText().length() == 0 && t.getHint() != null;
                b.append(hint ? " hint:" : " ").append(quote(hint ? t.getHint() : t.getText()));
            }
            if (v instanceof WebView) {
                b.append(" url:").append(quote(String.valueOf(shadowOf((WebView) v).getLastLoadedUrl())));
            }
            if (v instanceof CompoundButton && ((CompoundButton) v).isChecked()) {
                b.append(" [checked]");
            }
            if (!v.isEnabled()) {
                b.append(" [disabled]");
            }
            System.out.println(b);
            depth++;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), depth);
            }
        }
    }

    private static String quote(CharSequence s) {
        String t = s.toString().replace("\n", "\\n");
        return "\"" + (t.length() > 100 ? t.substring(0, 100) + "..." : t) + "\"";
    }

    /**
     * A view on the screen by id name (or exact text), the topmost window first; "name#2" is the second such view.
     * One that is shown but not on the screen (no size, clipped away, below it) is "not on screen".
     */
    private View find(String key, boolean byText) {
        return find(key, byText, false);
    }

    /** As find, but also a shown view off the screen when offScreen (a list whose rows a finger scrolls to). */
    private View find(String key, boolean byText, boolean offScreen) {
        String[] k = key.matches(".*#\\d+") ? key.split("#(?=\\d+$)") : new String[]{key, "1"};
        List<View> ws = windows();
        for (boolean onScreen : new boolean[]{true, false}) {
            int[] left = {Integer.parseInt(k[1])};
            for (int i = ws.size() - 1; i >= 0; i--) {
                View v = find(ws.get(i), k[0], byText, left, onScreen);
                if (v != null && !onScreen && !offScreen) {
                    throw new Miss(key + " is not on screen");
                } else if (v != null) {
                    return v;
                }
            }
        }
        throw new Miss("no shown view " + key);
    }

    private static View find(View v, String key, boolean byText) {
        return find(v, key, byText, new int[]{1}, false);
    }

    private static View find(View v, String key, boolean byText, int[] left, boolean onScreen) {
        if (!v.isShown() || onScreen && seen(v) == null) {
            return null;
        }
        if ((key.equals(idName(v)) || byText && v instanceof TextView && (key.contentEquals(((TextView) v).getText()) || link(v, key) != null))
                && --left[0] == 0) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), key, byText, left, onScreen);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The screen, in pixels. */
    private static Rect screen() {
        DisplayMetrics dm = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        return new Rect(0, 0, dm.widthPixels, dm.heightPixels);
    }

    /** Where a window lies on the screen, as the window manager places it by its gravity and offsets. */
    private static Rect place(View root) {
        Rect out = new Rect();
        WindowManager.LayoutParams lp = root.getLayoutParams() instanceof WindowManager.LayoutParams
                ? (WindowManager.LayoutParams) root.getLayoutParams() : new WindowManager.LayoutParams();
        int g = lp.gravity == 0 ? Gravity.TOP | Gravity.LEFT : Gravity.getAbsoluteGravity(lp.gravity, View.LAYOUT_DIRECTION_LTR);
        Gravity.apply(g, root.getWidth(), root.getHeight(), screen(), lp.x, lp.y, out);
        return out;
    }

    /** The part of the view a user sees, in the screen's pixels; null when it has no size, is clipped away or off the screen. */
    private static Rect seen(View v) {
        Rect r = new Rect();
        if (!v.isShown() || v.getWidth() <= 0 || v.getHeight() <= 0 || !v.getGlobalVisibleRect(r)) {
            return null;
        }
        Rect w = place(v.getRootView());
        r.offset(w.left, w.top);
        return r.intersect(screen()) ? r : null;
    }

    /** The view, if a finger can touch it: its centre is on the screen, not clipped away by a scrolling parent nor covered by a window over it. */
    private View reach(View v, String key) {
        Rect r = seen(v);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        Rect w = place(v.getRootView());
        int x = w.left + at[0] + v.getWidth() / 2, y = w.top + at[1] + v.getHeight() / 2;
        if (r == null || !r.contains(x, y)) {
            throw new Miss(key + " is not on screen");
        }
        // a window over it takes the touch: one that holds the point, or a modal one (a dialog) wherever it is
        List<View> ws = windows();
        for (int i = ws.indexOf(v.getRootView()) + 1; i > 0 && i < ws.size(); i++) {
            View over = ws.get(i);
            int f = ((WindowManager.LayoutParams) over.getLayoutParams()).flags;
            boolean modal = (f & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0;
            if (over.isShown() && (f & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0 && (modal || place(over).contains(x, y))) {
                throw new Miss(key + " is covered by the " + label(top().c.get(), over).replace(":", ""));
            }
        }
        return v;
    }

    /** Saves the screen as it is shown: the activity, each dialog and popup window over it at its place, and a toast. */
    private void shot(String file) throws IOException {
        Rect sc = screen();
        draw();
        Bitmap b = display.copy(Bitmap.Config.ARGB_8888, true);
        Canvas c = new Canvas(b);
        Toast t = ShadowToast.getLatestToast();
        if (t != null && SystemClock.uptimeMillis() - toastAt < (t.getDuration() == Toast.LENGTH_LONG ? 3500 : 2000)) {
            View v = t.getView();
            if (v == null) { // a text toast, as the system draws it
                TextView tv = new TextView(RuntimeEnvironment.getApplication());
                tv.setText(ShadowToast.getTextOfLatestToast());
                tv.setTextColor(Color.WHITE);
                tv.setPadding(24, 12, 24, 12);
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(0xE0333333);
                bg.setCornerRadius(24);
                tv.setBackground(bg);
                v = tv;
            }
            v.measure(View.MeasureSpec.makeMeasureSpec(sc.width(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(sc.height(), View.MeasureSpec.AT_MOST));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            Rect at = new Rect();
            Gravity.apply(Gravity.getAbsoluteGravity(t.getGravity(), View.LAYOUT_DIRECTION_LTR), v.getWidth(), v.getHeight(), sc, t.getXOffset(), t.getYOffset(), at);
            c.translate(at.left, at.top);
            v.draw(c);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }

    /** The link (a clickable span) of the text view whose words are the key, or null. */
    private static ClickableSpan link(View v, String key) {
        if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) v).getText();
            for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
                if (key.contentEquals(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)))) {
                    return span;
                }
            }
        }
        return null;
    }

    /** The view itself if an EditText, else the first EditText inside it (a code box holds one). */
    private static View editText(View v) {
        if (v instanceof EditText) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View e = editText(((ViewGroup) v).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    /** A finger's tap on the view's centre: the window hands the touch to whichever view takes it there, as on a phone. */
    private static void click(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * A finger's drag from the view's centre, dy pixels, in the window's coordinates (so the parents may take it); the
     * finger stops before it lifts, so the page stays where it was dragged to (no fling).
     */
    private static void drag(View v, int dy) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View root = v.getRootView();
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 450, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 460, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Where the views of a window stand: their scroll offsets and shifts, the lists' scroll offsets. */
    private static StringBuilder scrolls(View v, StringBuilder b) {
        b.append(v.getScrollX()).append(',').append(v.getScrollY()).append(',').append(v.getTranslationY()).append(';');
        if (v instanceof RecyclerView) {
            b.append(((RecyclerView) v).computeVerticalScrollOffset()).append(',').append(((RecyclerView) v).computeHorizontalScrollOffset()).append(';');
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            scrolls(((ViewGroup) v).getChildAt(i), b);
        }
        return b;
    }

    /** The view itself if a list, else the first list inside it (a ViewPager2 or a banner holds one). */
    private static View list(View v) {
        if (v instanceof RecyclerView || v instanceof AdapterView || v instanceof ViewPager) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View l = list(((ViewGroup) v).getChildAt(i));
            if (l != null) {
                return l;
            }
        }
        return null;
    }

    private void item(String[] a) {
        if (a.length < 2) {
            throw new Miss("item <list-id-name> <position> [<child-id-name>]");
        }
        View list = list(find(a[0], false, true));
        if (list != null && (list.getWidth() <= 0 || list.getHeight() <= 0)) {
            throw new Miss(a[0] + " is not on screen");
        }
        int pos = Integer.parseInt(a[1]);
        View item = null;
        if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            rv.scrollToPosition(pos);
            layout(rv);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
            item = h == null ? null : h.itemView;
        } else if (list instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) list;
            av.setSelection(pos);
            layout(av);
            item = av.getChildAt(pos - av.getFirstVisiblePosition());
            if (item != null && a.length < 3) {
                item.requestRectangleOnScreen(new Rect(0, 0, item.getWidth(), item.getHeight()), true);
                layout(av);
                av.performItemClick(reach(item, a[0] + " " + pos), pos, av.getItemIdAtPosition(pos));
                return;
            }
        } else if (list instanceof ViewPager) {
            ViewPager vp = (ViewPager) list;
            vp.setCurrentItem(pos, false);
            layout(vp);
            for (int i = 0; i < vp.getChildCount(); i++) {
                if (vp.getChildAt(i).getLeft() == vp.getScrollX()) {
                    item = vp.getChildAt(i);
                }
            }
        } else {
            throw new Miss(a[0] + " holds no list");
        }
        if (item == null) {
            throw new Miss("no item " + pos + " in " + a[0]);
        }
        View target = a.length > 2 ? find(item, a[2], false) : item;
        if (target == null) {
            throw new Miss("no " + a[2] + " in item " + pos + " of " + a[0]);
        }
        // as a finger does: the list and the page around it scroll until the row shows
        target.requestRectangleOnScreen(new Rect(0, 0, target.getWidth(), target.getHeight()), true);
        layout(target);
        click(reach(target, a.length > 2 ? a[2] : a[0] + " " + pos));
    }

    /** Lays out the window holding the view now, so that lists have their item views. */
    private static void layout(View v) {
        View root = v.getRootView();
        DisplayMetrics dm = v.getResources().getDisplayMetrics();
        int w = root.getWidth() > 0 ? root.getWidth() : dm.widthPixels;
        int h = root.getHeight() > 0 ? root.getHeight() : dm.heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getLeft() + w, root.getTop() + h);
    }

    /** KEYCODE_BACK down and up to the topmost window that takes keys (a dialog, else the activity). */
    private void back() {
        List<View> ws = windows();
        View target = ws.get(0);
        for (int i = ws.size() - 1; i > 0; i--) {
            View root = ws.get(i);
            if (root.isShown() && (((WindowManager.LayoutParams) root.getLayoutParams()).flags
                    & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                target = root;
                break;
            }
        }
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
