// Stand-in for the app's backend, written for tests and local runs.
// Reading request values and writing the JSON shapes shared by the project and record endpoints
// (ProInfoListBean, WageTplBean, numbers). Numbers the client reads as strings are plain decimal
// text without trailing zeros ("1", "1.5"); numbers it reads as Int/Long/Float are JSON numbers.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class RecordJson {
    private RecordJson() {
    }

    // ---- writing ----

    /** "1", "1.5", "0": plain text without trailing zeros. */
    static String numStr(BigDecimal v) {
        if (v == null || v.signum() == 0) {
            return "0";
        }
        return v.stripTrailingZeros().toPlainString();
    }

    /** Like numStr, but "" for 0 (calendar cells treat any non-empty text as something to draw). */
    static String numStrOrEmpty(BigDecimal v) {
        return v == null || v.signum() == 0 ? "" : numStr(v);
    }

    /** A JSON number: Long when whole, else Double ("8" not "8.0"). */
    static Number num(BigDecimal v) {
        if (v == null) {
            return 0L;
        }
        BigDecimal s = v.stripTrailingZeros();
        return s.scale() <= 0 ? (Number) s.longValueExact() : (Number) s.doubleValue();
    }

    static Map<String, Object> tpl(RecordStore.WageTpl t) {
        if (t == null) {
            return null;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("tpl_id", t.tplId);
        m.put("group_id", 0L);
        m.put("pro_id", t.proId);
        m.put("main_uid", t.uid);
        m.put("be_uid", t.uid);
        m.put("work_to_workday", num(t.workToWorkday));
        m.put("work_money", num(t.workMoney));
        m.put("overtime_to_workday", num(t.overtimeToWorkday));
        m.put("overtime_money", num(t.overtimeMoney));
        m.put("record_type", t.recordType);
        m.put("over_time_type", t.overTimeType);
        return m;
    }

    /** ProInfoListBean.ProInfoBean. */
    static Map<String, Object> proInfo(long proId, String name, boolean lastUsed) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pro_id", proId);
        m.put("pro_name", name);
        m.put("last_used", lastUsed);
        m.put("is_selected", false);
        return m;
    }

    /** ProInfoListBean: {status, pro_info, is_selected, template_one, template_two}. */
    static Map<String, Object> proInfoListBean(RecordStore.Project p, boolean withTpl, boolean lastUsed) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 1);
        m.put("pro_info", proInfo(p.proId, p.name, lastUsed));
        m.put("is_selected", false);
        m.put("template_one", withTpl ? tpl(p.tplOne) : null);
        m.put("template_two", withTpl ? tpl(p.tplTwo) : null);
        return m;
    }

    // ---- reading ----

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (!e.isJsonObject()) {
            throw new ApiError(ApiError.BAD_REQUEST, "参数格式错误: " + key);
        }
        return e.getAsJsonObject();
    }

    /** A number (or numeric string) field; def when absent, null or ""; code 400 otherwise. */
    static BigDecimal dec(JsonObject o, String key, BigDecimal def) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return def;
        }
        if (!e.isJsonPrimitive()) {
            throw new ApiError(ApiError.BAD_REQUEST, "参数格式错误: " + key);
        }
        String s = e.getAsString().trim();
        if (s.isEmpty()) {
            return def;
        }
        try {
            return new BigDecimal(s);
        } catch (NumberFormatException ex) {
            throw new ApiError(ApiError.BAD_REQUEST, "参数格式错误: " + key);
        }
    }

    static long longOf(JsonObject o, String key, long def) {
        BigDecimal v = dec(o, key, null);
        return v == null ? def : whole(v, key);
    }

    static int intOf(JsonObject o, String key, int def) {
        BigDecimal v = dec(o, key, null);
        return v == null ? def : (int) whole(v, key);
    }

    private static long whole(BigDecimal v, String key) {
        try {
            return v.setScale(0, RoundingMode.UNNECESSARY).longValueExact();
        } catch (ArithmeticException e) {
            throw new ApiError(ApiError.BAD_REQUEST, "参数格式错误: " + key);
        }
    }

    static String strOf(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /**
     * A list of whole numbers: a JSON array, a single number, or a comma-separated string
     * ("" or absent = empty list).
     */
    static List<Long> longList(JsonObject o, String key) {
        List<Long> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return out;
        }
        List<String> parts = new ArrayList<>();
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonNull()) {
                    continue;
                }
                if (!x.isJsonPrimitive()) {
                    throw new ApiError(ApiError.BAD_REQUEST, "参数格式错误: " + key);
                }
                parts.add(x.getAsString());
            }
        } else if (e.isJsonPrimitive()) {
            for (String s : e.getAsString().split(",")) {
                parts.add(s);
            }
        } else {
            throw new ApiError(ApiError.BAD_REQUEST, "参数格式错误: " + key);
        }
        for (String s : parts) {
            s = s.trim();
            if (s.isEmpty()) {
                continue;
            }
            try {
                out.add(whole(new BigDecimal(s), key));
            } catch (NumberFormatException ex) {
                throw new ApiError(ApiError.BAD_REQUEST, "参数格式错误: " + key);
            }
        }
        return out;
    }

    /** A JSON array of strings; absent or null gives an empty list; blank entries are dropped. */
    static List<String> strList(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return out;
        }
        if (!e.isJsonArray()) {
            throw new ApiError(ApiError.BAD_REQUEST, "参数格式错误: " + key);
        }
        for (JsonElement x : e.getAsJsonArray()) {
            if (x.isJsonPrimitive() && !x.getAsString().isBlank()) {
                out.add(x.getAsString().trim());
            }
        }
        return out;
    }

    /** True when yyyyMMdd is a real calendar date. */
    static boolean isDate(long yyyymmdd) {
        if (yyyymmdd < 10000101L || yyyymmdd > 99991231L) {
            return false;
        }
        try {
            LocalDate.of((int) (yyyymmdd / 10000), (int) (yyyymmdd / 100 % 100), (int) (yyyymmdd % 100));
            return true;
        } catch (DateTimeException e) {
            return false;
        }
    }

    /** Distinct yyyyMMdd dates in request order; code 1 when one is not a date. */
    static List<Integer> dates(List<Long> raw) {
        Set<Integer> out = new LinkedHashSet<>();
        for (long d : raw) {
            if (!isDate(d)) {
                throw ApiError.fail("日期格式错误");
            }
            out.add((int) d);
        }
        return new ArrayList<>(out);
    }
}
