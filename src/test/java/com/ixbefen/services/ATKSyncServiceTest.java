package com.ixbefen.services;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.ixbefen.TestBackend;
import com.ixbefen.helpers.database.AlertDatabaseManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubhost.Host;

/** Background sync by type, announced by broadcasts, and started by a push message. */
@RunWith(RobolectricTestRunner.class)
public class ATKSyncServiceTest {
    @Rule
    public final TestBackend backend = new TestBackend();

    @Test
    public void violationPullUploadsPendingFaultsAndAnnouncesItself() {
        Host host = backend.logIn();
        List<String> messages = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                messages.add(intent.getStringExtra(ATKSyncService.ATK_Pro_MESSAGE));
            }
        }, new IntentFilter(ATKSyncService.ATK_Pro_RESULT));
        new AlertDatabaseManager(TestBackend.localDatabase().getTheDatabase())
                .insertFault(com.ixbefen.admin.SynchActivityTest.pendingFault("Broken mirror"), "CREATED");

        host.current().startService(new Intent(host.current(), ATKSyncService.class).putExtra("SynchType", "Violation Pull"));
        host.settle();

        assertEquals("Broken mirror", backend.server.table("Faults").get(0).getAsJsonObject().get("heading").getAsString());
        assertEquals(List.of("SYNC_START", "SYNC_ENDED"), messages);
    }

    @Test
    public void aPushDataMessageStartsAServerFullSyncWithTheKeptToken() {
        Host host = backend.logIn();
        MyFirebaseMessagingService messaging = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        messaging.onNewToken("token-42");
        int records = backend.server.table("SyncRecords").size();

        messaging.onMessageReceived(new RemoteMessage.Builder("osha@fcm").addData("sync", "now").build());
        host.settle();

        assertEquals(ATKSyncService.class, host.services.get(host.services.size() - 1).getClass());
        assertEquals(records + 1, backend.server.table("SyncRecords").size());
        assertEquals("token-42", backend.server.table("SyncRecords").get(records).getAsJsonObject().get("connectionType").getAsString());
    }
}
