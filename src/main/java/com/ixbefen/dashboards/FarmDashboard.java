package com.ixbefen.dashboards;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garnotro.osha.R;
import com.ixbefen.admin.FarmProdSumDialogC;
import com.ixbefen.admin.FarmUserEditAct;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.SyncService;
import com.ixbefen.helpers.TaskHelper;
import com.ixbefen.helpers.api.apimodels.HarvestRecord;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Farming production dashboard: a grid of up to 64 pickers (btnA1..btnH8) of the chosen
 * occupation and team. Each tap on a picker stores one crate (+1, or -1 in minus mode) as a
 * HarvestRecord in ButtonClicks, which the "HARVEST RECORDS SYNC" uploads.
 */
public class FarmDashboard extends Activity {
    private final DataBaseManager dbm = new DataBaseManager();
    private UserDatabaseManager udbm;
    private SyncService syncService;
    private SharedPreferences prefs;
    private BroadcastReceiver receiver;
    private final Button[] gridButtons = new Button[64];
    private Button btnPlus, btnMinus, btnEdit;
    private TextView tvBlockNumber, tvCrateWeight, tvCurrentRate, tvTotalCrates, tvWarningCircle;
    /** Pickers shown on the grid; button k shows picker k. */
    private List<User> lstUsers = new ArrayList<>();
    /** "1" adds a crate, "-1" takes one off; summed by the ButtonClicks queries. */
    private String Val_UpDown = "1";
    /** While on, the next picker tap opens that picker in FarmUserEditAct instead of counting. */
    private boolean EditMode = false;
    private String Occupation, TeamName, BlockName;
    private int CompanyId;
    // The occupations and teams FarmUserEditAct assigns to employees.
    private static final String[] OCCUPATIONS = {"PICKING", "PACKING", "OTHER"};
    private static final String[] TEAMS = {"1", "2", "3"};
    private static final int[] GRID_IDS = {
            R.id.btnA1, R.id.btnA2, R.id.btnA3, R.id.btnA4, R.id.btnA5, R.id.btnA6, R.id.btnA7, R.id.btnA8,
            R.id.btnB1, R.id.btnB2, R.id.btnB3, R.id.btnB4, R.id.btnB5, R.id.btnB6, R.id.btnB7, R.id.btnB8,
            R.id.btnC1, R.id.btnC2, R.id.btnC3, R.id.btnC4, R.id.btnC5, R.id.btnC6, R.id.btnC7, R.id.btnC8,
            R.id.btnD1, R.id.btnD2, R.id.btnD3, R.id.btnD4, R.id.btnD5, R.id.btnD6, R.id.btnD7, R.id.btnD8,
            R.id.btnE1, R.id.btnE2, R.id.btnE3, R.id.btnE4, R.id.btnE5, R.id.btnE6, R.id.btnE7, R.id.btnE8,
            R.id.btnF1, R.id.btnF2, R.id.btnF3, R.id.btnF4, R.id.btnF5, R.id.btnF6, R.id.btnF7, R.id.btnF8,
            R.id.btnG1, R.id.btnG2, R.id.btnG3, R.id.btnG4, R.id.btnG5, R.id.btnG6, R.id.btnG7, R.id.btnG8,
            R.id.btnH1, R.id.btnH2, R.id.btnH3, R.id.btnH4, R.id.btnH5, R.id.btnH6, R.id.btnH7, R.id.btnH8};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try { requestWindowFeature(Window.FEATURE_NO_TITLE); } catch (Exception e) {}
        setContentView(R.layout.activity_farm_dashboard);

        dbm.setContext(getApplicationContext());
        dbm.initialize();
        udbm = new UserDatabaseManager(dbm.getTheDatabase());
        syncService = new SyncService(getApplicationContext());
        try { CompanyId = dbm.getUser().getcompanyID(); } catch (Exception e) {}
        // The selection survives restarts so the supervisor keeps counting the same team and block.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        Occupation = prefs.getString("FARM_OCCUPATION", OCCUPATIONS[0]);
        TeamName = prefs.getString("FARM_TEAM", TEAMS[0]);
        BlockName = prefs.getString("FARM_BLOCK", "1");

