// Backend replacement for the app's servers (which cannot be had): the record store.
// One map id -> JsonObject per table, ids numbered from 1. Rows are shaped on the way out
// into the app's own apimodels classes (com.ixbefen.helpers.api.apimodels.*), so the JSON
// field names are exactly the app's and no String field is ever null.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {

    /** Ids at or above this are the app's device-local ids (TaskHelper.createATKTaskID). */
    static final int LOCAL_ID_START = 89_999_999;
    static final String MODELS = "com.ixbefen.helpers.api.apimodels.";
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static final class Table {
        final String name;
        final Class<?> model; // null for tables the app has no model for (errors, files)
        final String key;
        final TreeMap<Integer, JsonObject> rows = new TreeMap<>();
        int seq = 1;

        Table(String name, Class<?> model, String key) {
            this.name = name;
            this.model = model;
            this.key = key;
        }
    }

    private final Map<String, Table> tables = new LinkedHashMap<>();

    Store() {
        String[] defs = {
            // table, apimodels class, key field
            "Users User userID", "Companies Company companyID", "Machines Machine machineID",
            "MachineTaskTemplates MachineTaskTemplate machineTaskTemplateID",
            "TaskTypes TaskType taskTypeID", "TaskTypeSteps TaskTypeStep taskTypeStepID",
            "TaskStepMetaData TaskStepMetaData taskStepMetaDataID",
            "UserSettings UserSetting userSettingID", "SelectedUserSettings SelectedUserSetting id",
            "PPE PPE ppeid", "TrainingCourses TrainingCourse trainingCourseID",
            "RequiredTraining RequiredTraining requiredTrainingID", "FuelTanks FuelTank fuelTankID",
            "FuelActivities FuelActivity fuelActivityID", "SiteLocations SiteLocation siteLocationID",
            "Equipment Equipment equipmentID", "ATKFolders ATKFolder atkFolderID",
            "HSEDocuments HSEDocument hseDocumentID",
            "HSEDocumentRevisions HSEDocumentRevision hseDocumentRevisionID",
            "Reports Report reportID", "PurchaseOrders PurchaseOrder purchaseOrderID",
            "PartReplacements PartReplacement partReplacementID",
            "WearCheckRecords WearCheckRecord wearCheckRecordID",
            "AssetMovementLogs AssetMovementLog assetMovementLogID",
            "TaskReviewQueue TaskReviewQueue taskReviewQueueID", "ATKTasks ATKTask atkTaskID",
            "ATKTaskSteps ATKTaskStep atkTaskStepID", "Faults Fault faultID",
            "FaultComments FaultComment faultCommentID", "FuelFills FuelFill fuelFillID",
            "PPEIssueLogs PPEIssueLog ppeissueLogID", "TrainingRecords TrainingRecord trainingRecordID",
            "HarvestRecords HarvestRecord harvestRecordID", "SyncRecords SyncRecord syncRecordID",
            "AttendanceRegisters AttendanceRegister attendanceRegisterID",
            "MiniRiskAssessments MiniRiskAssessment miniRiskAssessmentID",
            "ATKErrors - atkErrorID", "Files - fileID"};
        for (String d : defs) {
            String[] p = d.split(" ");
            tables.put(p[0].toLowerCase(Locale.ROOT), new Table(p[0], p[1].equals("-") ? null : model(p[1]), p[2]));
        }
    }

    static Class<?> model(String simpleName) {
        try {
            return Class.forName(MODELS + simpleName);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("apimodels class missing from the class path: " + simpleName, e);
        }
    }

    /** The table of that name (case-insensitive); unknown names get a model-less table. */
    Table t(String name) {
        return tables.computeIfAbsent(name.toLowerCase(Locale.ROOT), k -> new Table(name, null, "id"));
    }

    Table find(String name) {
        return name == null ? null : tables.get(name.trim().toLowerCase(Locale.ROOT));
    }

    Collection<Table> all() {
        return tables.values();
    }

    JsonObject get(String table, int id) {
        return t(table).rows.get(id);
    }

    JsonObject get(String table, JsonElement id) {
        int i = asInt(id);
        return i > 0 ? get(table, i) : null;
    }

    /** Adds a row with the next id (any id it carries is replaced); stamps dateAdded where the model has it. */
    int insert(String table, JsonObject row) {
        Table t = t(table);
        int id = t.seq++;
        row.addProperty(t.key, id);
        stamp(t, row, true);
        t.rows.put(id, row);
        return id;
    }

    /** True when the id names an existing server row (not missing, not <=0, not a device-local id). */
    boolean exists(String table, int id) {
        return id > 0 && id < LOCAL_ID_START && t(table).rows.containsKey(id);
    }

    void stamp(Table t, JsonObject row, boolean created) {
        if (t.model == null) {
            if (created && !row.has("dateAdded")) row.addProperty("dateAdded", now());
            return;
        }
        Map<String, Field> f = fields(t.model);
        String now = now();
        if (created) {
            for (String n : new String[] {"dateAdded", "dateCreated"}) {
                if (f.containsKey(n) && blank(row.get(n))) row.addProperty(n, now);
            }
        }
        for (String n : new String[] {"dateModified", "dateEdited"}) {
            if (f.containsKey(n)) row.addProperty(n, now);
        }
    }

    /** Loads {tableName: [records...]}; records keep their ids, others get the next id. */
    void load(Path seed) throws IOException {
        JsonObject root = new JsonParser().parse(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (!e.getValue().isJsonArray()) continue; // e.g. a "_comment" string
            Table t = t(e.getKey());
            for (JsonElement r : e.getValue().getAsJsonArray()) {
                JsonObject row = r.getAsJsonObject().deepCopy();
                int id = asInt(row.get(t.key));
                if (id <= 0 || t.rows.containsKey(id)) {
                    id = 0;
                }
                if (id == 0) {
                    insert(t.name, row);
                } else {
                    t.rows.put(id, row);
                    t.seq = Math.max(t.seq, id + 1);
                    if (t.model != null && fields(t.model).containsKey("dateAdded") && blank(row.get("dateAdded"))) {
                        row.addProperty("dateAdded", now());
                    }
                }
            }
        }
    }

    JsonArray snapshot(String table) {
        JsonArray a = new JsonArray();
        for (JsonObject r : t(table).rows.values()) a.add(r.deepCopy());
        return a;
    }

    /** The company and all its descendants (Companies.parentCompanyID). */
    Set<Integer> scope(int company) {
        Set<Integer> s = new HashSet<>();
        s.add(company);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonObject c : t("Companies").rows.values()) {
                if (s.contains(asInt(c.get("parentCompanyID"))) && s.add(asInt(c.get("companyID")))) grew = true;
            }
        }
        return s;
    }

    /**
     * A field value, following joins: "userID>Users.companyID" reads the row's userID, finds
     * that user and reads its companyID. Chains may be longer.
     */
    JsonElement path(JsonObject row, String fieldPath) {
        String[] hops = fieldPath.split(">");
        JsonElement v = row.get(hops[0]);
        for (int i = 1; i < hops.length && v != null; i++) {
            String[] tf = hops[i].split("\\.");
            JsonObject next = get(tf[0], v);
            v = next == null ? null : next.get(tf[1]);
        }
        return v;
    }

    // ---- model shaping ----

    private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<>();

    /** The fields Gson would (de)serialise, by name, in declaration order. */
    static Map<String, Field> fields(Class<?> c) {
        return FIELDS.computeIfAbsent(c, k -> {
            Map<String, Field> m = new LinkedHashMap<>();
            for (Class<?> x = k; x != null && x != Object.class; x = x.getSuperclass()) {
                for (Field f : x.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !f.isSynthetic()) m.putIfAbsent(f.getName(), f);
                }
            }
            return m;
        });
    }

    /** The model's field whose name equals n ignoring case, or null. */
    static String fieldName(Class<?> model, String n) {
        if (model == null) return null;
        for (String f : fields(model).keySet()) {
            if (f.equalsIgnoreCase(n)) return f;
        }
        return null;
    }

    /**
     * The row as the model class: every field of the class, stored values coerced to the
     * field's type, defaults "" / 0 / false / [] for the rest; nested model objects shaped too.
     * Properties the class lacks are dropped.
     */
    static JsonObject shape(JsonObject row, Class<?> model) {
        if (model == null) return row.deepCopy();
        JsonObject out = new JsonObject();
        for (Field f : fields(model).values()) {
            JsonElement v = row == null ? null : row.get(f.getName());
            JsonElement s = shapeValue(v, f.getType(), f.getGenericType());
            if (s != null) out.add(f.getName(), s);
        }
        return out;
    }

    private static JsonElement shapeValue(JsonElement v, Class<?> type, Type generic) {
        boolean missing = v == null || v.isJsonNull();
        if (type == String.class) {
            if (missing) return new JsonPrimitive("");
            return v.isJsonPrimitive() ? new JsonPrimitive(v.getAsString()) : new JsonPrimitive(v.toString());
        }
        if (type.isPrimitive() || Number.class.isAssignableFrom(type) || type == Boolean.class) {
            JsonElement c = missing ? null : coerce(v.isJsonPrimitive() ? v.getAsString() : null, type);
            return c != null ? c : coerce(type == boolean.class || type == Boolean.class ? "false" : "0", type);
        }
        if (List.class.isAssignableFrom(type)) {
            JsonArray a = new JsonArray();
            Class<?> elem = generic instanceof ParameterizedType
                && ((ParameterizedType) generic).getActualTypeArguments()[0] instanceof Class
                ? (Class<?>) ((ParameterizedType) generic).getActualTypeArguments()[0] : null;
            if (!missing && v.isJsonArray()) {
                for (JsonElement e : v.getAsJsonArray()) {
                    if (elem != null && elem.getName().startsWith(MODELS) && e.isJsonObject()) a.add(shape(e.getAsJsonObject(), elem));
                    else if (elem != null && elem != Object.class) {
                        JsonElement s = shapeValue(e, elem, elem);
                        if (s != null) a.add(s);
                    } else a.add(e);
                }
            }
            return a;
        }
        if (type.getName().startsWith(MODELS)) {
            return !missing && v.isJsonObject() ? shape(v.getAsJsonObject(), type) : null;
        }
        return missing ? null : v;
    }

    /** A query-string value as JSON of the given field type; null when it does not parse. */
    static JsonPrimitive coerce(String s, Class<?> type) {
        if (s == null) return null;
        if (type == String.class) return new JsonPrimitive(s);
        String v = s.trim();
        if (type == boolean.class || type == Boolean.class) {
            if (v.equalsIgnoreCase("true") || v.equals("1") || v.equalsIgnoreCase("yes")) return new JsonPrimitive(true);
            if (v.equalsIgnoreCase("false") || v.equals("0") || v.equalsIgnoreCase("no")) return new JsonPrimitive(false);
            return null;
        }
        try {
            double d = Double.parseDouble(v);
            if (Double.isNaN(d) || Double.isInfinite(d)) d = 0;
            if (type == int.class || type == Integer.class) return new JsonPrimitive((int) d);
            if (type == long.class || type == Long.class) return new JsonPrimitive((long) d);
            if (type == float.class || type == Float.class) return new JsonPrimitive((float) d);
            if (type == short.class || type == Short.class) return new JsonPrimitive((short) d);
            return new JsonPrimitive(d);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- small value helpers ----

    static int asInt(JsonElement e) {
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return 0;
        return asInt(e.getAsString());
    }

    static int asInt(String s) {
        try {
            double d = Double.parseDouble(s.trim());
            return Math.abs(d) < 2e9 ? (int) d : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean bool(JsonElement e) {
        String s = str(e);
        return s.equalsIgnoreCase("true") || s.equals("1");
    }

    static boolean blank(JsonElement e) {
        return str(e).trim().isEmpty();
    }

    static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    private static final Pattern ISO = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})(?:[ T](\\d{1,2}):(\\d{2})(?::(\\d{2}))?)?");
    private static final Pattern DMY = Pattern.compile("(\\d{1,2})/(\\d{1,2})/(\\d{4})");

    /** Lenient: a yyyy-MM-dd[ HH:mm[:ss...]] prefix, dd/MM/yyyy, or Java Date.toString(); else null. */
    static LocalDateTime parseDate(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        s = s.trim();
        Matcher m = ISO.matcher(s);
        try {
            if (m.lookingAt()) {
                return LocalDateTime.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)),
                    m.group(4) == null ? 0 : Integer.parseInt(m.group(4)), m.group(5) == null ? 0 : Integer.parseInt(m.group(5)),
                    m.group(6) == null ? 0 : Integer.parseInt(m.group(6)));
            }
            m = DMY.matcher(s);
            if (m.lookingAt()) {
                return LocalDate.of(Integer.parseInt(m.group(3)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(1))).atStartOfDay();
            }
            return new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(s).toInstant()
                .atZone(ZoneId.systemDefault()).toLocalDateTime();
        } catch (Exception e) {
            return null;
        }
    }

    static List<String> csv(String s) {
        List<String> out = new ArrayList<>();
        for (String p : s.split("[,;]")) {
            if (!p.trim().isEmpty()) out.add(p.trim());
        }
        return out;
    }
}
