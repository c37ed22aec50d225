package stubhost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the Android host (the device's activity manager) on Robolectric: it launches
 * activities, follows the activities and services the app starts, runs the main looper while the
 * app's background threads work, and reads the screen as text. The tests and the README's start
 * drive the app through it.
 */
public class Host {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Application app = RuntimeEnvironment.getApplication();
    public final List<Service> services = new ArrayList<>();
    /** Intents the app sent to other apps (camera, file picker, viewer …), newest last. */
    public final List<Intent> external = new ArrayList<>();

    /** The device is on Wi-Fi, with the network details a real device reports, and has a camera app. */
    public Host() {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mSubtypeName", "");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // FileProvider keeps the roots of the first app data folder it saw; each run has a fresh one.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /** Launches an activity as Android launches a declared one, then lets the app settle. */
    public Host launch(Intent intent) {
        push(intent);
        return settle();
    }

    public Host launch(Class<? extends Activity> cls) {
        return launch(new Intent(app, cls));
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent) {
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
            external.add(intent);
            return;
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> started = Robolectric.buildActivity(cls, intent);
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> c : stack) c.get().finish(); // follow() ends them
            }
            if (!stack.isEmpty()) stack.peek().pause();
            stack.push(started);
            started.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the app's own threads are done and no start is pending. */
    public Host settle() {
        long end = System.currentTimeMillis() + 60_000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean moved = follow();
            if (moved || appThreadsRunning()) {
                quiet = 0;
                sleep(30);
            } else {
                quiet++;
            }
        }
        return this;
    }

    private boolean follow() {
        boolean moved = false;
        // Robolectric hands out the newest start first; Android starts them in the order asked.
        Deque<Intent> started = new ArrayDeque<>();
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) started.push(next);
        while (!started.isEmpty()) {
            startService(started.pop());
            moved = true;
        }
        while ((next = shadowOf(app).getNextStartedActivity()) != null) started.push(next);
        while (!started.isEmpty()) {
            push(started.pop());
            moved = true;
        }
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            if (!c.get().isFinishing()) continue;
            boolean top = c == stack.peek();
            stack.remove(c);
            Activity done = (top ? c.pause() : c).stop().destroy().get();
            if (top && !stack.isEmpty()) {
                deliver(stack.peek().get(), done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                stack.peek().resume();
            }
            moved = true;
        }
        return moved;
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Service service = Robolectric.buildService(cls, intent).create().startCommand(0, services.size() + 1).get();
            services.add(service);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean appThreadsRunning() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.isAlive() && t.getName().startsWith("Thread-") && inAppCode(t)) return true;
        }
        return false;
    }

    private static boolean inAppCode(Thread t) {
        for (StackTraceElement e : t.getStackTrace()) {
            if (e.getClassName().startsWith("com.ixbefen.")) return true;
        }
        return false;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** A view by its id name, or "#EditText", "#Spinner", "#ListView": the first of that class (views without an id). */
    public View view(String idName) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean showing = dialog != null && dialog.isShowing();
        View v = null;
        if (idName.startsWith("#")) {
            Class<? extends View> type = idName.equals("#EditText") ? EditText.class : idName.equals("#Spinner") ? Spinner.class : ListView.class;
            if (showing) v = first(dialog.getWindow().getDecorView(), type);
            if (v == null && current() != null) v = first(current().getWindow().getDecorView(), type);
        } else {
            int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
            if (showing) v = dialog.findViewById(id);
            if (v == null && current() != null) v = current().findViewById(id);
        }
        if (v == null) throw new IllegalArgumentException("no view " + idName + " on " + current());
        return v;
    }

    public Host click(String idName) {
        view(idName).performClick();
        return settle();
    }

    public Host type(String idName, String text) {
        ((EditText) view(idName)).setText(text);
        return settle();
    }

    /** Picks the item at a position of a spinner or a list. */
    public Host pick(String idName, int position) {
        View v = view(idName);
        if (v instanceof Spinner) {
            ((Spinner) v).setSelection(position);
        } else {
            AdapterView<?> list = (AdapterView<?>) v;
            list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        }
        return settle();
    }

    /** Pulls a SwipeRefreshLayout down: it calls its refresh listener as the gesture does. */
    public Host refresh(String idName) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(view(idName), "mListener")).onRefresh();
        return settle();
    }

    /** Long-presses the item at a position of a list. */
    public Host hold(String idName, int position) {
        AdapterView<?> list = (AdapterView<?>) view(idName);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(position, null, list), position,
                list.getAdapter().getItemId(position));
        return settle();
    }


    /** Android hands the activity in front a new intent (an NFC tag found while it has the foreground). */
    public Host newIntent(Intent intent) {
        stack.peek().newIntent(intent);
        return settle();
    }

    /** Types into the showing dialog's n-th text field (0 = first); dialogs the app builds in code give them no ids. */
    public Host typeIn(int n, String text) {
        List<EditText> fields = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class, fields);
        fields.get(n).setText(text);
        return settle();
    }

    private static <T> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        }
    }

    /** Clicks the view with this id inside the row at a position of a list (a row's check box …). */
    public Host clickRow(String listIdName, int position, String idName) {
        AdapterView<?> list = (AdapterView<?>) view(listIdName);
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        row.findViewById(app.getResources().getIdentifier(idName, "id", app.getPackageName())).performClick();
        return settle();
    }

    /** Draws a stroke across a view with the finger (a signature pad). */
    public Host draw(String idName) {
        View v = view(idName);
        float w = Math.max(v.getWidth(), 100);
        float h = Math.max(v.getHeight(), 100);
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, w * 0.1f, h * 0.5f, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, w * 0.5f, h * 0.2f, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, w * 0.9f, h * 0.8f, 0));
        return settle();
    }

    /**
     * Hands the newest outside intent (a file picker) the file a user picks: the file is copied
     * into the app's shared files folder and returned as a content URI of the app's file provider.
     */
    public Host answerFile(java.io.File file) {
        try {
            java.io.File dir = new java.io.File(app.getFilesDir(), "external_files");
            dir.mkdirs();
            java.io.File copy = new java.io.File(dir, file.getName());
            java.nio.file.Files.copy(file.toPath(), copy.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            return answer(Activity.RESULT_OK, new Intent().setData(
                    androidx.core.content.FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", copy)));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Presses a button of the showing alert dialog: BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL. */
    public Host press(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(which).performClick();
        return settle();
    }

    /** Hands an activity the result that the other app would return for its newest outside intent. */
    public Host answer(int resultCode, Intent data) {
        deliver(current(), external.get(external.size() - 1), resultCode, data);
        return settle();
    }

    /** Android hands a finished activity's result back only to one that asked for it. */
    private static void deliver(Activity to, Intent request, int resultCode, Intent data) {
        try {
            shadowOf(to).receiveResult(request, resultCode, data);
        } catch (RuntimeException notStartedForResult) {
            // started with startActivity: no result is owed
        }
    }

    /** The camera app: writes a photo where the newest outside intent asked (EXTRA_OUTPUT) and returns RESULT_OK. */
    public Host photo() {
        Uri out = external.get(external.size() - 1).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The app's FileProvider maps "external_files" to files/external_files (res/xml/file_paths).
        try (OutputStream o = new FileOutputStream(new File(app.getFilesDir(), out.getPath()))) {
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", o);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return answer(Activity.RESULT_OK, null);
    }

    /** The barcode scanner app: returns the code it read for the newest outside intent. */
    public Host scan(String code) {
        return answer(Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
    }

    /** The user allows the permissions the current activity asked for last. */
    public Host allow() {
        ShadowActivity.PermissionsRequest r = shadowOf(current()).getLastRequestedPermission();
        shadowOf(app).grantPermissions(r.requestedPermissions);
        current().onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[r.requestedPermissions.length]);
        return settle();
    }

    /** Clicks an item of the showing alert dialog's list, or of the first list in its own view. */
    public Host item(int index) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (dialog.getListView() != null) {
            shadowOf(dialog).clickOnItem(index);
            return settle();
        }
        return pick("#ListView", index);
    }

    /** Clicks the visible view that shows this text (the showing dialog first), for views without an id. */
    public Host tap(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = dialog != null && dialog.isShowing() ? withText(dialog.getWindow().getDecorView(), text) : null;
        if (v == null) v = withText(current().getWindow().getDecorView(), text);
        if (v == null) throw new IllegalArgumentException("nothing shows " + text);
        v.performClick();
        return settle();
    }

    private static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = first(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    public Host back() {
        current().onBackPressed();
        return settle();
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The current screen as text: its class, each visible text with its view id, the last toast and any dialog. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity a = current();
        out.append("== ").append(a == null ? "(no activity)" : a.getClass().getName()).append('\n');
        if (a != null) describe(a.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("-- dialog --\n");
            describe(dialog.getWindow().getDecorView(), out);
        }
        if (toast() != null) out.append("toast: ").append(toast()).append('\n');
        return out.toString();
    }

    private void describe(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() > 0 && (v.getId() >>> 24) == 0x7f ? app.getResources().getResourceEntryName(v.getId()) : null;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String text = t.getText().toString();
            String hint = t.getHint() == null ? "" : t.getHint().toString();
            if (!text.isEmpty() || v instanceof EditText || v.isClickable()) {
                out.append(String.format("  [%s%s] %s%s%n", v.getClass().getSimpleName(), id == null ? "" : " " + id,
                        text, text.isEmpty() && !hint.isEmpty() ? "(" + hint + ")" : ""));
            }
        } else if (v instanceof Spinner && ((Spinner) v).getSelectedItem() != null) {
            out.append(String.format("  [Spinner %s] %s (%d items)%n", id, ((Spinner) v).getSelectedItem(), ((Spinner) v).getCount()));
        } else if (v instanceof ListView) {
            out.append(String.format("  [ListView %s] %d items%n", id, ((ListView) v).getCount()));
        }
        if (v instanceof ViewGroup && !(v instanceof Spinner)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) describe(g.getChildAt(i), out);
        }
    }
}
