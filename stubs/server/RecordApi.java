// Stand-in for the app's backend, written for tests and local runs.
// Record endpoints (the app's ApiOfRecord): add, read, modify, delete, and the views computed
// from the stored records: month calendar, one day, statistics (total / per project), flow.
// All per user (token -> uid). Dates are yyyyMMdd numbers.
//
// Computation rules:
// - Work counted in totals (work days/hours, overtime days/hours) comes from types 1 and 3 only.
//   Rest (work_button_flag 4) counts 0. For am/pm (flag 5) the client sends the day's hours and
//   工 in work_hours/work_day, as for the other choices, and the raw choice of each half in
//   am/pm_work_hours (-2 = half a 工, 0 = rest, else hours), which the modify page reads back.
// - Overtime counts when overtime_button_flag is 2 or 3 (0/1 = none).
// - Amounts are kept exact (2 decimals), summed exactly and sent exactly (the wage rules give
//   fractions such as 81.25).
// - Month summary: work_days = Σ work 工; work_hours = Σ overtime hours (the client shows this
//   field under the label "加班 N 小时"); amounts = Σ amounts of types 1-3 (earnings, without
//   borrow and settlement); transactions_num = count of type 2 (shown as "包工量 N 笔").
package stubserver;

import com.google.gson.JsonObject;
import stubserver.Router.Access;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

final class RecordApi {
    static final int MAX_TEXT = 500;
    static final int MAX_IMAGES = 8;
    static final int MAX_PAGE_SIZE = 200;

    /** Newest first: by date, then by creation. */
    static final Comparator<RecordStore.Record> NEWEST_FIRST =
            Comparator.comparingInt((RecordStore.Record r) -> r.date)
                    .thenComparingLong(r -> r.createdSeq).reversed();

    private RecordApi() {
    }

    /** defaultHost gives "host:port" for image URLs when a request has no Host header (FileApi.url). */
    static void register(Router r, Store store, Supplier<String> defaultHost) {
        RecordStore rs = store.records();

        // {dates:[yyyyMMdd...], common_info, record_info} -> {status:1}; one record per date
        r.post("api/bookkeep/builder/record", Access.USER, req -> {
            JsonObject body = req.json();
            List<Integer> dates = RecordJson.dates(RecordJson.longList(body, "dates"));
            if (dates.isEmpty()) {
                throw ApiError.fail("请选择记工日期");
            }
            RecordStore.Record draft = draft(body);
            if (draft.proId <= 0) {
                throw ApiError.fail("请选择项目");
            }
            rs.addRecords(req.uid(), draft.proId, dates, draft);
            return StubServer.statusOk();
        });

        // {year, month} -> {status:1}; not called by the app
        r.post("api/bookkeep/builder/index", Access.USER, req -> {
            yearMonth(req);
            return StubServer.statusOk();
        });

        // {year, month} -> {day_list: one entry per date of the month, summary_info}
        r.post("api/bookkeep/builder/calendar", Access.USER, req -> {
            YearMonth ym = yearMonth(req);
            int first = ym.getYear() * 10000 + ym.getMonthValue() * 100;
            List<RecordStore.Record> month = filter(rs.records(req.uid()),
                    x -> x.date > first && x.date <= first + 31);
            return calendar(ym, month);
        });

        // {date, pg, size} -> [RecordItem] of that date, newest first
        r.post("api/bookkeep/builder/day", Access.USER, req -> {
            int date = req.intParam("date", 0);
            if (!RecordJson.isDate(date)) {
                throw ApiError.fail("日期格式错误");
            }
            List<RecordStore.Record> day = filter(rs.records(req.uid()), x -> x.date == date);
            day.sort(NEWEST_FIRST);
            return items(rs, req.uid(), page(req, day, 100), name -> FileApi.url(req, defaultHost, name));
        });

        // {start_date, end_date (0 = open), record_type?:[..], pro_id?:[..], statistics_type}
        r.post("api/bookkeep/builder/statistics", Access.USER, req -> {
            String type = req.param("statistics_type");
            List<RecordStore.Record> matching = filter(rs.records(req.uid()), recordFilter(req));
            if (type == null || type.isEmpty() || type.equals("all")) {
                return List.of(totalsAll(matching));
            }
            if (type.equals("pro")) {
                return totalsByProject(rs.projects(req.uid()), matching);
            }
            throw new ApiError(ApiError.BAD_REQUEST, "参数格式错误: statistics_type");
        });

        // {start_date, end_date, pg, size, record_type?, pro_id?} -> {list:[RecordItem]}
        r.post("api/bookkeep/builder/flow", Access.USER, req -> {
            List<RecordStore.Record> matching = filter(rs.records(req.uid()), recordFilter(req));
            matching.sort(NEWEST_FIRST);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", items(rs, req.uid(), page(req, matching, 20), name -> FileApi.url(req, defaultHost, name)));
            return out;
        });

        // -> RecordItem plus template_info (the template the record was saved with)
        r.get("api/bookkeep/builder/record/{record_id}", Access.USER, req -> {
            RecordStore.Record rec = record(rs, req);
            RecordStore.Project p = rs.project(req.uid(), rec.proId);
            Map<String, Object> m = item(rec, p, name -> FileApi.url(req, defaultHost, name));
            m.put("template_info", RecordJson.tpl(rec.tpl));
            return m;
        });

        // {dates (ignored), common_info, record_info} -> {status:1}; project, date and type stay
        r.put("api/bookkeep/builder/record/{record_id}", Access.USER, req -> {
            RecordStore.Record rec = record(rs, req);
            RecordStore.Record draft = draft(req.json());
            if (draft.recordType != rec.recordType) {
                throw ApiError.fail("记录类型不能修改");
            }
            rs.updateRecord(req.uid(), rec.recordId, draft);
            return StubServer.statusOk();
        });

        r.delete("api/bookkeep/builder/record/{record_id}", Access.USER, req -> {
            RecordStore.Record rec = record(rs, req);
            if (!rs.deleteRecord(req.uid(), rec.recordId)) {
                throw ApiError.fail("记录不存在");
            }
            return StubServer.statusOk();
        });
    }

