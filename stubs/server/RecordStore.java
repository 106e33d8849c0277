// Stand-in for the app's backend, written for tests and local runs.
// Per-user projects (each with two wage templates) and work records, in memory. Reached through
// Store.records(); every method is synchronized on this object and hands out copies, so callers
// never see or change live state. A removed user's projects and records go with the user
// (Store.onUserRemoved).
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class RecordStore {
    /** Record types: 点工, 包工按量, 包工按天, 借支, 结算. */
    public static final int TYPE_HOUR = 1;
    public static final int TYPE_CONTRACT = 2;
    public static final int TYPE_ATTENDANCE = 3;
    public static final int TYPE_BORROW = 4;
    public static final int TYPE_SETTLEMENT = 5;

    /** work_button_flag values. */
    public static final int WORK_REST = 4;
    public static final int WORK_AM_PM = 5;

    /** Markers the client sends in am_work_hours / pm_work_hours instead of hours. */
    public static final BigDecimal MARK_REST = BigDecimal.ZERO;
    public static final BigDecimal MARK_ONE = BigDecimal.valueOf(-1);
    public static final BigDecimal MARK_HALF = BigDecimal.valueOf(-2);

    /** Hours per 工 used for am/pm hours when a record has no template. */
    public static final BigDecimal DEFAULT_HOURS_PER_DAY = BigDecimal.valueOf(8);

    public static final class WageTpl {
        public long tplId;
        public long proId;
        public long uid;
        /** 1 (点工, template_one) or 3 (包工按天, template_two). */
        public int recordType;
        /** Hours per 工. */
        public BigDecimal workToWorkday = BigDecimal.ZERO;
        /** 元 per 工. */
        public BigDecimal workMoney = BigDecimal.ZERO;
        /** Overtime hours per 工. */
        public BigDecimal overtimeToWorkday = BigDecimal.ZERO;
        /** Overtime 元 per hour (used when overTimeType == 2). */
        public BigDecimal overtimeMoney = BigDecimal.ZERO;
        /** 1 = overtime paid at the day rate, 2 = at overtimeMoney per hour. */
        public int overTimeType = 1;

        public WageTpl copy() {
            WageTpl t = new WageTpl();
            t.tplId = tplId;
            t.proId = proId;
            t.uid = uid;
            t.recordType = recordType;
            t.workToWorkday = workToWorkday;
            t.workMoney = workMoney;
            t.overtimeToWorkday = overtimeToWorkday;
            t.overtimeMoney = overtimeMoney;
            t.overTimeType = overTimeType;
            return t;
        }
    }

    public static final class Project {
        public long proId;
        public long uid;
        public String name;
        /** Creation order; higher is newer. */
        public long createdSeq;
        /** Set at creation and whenever a record is added; the highest is the "last used" project. */
        public long usedSeq;
        public WageTpl tplOne;
        public WageTpl tplTwo;

        public Project copy() {
            Project p = new Project();
            p.proId = proId;
            p.uid = uid;
            p.name = name;
            p.createdSeq = createdSeq;
            p.usedSeq = usedSeq;
            p.tplOne = tplOne == null ? null : tplOne.copy();
            p.tplTwo = tplTwo == null ? null : tplTwo.copy();
            return p;
        }
    }

    /** One stored record: one date of one project. Numbers are as the client sent them. */
    public static final class Record {
        public long recordId;
        public long uid;
        public long proId;
        /** yyyyMMdd. */
        public int date;
        public int recordType;
        public long createdSeq;
        public long tplId;
        /** The template as it was when the record was saved (types 1 and 3), or null. */
        public WageTpl tpl;
        public int budgetType;
        /** Exact amount, 2 decimals. */
        public BigDecimal amounts = BigDecimal.ZERO;
        public int billMethod;
        public int workButtonFlag;
        public int selectRestType;
        public int overtimeButtonFlag;
        public BigDecimal workHours = BigDecimal.ZERO;
        public BigDecimal workDay = BigDecimal.ZERO;
        public BigDecimal overtimeHours = BigDecimal.ZERO;
        public BigDecimal overtimeDay = BigDecimal.ZERO;
        public String units = "";
        public BigDecimal unitprice = BigDecimal.ZERO;
        public BigDecimal quantities = BigDecimal.ZERO;
        /** Raw am/pm values: hours, or a marker (0 rest, -1 one 工, -2 half a 工). */
        public BigDecimal amWorkHours = BigDecimal.ZERO;
        public BigDecimal amWorkDay = BigDecimal.ZERO;
        public BigDecimal pmWorkHours = BigDecimal.ZERO;
        public BigDecimal pmWorkDay = BigDecimal.ZERO;
        /** 0 while the record has never had a remark. */
        public long commentId;
        public String text = "";
        public List<String> imgs = new ArrayList<>();

        public Record copy() {
            Record r = new Record();
            r.recordId = recordId;
            r.uid = uid;
            r.proId = proId;
            r.date = date;
            r.recordType = recordType;
            r.createdSeq = createdSeq;
            r.tplId = tplId;
            r.tpl = tpl == null ? null : tpl.copy();
            r.budgetType = budgetType;
            r.amounts = amounts;
            r.billMethod = billMethod;
            r.workButtonFlag = workButtonFlag;
            r.selectRestType = selectRestType;
            r.overtimeButtonFlag = overtimeButtonFlag;
            r.workHours = workHours;
            r.workDay = workDay;
            r.overtimeHours = overtimeHours;
            r.overtimeDay = overtimeDay;
            r.units = units;
            r.unitprice = unitprice;
            r.quantities = quantities;
            r.amWorkHours = amWorkHours;
            r.amWorkDay = amWorkDay;
            r.pmWorkHours = pmWorkHours;
            r.pmWorkDay = pmWorkDay;
            r.commentId = commentId;
            r.text = text;
            r.imgs = new ArrayList<>(imgs);
            return r;
        }

        public boolean isWorkType() {
            return recordType == TYPE_HOUR || recordType == TYPE_ATTENDANCE;
        }

        public boolean hasComment() {
            return (text != null && !text.isBlank()) || !imgs.isEmpty();
        }

        /** Hours per 工 of the record's template (8 without one). */
        public BigDecimal hoursPerDay() {
            return tpl != null && tpl.workToWorkday.signum() > 0 ? tpl.workToWorkday : DEFAULT_HOURS_PER_DAY;
        }

        /**
         * Worked hours counted in totals, as the client sent them. Only types 1 and 3 have any;
         * rest (flag 4) and "no choice" count 0; for am/pm (flag 5) the client sends the sum of
         * the two halves here, counted with its own template.
         */
        public BigDecimal effWorkHours() {
            if (!isWorkType() || workButtonFlag <= 0 || workButtonFlag == WORK_REST) {
                return BigDecimal.ZERO;
            }
            return workHours;
        }

        /** Worked 工 counted in totals (see effWorkHours). */
        public BigDecimal effWorkDays() {
            if (!isWorkType() || workButtonFlag <= 0 || workButtonFlag == WORK_REST) {
                return BigDecimal.ZERO;
            }
            return workDay;
        }

        /** Overtime hours counted in totals: types 1 and 3 with overtime flag 2 or 3. */
        public BigDecimal effOvertimeHours() {
            return isWorkType() && overtimeButtonFlag >= 2 ? overtimeHours : BigDecimal.ZERO;
        }

        public BigDecimal effOvertimeDays() {
            return isWorkType() && overtimeButtonFlag >= 2 ? overtimeDay : BigDecimal.ZERO;
        }

        /** True for a rest day: flag 4, or am/pm with both halves marked rest. */
        public boolean isRest() {
            if (!isWorkType()) {
                return false;
            }
            return workButtonFlag == WORK_REST || (workButtonFlag == WORK_AM_PM
                    && amWorkHours.signum() == 0 && pmWorkHours.signum() == 0);
        }

        /**
         * 工 of one half, for reading a record back: -2 = 0.5, -1 = 1, 0 = 0; hours use the
         * client's day value when it sent one (it divides by its own template, as for work_day),
         * else hours / hours per 工.
         */
        public BigDecimal halfDays(BigDecimal v, BigDecimal clientDay) {
            if (v.compareTo(MARK_HALF) == 0) {
                return new BigDecimal("0.5");
            }
            if (v.compareTo(MARK_ONE) == 0) {
                return BigDecimal.ONE;
            }
            if (v.signum() <= 0) {
                return BigDecimal.ZERO;
            }
            if (clientDay != null && clientDay.signum() > 0) {
                return clientDay;
            }
            return v.divide(hoursPerDay(), 2, RoundingMode.DOWN);
        }
    }

    private long nextProId = 1;
    private long nextTplId = 1;
    private long nextRecordId = 1;
    private long nextCommentId = 1;
    private long seq;
    private final Map<Long, Project> projects = new LinkedHashMap<>();
    private final Map<Long, Record> records = new LinkedHashMap<>();

    RecordStore(Store store) {
        store.onUserRemoved(this::removeUser);
    }

    // ---- projects ----

    /** Creates a project with the default templates (see defaultTpl); names are unique per user. */
    public synchronized Project addProject(long uid, String name) {
        checkNameFree(uid, 0, name);
        Project p = new Project();
        p.proId = nextProId++;
        p.uid = uid;
        p.name = name;
        p.createdSeq = ++seq;
        p.usedSeq = p.createdSeq;
        p.tplOne = defaultTpl(p, TYPE_HOUR);
        p.tplTwo = defaultTpl(p, TYPE_ATTENDANCE);
        projects.put(p.proId, p);
        return p.copy();
    }

    /**
     * Defaults the client also uses (WageTemplateUtil.getDefaultWageTemplateBean): 8 h = 1 工,
     * overtime 6 h = 1 工 paid at the day rate; 点工 260 元/工 and 50 元/h, 包工按天 0 元.
     */
    private WageTpl defaultTpl(Project p, int recordType) {
        WageTpl t = new WageTpl();
        t.tplId = nextTplId++;
        t.proId = p.proId;
        t.uid = p.uid;
        t.recordType = recordType;
        t.workToWorkday = BigDecimal.valueOf(8);
        t.overtimeToWorkday = BigDecimal.valueOf(6);
        t.overTimeType = 1;
        t.workMoney = recordType == TYPE_HOUR ? BigDecimal.valueOf(260) : BigDecimal.ZERO;
        t.overtimeMoney = recordType == TYPE_HOUR ? BigDecimal.valueOf(50) : BigDecimal.ZERO;
        return t;
    }

    private void checkNameFree(long uid, long exceptProId, String name) {
        for (Project p : projects.values()) {
            if (p.uid == uid && p.proId != exceptProId && p.name.equals(name)) {
                throw ApiError.fail("项目名称已存在");
            }
        }
    }

    /** The user's project, or null. */
    public synchronized Project project(long uid, long proId) {
        Project p = projects.get(proId);
        return p == null || p.uid != uid ? null : p.copy();
    }

    /** The user's projects, newest first. */
    public synchronized List<Project> projects(long uid) {
        List<Project> out = new ArrayList<>();
        for (Project p : projects.values()) {
            if (p.uid == uid) {
                out.add(p.copy());
            }
        }
        out.sort(Comparator.comparingLong((Project p) -> p.createdSeq).reversed());
        return out;
    }

    /** The project created or recorded on last, or null when the user has none. */
    public synchronized Project lastUsedProject(long uid) {
        Project best = null;
        for (Project p : projects.values()) {
            if (p.uid == uid && (best == null || p.usedSeq > best.usedSeq)) {
                best = p;
            }
        }
        return best == null ? null : best.copy();
    }

    /**
     * Renames (name != null) and edits the templates: each editor gets a copy of the current
     * template and may change the wage fields; ids, project and record type are kept. Throws
     * (changing nothing) when the project is missing, the name is taken or a template is invalid.
     */
    public synchronized Project updateProject(long uid, long proId, String name,
                                              Consumer<WageTpl> editOne, Consumer<WageTpl> editTwo) {
        Project p = projects.get(proId);
        if (p == null || p.uid != uid) {
            throw ApiError.fail("项目不存在");
        }
        if (name != null) {
            checkNameFree(uid, proId, name);
        }
        WageTpl one = edited(p.tplOne, editOne);
        WageTpl two = edited(p.tplTwo, editTwo);
        if (name != null) {
            p.name = name;
        }
        p.tplOne = one;
        p.tplTwo = two;
        return p.copy();
    }

    private static WageTpl edited(WageTpl current, Consumer<WageTpl> editor) {
        if (editor == null) {
            return current;
        }
        WageTpl t = current.copy();
        editor.accept(t);
        t.tplId = current.tplId;
        t.proId = current.proId;
        t.uid = current.uid;
        t.recordType = current.recordType;
        checkTpl(t);
        return t;
    }

    static void checkTpl(WageTpl t) {
        BigDecimal day = BigDecimal.valueOf(24);
        if (t.workToWorkday.signum() <= 0 || t.workToWorkday.compareTo(day) > 0) {
            throw ApiError.fail("上班每个工的小时数应在0到24之间");
        }
        if (t.overtimeToWorkday.signum() <= 0 || t.overtimeToWorkday.compareTo(day) > 0) {
            throw ApiError.fail("加班每个工的小时数应在0到24之间");
        }
        if (t.workMoney.signum() < 0 || t.overtimeMoney.signum() < 0) {
            throw ApiError.fail("工资金额不能为负数");
        }
        if (t.overTimeType != 1 && t.overTimeType != 2) {
            throw ApiError.fail("加班计算方式错误");
        }
    }

    /**
     * Deletes the project and all its records. Records cannot live without their project: every
     * list shows the project's name, the statistics group by it, the project filter offers only
     * live projects and a record's project cannot be changed, so kept records would be orphans
     * that still count in totals but can no longer be found by project.
     */
    public synchronized boolean deleteProject(long uid, long proId) {
        Project p = projects.get(proId);
        if (p == null || p.uid != uid) {
            return false;
        }
        projects.remove(proId);
        records.values().removeIf(r -> r.proId == proId);
        return true;
    }

    /** A template of the user's projects by id, or null. */
    public synchronized WageTpl template(long uid, long tplId) {
        for (Project p : projects.values()) {
            if (p.uid != uid) {
                continue;
            }
            if (p.tplOne.tplId == tplId) {
                return p.tplOne.copy();
            }
            if (p.tplTwo.tplId == tplId) {
                return p.tplTwo.copy();
            }
        }
        return null;
    }

    // ---- records ----

    /**
     * Stores one copy of draft per date (its uid/proId/date/ids are set here) and marks the
     * project as last used. Types 1 and 3 keep a snapshot of the template draft.tplId names.
     */
    public synchronized List<Record> addRecords(long uid, long proId, List<Integer> dates, Record draft) {
        Project p = projects.get(proId);
        if (p == null || p.uid != uid) {
            throw ApiError.fail("项目不存在，请重新选择项目");
        }
        WageTpl tpl = draft.isWorkType() ? liveTemplate(uid, draft.tplId) : null;
        List<Record> out = new ArrayList<>();
        for (int date : dates) {
            Record r = draft.copy();
            r.recordId = nextRecordId++;
            r.uid = uid;
            r.proId = proId;
            r.date = date;
            r.createdSeq = ++seq;
            r.tpl = tpl == null ? null : tpl.copy();
            r.commentId = r.hasComment() ? nextCommentId++ : 0;
            records.put(r.recordId, r);
            out.add(r.copy());
        }
        p.usedSeq = ++seq;
        return out;
    }

    private WageTpl liveTemplate(long uid, long tplId) {
        WageTpl t = tplId > 0 ? template(uid, tplId) : null;
        if (t == null) {
            throw ApiError.fail("请先设置工资标准");
        }
        return t;
    }

    /** The user's record, or null. */
    public synchronized Record record(long uid, long recordId) {
        Record r = records.get(recordId);
        return r == null || r.uid != uid ? null : r.copy();
    }

    /** All records of the user, oldest first. */
    public synchronized List<Record> records(long uid) {
        List<Record> out = new ArrayList<>();
        for (Record r : records.values()) {
            if (r.uid == uid) {
                out.add(r.copy());
            }
        }
        return out;
    }

    /**
     * Replaces a record's content with draft's; id, project, date and type stay. A changed tpl_id
     * takes a new snapshot of that template, the same tpl_id keeps the snapshot taken at saving.
     * The remark is replaced as a whole (text and images).
     */
    public synchronized Record updateRecord(long uid, long recordId, Record draft) {
        Record old = records.get(recordId);
        if (old == null || old.uid != uid) {
            throw ApiError.fail("记录不存在");
        }
        if (draft.commentId != 0 && old.commentId != 0 && draft.commentId != old.commentId) {
            throw ApiError.fail("备注信息不匹配");
        }
        Record r = draft.copy();
        r.recordId = old.recordId;
        r.uid = old.uid;
        r.proId = old.proId;
        r.date = old.date;
        r.recordType = old.recordType;
        r.createdSeq = old.createdSeq;
        if (!r.isWorkType()) {
            r.tpl = null;
        } else if (old.tpl != null && old.tplId == r.tplId) {
            r.tpl = old.tpl.copy();
        } else {
            r.tpl = liveTemplate(uid, r.tplId);
        }
        r.commentId = old.commentId != 0 ? old.commentId : (r.hasComment() ? nextCommentId++ : 0);
        records.put(r.recordId, r);
        return r.copy();
    }

    public synchronized boolean deleteRecord(long uid, long recordId) {
        Record r = records.get(recordId);
        if (r == null || r.uid != uid) {
            return false;
        }
        records.remove(recordId);
        return true;
    }

    private synchronized void removeUser(long uid) {
        projects.values().removeIf(p -> p.uid == uid);
        records.values().removeIf(r -> r.uid == uid);
    }
}
