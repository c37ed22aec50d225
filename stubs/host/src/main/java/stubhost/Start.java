package stubhost;

import android.content.DialogInterface;

import com.ixbefen.admin.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Paths;

import stubserver.StubServer;

/**
 * The README's start: runs the backend replacement with the sample seed, launches the launcher
 * activity (Login) on the Robolectric host and prints the screen; then takes commands from standard
 * input, one a line: click ID, type ID TEXT, pick ID POSITION, ok, cancel, back, screen, quit;
 * clickin LIST POSITION ID, hold LIST POSITION, typein N TEXT (the dialog's n-th field), text TEXT
 * (click what shows it); the device: photo (the camera's picture), file NAME (a picked document),
 * draw ID (a finger stroke), nfc TEXT (a tag comes near).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real bitmaps: camera pictures, signatures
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
                    case "ok": host.press(DialogInterface.BUTTON_POSITIVE); break;
                    case "cancel": host.press(DialogInterface.BUTTON_NEGATIVE); break;
                    case "back": host.back(); break;
                    case "clickin": host.clickIn(word[1], Integer.parseInt(word[2].split(" ")[0]), word[2].split(" ")[1]); break;
                    case "hold": host.hold(word[1], Integer.parseInt(word[2])); break;
                    case "typein": host.typeIn(Integer.parseInt(word[1]), word.length > 2 ? word[2] : ""); break;
                    case "text": host.clickText(line.trim().substring(5)); break;
                    case "photo": Device.photo(host); break;
                    case "file": Device.pickFile(host, word[1], ("file " + word[1]).getBytes()); break;
                    case "draw": Device.draw(host, word[1]); break;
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