    // ---- reading requests ----

    private static RecordStore.Record record(RecordStore rs, Req req) {
        long id;
        try {
            id = Long.parseLong(req.pathParam("record_id"));
        } catch (NumberFormatException e) {
            throw ApiError.fail("记录不存在");
        }
        RecordStore.Record rec = rs.record(req.uid(), id);
        if (rec == null) {
            throw ApiError.fail("记录不存在");
        }
        return rec;
    }

    private static YearMonth yearMonth(Req req) {
        int year = req.intParam("year", 0);
        int month = req.intParam("month", 0);
        if (year < 1000 || year > 9999 || month < 1 || month > 12) {
            throw ApiError.fail("日期格式错误");
        }
        return YearMonth.of(year, month);
    }

    /** start_date/end_date (0 or absent = open), record_type and pro_id lists (empty = all). */
    private static Predicate<RecordStore.Record> recordFilter(Req req) {
        JsonObject body = req.json();
        int start = req.intParam("start_date", 0);
        int end = req.intParam("end_date", 0);
        if ((start != 0 && !RecordJson.isDate(start)) || (end != 0 && !RecordJson.isDate(end))) {
            throw ApiError.fail("日期格式错误");
        }
        if (start != 0 && end != 0 && start > end) {
            throw ApiError.fail("开始日期不能晚于结束日期");
        }
        List<Long> types = RecordJson.longList(body, "record_type");
        List<Long> pros = RecordJson.longList(body, "pro_id");
        return x -> (start == 0 || x.date >= start) && (end == 0 || x.date <= end)
                && (types.isEmpty() || types.contains((long) x.recordType))
                && (pros.isEmpty() || pros.contains(x.proId));
    }

