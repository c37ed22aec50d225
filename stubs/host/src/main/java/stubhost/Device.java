package stubhost;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaRecorder;
import android.net.Uri;
import android.nfc.INfcTag;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the device's other hardware and apps as the host hands their results to the app:
 * camera and storage permissions with a camera app installed, a file picker's document, an NFC tag,
 * the microphone.
 */
public final class Device {
    private Device() {
    }

    /** The user has allowed camera and storage, and a camera app is installed. */
    public static void allowCamera() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
    }

    /**
     * A file picker returns a document of that name and content as a content URI; the app's
     * FileProvider names it, the host's resolver hands its bytes.
     */
    public static Host pickFile(Host host, String name, byte[] content) {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getFilesDir(), "external_files/picked");
        dir.mkdirs();
        File file = new File(dir, name);
        try (OutputStream o = new FileOutputStream(file)) {
            o.write(content);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Uri uri = Uri.parse("content://" + app.getPackageName() + ".fileprovider/external_files/picked/" + name);
        shadowOf(app.getContentResolver()).registerInputStream(uri, new java.io.ByteArrayInputStream(content));
        return host.answer(android.app.Activity.RESULT_OK, new Intent().setData(uri));
    }

    /**
     * An NFC tag holding one NDEF text record comes near while the activity has the foreground:
     * Android hands it ACTION_TAG_DISCOVERED with the tag and its messages. The tag answers the
     * app's connect and close as a tag in reach does.
     */
    public static Host nfc(Host host, String text) {
        INfcTag inReach = (INfcTag) Proxy.newProxyInstance(INfcTag.class.getClassLoader(), new Class<?>[] {INfcTag.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.TRUE
                        : method.getReturnType() == int.class ? Integer.valueOf(0) : null);
        NdefMessage message = new NdefMessage(new NdefRecord(NdefRecord.TNF_MIME_MEDIA, "text/plain".getBytes(), new byte[0], text.getBytes()));
        Bundle ndef = new Bundle();
        ndef.putParcelable(Ndef.EXTRA_NDEF_MSG, message);
        ndef.putInt(Ndef.EXTRA_NDEF_TYPE, Ndef.TYPE_2);
        Tag tag = new Tag(new byte[] {1, 2, 3, 4}, new int[] {TagTechnology.NDEF}, new Bundle[] {ndef}, 1, 0L, inReach);
        Intent found = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED);
        found.putExtra(NfcAdapter.EXTRA_TAG, tag);
        found.putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new Parcelable[] {message});
        return host.newIntent(found);
    }

    /** While the current screen's MediaRecorder ("recorder") records, the microphone writes the sound into the file the app named. */
    public static String record(Host host, byte[] sound) {
        MediaRecorder recorder = ReflectionHelpers.getField(host.current(), "recorder");
        String path = ((ShadowMediaRecorder) Shadow.extract(recorder)).getOutputPath();
        try {
            Files.write(Paths.get(path), sound);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return path;
    }
}
