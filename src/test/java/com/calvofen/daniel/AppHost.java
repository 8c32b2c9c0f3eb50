package com.calvofen.daniel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The device's part for running the app by hand (see README): starts the manifest's launcher
 * activity against the stand-in server, starts the activities the app asks for, runs the clock,
 * prints what the screen (or a dialog over it) shows, and passes on what the user types: "tap LABEL",
 * "type HINT=TEXT" (a field without a hint: "type =TEXT"), "back", "wait SECONDS", "quit".
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private String shown = "";

    @Test
    public void run() throws Exception {
        StandIn.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = ""; line != null && !line.equals("quit"); line = in.readLine()) {
            String[] cmd = line.trim().split(" ", 2), typed = cmd.length > 1 ? cmd[1].split("=", 2) : cmd;
            boolean onView = cmd[0].equals("tap") || cmd[0].equals("type");
            View view = onView ? find(window(), typed[0], cmd[0].equals("type")) : null;
            if (onView && view == null) System.out.println("(nothing shows " + typed[0] + ")");
            else if (cmd[0].equals("tap")) tap(view);
            else if (cmd[0].equals("type")) ((TextView) view).setText(typed[1]);
            else if (cmd[0].equals("back")) top().onBackPressed();
            run(cmd[0].equals("wait") ? Integer.parseInt(cmd[1]) * 10 : 15);
        }
    }

    /** A click, or for a list's row, the list's item click. */
    private static void tap(View view) {
        View row = view;
        while (!row.isClickable() && row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) row = (View) row.getParent();
        if (!row.isClickable() && row.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            int at = list.getPositionForView(row);
            list.performItemClick(row, at, list.getItemIdAtPosition(at));
        } else {
            row.performClick();
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** What the user sees on top: a showing dialog, else the top activity. */
    private View window() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return (dialog != null && dialog.isShowing() ? dialog.getWindow() : top().getWindow()).getDecorView();
    }

    /**
     * As the device does: CLEAR_TOP ends the activities above a running one of the type, and a
     * singleTop activity on top takes the intent (onNewIntent) instead of a new instance.
     */
    private void start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        boolean cleared = false;
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && stack.stream().anyMatch(c -> type.isInstance(c.get())))
            for (; !type.isInstance(top()); cleared = true) stack.remove(stack.size() - 1).pause().stop().destroy();
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        if (!stack.isEmpty() && type.isInstance(top()) && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP) {
            ActivityController<? extends Activity> running = stack.get(stack.size() - 1);
            (cleared ? running : running.pause()).newIntent(intent).resume();
        } else {
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
            stack.add(Robolectric.buildActivity(type, intent).setup());
        }
    }

    /** Runs the clock for steps of 100 ms, as the system would, and prints the screen when it changes. */
    private void run(int steps) throws Exception {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) start(next);
            while (stack.size() > 1 && top().isFinishing()) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
                stack.get(stack.size() - 1).resume();
            }
            View window = window();
            window.draw(new Canvas(Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888)));
            StringBuilder screen = new StringBuilder("== " + top().getClass().getSimpleName() + "\n");
            print(window, screen);
            if (ShadowToast.getTextOfLatestToast() != null) screen.append("(toast) ").append(ShadowToast.getTextOfLatestToast()).append('\n');
            if (!screen.toString().equals(shown)) System.out.print(shown = screen.toString());
        }
    }

    private static void print(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof EditText) out.append("[").append(Objects.toString(((EditText) v).getHint(), "")).append(": ").append(((EditText) v).getText()).append("]\n");
        else if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = shownFrom((ViewGroup) v); i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), out);
    }

    /** The first child not hidden under a later one that fills the group with a background. */
    private static int shownFrom(ViewGroup group) {
        int from = group.getChildCount() - 1;
        while (from > 0 && !covers(group.getChildAt(from), group)) from--;
        return Math.max(from, 0);
    }

    private static boolean covers(View child, ViewGroup group) {
        return child.getVisibility() == View.VISIBLE && child.getBackground() != null && child.getLeft() <= 0 && child.getTop() <= 0
                && child.getWidth() >= group.getWidth() && child.getHeight() >= group.getHeight();
    }

    /** The shown view with this text (or, for a field, this hint), or the clickable view holding it. */
    private static View find(View v, String label, boolean field) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && (!field || v instanceof EditText) && label.equals(Objects.toString(field ? ((TextView) v).getHint() : ((TextView) v).getText(), ""))) return v;
        if (v instanceof ViewGroup)
            for (int i = shownFrom((ViewGroup) v); i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), label, field);
                if (found != null) return found.isClickable() || field || !v.isClickable() || v instanceof AdapterView ? found : v;
            }
        return null;
    }
}
