package stubhost;

import android.content.DialogInterface;

import com.ixbefen.admin.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Paths;

import stubserver.StubServer;

/**
 * The README's start: runs the backend replacement with the sample seed, launches the launcher
 * activity (Login) on the Robolectric host and prints the screen; then takes commands from standard
 * input, one a line: click ID, type ID TEXT, pick ID POSITION, hold ID POSITION (long-press),
 * tap TEXT (a view without an id), row LIST POSITION ID, draw ID (a stroke, e.g. a signature),
 * refresh ID (pull to refresh), item N (a dialog's list), ok, cancel, back, launch (open the app
 * again from the launcher), screen, quit; and the device's answers: allow (permissions), photo (the
 * camera), scan CODE (the barcode scanner), file PATH (the file picker), nfc TEXT (an NFC tag with
 * that text comes near); typein N TEXT types into the showing dialog's n-th text field. An ID "#EditText",
 * "#Spinner" or "#ListView" names the first such view (in the showing dialog first).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        StubServer server = StubServer.start(0, Paths.get(System.getProperty("osha.seed", "stubs/server/seed.json")));
        System.setProperty("osha.server", server.url());
        System.out.println("backend replacement at " + server.url());
        Device.allowCamera();
        Host host = new Host().launch(Login.class);
        System.out.print(host.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            String[] word = line.trim().split(" ", 3);
            try {
                switch (word[0]) {
                    case "click": host.click(word[1]); break;
                    case "type": host.type(word[1], word.length > 2 ? word[2] : ""); break;
                    case "pick": host.pick(word[1], Integer.parseInt(word[2])); break;
                    case "hold": host.hold(word[1], Integer.parseInt(word[2])); break;
                    case "tap": host.tap(line.trim().substring(4)); break;
                    case "row": host.clickRow(word[1], Integer.parseInt(word[2].split(" ")[0]), word[2].split(" ")[1]); break;
                    case "draw": host.draw(word[1]); break;
                    case "refresh": host.refresh(word[1]); break;
                    case "allow": host.allow(); break;
                    case "photo": host.photo(); break;
                    case "file": host.answerFile(new java.io.File(line.trim().substring(5))); break;
                    case "launch": host.launch(Login.class); break;
                    case "ok": host.press(DialogInterface.BUTTON_POSITIVE); break;
                    case "cancel": host.press(DialogInterface.BUTTON_NEGATIVE); break;
                    case "back": host.back(); break;
                    case "item": host.item(Integer.parseInt(word[1])); break;
                    case "scan": host.scan(line.trim().substring(5)); break;
                    case "typein": host.typeIn(Integer.parseInt(word[1]), word.length > 2 ? word[2] : ""); break;
                    case "nfc": Device.nfc(host, word[1]); break;
                    default: host.settle();
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            System.out.print(host.screen());
        }
        server.stop();
    }
}
