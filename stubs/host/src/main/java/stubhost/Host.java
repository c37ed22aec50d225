package stubhost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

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

    /** The device is on Wi-Fi, with the network details a real device reports. */
    public Host() {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mSubtypeName", "");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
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

    public View view(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View v = null;
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) v = dialog.findViewById(id);
        if (v == null && current() != null) v = current().findViewById(id);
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

    /** Clicks an item of the showing alert dialog's list. */
    public Host item(int index) {
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(index);
        return settle();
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
