package com.calvofen.daniel;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calvofen.daniel.widgets.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * The device's part for running the app by hand (see README): starts the manifest's launcher
 * activity against the stand-in server, starts the activities the app asks for (an intent that none
 * of them takes is printed as handed to another app) and hands their results back, runs the clock,
 * prints what the screen (or a dialog over it) shows, and passes on what the user does: "tap LABEL"
 * (a control without text shows and is tapped as its id's name; "tap LABEL #N" takes the Nth),
 * "type HINT=TEXT" (a field without a hint: "type =TEXT"), "drag LABEL up|down|left|right",
 * "drag LABEL to OTHER", "back", "wait SECONDS", "quit". A view that draws its own parts (a month's
 * days, a clock's hours) shows them as it offers them to accessibility, and a tap clicks one. An
 * activity that another covers is stopped, and restarted when it shows again. The device holds a
 * few pictures, which the photo chooser may read, and two maps apps. The screen is a common phone's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = AppHost.ShownWebView.class)
public class AppHost {
    private static final Pattern NTH = Pattern.compile("(.*) #(\\d+)");
    private static final Pattern DRAG = Pattern.compile("(.*) (up|down|left|right)|(.*) to (.*)");
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** For an activity started for a result: hands its result to the activity that asked. */
    private final Map<Activity, Runnable> results = new HashMap<>();
    private String shown = "";
    /** The toasts shown so far, and when the clock saw the latest. */
    private int toasts;
    private long toastAt;

    @Test
    public void run() throws Exception {
        StandIn.start();
        ShadowView.setUseRealViewAnimations(true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        for (String maps : new String[]{"com.google.android.apps.maps", "com.baidu.BaiduMap"}) {
            PackageInfo installed = new PackageInfo();
            installed.packageName = maps;
            shadowOf(app.getPackageManager()).installPackage(installed);
        }
        start(new IntentForResult(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = ""; line != null && !line.equals("quit") && !stack.isEmpty(); line = in.readLine()) {
            String[] cmd = line.replaceFirst("^\\s+", "").split(" ", 2);
            boolean drag = cmd[0].equals("drag"), field = cmd[0].equals("type"), onView = drag || field || cmd[0].equals("tap");
            String arg = cmd.length < 2 ? "" : field ? cmd[1] : cmd[1].trim();
            Matcher dragged = DRAG.matcher(arg);
            boolean to = drag && dragged.matches() && dragged.group(4) != null;
            String[] typed = (!drag ? arg : !dragged.matches() ? "" : to ? dragged.group(3) : dragged.group(1)).split("=", 2);
            Matcher nth = NTH.matcher(typed[0]);
            List<View> views = new ArrayList<>(), targets = new ArrayList<>();
            if (onView) find(window(), (nth.matches() ? nth.group(1) : typed[0]).trim(), field, views);
            if (to) find(window(), dragged.group(4), false, targets);
            if (drag) views.removeIf(v -> !v.getGlobalVisibleRect(new Rect()));
            targets.removeIf(v -> !v.getGlobalVisibleRect(new Rect()));
            int at = nth.matches() ? Integer.parseInt(nth.group(2)) - 1 : 0;
            View view = at < views.size() ? views.get(at) : null;
            if (onView && view == null) System.out.println("(nothing shows " + typed[0] + ")");
            else if (to && targets.isEmpty()) System.out.println("(nothing shows " + dragged.group(4) + ")");
            else if (cmd[0].equals("tap")) tap(touched(view));
            else if (field) ((TextView) view).setText(typed[1]);
            else if (drag) drag(touched(view), to ? null : dragged.group(2), to ? targets.get(0) : null);
            else if (cmd[0].equals("back")) back();
            run(cmd[0].equals("wait") ? Integer.parseInt(arg) * 10 : 15);
        }
        if (stack.isEmpty()) System.out.println("(the app has closed)");
    }

    /**
     * A click (none on a control that is not enabled), or for a list's row, the list's item click;
     * a switch that takes touches itself, or a view that nothing holding it clicks, gets a touch in
     * place at the middle of its shown part, routed through the window as on the device.
     */
    private void tap(View view) {
        View row = view;
        while (!row.isClickable() && !(row instanceof Checkable) && row.getParent() instanceof View && !(row.getParent() instanceof AdapterView))
            row = (View) row.getParent();
        if (!row.isClickable() && row.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            int at = list.getPositionForView(row);
            list.performItemClick(row, at, list.getItemIdAtPosition(at));
        } else if (row.isClickable()) {
            if (row.isEnabled()) row.performClick();
        } else {
            drag(view, null, null);
        }
    }

    /**
     * A touch puts the display, and each window that opens later, in touch mode, as on the device:
     * focus stays only where a touch may leave it.
     */
    private View touched(View view) {
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        window().getViewRootImpl().touchModeChanged(true);
        return view;
    }

    /** The back key, pressed and released, sent to the shown window. */
    private void back() {
        long now = SystemClock.uptimeMillis();
        window().dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        window().dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
    }

    /**
     * A touch drag through the shown window, from the middle of the view's shown part: half the
     * screen in a direction, or to the middle of another view; with neither, a touch in place.
     */
    private void drag(View view, String direction, View to) {
        View window = window();
        Rect shown = new Rect(), target = new Rect();
        view.getGlobalVisibleRect(shown);
        float x = shown.exactCenterX(), y = shown.exactCenterY();
        if (to != null) to.getGlobalVisibleRect(target);
        float dx = to != null ? target.exactCenterX() - x : "left".equals(direction) ? -window.getWidth() / 2f : "right".equals(direction) ? window.getWidth() / 2f : 0;
        float dy = to != null ? target.exactCenterY() - y : "up".equals(direction) ? -window.getHeight() / 2f : "down".equals(direction) ? window.getHeight() / 2f : 0;
        long down = SystemClock.uptimeMillis();
        for (int step = 0; step <= 11; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float part = Math.min(step, 10) / 10f;
            MotionEvent event = MotionEvent.obtain(down, down + step * 20L, action, x + dx * part, y + dy * part, 0);
            window.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /**
     * What the user sees on top: the latest showing dialog of the top activity (or of no activity),
     * else the top activity. A covered or ended activity's dialogs lie beneath it.
     */
    private View window() {
        Dialog shows = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Object owner = dialog.getContext();
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper) owner = ((ContextWrapper) owner).getBaseContext();
            if (dialog.isShowing() && (owner == top() || !(owner instanceof Activity))) shows = dialog;
        }
        return (shows != null ? shows.getWindow() : top().getWindow()).getDecorView();
    }

    /**
     * As the device does: the intent goes to the app's activity that takes it (else to another
     * app), and the activity it covers is stopped; CLEAR_TOP ends the activities above a running
     * one of the type, and a singleTop activity on top takes the intent (onNewIntent) instead of a
     * new instance; an activity that is finishing takes none.
     */
    private void start(IntentForResult request) throws Exception {
        Intent intent = request.intent;
        ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (resolved == null) {
            System.out.println("(to another app) " + intent + (intent.getData() != null ? " " + intent.getDataString() : ""));
            return;
        }
        ComponentName component = new ComponentName(resolved.activityInfo.packageName, resolved.activityInfo.name);
        Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        boolean cleared = false;
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && stack.stream().anyMatch(c -> type.isInstance(c.get()) && !c.get().isFinishing()))
            for (; !type.isInstance(top()) || top().isFinishing(); cleared = true) {
                ActivityController<? extends Activity> gone = stack.remove(stack.size() - 1);
                (cleared ? gone : gone.pause().stop()).destroy();
            }
        if (!stack.isEmpty() && type.isInstance(top()) && !top().isFinishing() && resolved.activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP) {
            ActivityController<? extends Activity> running = stack.get(stack.size() - 1);
            (cleared ? running.restart() : running.pause()).newIntent(intent).resume();
        } else {
            Activity starter = stack.isEmpty() ? null : top();
            ActivityController<? extends Activity> covered = starter == null || cleared ? null : stack.get(stack.size() - 1);
            if (covered != null) covered.pause();
            ActivityController<? extends Activity> started = Robolectric.buildActivity(type, new Intent(intent).setComponent(component)).setup();
            stack.add(started);
            if (covered != null) covered.stop();
            if (request.requestCode >= 0 && starter != null)
                results.put(started.get(), () -> shadowOf(starter).receiveResult(intent,
                        shadowOf(started.get()).getResultCode(), shadowOf(started.get()).getResultIntent()));
        }
    }

    /**
     * Runs the clock for steps of 100 ms, as the system would, ends the activities that finish
     * (restarting the one that shows again and handing it a result asked for), and draws the
     * screen at the clock's time, printing it when it changes.
     */
    private void run(int steps) throws Exception {
        for (int i = 0; i < steps && !stack.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            for (IntentForResult next; (next = shadowOf(top()).getNextStartedActivityForResult()) != null; ) start(next);
            for (int at = stack.size() - 1; at >= 0; at--) {
                if (!stack.get(at).get().isFinishing()) continue;
                boolean onTop = at == stack.size() - 1;
                ActivityController<? extends Activity> gone = stack.remove(at);
                ActivityController<? extends Activity> shows = onTop && !stack.isEmpty() ? stack.get(stack.size() - 1) : null;
                if (onTop) gone.pause();
                if (shows != null) shows.restart();
                Runnable result = results.remove(gone.get());
                if (result != null) result.run();
                if (shows != null) shows.resume();
                (onTop ? gone.stop() : gone).destroy();
            }
            if (stack.isEmpty()) return;
            View window = window();
            ReflectionHelpers.setField(ReflectionHelpers.getField(window, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            window.draw(new Canvas(Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888)));
            StringBuilder screen = new StringBuilder("== " + top().getClass().getSimpleName() + "\n");
            print(window, screen);
            if (ShadowToast.shownToastCount() != toasts) {
                toasts = ShadowToast.shownToastCount();
                toastAt = SystemClock.uptimeMillis();
            }
            Toast toast = ShadowToast.getLatestToast();
            if (toast != null && SystemClock.uptimeMillis() - toastAt < (toast.getDuration() == Toast.LENGTH_LONG ? 3500 : 2000))
                screen.append("(toast) ").append(ShadowToast.getTextOfLatestToast()).append('\n');
            if (!screen.toString().equals(shown)) System.out.print(shown = screen.toString());
        }
    }

    private static void print(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        String name;
        if (v instanceof EditText) out.append("[").append(hint((EditText) v)).append(": ").append(((EditText) v).getText()).append("]").append(state(v)).append('\n');
        else if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append(state(v)).append('\n');
        else if ((name = control(v)) != null) out.append('<').append(name).append(">").append(state(v)).append('\n');
        else if (v instanceof WebView && v.getWidth() > 0) out.append(page((WebView) v)).append('\n');
        for (AccessibilityNodeInfo node : nodes(v)) out.append(label(node)).append('\n');
        for (View child : shownChildren(v)) print(child, out);
    }

    private static String hint(TextView field) {
        return Objects.toString(field.getHint(), "").trim();
    }

    /** A check box's, radio button's or switch's state, a chosen control's, and a control's that is not enabled. */
    private static String state(View v) {
        String state = v instanceof Checkable ? ((Checkable) v).isChecked() ? " (checked)" : " (not checked)" : v.isClickable() && v.isSelected() ? " (selected)" : "";
        return state + ((v.isClickable() || v instanceof Checkable) && !v.isEnabled() ? " (not enabled)" : "");
    }

    /** A web page's text where the address holds it (a data: address), else the address. */
    private static String page(WebView web) {
        String url = Objects.toString(((ShadowWebView) Shadow.extract(web)).getLastLoadedUrl(), "");
        if (!url.startsWith("data:") || !url.contains(",")) return url;
        String data = url.substring(url.indexOf(',') + 1);
        String html = url.substring(0, url.indexOf(',')).endsWith(";base64") ? new String(Base64.getDecoder().decode(data), StandardCharsets.UTF_8) : Uri.decode(data);
        return html.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
    }

    private static boolean holdsText(View v) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            if (holdsText(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    /**
     * A control's name: for a shown, clickable (or checkable) view that holds no text (not a list,
     * not a field), the resource entry name of its id, or of the nearest holder's that has one;
     * else null.
     */
    private static String control(View v) {
        if (!v.isClickable() && !(v instanceof Checkable) || v.getWidth() <= 0 || v.getHeight() <= 0 || v instanceof AdapterView || v instanceof EditText || holdsText(v)) return null;
        for (View named = v; ; named = (View) named.getParent()) {
            try {
                if (named.getId() != View.NO_ID) return named.getResources().getResourceEntryName(named.getId());
            } catch (Resources.NotFoundException e) {
                // an id made at run time: no name
            }
            if (!(named.getParent() instanceof View)) return null;
        }
    }

    /** The parts that a shown view drawing them itself offers to accessibility (a month's days, a clock's hours). */
    private static List<AccessibilityNodeInfo> nodes(View v) {
        List<AccessibilityNodeInfo> nodes = new ArrayList<>();
        AccessibilityNodeProvider provider = v.getAccessibilityNodeProvider();
        AccessibilityNodeInfo host = provider == null || !v.getGlobalVisibleRect(new Rect()) ? null : provider.createAccessibilityNodeInfo(AccessibilityNodeProvider.HOST_VIEW_ID);
        for (int i = 0; host != null && i < host.getChildCount(); i++)
            nodes.add(provider.createAccessibilityNodeInfo(AccessibilityNodeInfo.getVirtualDescendantId(host.getChildId(i))));
        return nodes;
    }

    private static String label(AccessibilityNodeInfo node) {
        return Objects.toString(node.getContentDescription() != null ? node.getContentDescription() : node.getText(), "");
    }

    /**
     * A group's children that show: from the first not hidden under a later one that fills the
     * group with a background, less a pager's pages or a wheel's rows outside the part it shows
     * and, while a drawer shows, the content under the drawer.
     */
    private static List<View> shownChildren(View v) {
        List<View> children = new ArrayList<>();
        if (!(v instanceof ViewGroup)) return children;
        ViewGroup group = (ViewGroup) v;
        boolean drawerShows = false;
        for (int i = 0; group instanceof DrawerLayout && i < group.getChildCount(); i++)
            drawerShows |= drawer(group.getChildAt(i)) && ((DrawerLayout) group).isDrawerVisible(group.getChildAt(i));
        for (int i = shownFrom(group); i < group.getChildCount(); i++)
            if ((!drawerShows || drawer(group.getChildAt(i))) && !outside(group.getChildAt(i), group)) children.add(group.getChildAt(i));
        return children;
    }

    /** A pager's page, or a wheel's row, that lies outside the part its pager or wheel shows. */
    private static boolean outside(View child, ViewGroup group) {
        ViewGroup clips = group instanceof ViewPager ? group : group.getParent() instanceof WheelView ? (ViewGroup) group.getParent() : null;
        if (clips == null) return false;
        Rect at = new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
        if (group != clips) clips.offsetDescendantRectToMyCoords(group, at);
        return !at.intersect(clips.getScrollX(), clips.getScrollY(), clips.getScrollX() + clips.getWidth(), clips.getScrollY() + clips.getHeight());
    }

    private static boolean drawer(View child) {
        return ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity != Gravity.NO_GRAVITY;
    }

    private static int shownFrom(ViewGroup group) {
        int from = group.getChildCount() - 1;
        while (from > 0 && !covers(group.getChildAt(from), group)) from--;
        return Math.max(from, 0);
    }

    private static boolean covers(View child, ViewGroup group) {
        return child.getVisibility() == View.VISIBLE && child.getBackground() != null && child.getX() <= 0 && child.getY() <= 0
                && child.getX() + child.getWidth() >= group.getWidth() && child.getHeight() >= group.getHeight();
    }

    /**
     * The shown views with this text (or, for a field, this hint; for a control, its name), each
     * as the clickable view holding it (a switch as itself), in the order of the screen. A part
     * that a view offers to accessibility stands as a view whose click is the part's.
     */
    private static void find(View v, String label, boolean field, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && (!field || v instanceof EditText) && label.equals(field ? hint((TextView) v) : ((TextView) v).getText().toString())
                || !field && label.equals(control(v))) {
            found.add(v);
            return;
        }
        for (AccessibilityNodeInfo node : nodes(v)) {
            if (field || !label.equals(label(node))) continue;
            int part = AccessibilityNodeInfo.getVirtualDescendantId(node.getSourceNodeId());
            View click = new View(v.getContext()) {
                @Override
                public boolean performClick() {
                    return v.getAccessibilityNodeProvider().performAction(part, AccessibilityNodeInfo.ACTION_CLICK, null);
                }
            };
            click.setClickable(true);
            found.add(click);
        }
        int from = found.size();
        for (View child : shownChildren(v)) find(child, label, field, found);
        if (!field && v.isClickable() && !(v instanceof AdapterView))
            for (int i = from; i < found.size(); i++) if (!found.get(i).isClickable() && !(found.get(i) instanceof Checkable)) found.set(i, v);
    }

    /**
     * A web view that takes the bounds its parent gives it, as the device's web view does through
     * its provider (Robolectric's provider drops them, leaving the view 0 by 0).
     */
    @Implements(WebView.class)
    public static class ShownWebView extends ShadowWebView {
        @RealObject
        private WebView web;

        @Implementation
        protected boolean setFrame(int left, int top, int right, int bottom) {
            boolean changed = web.getLeft() != left || web.getTop() != top || web.getRight() != right || web.getBottom() != bottom;
            web.setLeft(left);
            web.setTop(top);
            web.setRight(right);
            web.setBottom(bottom);
            return changed;
        }
    }

    /** The device's gallery: the pictures in its Pictures folder, as the media store lists them. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            String[] names = {"Red", "Green", "Blue"};
            int[] colours = {0xCC3333, 0x33AA55, 0x3366CC};
            try {
                pictures.mkdirs();
                for (int i = 0; i < names.length; i++) {
                    BufferedImage picture = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
                    for (int x = 0; x < 320; x++) for (int y = 0; y < 240; y++) picture.setRGB(x, y, colours[i]);
                    ImageIO.write(picture, "png", new File(pictures, names[i] + ".png"));
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
            for (File file : files == null ? new File[0] : files) cursor.addRow(new Object[]{file.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
