package com.ixbefen.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixbefen.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubhost.Host;

/** Barcodes kept on a machine and a tank, then a fuel fill found by them, signed and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class FuelFillsBarcodeActTest {
    @Rule
    public final TestBackend backend = new TestBackend("seed-maintenance.json");

    @Test
    public void aFillFoundByBarcodesIsSignedAndReachesTheServer() {
        Host host = backend.logIn().click("btnE").click("btnD")
                .pick("spnMachineTank", 1).click("btnScanBarcode").scan("TR01").click("button1")
                .pick("spnBarcodeType", 1).pick("spnMachineTank", 0).type("edBarcodeNumber", "TANK1").click("button1");
        assertEquals("Barcode Successfully Set!", host.toast());

        host.back().back().click("btnC").click("btnScanTank").scan("TANK1").click("btnScanMachine").scan("TR01");
        assertEquals("TR-01 Tractor(6M)", ((Spinner) host.view("spnFuelDestination")).getSelectedItem());
        host.type("edHoursValue", "110").type("edAfterReading", "1040").click("button1");
        assertEquals("40.0", ((TextView) host.view("tvLitres")).getText().toString());
        host.click("btnContinue").draw("imageView1").click("button3");

        assertEquals("Record Saved Successfully", host.toast());
        JsonObject fill = backend.server.table("FuelFills").get(0).getAsJsonObject();
        assertEquals(1, fill.get("destinationID").getAsInt());
        assertEquals(1, fill.get("sourceID").getAsInt());
        assertEquals(110.0, fill.get("machineHours").getAsDouble(), 0);
        assertEquals(1040.0, fill.get("closingReading").getAsDouble(), 0);
        assertTrue(backend.server.file(fill.get("signatureURL").getAsString()).length > 0);
        int filed = 0; // the signature is filed under the company
        for (com.google.gson.JsonElement f : backend.server.table("Files")) {
            JsonObject file = f.getAsJsonObject();
            if (file.get("path").equals(fill.get("signatureURL")) && file.get("companyID").getAsString().equals("1")) filed++;
        }
        assertEquals(1, filed);
    }

    @Test
    public void anExternalFillAfterATankScanIsNotBookedToThatTank() {
        Host host = backend.logIn().click("btnE").click("btnD")
                .pick("spnBarcodeType", 1).pick("spnMachineTank", 0).type("edBarcodeNumber", "TANK1").click("button1");
        host.back().back().click("btnC").click("btnScanTank").scan("TANK1");
        host.pick("spnFuelSource", ((Spinner) host.view("spnFuelSource")).getCount() - 1).click("radioMachine").pick("spnFuelDestination", 1)
                .type("edHoursValue", "510").type("edAfterReading", "40").click("button1");
        host.click("btnContinue").draw("imageView1").click("button3");

        assertEquals("Record Saved Successfully", host.toast());
        assertEquals(0, backend.server.table("FuelFills").get(0).getAsJsonObject().get("sourceID").getAsInt());
    }

    @Test
    public void hoursBelowTheMachinesLastReadingAreRefused() {
        Host host = backend.logIn().click("btnC").click("radioMachine").pick("spnFuelDestination", 1)
                .type("edHoursValue", "5").type("edAfterReading", "1040").click("button1");

        assertEquals("Exception: Hour Value to small; Cannot be Less than its previous value!",
                ((TextView) host.view("txt_dia")).getText().toString());
        assertEquals(0, backend.server.table("FuelFills").size());
    }

    @Test
    public void hoursJustBelowTheMachinesLastReadingAreRefused() {
        Host host = backend.logIn().click("btnC").click("radioMachine").pick("spnFuelDestination", 1)
                .type("edHoursValue", "450").type("edAfterReading", "1040").click("button1");

        assertEquals("Exception: Hour Value to small; Cannot be Less than its previous value!",
                ((TextView) host.view("txt_dia")).getText().toString());
    }
}
