// Stand-in for the app's backend, written for tests and local runs.
// Project endpoints (the app's ApiOfProject plus pro/last of ApiOfRecord): list, create, read,
// rename / edit wage templates, delete, last used. All per user (token -> uid).
// A project has two wage templates with fixed ids: template_one (点工, record_type 1, written
// as record_type_one) and template_two (包工按天, record_type 3, written as record_type_three).
// "Last used" = the project created or recorded on last.
package stubserver;

import com.google.gson.JsonObject;
import stubserver.Router.Access;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

final class ProjectApi {
    static final int MAX_NAME = 50;

    private ProjectApi() {
    }

    static void register(Router r, Store store) {
        RecordStore rs = store.records();

        // query pg (from 1), size, carry_tpl (1 = with templates) -> [ProInfoListBean], newest first
        r.get("api/bookkeep/builder/pro-list", Access.USER, req -> {
            long uid = req.uid();
            int pg = Math.max(1, req.intParam("pg", 1));
            int size = Math.min(200, Math.max(1, req.intParam("size", 50)));
            boolean withTpl = req.intParam("carry_tpl", 0) == 1;
            List<RecordStore.Project> all = rs.projects(uid);
            long last = lastUsedId(rs, uid);
            List<Map<String, Object>> out = new ArrayList<>();
            int from = (int) Math.min((long) (pg - 1) * size, all.size());
            for (RecordStore.Project p : all.subList(from, Math.min(from + size, all.size()))) {
                out.add(RecordJson.proInfoListBean(p, withTpl, p.proId == last));
            }
            return out;
        });

        // {pro_name} -> the new ProInfoListBean with its default templates
        r.post("api/bookkeep/builder/pro", Access.USER, req -> {
            String name = name(req.param("pro_name"));
            if (name == null) {
                throw ApiError.fail("请输入项目名称");
            }
            RecordStore.Project p = rs.addProject(req.uid(), name);
            return RecordJson.proInfoListBean(p, true, true);
        });

        r.get("api/bookkeep/builder/pro/last", Access.USER, req -> {
            RecordStore.Project p = rs.lastUsedProject(req.uid());
            return p == null ? null : RecordJson.proInfoListBean(p, req.intParam("carry_tpl", 0) == 1, true);
        });

        r.get("api/bookkeep/builder/pro/{pro_id}", Access.USER, req -> {
            long uid = req.uid();
            RecordStore.Project p = project(rs, req);
            return RecordJson.proInfoListBean(p, true, p.proId == lastUsedId(rs, uid));
        });

        // {pro_id, pro_name?, record_type_one?: WageTpl, record_type_three?: WageTpl}; keys left
        // out stay unchanged; template ids, project and record type are kept.
        r.put("api/bookkeep/builder/pro/{pro_id}", Access.USER, req -> {
            long uid = req.uid();
            RecordStore.Project p = project(rs, req);
            JsonObject body = req.json();
            String name = null;
            if (body.has("pro_name") && !body.get("pro_name").isJsonNull()) {
                name = name(req.str("pro_name"));
                if (name == null) {
                    throw ApiError.fail("项目名称不能为空");
                }
            }
            RecordStore.Project updated = rs.updateProject(uid, p.proId, name,
                    tplEditor(RecordJson.obj(body, "record_type_one")),
                    tplEditor(RecordJson.obj(body, "record_type_three")));
            return RecordJson.proInfoListBean(updated, true, updated.proId == lastUsedId(rs, uid));
        });

        // Deletes the project with all its records (see RecordStore.deleteProject) -> {status:1}
        r.delete("api/bookkeep/builder/pro/{pro_id}", Access.USER, req -> {
            RecordStore.Project p = project(rs, req);
            if (!rs.deleteProject(req.uid(), p.proId)) {
                throw ApiError.fail("项目不存在");
            }
            return StubServer.statusOk();
        });
    }

    /** The trimmed name, null when blank; code 1 when too long. */
    private static String name(String raw) {
        if (raw == null || raw.isBlank()) {
            return null;
        }
        String name = raw.trim();
        if (name.codePointCount(0, name.length()) > MAX_NAME) {
            throw ApiError.fail("项目名称不能超过" + MAX_NAME + "个字");
        }
        return name;
    }

    /** The caller's project named by the path, else code 1. */
    private static RecordStore.Project project(RecordStore rs, Req req) {
        long proId;
        try {
            proId = Long.parseLong(req.pathParam("pro_id"));
        } catch (NumberFormatException e) {
            throw ApiError.fail("项目不存在");
        }
        RecordStore.Project p = rs.project(req.uid(), proId);
        if (p == null) {
            throw ApiError.fail("项目不存在");
        }
        return p;
    }

    private static long lastUsedId(RecordStore rs, long uid) {
        RecordStore.Project last = rs.lastUsedProject(uid);
        return last == null ? 0 : last.proId;
    }

    /** Copies the wage fields present in a WageTplBean object onto a template; null = no change. */
    private static Consumer<RecordStore.WageTpl> tplEditor(JsonObject o) {
        if (o == null) {
            return null;
        }
        BigDecimal workToWorkday = RecordJson.dec(o, "work_to_workday", null);
        BigDecimal workMoney = RecordJson.dec(o, "work_money", null);
        BigDecimal overtimeToWorkday = RecordJson.dec(o, "overtime_to_workday", null);
        BigDecimal overtimeMoney = RecordJson.dec(o, "overtime_money", null);
        int overTimeType = RecordJson.intOf(o, "over_time_type", 0);
        return t -> {
            if (workToWorkday != null) {
                t.workToWorkday = workToWorkday;
            }
            if (workMoney != null) {
                t.workMoney = workMoney;
            }
            if (overtimeToWorkday != null) {
                t.overtimeToWorkday = overtimeToWorkday;
            }
            if (overtimeMoney != null) {
                t.overtimeMoney = overtimeMoney;
            }
            if (overTimeType != 0) {
                t.overTimeType = overTimeType;
            }
        };
    }
}
