// Backend replacement for the app's servers (which cannot be had). It keeps what the app sends
// and answers the app's queries from what it keeps, filtered as asked; catalogues the app never
// writes come from a seed file. Served on 127.0.0.1 with the JDK's HTTP server:
//   REST (Retrofit, helpers/api/ApiService)   <url>/get-atk-restapi/<Ctrl>/<Action>?query
//   SOAP file service (helpers/SOAPService)   POST <url>/SOAP-File-Service/SOAPFileService.asmx
//   SOAP mobile web service (legacy screens)  POST <url>/PrimaryMobileWebservice_MySql/ATK_Pro_Mobile_WS.asmx
//   uploaded files, raw                       GET  <url>/files/<id>/<name>
// The app takes <url> from the system property osha.server.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class StubServer {

    static final String REST_PREFIX = "/get-atk-restapi/";
    static final String FILE_SERVICE = "/soap-file-service/soapfileservice.asmx";
    static final String MOBILE_SERVICE = "/primarymobilewebservice_mysql/atk_pro_mobile_ws.asmx";
    private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String XSI_NS = "http://www.w3.org/2001/XMLSchema-instance";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Store store = new Store();
    private final Map<Integer, byte[]> blobs = new HashMap<>();
    private final Map<String, Ep> rest = new HashMap<>();
    private final Map<String, Map<String, Function<Map<String, String>, Object>>> soap = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;

    // ================================================================ lifecycle / public API

    /** Starts on 127.0.0.1:port (0 = any free port), loading the seed file when one is given. */
    public static StubServer start(int port, Path seedFileOrNull) throws IOException {
        // Base64 media can arrive in query strings (step mediaUrl), so allow long request lines.
        if (System.getProperty("sun.net.httpserver.maxReqHeaderSize") == null) {
            System.setProperty("sun.net.httpserver.maxReqHeaderSize", String.valueOf(64 << 20));
        }
        StubServer s = new StubServer();
        if (seedFileOrNull != null) s.store.load(seedFileOrNull);
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.pool = Executors.newFixedThreadPool(4);
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** A copy of the table's rows in id order (table names as in the seed, case-insensitive). */
    public synchronized JsonArray table(String name) {
        return store.snapshot(name);
    }

    /** Adds a row (tests); returns its new id. */
    public synchronized int insert(String tableName, JsonObject row) {
        return store.insert(tableName, row.deepCopy());
    }

    /** The bytes of a file stored by UploadFile, by the path UploadFile returned; null if none. */
    public synchronized byte[] file(String path) {
        Matcher m = FILE_ID.matcher(path == null ? "" : path);
        return m.find() ? blobs.get(Integer.parseInt(m.group(1))) : null;
    }

    /** Args: [port (default 8080)] [seed file]. Prints the URL and serves until killed. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = args.length > 1 ? Paths.get(args[1]) : null;
        StubServer s = start(port, seed);
        System.out.println(s.url());
        System.out.println("Start the app with -Dosha.server=" + s.url());
    }

    private StubServer() {
        defineRest();
        defineSoap();
    }

    // ================================================================ REST endpoint table

    private enum Kind { LIST, ONE, UPSERT, INSERT, UPDATE, CUSTOM }

    private interface Hook {
        void run(JsonObject row, Params q, boolean created);
    }

    private static final class Ep {
        Kind kind;
        String table;
        String reply; // Post result: "success", "true" or "id" (the row's id)
        String[] filters = {};
        final Map<String, String> alias = new HashMap<>(); // query name (lower case) -> field
        final Map<String, String> sets = new LinkedHashMap<>(); // field -> value ("NOW" = now)
        boolean withDeleted;
        Hook hook;
        Function<Params, Object> custom; // a String = Post result; JsonElement = body; Integer = status
    }

    private Ep ep(String path, Kind kind, String table) {
        Ep e = new Ep();
        e.kind = kind;
        e.table = table;
        rest.put(path.toLowerCase(Locale.ROOT), e);
        return e;
    }

    /** Filters are "params|fields|op" (see matches); ',' separates alternatives. */
    private Ep get(String path, Kind kind, String table, String... filters) {
        Ep e = ep(path, kind, table);
        e.filters = filters;
        return e;
    }

    /** Specs: "queryName=field" renames a query value; "field:=value" sets a value. */
    private Ep post(String path, Kind kind, String table, String reply, String... specs) {
        Ep e = ep(path, kind, table);
        e.reply = reply;
        for (String s : specs) {
            int i = s.indexOf(":=");
            if (i > 0) e.sets.put(s.substring(0, i), s.substring(i + 2));
            else e.alias.put(s.substring(0, s.indexOf('=')).toLowerCase(Locale.ROOT), s.substring(s.indexOf('=') + 1));
        }
        return e;
    }

    private void custom(String path, Function<Params, Object> f) {
        ep(path, Kind.CUSTOM, null).custom = f;
    }

    private void defineRest() {
        // ---- reads (GET). Blank, "-1" and "0" in an eq/scope parameter mean "any".
        get("Company/GetCompanies", Kind.LIST, "Companies", "companyID|parentCompanyID|eq");
        get("User/GetUsers", Kind.LIST, "Users", "companyID|companyID|scope",
            "searchString|fullName,firstname,surname,emailAddress|has").withDeleted = true; // the app drops deleted users
        get("Maintenance/GetMachines", Kind.LIST, "Machines", "companyID|companyID|scope");
        get("Maintenance/GetEquipments", Kind.LIST, "Equipment", "companyID|companyID|scope");
        get("Maintenance/GetFuelTanks", Kind.LIST, "FuelTanks", "companyID|CompanyID|scope");
        get("Maintenance/GetFuelAtivities", Kind.LIST, "FuelActivities", "companyID|companyID|scope");
        get("Maintenance/GetSiteLocations", Kind.LIST, "SiteLocations", "companyID|companyID|scope");
        get("Maintenance/GetFuelFills", Kind.LIST, "FuelFills", "companyID|companyID|scope",
            "machineID|destinationID|eq", "date|dateFilled|range");
        get("Maintenance/GetFaults", Kind.LIST, "Faults", "companyID|companyId|scope", "machineID|machineID|eq",
            "status|open|open", "startDate,endDate|dateAdded,dateClosed|range");
        get("Maintenance/GetPartReplacements", Kind.LIST, "PartReplacements",
            "companyID|machineID>Machines.companyID|scope", "machineID|machineID|eq");
        get("Maintenance/GetWearCheckSamples", Kind.LIST, "WearCheckRecords", "machineID|machineID|eq");
        get("Maintenance/GetTransferRequests", Kind.LIST, "AssetMovementLogs",
            "companyID|sourceCompanyID,destinationCompanyID|scope");
        get("Compliance/GetPPEOptions", Kind.LIST, "PPE", "companyID|companyID|scope");
        get("Compliance/GetTrainingCourses", Kind.LIST, "TrainingCourses", "companyID|companyID|scope",
            "searchString|name,description|has");
        get("Compliance/GetRequiredTraining", Kind.LIST, "RequiredTraining", "companyID|userID>Users.companyID|scope",
            "userID|userID|eq", "trainingCourseID|trainingCourseID|eq");
        get("Admin/GetATKFolders", Kind.LIST, "ATKFolders", "companyID|companyID|scope", "atkFolderID|parentATKFolderID|eq");
        get("Admin/GetHSEDocuments", Kind.LIST, "HSEDocuments", "companyID|companyID|scope", "atkFolderID|atkFolderID|eq");
        get("Admin/GetHSEDocumentRevisionsCompany", Kind.LIST, "HSEDocumentRevisions",
            "companyID|hseDocumentID>HSEDocuments.companyID|scope");
        get("Admin/GetReports", Kind.LIST, "Reports", "companyID|companyID|scope");
        get("Task/GetPurchaseOrders", Kind.LIST, "PurchaseOrders", "companyID|companyID|scope",
            "startDate,endDate|dateAdded|range");
        get("Task/GetTaskTypes", Kind.LIST, "TaskTypes", "companyID|companyID|scope");
        get("Task/GetTaskTypesMobile", Kind.LIST, "TaskTypes", "companyID|companyID|scope"); // the app merges
        get("Task/GetTaskType", Kind.ONE, "TaskTypes", "taskTypeID|taskTypeID|eq");
        get("Task/GetTaskStepMetaDatas", Kind.LIST, "TaskStepMetaData",
            "companyID|taskTypeStepID>TaskTypeSteps.taskTypeID>TaskTypes.companyID|scope");
        get("Task/GetMyTasks", Kind.LIST, "ATKTasks", "UserID|userID|eq", "-|recievedByDevice|is:false")
            .withDeleted = true; // the app removes tasks flagged deleted
        get("Task/GetATKTasks", Kind.LIST, "ATKTasks", "userCompanyID|userID>Users.companyID|scope",
            "selectedCompanyID|userID>Users.companyID|scope", "taskTypeID|taskTypeID|eq", "userID|userID|eq",
            "startDate,endDate|dateAdded|range", "searchString|taskName,description|has");
        get("Task/GetTaskHistory", Kind.LIST, "ATKTasks", "externalLinkID|externalLinkID|eq",
            "taskDescription|taskName,description|has", "-|complete|is:true", "startDate,endDate|dateCompleted|range");
        get("Task/GetTaskByExternalLinkID", Kind.ONE, "ATKTasks", "externalLinkID|externalLinkID|eq",
            "taskDescription|taskName,description|has");
        get("Task/GetTaskReviews", Kind.LIST, "TaskReviewQueue", "userID|requiredReviewUserID|csv",
            "-|reviewedByUserID|empty");
        custom("User/GetUserSettingsMobile", this::userSettings);
        custom("Maintenance/GetFaultMediaURL", q -> {
            JsonObject f = store.get("Faults", Store.asInt(q.get("faultID")));
            return new JsonPrimitive(f == null ? "" : Store.str(f.get("mediaURL"))); // a JSON string literal
        });

        // ---- writes (POST); replies {"result": ...} as each caller expects
        custom("User/CheckLoginCredentials", this::login);
        custom("User/SignUpRequest", this::signUp);
        custom("Admin/DeleteMasterMethod", this::delete);
        post("User/UpdateUser", Kind.UPSERT, "Users", "id", "occupation=occupationDescription",
            "identitynumber=identitityNumber").hook = (r, q, created) -> {
                if (created && !r.has("enabled")) r.addProperty("enabled", true);
                r.addProperty("fullName", (Store.str(r.get("firstname")) + " " + Store.str(r.get("surname"))).trim());
            };
        post("Task/CreateUpdateTask", Kind.UPSERT, "ATKTasks", "id", "completed=complete").hook = this::taskWritten;
        post("Task/CreateATKTaskStepReturnID", Kind.INSERT, "ATKTaskSteps", "id", "userID=addedByUserID");
        post("Task/DelegateTask", Kind.UPDATE, "ATKTasks", "success", "userId=userID", "beenDelegated:=true",
            "recievedByDevice:=false").hook = (r, q, c) -> {
                append(r, "delegatedUserIDs", q.get("userId"));
                append(r, "delegatedDates", Store.now());
            };
        post("Task/SetATKTaskReceived", Kind.UPDATE, "ATKTasks", "success", "recievedByDevice:=true", "dateRecieved:=NOW");
        post("Task/InsertAttendanceRecord", Kind.INSERT, "AttendanceRegisters", "true");
        post("Task/InsertMiniRiskAssessment", Kind.INSERT, "MiniRiskAssessments", "true");
        post("Task/InsertTaskReviewRecord", Kind.UPDATE, "TaskReviewQueue", "success", "userId=reviewedByUserID",
            "dateReviewed:=NOW");
        post("Task/UpdatePurchaseOrder", Kind.UPDATE, "PurchaseOrders", "success", "complete:=true");
        post("Maintenance/CreateEditFuelRecord", Kind.UPSERT, "FuelFills", "success");
        post("Maintenance/createFaultNote", Kind.INSERT, "FaultComments", "success", "notes=comment").hook = (r, q, c) -> {
            JsonObject u = store.get("Users", r.get("userID"));
            if (u != null) r.addProperty("userFullName", Store.str(u.get("fullName")));
        };
        post("Maintenance/DelegateFaultJobCard", Kind.UPDATE, "Faults", "success", "newUserID=responsibleUserID",
            "companyID=delegatedByCompanyID").hook = (r, q, c) -> {
                JsonObject u = store.get("Users", r.get("responsibleUserID"));
                r.addProperty("responsibleUserName", u == null ? "" : Store.str(u.get("fullName")));
            };
        post("Maintenance/UpdateFaultCategory", Kind.UPDATE, "Faults", "success");
        post("Maintenance/UpdateMachineStatus", Kind.UPDATE, "Machines", "success", "status=color");
        post("Compliance/CreateUpdateFault", Kind.UPSERT, "Faults", "success").hook = (r, q, created) -> {
            if (created && !r.has("open")) r.addProperty("open", true);
            if (!Store.bool(r.get("open")) && Store.blank(r.get("dateClosed"))) r.addProperty("dateClosed", Store.now());
        };
        post("Compliance/CreateUpdatePPEIssueLog", Kind.UPSERT, "PPEIssueLogs", "success");
        post("Compliance/CreateUpdateTrainingRecord", Kind.UPSERT, "TrainingRecords", "success");
        post("Compliance/CreateUpdateHSEDocument", Kind.UPSERT, "HSEDocuments", "id", "teviewUserID=reviewUserID");
        post("Compliance/CreateDocumentRevision", Kind.UPSERT, "HSEDocumentRevisions", "success").hook = (r, q, c) -> {
            JsonObject d = store.get("HSEDocuments", r.get("hseDocumentID"));
            if (d != null) d.addProperty("latestRevisionNumber", Store.str(r.get("revisionNumber")));
        };
        post("Admin/CreateHarvestRecord", Kind.INSERT, "HarvestRecords", "success");
        post("Admin/CreateUpdateSyncRecord", Kind.UPSERT, "SyncRecords", "id", "stepCount=taskStepCount").hook =
            (r, q, created) -> r.addProperty(created ? "startDate" : "endDate", Store.now());
        post("Admin/InsertATKError", Kind.INSERT, "ATKErrors", "success");
    }

    private static void append(JsonObject r, String field, String value) {
        String old = Store.str(r.get(field));
        String v = value == null ? "" : value;
        r.addProperty(field, old.isEmpty() ? v : old + "," + v);
    }

    /** CreateUpdateTask: a task uploaded by the device is already on it; a completed task whose type wants review is queued. */
    private void taskWritten(JsonObject r, Params q, boolean created) {
        if (created) r.addProperty("recievedByDevice", true);
        if (!Store.bool(r.get("complete"))) return;
        if (Store.blank(r.get("dateCompleted"))) r.addProperty("dateCompleted", Store.now());
        JsonObject type = store.get("TaskTypes", r.get("taskTypeID"));
        if (type == null || !Store.bool(type.get("reviewRequired"))) return;
        int taskId = Store.asInt(r.get("atkTaskID"));
        for (JsonObject x : store.t("TaskReviewQueue").rows.values()) {
            if (Store.asInt(x.get("atkTaskID")) == taskId) return;
        }
        JsonObject machine = store.get("Machines", r.get("externalLinkID"));
        JsonObject user = store.get("Users", r.get("userID"));
        JsonObject rq = new JsonObject();
        rq.addProperty("atkTaskID", taskId);
        rq.addProperty("taskTypeID", Store.asInt(r.get("taskTypeID")));
        rq.addProperty("taskUserID", Store.asInt(r.get("userID")));
        rq.addProperty("taskReference", String.valueOf(taskId));
        rq.addProperty("taskName", Store.str(r.get("taskName")));
        rq.addProperty("taskDescription", Store.str(r.get("description")));
        rq.addProperty("externalLinkID", Store.asInt(r.get("externalLinkID")));
        rq.addProperty("machineName", machine == null ? "" : Store.str(machine.get("name")));
        rq.addProperty("requiredReviewUserID", Store.str(type.get("reviewUserIDs")));
        rq.addProperty("userFullName", user == null ? "" : Store.str(user.get("fullName")));
        store.insert("TaskReviewQueue", rq);
    }

    // ================================================================ REST execution

    /** Query parameters in wire order, names matched case-insensitively; repeated names kept. */
    static final class Params {
        final Map<String, List<String>> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        String get(String name) {
            List<String> v = map.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        /** The first of these names that was sent. */
        String any(String... names) {
            for (String n : names) {
                if (get(n) != null) return get(n);
            }
            return null;
        }

        static Params parse(String raw) {
            Params p = new Params();
            if (raw == null) return p;
            for (String part : raw.split("&")) {
                if (part.isEmpty()) continue;
                int i = part.indexOf('=');
                String k = decode(i < 0 ? part : part.substring(0, i));
                String v = i < 0 ? "" : decode(part.substring(i + 1));
                p.map.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
            return p;
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }
    }

    private synchronized Object rest(Ep e, Params q) {
        switch (e.kind) {
            case CUSTOM:
                return e.custom.apply(q);
            case LIST: {
                JsonArray a = new JsonArray();
                for (JsonObject r : select(e, q)) a.add(out(e.table, r));
                return a;
            }
            case ONE: {
                String first = q.get(e.filters[0].split("\\|")[0]);
                List<JsonObject> rows = select(e, q);
                return anyValue(first) || rows.isEmpty() ? null : out(e.table, rows.get(rows.size() - 1));
            }
            default:
                return write(e, q);
        }
    }

    private List<JsonObject> select(Ep e, Params q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.t(e.table).rows.values()) {
            if (!e.withDeleted && Store.bool(r.get("deleted"))) continue;
            boolean ok = true;
            for (String f : e.filters) ok &= matches(r, f, q);
            if (ok) rows.add(r);
        }
        return rows;
    }

    private static boolean anyValue(String v) {
        return v == null || v.trim().isEmpty() || v.trim().equals("-1") || v.trim().equals("0") || v.trim().equalsIgnoreCase("null");
    }

    /**
     * One filter "params|fields|op". A row passes when any of the fields passes. Ops: eq, scope
     * (company or its descendants), has (contains, case-insensitive), csv (the field's list holds
     * the value), open (OPEN/CLOSED on a boolean), range (from[,to] dates; a bare or midnight
     * "to" covers that whole day), is:X (constant), empty.
     */
    private boolean matches(JsonObject row, String spec, Params q) {
        String[] p = spec.split("\\|");
        String[] params = p[0].split(",");
        String v = q.get(params[0]);
        String op = p[2];
        if (op.equals("has") && (v == null || v.trim().isEmpty())) return true;
        if ((op.equals("eq") || op.equals("scope") || op.equals("csv")) && anyValue(v)) return true;
        LocalDateTime from = null;
        LocalDateTime to = null;
        if (op.equals("range")) {
            from = Store.parseDate(v);
            to = params.length > 1 ? Store.parseDate(q.get(params[1])) : null;
            if (to != null && to.toLocalTime().toSecondOfDay() == 0) to = to.plusDays(1).minusSeconds(1);
            if (from == null && to == null) return true;
        }
        if (op.equals("open")) {
            if (v == null || !(v.equalsIgnoreCase("OPEN") || v.equalsIgnoreCase("CLOSED"))) return true;
        }
        for (String field : p[1].split(",")) {
            JsonElement f = store.path(row, field);
            String s = Store.str(f);
            switch (op) {
                case "eq":
                    if (same(s, v)) return true;
                    break;
                case "scope":
                    if (!s.isEmpty() && store.scope(Store.asInt(v)).contains(Store.asInt(f))) return true;
                    break;
                case "has":
                    if (s.toLowerCase(Locale.ROOT).contains(v.trim().toLowerCase(Locale.ROOT))) return true;
                    break;
                case "csv":
                    for (String x : Store.csv(s)) if (same(x, v)) return true;
                    break;
                case "open":
                    if (Store.bool(f) == v.equalsIgnoreCase("OPEN")) return true;
                    break;
                case "range": {
                    LocalDateTime d = Store.parseDate(s);
                    if (d != null && (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to))) return true;
                    break;
                }
                case "empty":
                    if (s.trim().isEmpty()) return true;
                    break;
                default: // is:X
                    String want = op.substring(3);
                    if (want.equals("true") || want.equals("false") ? Store.bool(f) == want.equals("true") : same(s, want)) return true;
            }
        }
        return false;
    }

    private static boolean same(String a, String b) {
        if (a == null || b == null) return false;
        try {
            return Double.parseDouble(a.trim()) == Double.parseDouble(b.trim());
        } catch (NumberFormatException e) {
            return a.trim().equalsIgnoreCase(b.trim());
        }
    }

    /** Create / update: query values coerced to the model's field types and merged into the row. */
    private String write(Ep e, Params q) {
        Store.Table t = store.t(e.table);
        JsonObject in = new JsonObject();
        for (Map.Entry<String, List<String>> p : q.map.entrySet()) {
            String name = p.getKey();
            String field = e.alias.get(name.toLowerCase(Locale.ROOT));
            if (field == null) field = Store.fieldName(t.model, name);
            if (field == null) field = name;
            Field f = t.model == null ? null : Store.fields(t.model).get(field);
            String raw = p.getValue().get(0);
            JsonElement val = f == null ? new JsonPrimitive(raw)
                : f.getType().getName().startsWith(Store.MODELS) || List.class.isAssignableFrom(f.getType()) ? null
                : Store.coerce(raw, f.getType());
            if (val != null) in.add(field, val);
        }
        int id = Store.asInt(in.remove(t.key));
        for (Map.Entry<String, String> s : e.sets.entrySet()) {
            String v = s.getValue().equals("NOW") ? Store.now() : s.getValue();
            in.add(s.getKey(), v.equals("true") || v.equals("false") ? new JsonPrimitive(Boolean.parseBoolean(v)) : new JsonPrimitive(v));
        }
        JsonObject row;
        boolean created = false;
        if (e.kind != Kind.INSERT && store.exists(t.name, id)) {
            row = t.rows.get(id);
            for (Map.Entry<String, JsonElement> x : in.entrySet()) row.add(x.getKey(), x.getValue());
            store.stamp(t, row, false);
        } else if (e.kind == Kind.UPDATE) {
            return "FAILED: " + t.name + " has no record " + id;
        } else {
            row = in;
            id = store.insert(t.name, row);
            created = true;
        }
        if (e.hook != null) e.hook.run(row, q, created);
        return e.reply.equals("id") ? String.valueOf(id) : e.reply;
    }

    /** A row as the app's model class, with the records the app reads embedded in it. */
    private JsonObject out(String table, JsonObject stored) {
        JsonObject r = stored.deepCopy();
        int id = Store.asInt(r.get(store.t(table).key));
        switch (store.t(table).name) {
            case "Faults": {
                JsonArray comments = new JsonArray();
                for (JsonObject c : store.t("FaultComments").rows.values()) {
                    if (Store.asInt(c.get("faultID")) == id && !Store.bool(c.get("deleted"))) comments.add(c);
                }
                r.add("faultComments", comments);
                embedMachine(r);
                break;
            }
            case "AssetMovementLogs": // the app reads machine.name without a null check
                embedMachine(r);
                if (!r.has("machine")) r.add("machine", new JsonObject());
                for (String side : new String[] {"source", "destination"}) {
                    JsonObject c = store.get("Companies", r.get(side + "CompanyID"));
                    if (c != null && Store.blank(r.get(side + "CompanyName"))) r.add(side + "CompanyName", c.get("name"));
                }
                break;
            case "PartReplacements":
                embedMachine(r);
                break;
            case "TaskTypes": {
                List<JsonObject> steps = new ArrayList<>();
                for (JsonObject s : store.t("TaskTypeSteps").rows.values()) {
                    if (Store.asInt(s.get("taskTypeID")) == id && !Store.bool(s.get("deleted"))) steps.add(s);
                }
                steps.sort(Comparator.comparingInt(s -> Store.asInt(s.get("stepOrder"))));
                JsonArray a = new JsonArray();
                steps.forEach(a::add);
                r.add("taskTypeSteps", a);
                break;
            }
            case "Machines": {
                JsonArray a = new JsonArray();
                for (JsonObject m : store.t("MachineTaskTemplates").rows.values()) {
                    if (Store.asInt(m.get("machineID")) != id) continue;
                    JsonObject mt = m.deepCopy();
                    JsonObject type = store.get("TaskTypes", mt.get("taskTypeID"));
                    if (type != null) {
                        mt.add("taskType", type);
                        if (Store.blank(mt.get("taskTypeName"))) mt.add("taskTypeName", type.get("name"));
                    }
                    a.add(mt);
                }
                r.add("machineTaskTemplates", a);
                break;
            }
            case "ATKFolders": {
                int docs = 0;
                int subs = 0;
                for (JsonObject d : store.t("HSEDocuments").rows.values()) {
                    if (Store.asInt(d.get("atkFolderID")) == id && !Store.bool(d.get("deleted"))) docs++;
                }
                for (JsonObject f : store.t("ATKFolders").rows.values()) {
                    if (Store.asInt(f.get("parentATKFolderID")) == id && !Store.bool(f.get("deleted"))) subs++;
                }
                r.addProperty("documentCount", docs);
                r.addProperty("subCatagoryCount", subs);
                break;
            }
            case "HSEDocuments": {
                JsonObject folder = store.get("ATKFolders", r.get("atkFolderID"));
                if (folder != null && Store.blank(r.get("atkFolderName"))) r.add("atkFolderName", folder.get("atkFileName"));
                break;
            }
            default:
        }
        return Store.shape(r, store.t(table).model);
    }

    private void embedMachine(JsonObject r) {
        JsonObject m = store.get("Machines", r.get("machineID"));
        if (m == null) return;
        r.add("machine", m);
        if (Store.blank(r.get("machineName"))) r.add("machineName", m.get("name"));
    }

    // ================================================================ REST custom handlers

    /** userName = email, mobile number or identity number; the user must be enabled and not deleted. */
    private Object login(Params q) {
        String name = q.get("userName");
        String pw = q.get("password");
        if (name == null || pw == null) return 401;
        for (JsonObject u : store.t("Users").rows.values()) {
            boolean named = false;
            for (String f : new String[] {"emailAddress", "mobileNumber", "identitityNumber", "userName"}) {
                named |= !Store.blank(u.get(f)) && Store.str(u.get(f)).trim().equalsIgnoreCase(name.trim());
            }
            boolean enabled = !u.has("enabled") || Store.bool(u.get("enabled")); // a seed may leave it out
            if (named && Store.str(u.get("password")).equals(pw) && enabled && !Store.bool(u.get("deleted"))) {
                return userOut(u);
            }
        }
        return 401;
    }

    private JsonObject userOut(JsonObject u) {
        JsonObject r = u.deepCopy();
        if (!r.has("enabled")) r.addProperty("enabled", true);
        if (Store.blank(r.get("fullName"))) {
            r.addProperty("fullName", (Store.str(r.get("firstname")) + " " + Store.str(r.get("surname"))).trim());
        }
        return Store.shape(r, store.t("Users").model);
    }

    /**
     * Sign-up as the app sends it: one query name per value, the User field names
     * (firstname, surname, emailAddress, mobileNumber, password, occupationDescription) plus
     * companyName. The company is found by name, or created. 409 if the email is taken.
     */
    private Object signUp(Params q) {
        String email = q.any("emailAddress", "userName", "username", "email");
        String pw = q.get("password");
        if (email == null || email.trim().isEmpty() || pw == null) return 400;
        for (JsonObject u : store.t("Users").rows.values()) {
            if (!Store.bool(u.get("deleted")) && Store.str(u.get("emailAddress")).equalsIgnoreCase(email.trim())) return 409;
        }
        String companyName = q.any("companyName", "company", "companyID");
        int companyId = 0;
        JsonObject byId = store.get("Companies", Store.asInt(companyName == null ? "" : companyName));
        if (byId != null) {
            companyId = Store.asInt(byId.get("companyID"));
        } else if (companyName != null && !companyName.trim().isEmpty()) {
            for (JsonObject c : store.t("Companies").rows.values()) {
                if (Store.str(c.get("name")).equalsIgnoreCase(companyName.trim())) companyId = Store.asInt(c.get("companyID"));
            }
            if (companyId == 0) {
                JsonObject c = new JsonObject();
                c.addProperty("name", companyName.trim());
                c.addProperty("parentCompanyID", 0);
                c.addProperty("activated", true);
                companyId = store.insert("Companies", c);
            }
        }
        JsonObject u = new JsonObject();
        u.addProperty("firstname", q.get("firstname") == null ? "" : q.get("firstname"));
        u.addProperty("surname", q.get("surname") == null ? "" : q.get("surname"));
        u.addProperty("emailAddress", email.trim());
        u.addProperty("mobileNumber", q.get("mobileNumber") == null ? "" : q.get("mobileNumber"));
        u.addProperty("occupationDescription", q.any("occupationDescription", "occupation") == null ? "" : q.any("occupationDescription", "occupation"));
        u.addProperty("password", pw);
        u.addProperty("companyID", companyId);
        u.addProperty("userRoleID", 1);
        u.addProperty("userAccess", 1);
        u.addProperty("enabled", true);
        u.addProperty("fullName", (Store.str(u.get("firstname")) + " " + Store.str(u.get("surname"))).trim());
        store.insert("Users", u);
        return userOut(u);
    }

    /** DeleteMasterMethod(primaryKeyID, tableName, primaryKeyName): marks deleted where the model has the flag, else removes. */
    private Object delete(Params q) {
        Store.Table t = store.find(q.get("tableName"));
        int id = Store.asInt(q.get("primaryKeyID") == null ? "" : q.get("primaryKeyID"));
        if (t == null || !t.rows.containsKey(id)) return "FAILED: not found";
        if (t.model != null && Store.fields(t.model).containsKey("deleted")) {
            t.rows.get(id).addProperty("deleted", true);
            store.stamp(t, t.rows.get(id), false);
        } else {
            t.rows.remove(id);
        }
        return "success";
    }

    /** The settings switched on for the user: SelectedUserSettings(userId, settingId, checked) joined to UserSettings. */
    private Object userSettings(Params q) {
        JsonArray a = new JsonArray();
        String user = q.get("userID");
        for (JsonObject s : store.t("SelectedUserSettings").rows.values()) {
            if (!same(Store.str(s.get("userId")), user) || (s.has("checked") && !Store.bool(s.get("checked")))) continue;
            JsonObject def = store.get("UserSettings", s.get("settingId"));
            JsonObject r = new JsonObject();
            r.addProperty("userSettingID", Store.asInt(s.get("settingId")));
            r.addProperty("settingName", def != null ? Store.str(def.get("settingName")) : Store.str(s.get("name")));
            a.add(Store.shape(r, store.t("UserSettings").model));
        }
        return a;
    }

    // ================================================================ SOAP services

    private void defineSoap() {
        Map<String, Function<Map<String, String>, Object>> files = new HashMap<>();
        files.put("UploadFile", this::uploadFile);
        files.put("DownloadFileBase64", this::downloadFile);
        files.put("DownloadSSRSReportBase64", a -> report(a.get("format"), a.get("reportName"),
            a.get("primaryKeyNames"), a.get("primaryKeyValues")));
        soap.put(FILE_SERVICE, files);
        // The older SOAP mobile web service (namespace http://tempuri.org/, helpers/managers/
        // WebServiceManager), answering from the same store: mobile.put("OperationName", args ->
        // result text, or a list of records for the list operations EntityParseManager reads as
        // <OpResult><record><Field>..</Field>..</record>..</OpResult>).
        Map<String, Function<Map<String, String>, Object>> mobile = new HashMap<>();
        soap.put(MOBILE_SERVICE, mobile);
        mobile.put("GetOpenAlerts", a -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : (JsonArray) viaRest("Maintenance/GetFaults", "companyID", a.get("CompanyId"), "status", "OPEN")) {
                JsonObject f = e.getAsJsonObject();
                JsonObject by = store.get("Users", f.get("reportedByUserID"));
                LocalDateTime added = Store.parseDate(Store.str(f.get("dateAdded")));
                rows.add(record("alertId", f.get("faultID"), "AddedBy", f.get("reportedByUserID"),
                    "AdditionalInfo", f.get("additionalInformation"), "AlertType", f.get("alertType"), "Answer", f.get("answer"),
                    "dateAdded", f.get("dateAdded"), "Comments", f.get("comments"), "CompanyId", f.get("companyId"),
                    "CorrectiveTaskComplete", f.get("open"), "Description", f.get("description"),
                    "AlertRefNumber", f.get("referenceNumber"), "Heading", f.get("heading"),
                    "GuiltyUserName", added == null ? null : java.time.Duration.between(added, LocalDateTime.now()).toDays(),
                    "Question", by == null ? null : by.get("fullName"), "InHouseResolvedLogo", f.get("deleted"),
                    "MachineName", f.get("machineName"), "Severity", f.get("severity"), "Solution_Reason", f.get("machineID"),
                    "Status", "OPEN", "UserComments", f.get("comments"), "JobCard_Complete", f.get("jobCardDone"),
                    "Responsible_CompanyId", f.get("companyId"), "Responsible_Name", f.get("responsibleUserName")));
            }
            return rows;
        });
        mobile.put("Fault_DelegateJobCard", a -> viaRest("Maintenance/DelegateFaultJobCard", "faultID", a.get("AlertId"),
            "companyID", a.get("CompanyId"), "newUserID", a.get("NewUserId")));
        mobile.put("Fault_UpdateCategory", a -> viaRest("Maintenance/UpdateFaultCategory", "faultID", a.get("AlertId"),
            "severity", a.get("Category")));
        mobile.put("Master_DeleteMethod", a -> viaRest("Admin/DeleteMasterMethod", "tableName",
            "Alerts".equalsIgnoreCase(a.get("TableName")) ? "Faults" : a.get("TableName"), "primaryKeyID", a.get("PrimaryKeyValue")));
        mobile.put("Get_AlertImageData", a -> {
            JsonObject f = store.get("Faults", Store.asInt(a.get("AlertId") == null ? "" : a.get("AlertId")));
            return downloadFile(Map.of("filePath", f == null ? "" : Store.str(f.get("mediaURL"))));
        });
        mobile.put("CreateReportBase64String", a -> report(a.get("Format"), a.get("reportName"), a.get("primaryKeyNames"),
            a.get("primaryKeys")));
        mobile.put("Get_Eazi_PDIReports", a -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : (JsonArray) viaRest("Task/GetTaskHistory", "externalLinkID", a.get("MachineId"),
                "taskDescription", a.get("FilterName"))) {
                JsonObject t = e.getAsJsonObject();
                JsonObject u = store.get("Users", t.get("userID"));
                rows.add(record("worklistId", t.get("atkTaskID"), "taskname", t.get("taskName"),
                    "TaskDescription", u == null ? null : u.get("fullName"), "additionalInformation", t.get("additionalInfo"),
                    "stepCount", t.get("stepCount"), "taskTypeCategory", t.get("description"), "dateCompleted", t.get("dateCompleted")));
            }
            return rows;
        });
        mobile.put("InsertUpdate_Support_Request", a -> { // kept as sent, its fields without the leading "_"
            JsonObject r = new JsonObject();
            a.forEach((k, v) -> r.addProperty(k.replaceFirst("^_", ""), v));
            return String.valueOf(store.insert("SupportRequests", r));
        });
        mobile.put("Get_Eazi_Machines", a -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            String filter = a.get("FilterName") == null ? "" : a.get("FilterName").toLowerCase(Locale.ROOT);
            for (JsonElement e : (JsonArray) viaRest("Maintenance/GetMachines", "companyID", a.get("CompanyId"))) {
                JsonObject m = e.getAsJsonObject();
                if (!Store.str(m.get("name")).toLowerCase(Locale.ROOT).contains(filter)) continue;
                // The fields ParseEaziAssets reads; those a machine has no value for are sent empty.
                rows.add(record("MachineId", m.get("machineID"), "RealMachineName", m.get("name"), "Cab_Type", null,
                    "Name", m.get("machineType"), "Color", m.get("color"), "Finance_Account", null, "Capex_Replacement_Date", null,
                    "servicedate", m.get("lastServiceDate"), "Average_hrs_mth", m.get("lastServiceHourKm"),
                    "Compass_ID", m.get("nextServiceHourKm"), "Callibration_Certificate_Expiry", null, "COR", null, "Drum_Make", null,
                    "Contract_Commenced", null, "Contract_Terminated", null, "Hours", m.get("currentHourKm"),
                    "Drum_Size_M3", m.get("manYear"), "ModelNumber", m.get("modelNumber"), "EngineNumber", m.get("engineNumber"),
                    "VINNumber", m.get("serialNumber"), "Make", m.get("make"), "MANumber", null, "COR_DueDate", m.get("nextServiceDate"),
                    "Engen_Safe_Loading_Expiry", null, "GLCode", null, "Owners", null, "Mobile_Fixed", null, "Plant", null,
                    "Approx_mth_Replacement", null, "ExtendedServicePlan", null, "companyId", m.get("companyID")));
            }
            return rows;
        });
        mobile.put("getDieselTanks", a -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : (JsonArray) viaRest("Maintenance/GetFuelTanks", "companyID", a.get("companyId"))) {
                JsonObject t = e.getAsJsonObject();
                rows.add(record("DieselTankId", t.get("fuelTankID"), "Name", t.get("name"), "Description", t.get("description"),
                    "Balance", t.get("balance"), "LatestReading", t.get("latestReading")));
            }
            return rows;
        });
    }

    /** Runs a REST endpoint with these query values (name, value, ...), as if the app had called it. */
    private synchronized Object viaRest(String path, String... nameValues) {
        Params q = new Params();
        for (int i = 0; i < nameValues.length; i += 2) {
            if (nameValues[i + 1] != null) q.map.computeIfAbsent(nameValues[i], k -> new ArrayList<>()).add(nameValues[i + 1]);
        }
        return rest(rest.get(path.toLowerCase(Locale.ROOT)), q);
    }

    /** One SOAP record from (field, value) pairs; JSON values are written as their text, every field sent ("" when empty). */
    private static Map<String, Object> record(Object... fieldValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < fieldValues.length; i += 2) {
            Object v = fieldValues[i + 1];
            String text = v instanceof JsonElement ? (((JsonElement) v).isJsonPrimitive() ? ((JsonElement) v).getAsString() : null)
                : v == null ? null : v.toString();
            m.put((String) fieldValues[i], text == null ? "" : text);
        }
        return m;
    }

    private static final Pattern FILE_ID = Pattern.compile("/files/(\\d+)(?:/|$)");

    /** Stores the decoded content (raw text if it is not base64; empty allowed); returns its URL, never empty. */
    private synchronized String uploadFile(Map<String, String> a) {
        String content = a.get("base64String") == null ? "" : a.get("base64String");
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(content.trim());
        } catch (IllegalArgumentException e) {
            bytes = content.getBytes(StandardCharsets.UTF_8);
        }
        String name = a.get("fileName") == null ? "" : a.get("fileName").replaceAll("[^A-Za-z0-9._-]", "_");
        if (name.isEmpty()) name = "file";
        JsonObject f = new JsonObject();
        f.addProperty("fileName", a.get("fileName") == null ? "" : a.get("fileName"));
        f.addProperty("companyID", a.get("companyID") == null ? "" : a.get("companyID"));
        f.addProperty("size", bytes.length);
        int id = store.insert("Files", f);
        String path = url() + "/files/" + id + "/" + name;
        f.addProperty("path", path);
        blobs.put(id, bytes);
        return path;
    }

    private synchronized String downloadFile(Map<String, String> a) {
        byte[] b = file(a.get("filePath"));
        return b == null || b.length == 0 ? "NOFILE" : Base64.getEncoder().encodeToString(b);
    }

    /**
     * A plain stand-in for the report server: a page listing the report, its parameters (names
     * and values paired by position) and the records they name. PDF, or text for Excel/Word.
     */
    private synchronized String report(String format, String name, String keyNames, String keyValues) {
        List<String> names = Store.csv(keyNames == null ? "" : keyNames);
        List<String> values = Store.csv(keyValues == null ? "" : keyValues);
        Map<String, String> p = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (int i = 0; i < names.size(); i++) p.put(names.get(i), i < values.size() ? values.get(i) : "");
        List<String> lines = new ArrayList<>();
        lines.add("Report: " + name);
        lines.add("Generated: " + Store.now());
        lines.add("Parameters:");
        p.forEach((k, v) -> lines.add("    " + k + " = " + v));
        lines.add("");
        int found = 0;
        if ("DieselBurnG_30Dy_Mach".equalsIgnoreCase(name)) {
            LocalDateTime end = Store.parseDate(p.get("EndDate"));
            end = end == null ? LocalDateTime.now() : end.plusDays(1).minusSeconds(1);
            double litres = 0;
            lines.add("Fuel fills for machine " + p.get("MachineId") + ", 30 days up to " + end.toLocalDate());
            for (JsonObject f : store.t("FuelFills").rows.values()) {
                LocalDateTime d = Store.parseDate(Store.str(f.get("dateFilled")));
                if (same(Store.str(f.get("destinationID")), p.get("MachineId")) && d != null && !d.isAfter(end)
                    && d.isAfter(end.minusDays(30))) {
                    lines.add("    " + Store.str(f.get("dateFilled")) + "  " + Store.str(f.get("litres")) + " l  hours "
                        + Store.str(f.get("machineHours")) + "  from " + Store.str(f.get("sourceName")));
                    litres += f.has("litres") ? f.get("litres").getAsDouble() : 0;
                    found++;
                }
            }
            lines.add("Total litres: " + litres);
        } else {
            for (Map.Entry<String, String> e : p.entrySet()) {
                String k = e.getKey();
                String table = k.equalsIgnoreCase("WorkListId") ? "ATKTasks" : k.equalsIgnoreCase("OilSampleID") ? "WearCheckRecords" : null;
                for (Store.Table t : store.all()) {
                    if (table == null && t.key.equalsIgnoreCase(k) && !t.name.equals("SelectedUserSettings")) table = t.name;
                }
                JsonObject row = table == null ? null : store.get(table, Store.asInt(e.getValue()));
                if (row == null) continue;
                found++;
                record(lines, table, row);
                if (table.equals("ATKTasks")) {
                    for (JsonObject s : store.t("ATKTaskSteps").rows.values()) {
                        if (same(Store.str(s.get("atkTaskID")), e.getValue())) {
                            lines.add("    Step " + Store.str(s.get("stepOrder")) + ": " + Store.str(s.get("name")) + " - "
                                + Store.str(s.get("question")) + " -> " + Store.str(s.get("answer")));
                        }
                    }
                }
            }
        }
        if (found == 0) lines.add("No records found for these parameters.");
        byte[] bytes = "PDF".equalsIgnoreCase(format) || format == null
            ? Pdf.render(lines) : String.join("\r\n", lines).getBytes(StandardCharsets.UTF_8);
        return Base64.getEncoder().encodeToString(bytes);
    }

    private static void record(List<String> lines, String table, JsonObject row) {
        lines.add(table + ":");
        for (Map.Entry<String, JsonElement> f : row.entrySet()) {
            JsonElement v = f.getValue();
            if (v.isJsonPrimitive() && !v.getAsString().isEmpty() && !v.getAsString().equals("false")) {
                lines.add("    " + f.getKey() + ": " + v.getAsString());
            }
        }
    }

    // ================================================================ HTTP

    private void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getRawPath();
            String lower = path.toLowerCase(Locale.ROOT);
            if (lower.startsWith(REST_PREFIX)) {
                Ep e = rest.get(lower.substring(REST_PREFIX.length()).replaceAll("/+$", ""));
                if (e == null) {
                    send(x, 404, "application/json", json("FAILED: unknown endpoint " + path));
                    return;
                }
                Object r = rest(e, Params.parse(x.getRequestURI().getRawQuery()));
                if (r instanceof Integer) send(x, (Integer) r, "application/json", json("FAILED: status " + r));
                else if (r instanceof String) send(x, 200, "application/json", json((String) r));
                else send(x, 200, "application/json", r == null ? "null" : GSON.toJson((JsonElement) r));
            } else if (soap.containsKey(lower) && "POST".equalsIgnoreCase(x.getRequestMethod())) {
                soap(x, soap.get(lower));
            } else if (lower.startsWith("/files/") && file(path) != null) {
                byte[] b = file(path);
                x.sendResponseHeaders(200, b.length);
                try (OutputStream o = x.getResponseBody()) {
                    o.write(b);
                }
            } else {
                send(x, 404, "text/plain", "not found: " + path);
            }
        } catch (Exception ex) {
            send(x, 500, "application/json", json("FAILED: " + ex));
        } finally {
            x.close();
        }
    }

    private static String json(String result) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        return GSON.toJson(o);
    }

    private void soap(HttpExchange x, Map<String, Function<Map<String, String>, Object>> ops) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        byte[] body;
        try (InputStream in = x.getRequestBody()) {
            body = in.readAllBytes();
        }
        Element root = f.newDocumentBuilder().parse(new ByteArrayInputStream(body)).getDocumentElement();
        Element b = child(root, "Body");
        Element call = b == null ? null : child(b, null);
        if (call == null) {
            send(x, 500, "text/xml; charset=utf-8", fault("soap:Client", "No operation in the SOAP body"));
            return;
        }
        String op = call.getLocalName();
        Function<Map<String, String>, Object> h = ops.get(op);
        if (h == null) {
            send(x, 500, "text/xml; charset=utf-8", fault("soap:Client", "Operation not served: " + op));
            return;
        }
        Map<String, String> args = new HashMap<>();
        for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                String nil = ((Element) n).getAttributeNS(XSI_NS, "nil");
                args.put(n.getLocalName(), "true".equals(nil) || "1".equals(nil) ? null : n.getTextContent());
            }
        }
        Object result = h.apply(args);
        StringBuilder inner = new StringBuilder();
        if (result instanceof List) {
            for (Object rec : (List<?>) result) {
                inner.append("<Record>");
                ((Map<?, ?>) rec).forEach((k, v) -> inner.append('<').append(k).append('>').append(esc(v.toString())).append("</").append(k).append('>'));
                inner.append("</Record>");
            }
        } else {
            inner.append(esc(String.valueOf(result)));
        }
        String ns = call.getNamespaceURI() == null ? "" : call.getNamespaceURI();
        send(x, 200, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_NS
            + "\"><soap:Body><" + op + "Response xmlns=\"" + esc(ns) + "\"><" + op + "Result>" + inner + "</" + op
            + "Result></" + op + "Response></soap:Body></soap:Envelope>");
    }

    private static String fault(String code, String text) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_NS + "\"><soap:Body><soap:Fault><faultcode>"
            + code + "</faultcode><faultstring>" + esc(text) + "</faultstring></soap:Fault></soap:Body></soap:Envelope>";
    }

    private static Element child(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) return (Element) n;
        }
        return null;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange x, int status, String type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", type.contains("charset") ? type : type + "; charset=utf-8");
        x.sendResponseHeaders(status, b.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(b);
        }
    }
}