    private static <T> List<T> page(Req req, List<T> all, int defSize) {
        int pg = Math.max(1, req.intParam("pg", 1));
        int size = Math.min(MAX_PAGE_SIZE, Math.max(1, req.intParam("size", defSize)));
        int from = (int) Math.min((long) (pg - 1) * size, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    /**
     * common_info {comment_id, record_type, pro_id, text, imgs} and record_info (PubRecordInfoBean)
     * into an unsaved record, checked as the client checks before saving.
     */
    static RecordStore.Record draft(JsonObject body) {
        JsonObject common = RecordJson.obj(body, "common_info");
        JsonObject info = RecordJson.obj(body, "record_info");
        if (common == null || info == null) {
            throw new ApiError(ApiError.BAD_REQUEST, "请求参数错误");
        }
        RecordStore.Record d = new RecordStore.Record();
        d.recordType = RecordJson.intOf(common, "record_type", 0);
        d.proId = RecordJson.longOf(common, "pro_id", 0);
        d.commentId = RecordJson.longOf(common, "comment_id", 0);
        String text = RecordJson.strOf(common, "text");
        d.text = text == null ? "" : text.trim();
        // imgs null (or absent) = no images: the modify page sends null when all were removed
        d.imgs = RecordJson.strList(common, "imgs");
        if (d.text.codePointCount(0, d.text.length()) > MAX_TEXT) {
            throw ApiError.fail("备注不能超过" + MAX_TEXT + "个字");
        }
        if (d.imgs.size() > MAX_IMAGES) {
            throw ApiError.fail("备注图片最多" + MAX_IMAGES + "张");
        }

        BigDecimal zero = BigDecimal.ZERO;
        d.tplId = RecordJson.longOf(info, "tpl_id", 0);
        d.budgetType = RecordJson.intOf(info, "budget_type", 0);
        d.amounts = RecordJson.dec(info, "amounts", zero).setScale(2, RoundingMode.HALF_UP);
        d.billMethod = RecordJson.intOf(info, "bill_method", 0);
        d.workButtonFlag = RecordJson.intOf(info, "work_button_flag", 0);
        d.selectRestType = RecordJson.intOf(info, "select_rest_type", 0);
        d.overtimeButtonFlag = RecordJson.intOf(info, "overtime_button_flag", 0);
        d.workHours = RecordJson.dec(info, "work_hours", zero);
        d.workDay = RecordJson.dec(info, "work_day", zero);
        d.overtimeHours = RecordJson.dec(info, "overtime_hours", zero);
        d.overtimeDay = RecordJson.dec(info, "overtime_day", zero);
        String units = RecordJson.strOf(info, "units");
        d.units = units == null ? "" : units.trim();
        d.unitprice = RecordJson.dec(info, "unitprice", zero);
        d.quantities = RecordJson.dec(info, "quantities", zero);
        d.amWorkHours = RecordJson.dec(info, "am_work_hours", zero);
        d.amWorkDay = RecordJson.dec(info, "am_work_day", zero);
        d.pmWorkHours = RecordJson.dec(info, "pm_work_hours", zero);
        d.pmWorkDay = RecordJson.dec(info, "pm_work_day", zero);

        if (d.amounts.signum() < 0) {
            throw ApiError.fail("金额不能为负数");
        }
        switch (d.recordType) {
            case RecordStore.TYPE_HOUR:
            case RecordStore.TYPE_ATTENDANCE:
                if (d.workButtonFlag < 1 || d.workButtonFlag > 5) {
                    throw ApiError.fail("请先选择上班时长");
                }
                if (d.overtimeButtonFlag < 0 || d.overtimeButtonFlag > 3) {
                    throw ApiError.fail("加班时长选择错误");
                }
                if (d.tplId <= 0) {
                    throw ApiError.fail("请先设置工资标准");
                }
                if (d.workHours.signum() < 0 || d.workDay.signum() < 0
                        || d.overtimeHours.signum() < 0 || d.overtimeDay.signum() < 0
                        || !halfValue(d.amWorkHours) || !halfValue(d.pmWorkHours)) {
                    throw ApiError.fail("工时不能为负数");
                }
                break;
            case RecordStore.TYPE_CONTRACT:
                if (d.quantities.signum() < 0 || d.unitprice.signum() < 0) {
                    throw ApiError.fail("工量和单价不能为负数");
                }
                if (d.quantities.signum() == 0 && d.unitprice.signum() == 0 && d.amounts.signum() == 0) {
                    throw ApiError.fail("请至少输入工量、单价或工钱中的一项");
                }
                break;
            case RecordStore.TYPE_BORROW:
            case RecordStore.TYPE_SETTLEMENT:
                if (d.amounts.signum() <= 0) {
                    throw ApiError.fail("请输入大于0的金额");
                }
                break;
            default:
                throw ApiError.fail("记录类型错误");
        }
        return d;
    }

    /** An am/pm value: hours (>= 0) or the markers -1 (one 工) and -2 (half a 工). */
    private static boolean halfValue(BigDecimal v) {
        return v.signum() >= 0 || v.compareTo(RecordStore.MARK_ONE) == 0 || v.compareTo(RecordStore.MARK_HALF) == 0;
    }

    private static List<RecordStore.Record> filter(List<RecordStore.Record> all, Predicate<RecordStore.Record> p) {
        List<RecordStore.Record> out = new ArrayList<>();
        for (RecordStore.Record x : all) {
            if (p.test(x)) {
                out.add(x);
            }
        }
        return out;
    }

    // ---- writing responses ----

    /** Sums of a group of records. */
    static final class Totals {
        BigDecimal amounts = BigDecimal.ZERO;
        BigDecimal workDays = BigDecimal.ZERO;
        BigDecimal workHours = BigDecimal.ZERO;
        BigDecimal overtimeDays = BigDecimal.ZERO;
        BigDecimal overtimeHours = BigDecimal.ZERO;
        int count;

        void add(RecordStore.Record x) {
            amounts = amounts.add(x.amounts);
            workDays = workDays.add(x.effWorkDays());
            workHours = workHours.add(x.effWorkHours());
            overtimeDays = overtimeDays.add(x.effOvertimeDays());
            overtimeHours = overtimeHours.add(x.effOvertimeHours());
            count++;
        }

        /** RecordInfoBean of a total. */
        Map<String, Object> info(int recordType) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("record_type", recordType);
            m.put("amounts", RecordJson.num(amounts));
            m.put("work_days", RecordJson.numStr(workDays));
            m.put("work_hours", RecordJson.numStr(workHours));
            m.put("overtime_days", RecordJson.numStr(overtimeDays));
            m.put("overtime_hours", RecordJson.numStr(overtimeHours));
            m.put("transactions_num", count);
            return m;
        }
    }

    static Map<String, Object> calendar(YearMonth ym, List<RecordStore.Record> month) {
        Map<Integer, List<RecordStore.Record>> byDay = new HashMap<>();
        for (RecordStore.Record x : month) {
            byDay.computeIfAbsent(x.date, k -> new ArrayList<>()).add(x);
        }
        Totals sumWork = new Totals();
        BigDecimal earnings = BigDecimal.ZERO;
        int contracts = 0;
        List<Map<String, Object>> days = new ArrayList<>();
        for (int d = 1; d <= ym.lengthOfMonth(); d++) {
            int date = ym.getYear() * 10000 + ym.getMonthValue() * 100 + d;
            Totals work = new Totals();
            int contractNum = 0;
            boolean borrow = false;
            boolean settlement = false;
            boolean comment = false;
            boolean rest = false;
            for (RecordStore.Record x : byDay.getOrDefault(date, List.of())) {
                switch (x.recordType) {
                    case RecordStore.TYPE_HOUR:
                    case RecordStore.TYPE_ATTENDANCE:
                        work.add(x);
                        sumWork.add(x);
                        rest |= x.isRest();
                        earnings = earnings.add(x.amounts);
                        break;
                    case RecordStore.TYPE_CONTRACT:
                        contractNum++;
                        earnings = earnings.add(x.amounts);
                        break;
                    case RecordStore.TYPE_BORROW:
                        borrow = true;
                        break;
                    case RecordStore.TYPE_SETTLEMENT:
                        settlement = true;
                        break;
                    default:
                        break;
                }
                comment |= x.hasComment();
            }
            contracts += contractNum;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("day", date);
            m.put("work_days", RecordJson.numStrOrEmpty(work.workDays));
            m.put("work_hours", RecordJson.numStrOrEmpty(work.workHours));
            m.put("overtime_days", RecordJson.numStrOrEmpty(work.overtimeDays));
            m.put("overtime_hours", RecordJson.numStrOrEmpty(work.overtimeHours));
            m.put("contractor_num", contractNum);
            m.put("if_contract", contractNum > 0);
            m.put("if_borrow", borrow);
            m.put("if_settlement", settlement);
            m.put("if_comment", comment);
            m.put("if_rest", rest);
            days.add(m);
        }
        Map<String, Object> summary = new LinkedHashMap<>();
        summary.put("work_days", RecordJson.numStr(sumWork.workDays));
        // shown by the app as "加班 N 小时"
        summary.put("work_hours", RecordJson.numStr(sumWork.overtimeHours));
        summary.put("amounts", RecordJson.numStr(earnings));
        summary.put("transactions_num", contracts);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("day_list", days);
        out.put("summary_info", summary);
        return out;
    }

    /** Totals per type keyed the way ListRecordTotalBean names them. */
    private static Map<String, Object> typeInfos(List<RecordStore.Record> records, Map<String, Object> m) {
        Totals[] t = new Totals[6];
        for (int i = 1; i <= 5; i++) {
            t[i] = new Totals();
        }
        for (RecordStore.Record x : records) {
            if (x.recordType >= 1 && x.recordType <= 5) {
                t[x.recordType].add(x);
            }
        }
        m.put("work_info", t[RecordStore.TYPE_HOUR].info(RecordStore.TYPE_HOUR));
        m.put("attendance_info", t[RecordStore.TYPE_ATTENDANCE].info(RecordStore.TYPE_ATTENDANCE));
        m.put("contract_info", t[RecordStore.TYPE_CONTRACT].info(RecordStore.TYPE_CONTRACT));
        m.put("borrow_info", t[RecordStore.TYPE_BORROW].info(RecordStore.TYPE_BORROW));
        m.put("settlement_info", t[RecordStore.TYPE_SETTLEMENT].info(RecordStore.TYPE_SETTLEMENT));
        return m;
    }

    static Map<String, Object> totalsAll(List<RecordStore.Record> records) {
        return typeInfos(records, new LinkedHashMap<>());
    }

    /**
     * One element per project with matching records, in project-list order (newest first). The
     * app reads the 点工 section from data_info here, so it carries the type-1 totals as well.
     */
    static List<Map<String, Object>> totalsByProject(List<RecordStore.Project> projects,
                                                     List<RecordStore.Record> records) {
        Map<Long, List<RecordStore.Record>> byPro = new HashMap<>();
        for (RecordStore.Record x : records) {
            byPro.computeIfAbsent(x.proId, k -> new ArrayList<>()).add(x);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (RecordStore.Project p : projects) {
            List<RecordStore.Record> mine = byPro.get(p.proId);
            if (mine == null) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("pro_info", RecordJson.proInfo(p.proId, p.name, false));
            typeInfos(mine, m);
            m.put("data_info", m.get("work_info"));
            out.add(m);
        }
        return out;
    }

    private static List<Map<String, Object>> items(RecordStore rs, long uid, List<RecordStore.Record> records,
                                                   UnaryOperator<String> imageUrl) {
        Map<Long, RecordStore.Project> projects = new HashMap<>();
        for (RecordStore.Project p : rs.projects(uid)) {
            projects.put(p.proId, p);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (RecordStore.Record x : records) {
            out.add(item(x, projects.get(x.proId), imageUrl));
        }
        return out;
    }

    /**
     * RecordItem: {date:"yyyyMMdd", record_type, pro_info, data_info, comment_info}; the stored
     * image names go out as the image host's URLs (the app strips the host before it saves).
     */
    static Map<String, Object> item(RecordStore.Record x, RecordStore.Project p, UnaryOperator<String> imageUrl) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("date", String.valueOf(x.date));
        m.put("record_type", x.recordType);
        m.put("pro_info", RecordJson.proInfo(x.proId, p == null ? "" : p.name, false));
        m.put("data_info", recordInfo(x));
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("comment_id", x.commentId);
        c.put("text", x.text);
        c.put("imgs", x.imgs.stream().map(imageUrl).toList());
        m.put("comment_info", c);
        return m;
    }

    /**
     * RecordInfoBean of one record. Work fields are the counted values (see the file comment),
     * never "" (the modify page parses them with toFloat()); am/pm_work_hours are the raw values
     * (markers included) the modify page restores its am/pm choice from, am/pm_work_day the
     * counted 工 of each half.
     */
    static Map<String, Object> recordInfo(RecordStore.Record x) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("record_id", x.recordId);
        m.put("record_type", x.recordType);
        m.put("date", x.date);
        m.put("amounts", RecordJson.num(x.amounts));
        m.put("budget_type", x.budgetType);
        m.put("work_hours", RecordJson.numStr(x.effWorkHours()));
        m.put("work_days", RecordJson.numStr(x.effWorkDays()));
        m.put("overtime_hours", RecordJson.numStr(x.effOvertimeHours()));
        m.put("overtime_days", RecordJson.numStr(x.effOvertimeDays()));
        m.put("units", x.units);
        m.put("quantities", RecordJson.num(x.quantities));
        m.put("unitprice", RecordJson.num(x.unitprice));
        m.put("work_button_flag", x.workButtonFlag);
        m.put("overtime_button_flag", x.overtimeButtonFlag);
        m.put("select_rest_type", x.selectRestType);
        boolean amPm = x.isWorkType() && x.workButtonFlag == RecordStore.WORK_AM_PM;
        m.put("am_work_day", RecordJson.numStr(amPm ? x.halfDays(x.amWorkHours, x.amWorkDay) : BigDecimal.ZERO));
        m.put("am_work_hours", RecordJson.numStr(amPm ? x.amWorkHours : BigDecimal.ZERO));
        m.put("pm_work_day", RecordJson.numStr(amPm ? x.halfDays(x.pmWorkHours, x.pmWorkDay) : BigDecimal.ZERO));
        m.put("pm_work_hours", RecordJson.numStr(amPm ? x.pmWorkHours : BigDecimal.ZERO));
        m.put("transactions_num", 1);
        return m;
    }
}
