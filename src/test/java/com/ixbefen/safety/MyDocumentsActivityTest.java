package com.ixbefen.safety;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.ixbefen.TestBackend;
import com.ixbefen.helpers.SOAPService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import stubhost.Host;

/** My Documents: the server's folders and subfolders, a document's file, and a new document. */
@RunWith(RobolectricTestRunner.class)
public class MyDocumentsActivityTest {
    @Rule
    public final TestBackend backend = new TestBackend("seed-safety.json");

    /** From the safety menu down to "Safety Documents" / "Fire", which holds "Evacuation Plan". */
    private Host openFireFolder() {
        Host host = backend.logIn().click("btnD").click("btnB"); // OSHA, My Documents
        assertTrue(host.screen().contains("[TextView tvFolderName2] Safety Documents")); // beside "-All-"
        host.clickRow("lvDocuments", 0, "tbBackdrop2").clickRow("lvDocuments", 0, "tbBackdrop1");
        assertTrue(host.screen(), host.screen().contains("- Fire -"));
        return host;
    }

    @Test
    public void aDocumentInASubfolderOpensWithItsLatestRevisionsFile() throws Exception {
        String path = new SOAPService().uploadFile(Base64.getEncoder().encodeToString("%PDF-1.4 plan".getBytes()), "evacuation.pdf", "1");
        JsonObject revision = new JsonObject();
        revision.addProperty("hseDocumentID", 1);
        revision.addProperty("revisionNumber", "1");
        revision.addProperty("fileURL", path);
        backend.server.insert("HSEDocumentRevisions", revision);
        Host host = openFireFolder();
        assertTrue(host.screen().contains("Evacuation Plan"));

        host.clickRow("lvDocuments", 0, "tbBackdrop1").click("btnDownload");

        Intent view = host.external.get(host.external.size() - 1);
        assertEquals("application/pdf", view.getType());
        assertEquals("%PDF-1.4 plan", new String(Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(),
                view.getData().getPath()).toPath()), StandardCharsets.UTF_8));
        assertTrue(host.back().screen().contains("- Safety Documents -")); // Back goes up one folder
    }

    @Test
    public void theAllCellListsTheDocumentsOfEveryFolder() {
        Host host = backend.logIn().click("btnD").click("btnB").clickRow("lvDocuments", 0, "tbBackdrop1"); // "-All-"

        assertTrue(host.screen(), host.screen().contains("- All Documents -"));
        assertTrue(host.screen().contains("Evacuation Plan")); // filed in Safety Documents / Fire
        assertTrue(host.back().screen().contains("- Folders -"));
    }

    @Test
    public void anAddedDocumentIsHeldByTheServerInItsFolderWithItsRevisionAndFile() throws Exception {
        Host host = openFireFolder().click("btnAddDocuments").type("edDocumentName", "Fire drill").type("edRevisionNumber", "2");
        File drill = File.createTempFile("drill", ".pdf");
        Files.write(drill.toPath(), "%PDF-1.4 drill".getBytes(StandardCharsets.UTF_8));

        host.click("btnUploadDocument").answerFile(drill).click("btnCreateAccount");

        assertEquals(MyDocumentsActivity.class, host.current().getClass());
        JsonObject document = backend.server.table("HSEDocuments").get(1).getAsJsonObject();
        assertEquals("Fire drill", document.get("documentName").getAsString());
        assertEquals(2, document.get("atkFolderID").getAsInt());
        assertEquals("2", document.get("latestRevisionNumber").getAsString());
        JsonObject revision = backend.server.table("HSEDocumentRevisions").get(0).getAsJsonObject();
        assertEquals(document.get("hseDocumentID"), revision.get("hseDocumentID"));
        assertArrayEquals(Files.readAllBytes(drill.toPath()), backend.server.file(revision.get("fileURL").getAsString()));
    }
}