        SetupDisplay();
        // Refresh the counters (outbox circle) when a sync starts or ends.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) { RefreshDisplay(); }
        };
        CreateNotificationChannel();
    }

    /** The app's notification channel, needed on API 26 and later (as GenericDashboard does). */
    private void CreateNotificationChannel() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager nm = (NotificationManager) getSystemService(NotificationManager.class);
                nm.createNotificationChannel(new NotificationChannel(getString(R.string.default_notification_channel_id),
                        getString(R.string.default_notification_channel_name), NotificationManager.IMPORTANCE_LOW));
            }
        } catch (Exception e) {}
    }

    public void SetupDisplay() {
        try {
            tvBlockNumber = findViewById(R.id.tvBlockNumber);
            tvCrateWeight = findViewById(R.id.tvCrateWeight);
            tvCurrentRate = findViewById(R.id.tvCurrentRate);
            tvTotalCrates = findViewById(R.id.tvTotalCrates);
            tvWarningCircle = findViewById(R.id.tvWarningCircle);
            btnPlus = findViewById(R.id.btnPlus);
            btnMinus = findViewById(R.id.btnMinus);
            btnEdit = findViewById(R.id.btnEdit);
            Button btnAddEmployee = findViewById(R.id.btnAddEmployee);
            Button btnChange = findViewById(R.id.btnChange);
            Button btnInfo = findViewById(R.id.btnInfo);

            for (int i = 0; i < GRID_IDS.length; i++) {
                final int position = i;
                gridButtons[i] = findViewById(GRID_IDS[i]);
                gridButtons[i].setOnClickListener(view -> GridButtonClicked(position));
            }
            btnPlus.setOnClickListener(view -> SetUpDown("1"));
            btnMinus.setOnClickListener(view -> SetUpDown("-1"));
            btnEdit.setOnClickListener(view -> {
                EditMode = !EditMode;
                ShowModes();
                if (EditMode) Toast.makeText(getApplicationContext(), "Tap the employee to edit.", Toast.LENGTH_SHORT).show();
            });
            // No "UserId" extra: FarmUserEditAct opens as a new employee.
            btnAddEmployee.setOnClickListener(view -> startActivity(new Intent(this, FarmUserEditAct.class)));
            btnChange.setOnClickListener(view -> ChangeSelection());
            btnInfo.setOnClickListener(view -> {
                FarmProdSumDialogC cdd = new FarmProdSumDialogC(this, Occupation, TeamName, getToday());
                cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                cdd.show();
            });
            tvWarningCircle.setOnClickListener(view -> StartSync());
            ShowModes();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Failed to Setup Display...Please Retry...", Toast.LENGTH_LONG).show();
        }
    }

    private void SetUpDown(String value) {
        Val_UpDown = value;
        EditMode = false;
        ShowModes();
    }

    /** Marks the active mode: plus/minus in green/red, edit in yellow. */
    private void ShowModes() {
        paint(btnPlus, Val_UpDown.equals("1") ? R.color.ATK_Green : R.color.gray);
        paint(btnMinus, Val_UpDown.equals("-1") ? R.color.ATK_Red : R.color.gray);
        paint(btnEdit, EditMode ? R.color.ATK_Yellow : R.color.gray);
    }

    /** Tints the view's background drawable, keeping its shape; a plain colour when it has none. */
    private void paint(View v, int colorRes) {
        int c = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? getColor(colorRes) : getResources().getColor(colorRes);
        if (v.getBackground() != null) v.getBackground().mutate().setTint(c);
        else v.setBackgroundColor(c);
    }

    /** Loads the pickers of the selected occupation and team (FarmUserEditAct stores the team as the password). */
    private void LoadUsers() {
        try {
            lstUsers = udbm.getUsersOccupationTeam(Occupation, TeamName);
        } catch (Exception e) {
            lstUsers = new ArrayList<>();
        }
    }

    /** Relabels the grid with each picker's crates today, and the counters above it. */
    public void RefreshDisplay() {
        try {
            String today = getToday();
            Map<Integer, Integer> crates = new HashMap<>();
            for (HarvestRecord h : dbm.Get_ButtonClicks(today, TeamName, Occupation)) {
                int v = 0;
                try { v = (int) Double.parseDouble(h.getval_UpDown()); } catch (Exception e) {}
                crates.put(h.getuserID(), crates.containsKey(h.getuserID()) ? crates.get(h.getuserID()) + v : v);
            }
            int total = 0, active = 0;
            for (int c : crates.values()) { total += c; if (c > 0) active++; }
            for (int i = 0; i < gridButtons.length; i++) {
                if (i < lstUsers.size()) {
                    Integer c = crates.get(lstUsers.get(i).getuserID());
                    gridButtons[i].setText(lstUsers.get(i).getfirstname() + "\n" + (c == null ? 0 : c));
                    gridButtons[i].setVisibility(View.VISIBLE);
                } else {
                    gridButtons[i].setVisibility(View.INVISIBLE);
                }
            }
            double crateWeight;
            try { crateWeight = Double.parseDouble(udbm.getCrateWeightUserSetting()); } catch (Exception e) { crateWeight = 3; }
            tvBlockNumber.setText(Occupation + " - TEAM " + TeamName + " - BLOCK " + BlockName + " (" + dbm.Get_DistinctBlocks(today, TeamName, Occupation).size() + " blocks today)");
            tvCrateWeight.setText("CRATE: " + crateWeight + " Kg");
            tvTotalCrates.setText("TOTAL CRATES: " + total);
            // Kg per picker-hour since the first crate today, as FarmProdSumDialogC's average rate.
            double rate = 0;
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                long start = f.parse(dbm.getButtonClicksStartTime(today, TeamName, Occupation, "ALL")).getTime();
                double hours = (f.parse(MediaHelper.getTheCurrentDateTime()).getTime() - start) / 3600000.0;
                if (hours > 0 && active > 0) rate = total * crateWeight / (hours * active);
            } catch (Exception e) {}
            tvCurrentRate.setText("RATE: " + String.format(Locale.ENGLISH, "%.2f", rate) + " Kg/Hr");
            // Outbox: crates not yet synced; red when some are from an earlier day.
            int outbox = udbm.getOutBoxTotalFarming();
            tvWarningCircle.setText(String.valueOf(outbox));
            tvWarningCircle.setVisibility(outbox > 0 ? View.VISIBLE : View.INVISIBLE);
            paint(tvWarningCircle, udbm.getOutBoxTotalFarmingOldData(today) > 0 ? R.color.ATK_Red : R.color.ATK_Yellow);
        } catch (Exception e) {
        }
    }

    /** Counts a crate for picker i, or opens the picker for editing in edit mode. */
    private void GridButtonClicked(int i) {
        if (i >= lstUsers.size()) return;
        User picker = lstUsers.get(i);
        if (EditMode) {
            EditMode = false;
            ShowModes();
            Intent edit = new Intent(this, FarmUserEditAct.class);
            edit.putExtra("UserId", String.valueOf(picker.getuserID()));
            startActivity(edit);
            return;
        }
        if (Val_UpDown.equals("-1")) {
            String c = dbm.getButtonClicksByUser(getToday(), TeamName, Occupation, picker.getuserID());
            int count = 0;
            try { count = (int) Double.parseDouble(c); } catch (Exception e) {}
            if (count <= 0) {
                Toast.makeText(getApplicationContext(), picker.getfullName() + " has no crates to remove.", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        String now = MediaHelper.getTheCurrentDateTime();
        HarvestRecord h = new HarvestRecord();
        h.setharvestRecordID(TaskHelper.createATKTaskID());
        h.setval_UpDown(Val_UpDown);
        h.setcompanyID(CompanyId);
        h.setuserID(picker.getuserID());
        h.setfullName(picker.getfullName());
        h.setteamName(TeamName);
        h.setoccupation(Occupation);
        h.setblockName(BlockName);
        h.setshortDate(now.split(" ")[0]);
        h.setlongDate(now);
        h.setadditionalValue("");
        h.setadditionalValue_2("");
        // "FALSE" queues it for getButtonClicksForSync and the outbox count.
        h.setprocessed("FALSE");
        String result = dbm.insertHarvestRecord(h);
        if (!result.equalsIgnoreCase("true"))
            Toast.makeText(getApplicationContext(), "Crate not saved: " + result, Toast.LENGTH_LONG).show();
        RefreshDisplay();
    }

    /** Chooses the occupation, team and block the grid counts for. */
    private void ChangeSelection() {
        try {
            ContextThemeWrapper ctw = new ContextThemeWrapper(this, android.R.style.Theme_Light_NoTitleBar);
            LinearLayout lin = new LinearLayout(ctw);
            lin.setOrientation(LinearLayout.VERTICAL);
            final Spinner spnOccupation = new Spinner(ctw);
            spnOccupation.setAdapter(new ArrayAdapter<>(ctw, android.R.layout.simple_spinner_dropdown_item, OCCUPATIONS));
            spnOccupation.setSelection(Math.max(0, Arrays.asList(OCCUPATIONS).indexOf(Occupation)));
            final Spinner spnTeam = new Spinner(ctw);
            spnTeam.setAdapter(new ArrayAdapter<>(ctw, android.R.layout.simple_spinner_dropdown_item, TEAMS));
            spnTeam.setSelection(Math.max(0, Arrays.asList(TEAMS).indexOf(TeamName)));
            final EditText edBlock = new EditText(ctw);
            edBlock.setHint("Block");
            edBlock.setText(BlockName);
            lin.addView(spnOccupation);
            lin.addView(spnTeam);
            lin.addView(edBlock);
            AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
            builder.setTitle("Occupation, Team and Block");
            builder.setView(lin);
            builder.setPositiveButton("Save", (dialog, id) -> {
                Occupation = OCCUPATIONS[spnOccupation.getSelectedItemPosition()];
                TeamName = TEAMS[spnTeam.getSelectedItemPosition()];
                if (edBlock.getText().toString().trim().length() > 0) BlockName = edBlock.getText().toString().trim();
                prefs.edit().putString("FARM_OCCUPATION", Occupation).putString("FARM_TEAM", TeamName).putString("FARM_BLOCK", BlockName).apply();
                LoadUsers();
                RefreshDisplay();
            });
            builder.setNegativeButton("Cancel", (dialog, id) -> dialog.dismiss());
            builder.show();
        } catch (Exception e) {
        }
    }

    /**
     * Manual sync, called by FarmProdSumDialogC. Crates waiting in the outbox go up through
     * "HARVEST RECORDS SYNC" (the full sync does not send ButtonClicks); otherwise a full sync runs,
     * as on GenericDashboard.
     */
    public void StartSync() {
        String type = "Manual Full Sync";
        try { if (udbm.getOutBoxTotalFarming() > 0) type = "HARVEST RECORDS SYNC"; } catch (Exception e) {}
        syncService.Manually_StartSync(this, type);
    }

    /** Shares the text through WhatsApp; a number, when given, preselects that chat. */
    public void Send_Results_Whatsapp(String number, String text) {
        try {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, text);
            send.setPackage("com.whatsapp");
            if (number != null && number.trim().length() > 0)
                send.putExtra("jid", number.replaceAll("[^0-9]", "") + "@s.whatsapp.net");
            startActivity(send);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "WhatsApp is not installed.", Toast.LENGTH_LONG).show();
        }
    }

    /** Today as yyyy-MM-dd, the ShortDate format of the ButtonClicks rows. */
    public String getToday() {
        return MediaHelper.getTheCurrentDateTime().split(" ")[0];
    }

    @Override
    protected void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(GenericDashboard.ATK_Pro_RESULT));
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded here so employees added or edited in FarmUserEditAct show on return.
        LoadUsers();
        RefreshDisplay();
    }
}
