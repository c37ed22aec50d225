package com.ixbefen.admin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.ixbefen.TestBackend;
import com.ixbefen.tasks.steptypes.StepTypeQuestion;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubhost.Host;

/** Purchase orders from the dashboard: the month's list, a new order task, the invoice, the report, delete. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseOrderActTest {
    @Rule
    public final TestBackend backend = new TestBackend("seed-safety.json");

    /** The file a viewer app is asked to open: the app's file provider shares files/<root>/… under the root's name. */
    static byte[] opened(Intent view) throws Exception {
        return Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(), view.getData().getPath()).toPath());
    }

    private Host openOrders() {
        return backend.logIn().click("btnC"); // PURCHASE ORDERS
    }

    @Test
    public void listsTodaysOrderAndAddOpensTheFirstStepOfAPurchaseOrderTask() {
        Host host = openOrders();
        assertTrue(host.screen(), host.screen().contains("PO-0001")); // added today, end date = today

        host.click("btnAdd");

        assertEquals(StepTypeQuestion.class, host.current().getClass());
        assertTrue(host.screen().contains("Which supplier?"));
    }

    @Test
    public void theSavedInvoiceIsHeldByTheServerAndDownloadsAgain() throws Exception {
        Host host = openOrders().pick("LVHomeMenu2", 0).click("btnUploadDocument");
        File invoice = File.createTempFile("invoice", ".pdf");
        Files.write(invoice.toPath(), "%PDF-1.4 invoice 1500".getBytes(StandardCharsets.UTF_8));
        host.answerFile(invoice).type("edInvoiceTotal", "1500").click("btnSaveChanges");

        JsonObject po = backend.server.table("PurchaseOrders").get(0).getAsJsonObject();
        assertTrue(po.get("complete").getAsBoolean());
        assertEquals(1500.0, po.get("invoiceTotal").getAsDouble(), 0);
        assertArrayEquals(Files.readAllBytes(invoice.toPath()), backend.server.file(po.get("invoiceMediaURL").getAsString()));

        host.refresh("pullToRefresh").pick("LVHomeMenu2", 0).click("btnUploadDocument"); // now "Download Invoice"
        Intent view = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("%PDF-1.4 invoice 1500", new String(opened(view), StandardCharsets.UTF_8));
    }

    @Test
    public void theReportOpensAsPdfAndDeleteRemovesTheOrderFromTheServer() throws Exception {
        Host host = openOrders().hold("LVHomeMenu2", 0).tap("Download PDF");
        Intent view = host.external.get(host.external.size() - 1);
        assertEquals("application/pdf", view.getType());
        assertTrue(new String(opened(view), StandardCharsets.ISO_8859_1).startsWith("%PDF"));

        host.hold("LVHomeMenu2", 0).tap("Delete").click("btnContinue");

        assertEquals(0, backend.server.table("PurchaseOrders").size());
        assertTrue(host.screen().contains("[ListView LVHomeMenu2] 0 items"));
    }
}
