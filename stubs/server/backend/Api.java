// Stand-in for the app's backend: the rules of the calls in base/ApiServer, computed from the in-memory state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static backend.Store.dec;
import static backend.Store.i;
import static backend.Store.money;
import static backend.Store.num;
import static backend.Store.pick;
import static backend.Store.s;

/** 每个接口一个方法; 调用方已对 Store 加锁. 应答 {code, message, data}, 成功 code 1. */
class Api {
    /** 业务错误: 应答 code 0 与中文提示. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        Fail(String message) { super(message); }
    }

    private static final Set<String> OPEN = new HashSet<>(Arrays.asList(
            "api/user/login", "api/sms/send", "api/sms/check", "api/user/change_password", "api/upload/image"));

    private final Store db;
    private final SecureRandom random = new SecureRandom();
    private Map<String, String> form;   // 当前请求的表单字段
    private JsonObject me;              // 当前用户
    private String msg;                 // 成功时的提示

    Api(Store db) { this.db = db; }

    /** 处理一次调用; 未知路径返回 null. */
    JsonObject call(String route, Map<String, String> form, byte[] file) {
        this.form = form;
        this.me = null;
        this.msg = "操作成功";
        try {
            if (!OPEN.contains(route) && route.startsWith("api/")) me = auth();
            JsonElement data = dispatch(route, file);
            if (data == NOT_FOUND) return null;
            return answer(1, msg, data);
        } catch (Fail e) {
            return answer(0, e.getMessage(), null);
        }
    }

    private static final JsonElement NOT_FOUND = new JsonObject();

    private JsonElement dispatch(String route, byte[] file) {
        switch (route) {
            case "api/user/login": return login();
            case "api/sms/send": return sendCode();
            case "api/sms/check": useCode(f("mobile"), "1", f("code")); msg = "验证成功"; return null;
            case "api/user/change_password": return changePassword();
            case "api/upload/image": return upload(file);
            case "api/user/change_photo": return changePhoto();
            case "api/user/salary": return userSalary();
            case "api/event/list": return events();
            case "api/user/experience": return experience();
            case "api/project/list": return projectList();
            case "api/project/info": return projectInfo();
            case "api/clock/add": return clock();
            case "api/overtime/apply": return applyOvertime();
            case "api/overtime/list": return overtimeList();
            case "api/overtime/examine_list": return overtimeExamineList();
            case "api/overtime/examine": return overtimeExamine();
            case "api/message/count": return messageCount();
            case "api/message/list": return messageList();
            case "api/message/read": return readMessage();
            case "api/examine/count": return examineCount();
            case "api/clock/details": return clockDetails();
            case "api/work/team_record": return teamRecord();
            case "api/work/team_time": leader(); return timeFigures(db.squad(i(me, "id")).keySet());
            case "api/work/time": return timeFigures(Collections.singleton(i(me, "id")));
            case "api/work/record": return workRecord();
            case "api/salary/pending": return salaryPending();
            case "api/salary/details": return salaryDetails();
            case "api/salary/edit": return salaryEdit();
            case "api/borrow/list": return borrowList();
            case "api/borrow/return": return borrowReturn();
            case "api/borrow/apply": return borrowApply();
            case "api/borrow/examine_list": return borrowExamineList();
            case "api/borrow/examine": return borrowExamine();
            case "api/bank/info": return bankInfo();
            case "api/bank/edit": return bankEdit();
            case "api/bank/password": return bankPassword();
            case "api/contract/list": return page(db.ofUser("contracts", i(me, "id")), "id", "contract", "sign_time", "end_time", "contract_status");
            case "api/train/list": return trainingList();
            case "api/user/info": return pick(me, "real_name", "mobile", "sex", "age", "nation", "real_adders", "user_role", "create_time");
            case "api/user/real_name": return pick(me, "real_name", "real_num", "sex", "age", "nation", "real_adders", "identity_id");
            case "api/user/cancel": return cancelAccount();
            case "api/wallet/amount": return pick(me, "user_money");
            case "api/wallet/list": return walletList();
            case "api/wallet/thirdparty": return thirdparty();
            case "api/wallet/withdraw": return withdraw();
            default: return NOT_FOUND;
        }
    }

    // ---- 登录, 验证码, 上传 ----
    private JsonObject auth() {
        Integer id = db.tokens.get(f("user_token"));
        JsonObject u = id == null ? null : db.find("users", id);
        if (u == null) throw new Fail("登录过期,请重新登录");
        return u;
    }

    private JsonElement login() {
        JsonObject u = db.userByMobile(f("mobile"));
        if (u == null || f("mobile").isEmpty() || !s(u, "password").equals(f("password"))) throw new Fail("账号或密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        db.tokens.put(token, i(u, "id"));
        JsonObject o = pick(u, "id", "mobile", "real_name", "path", "user_role", "is_squad", "create_time");
        o.addProperty("user_token", token);
        msg = "登录成功";
        return o;
    }

    private JsonElement sendCode() {
        String mobile = f("mobile"), type = f("type");
        if (mobile.isEmpty()) throw new Fail("请填写手机号码");
        if (!mobile.matches("1\\d{10}")) throw new Fail("手机号码格式错误");
        if (!type.matches("[1-5]")) throw new Fail("验证码类型错误");
        boolean known = db.userByMobile(mobile) != null;
        if (type.equals("1") && known) throw new Fail("该手机号已注册");
        if (!type.equals("1") && !known) throw new Fail("该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        db.codes.put(mobile + "|" + type, code);
        db.lastCodes.put(mobile + "|" + type, code);
        // The code is only printed to standard output, and no text message reaches the phone as it
        // would through a real SMS service.
        System.out.println("[sms] mobile=" + mobile + " type=" + type + " code=" + code);
        msg = "发送成功";
        return null;
    }

    /** 校验并用掉验证码. */
    private void useCode(String mobile, String type, String code) {
        checkCode(mobile, type, code);
        db.codes.remove(mobile + "|" + type);
    }

    private void checkCode(String mobile, String type, String code) {
        String want = db.codes.get(mobile + "|" + type);
        if (want == null || !want.equals(code)) throw new Fail("验证码错误");
    }

    private JsonElement changePassword() {
        JsonObject u = db.userByMobile(f("mobile"));
        if (u == null) throw new Fail("该手机号未注册");
        if (f("password").length() < 6) throw new Fail("密码不能少于6位");
        useCode(f("mobile"), "2", f("code"));
        u.addProperty("password", f("password"));
        msg = "修改成功";
        return null;
    }

    private JsonElement upload(byte[] file) {
        if (file == null || file.length == 0) throw new Fail("请选择图片");
        int id = db.nextUpload++;
        db.files.put(id, file);
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("path", "/uploads/" + id + ".jpg");
        db.t("uploads").add(row);
        msg = "上传成功";
        return row;
    }

    /** 按 id 取一个上传; 不存在则报 error. */
    private JsonObject takeUpload(String id, String error) {
        JsonObject up;
        try { up = db.find("uploads", Integer.parseInt(id.trim())); } catch (NumberFormatException e) { up = null; }
        if (up == null) throw new Fail(error);
        return up;
    }

    private JsonElement changePhoto() {
        me.addProperty("path", s(takeUpload(f("files_id"), "图片不存在,请重新上传"), "path"));
        msg = "修改成功";
        return null;
    }

    // ---- 首页 ----
    private JsonElement userSalary() {
        String month = thisMonth();
        double work = 0, over = 0;
        for (JsonObject c : db.ofUser("clocks", i(me, "id"))) if (s(c, "date").startsWith(month)) work += Store.workedHours(c);
        for (JsonObject o : db.ofUser("overtime", i(me, "id")))
            if (s(o, "start_time").startsWith(month) && i(o, "over_status") == 1) over += dec(o, "overtime_duration").doubleValue();
        BigDecimal wage = dec(me, "hourly_wage");
        BigDecimal pay = wage.multiply(BigDecimal.valueOf(work)).add(wage.multiply(new BigDecimal("1.5")).multiply(BigDecimal.valueOf(over)));
        JsonObject o = new JsonObject();
        o.addProperty("total_hours", num(work + over));
        o.addProperty("predict_money", money(pay));
        return o;
    }

    private JsonElement events() {
        int role = fi("user_role", i(me, "user_role"));
        JsonArray out = new JsonArray();
        for (JsonObject e : newestFirst(db.t("events"), "create_time")) {
            JsonArray roles = e.has("roles") ? e.getAsJsonArray("roles") : new JsonArray();
            boolean visible = roles.size() == 0;
            for (JsonElement r : roles) visible |= r.getAsInt() == role;
            if (visible) out.add(pick(e, "id", "title", "content", "create_time"));
        }
        return out;
    }

    private JsonElement experience() {
        List<JsonObject> rows = newestFirst(db.ofUser("experience", i(me, "id")), "create_time");
        Collections.reverse(rows);
        JsonArray arr = new JsonArray();
        for (JsonObject r : rows) arr.add(pick(r, "position", "create_time"));
        JsonObject o = new JsonObject();
        o.add("data", arr);
        return o;
    }

    private JsonElement projectList() {
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal cash = BigDecimal.ZERO, hours = BigDecimal.ZERO;
        Set<String> cities = new HashSet<>();
        for (JsonObject up : newestFirst(db.ofUser("user_projects", i(me, "id")), "start_time")) {
            JsonObject p = db.find("projects", i(up, "project_id"));
            JsonObject row = pick(up, "id", "start_time", "end_time", "actual_money", "work_hours", "over_hours");
            row.addProperty("item_name", s(p, "item_name"));
            row.addProperty("squad_name", s(p, "squad_name"));
            row.addProperty("item_adders", s(p, "item_adders"));
            if (s(up, "end_time").isEmpty()) row.addProperty("end_time", "至今");
            rows.add(row);
            cash = cash.add(dec(up, "actual_money"));
            hours = hours.add(dec(up, "work_hours")).add(dec(up, "over_hours"));
            if (!s(p, "city").isEmpty()) cities.add(s(p, "city"));
        }
        JsonObject o = page(rows);
        o.addProperty("total_cash", money(cash));
        o.addProperty("total_hours", num(hours.doubleValue()));
        o.addProperty("total_item", String.valueOf(rows.size()));
        o.addProperty("total_city", String.valueOf(cities.size()));
        return o;
    }

    private JsonElement projectInfo() {
        JsonObject up = db.currentUserProject(i(me, "id"));
        if (up == null) throw new Fail("当前暂未参加任何项目");
        JsonObject p = db.find("projects", i(up, "project_id"));
        JsonObject leader = db.find("users", i(p, "leader_id"));
        JsonObject o = pick(p, "item_name", "up_class", "down_class", "principal_name", "principal_mobile", "squad_name",
                "lon", "lat", "clock_scope", "item_status");
        o.addProperty("id", i(up, "id"));
        o.addProperty("real_name", s(leader, "real_name"));
        o.addProperty("mobile", s(leader, "mobile"));
        JsonObject c = db.clockOn(i(me, "id"), today());
        boolean in = c != null && !s(c, "up_time").isEmpty(), out = c != null && !s(c, "down_time").isEmpty();
        o.addProperty("clock_in_time", in ? s(c, "date") + " " + s(c, "up_time") : "");
        o.addProperty("clock_in_adders", in ? s(c, "up_adders") : "");
        o.addProperty("clock_out_time", out ? s(c, "date") + " " + s(c, "down_time") : "");
        o.addProperty("clock_out_adders", out ? s(c, "down_adders") : "");
        return o;
    }

    /** 请求中的项目 id (用户项目 id, 也接受项目 id) 须是当前项目. */
    private JsonObject myProject(String field) {
        JsonObject up = db.currentUserProject(i(me, "id"));
        int id = fi(field, -1);
        if (up == null || (id != i(up, "id") && id != i(up, "project_id"))) throw new Fail("项目不存在或已结束");
        return up;
    }

    private JsonElement clock() {
        if (f("address").isEmpty()) throw new Fail("请打开定位权限");
        JsonObject up = myProject("userproject_id");
        int type = fi("type", 0);
        Date now = new Date();
        JsonObject c = db.clockOn(i(me, "id"), today());
        if (type == 1) {
            if (c != null && !s(c, "up_time").isEmpty()) throw new Fail("今日已打上工卡");
            c = new JsonObject();
            c.addProperty("id", db.nextId("clocks"));
            c.addProperty("user_id", i(me, "id"));
            c.addProperty("user_project_id", i(up, "id"));
            c.addProperty("date", Store.date(now));
            c.addProperty("up_time", Store.time(now));
            c.addProperty("up_adders", f("address"));
            c.addProperty("up_lat", f("lat"));
            c.addProperty("up_lon", f("lon"));
            c.addProperty("down_time", "");
            c.addProperty("down_adders", "");
            db.t("clocks").add(c);
            msg = "上工打卡成功";
        } else if (type == 2) {
            if (c == null || s(c, "up_time").isEmpty()) throw new Fail("请先打上工卡");
            c.addProperty("down_time", Store.time(now));
            c.addProperty("down_adders", f("address"));
            c.addProperty("down_lat", f("lat"));
            c.addProperty("down_lon", f("lon"));
            msg = "下工打卡成功";
        } else {
            throw new Fail("打卡类型错误");
        }
        return null;
    }

    // ---- 加班 ----
    private JsonElement applyOvertime() {
        if (f("title").trim().isEmpty()) throw new Fail("请填写加班标题");
        if (f("reason").trim().isEmpty()) throw new Fail("请填写加班原因");
        JsonObject up = myProject("user_project_id");
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        fmt.setLenient(false);
        long minutes;
        try {
            long span = fmt.parse(f("end_time")).getTime() - fmt.parse(f("start_time")).getTime();
            if (span <= 0) throw new Fail("结束时间不能小于开始时间");
            minutes = form.containsKey("overtime_duration") ? Long.parseLong(f("overtime_duration")) : span / 60000;
        } catch (ParseException | NumberFormatException e) {
            throw new Fail("加班时间格式错误");
        }
        if (minutes <= 0) throw new Fail("加班时长不能为零");
        List<String> photos = new ArrayList<>();
        for (String id : f("files_id").split(",")) {
            if (!id.trim().isEmpty()) photos.add(s(takeUpload(id, "图片不存在,请重新上传"), "path"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", db.nextId("overtime"));
        o.addProperty("user_id", i(me, "id"));
        o.addProperty("user_project_id", i(up, "id"));
        o.addProperty("title", f("title").trim());
        o.addProperty("start_time", f("start_time"));
        o.addProperty("end_time", f("end_time"));
        o.addProperty("reason", f("reason").trim());
        o.addProperty("overtime_duration", num(minutes / 60.0));
        o.addProperty("create_time", Store.dateTime(new Date()));
        o.addProperty("over_status", 2);
        o.addProperty("remarks", "");
        o.add("over_id", Store.strings(photos));
        db.t("overtime").add(o);
        msg = "申请成功,等待审核";
        return null;
    }

    private JsonElement overtimeList() {
        String from = day(f("start_time")), to = day(f("end_time"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : newestFirst(db.ofUser("overtime", i(me, "id")), "create_time")) {
            String d = s(o, "create_time").substring(0, 10);
            if ((from.isEmpty() || d.compareTo(from) >= 0) && (to.isEmpty() || d.compareTo(to) <= 0)) rows.add(o);
        }
        return page(rows, "id", "title", "overtime_duration", "create_time", "over_status", "over_id");
    }

    private List<JsonObject> squadOvertime() {
        Map<Integer, JsonObject> squad = db.squad(i(me, "id"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : db.t("overtime")) if (squad.containsKey(i(o, "user_id"))) out.add(o);
        return out;
    }

    private JsonElement overtimeExamineList() {
        leader();
        boolean pending = fi("status", 2) == 2;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : newestFirst(squadOvertime(), "create_time")) {
            if ((i(o, "over_status") == 2) != pending) continue;
            JsonObject r = pick(o, "id", "title", "start_time", "end_time", "reason", "overtime_duration", "over_status", "remarks", "over_id");
            r.addProperty("real_name", s(db.find("users", i(o, "user_id")), "real_name"));
            r.addProperty("up_class", s(o, "start_time"));
            rows.add(r);
        }
        return page(rows);
    }

    private JsonElement overtimeExamine() {
        leader();
        JsonObject o = null;
        for (JsonObject x : squadOvertime()) if (i(x, "id") == fi("id", -1)) o = x;
        if (o == null) throw new Fail("加班申请不存在");
        if (i(o, "over_status") != 2) throw new Fail("该申请已处理");
        int state = fi("state", -1);
        if (state != 0 && state != 1) throw new Fail("审批状态错误");
        o.addProperty("over_status", state);
        o.addProperty("remarks", f("msg"));
        notify(i(o, "user_id"), "加班审批结果", "您的加班申请《" + s(o, "title") + "》" + (state == 1 ? "已通过" : "未通过")
                + (f("msg").isEmpty() ? "" : "\\n审批意见: " + f("msg")));
        msg = state == 1 ? "已通过" : "已拒绝";
        return null;
    }

    // ---- 消息 ----
    private void notify(int userId, String title, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("id", db.nextId("messages"));
        m.addProperty("user_id", userId);
        m.addProperty("title", title);
        m.addProperty("message", text);
        m.addProperty("create_time", Store.dateTime(new Date()));
        m.addProperty("is_read", 0);
        db.t("messages").add(m);
    }

    private JsonElement messageCount() {
        int n = 0;
        for (JsonObject m : db.ofUser("messages", i(me, "id"))) if (i(m, "is_read") == 0) n++;
        JsonObject o = new JsonObject();
        o.addProperty("message_num", n);
        return o;
    }

    private JsonElement messageList() {
        return page(newestFirst(db.ofUser("messages", i(me, "id")), "create_time"), "id", "title", "message", "create_time", "is_read");
    }

    private JsonElement readMessage() {
        JsonObject m = db.find("messages", fi("message_id", -1));
        if (m == null || i(m, "user_id") != i(me, "id")) throw new Fail("消息不存在");
        m.addProperty("is_read", 1);
        msg = "已读";
        return null;
    }

    // ---- 审核 (班组长) ----
    private void leader() {
        if (i(me, "user_role") < 4) throw new Fail("无权限");
    }

    private int myProjectId() {
        return i(db.currentUserProject(i(me, "id")), "project_id");
    }

    private JsonElement examineCount() {
        leader();
        int pay = 0, ove = 0, bor = 0;
        for (JsonObject b : db.t("batches")) if (i(b, "project_id") == myProjectId() && i(b, "status") == 0) pay++;
        for (JsonObject o : squadOvertime()) if (i(o, "over_status") == 2) ove++;
        for (JsonObject g : squadGoods()) if (i(g, "borrow_status") >= 3) bor++;
        JsonObject o = new JsonObject();
        o.addProperty("pay", pay);
        o.addProperty("ove", ove);
        o.addProperty("bor", bor);
        return o;
    }

    private JsonElement clockDetails() {
        leader();
        String d = f("time").isEmpty() ? today() : day(f("time"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : db.squad(i(me, "id")).values()) {
            JsonObject c = db.clockOn(i(u, "id"), d);
            if (c == null) continue;
            JsonObject r = new JsonObject();
            r.addProperty("id", i(c, "id"));
            r.addProperty("real_name", s(u, "real_name"));
            r.addProperty("up_time", s(c, "up_time").isEmpty() ? "未打卡" : s(c, "up_time"));
            r.addProperty("down_time", s(c, "down_time").isEmpty() ? "未打卡" : s(c, "down_time"));
            List<JsonObject> ot = overtimeOn(i(u, "id"), d);
            r.addProperty("overtime_duration", ot.isEmpty() ? "0" : s(ot.get(0), "overtime_duration"));
            r.addProperty("over_cause", ot.isEmpty() ? "" : s(ot.get(0), "reason"));
            r.addProperty("over_status", ot.isEmpty() ? -1 : i(ot.get(0), "over_status"));
            rows.add(r);
        }
        return page(rows);
    }

    private List<JsonObject> overtimeOn(int userId, String day) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : db.ofUser("overtime", userId)) if (s(o, "start_time").startsWith(day)) out.add(o);
        return out;
    }

    private JsonElement teamRecord() {
        leader();
        Map<Integer, JsonObject> squad = db.squad(i(me, "id"));
        JsonArray rows = new JsonArray();
        for (String d : daysOf(fi("year", 0), fi("month", 0))) {
            int arrived = 0;
            boolean any = false;
            JsonArray ot = new JsonArray();
            for (JsonObject u : squad.values()) {
                JsonObject c = db.clockOn(i(u, "id"), d);
                any |= c != null;
                if (c != null && !s(c, "up_time").isEmpty()) arrived++;
                for (JsonObject o : overtimeOn(i(u, "id"), d)) {
                    JsonObject r = pick(o, "id", "overtime_duration", "over_status");
                    r.addProperty("real_name", s(u, "real_name"));
                    ot.add(r);
                }
            }
            if (!any) continue;
            JsonObject row = new JsonObject();
            row.addProperty("work_date", String.valueOf(Integer.parseInt(d.substring(8))));
            row.addProperty("should_num", squad.size());
            row.addProperty("arrived_num", arrived);
            row.add("overtime_data", ot);
            rows.add(row);
        }
        JsonObject o = new JsonObject();
        o.add("data", rows);
        return o;
    }

    /** 本月考勤统计: 日均工时, 迟到次数, 早退次数. */
    private JsonElement timeFigures(Set<Integer> users) {
        double hours = 0;
        int days = 0, late = 0, early = 0;
        for (JsonObject c : db.t("clocks")) {
            if (!users.contains(i(c, "user_id")) || !s(c, "date").startsWith(thisMonth())) continue;
            JsonObject p = projectOfClock(c);
            int up = Store.seconds(s(c, "up_time")), down = Store.seconds(s(c, "down_time"));
            if (up >= 0 && up > Store.seconds(s(p, "up_class"))) late++;
            if (down >= 0 && down < Store.seconds(s(p, "down_class"))) early++;
            if (up >= 0 && down >= 0) { hours += Store.workedHours(c); days++; }
        }
        JsonObject o = new JsonObject();
        o.addProperty("mean", num(days == 0 ? 0 : hours / days));
        o.addProperty("late", String.valueOf(late));
        o.addProperty("early", String.valueOf(early));
        return o;
    }

    private JsonObject projectOfClock(JsonObject c) {
        JsonObject up = db.find("user_projects", i(c, "user_project_id"));
        if (up == null) up = db.currentUserProject(i(c, "user_id"));
        JsonObject p = db.find("projects", i(up, "project_id"));
        if (p == null) {
            p = new JsonObject();
            p.addProperty("up_class", "08:00");
            p.addProperty("down_class", "17:00");
        }
        return p;
    }

    private JsonElement workRecord() {
        int uid = i(me, "id");
        JsonArray rows = new JsonArray();
        for (String d : daysOf(fi("year", 0), fi("month", 0))) {
            JsonObject c = db.clockOn(uid, d);
            List<JsonObject> ot = overtimeOn(uid, d);
            if (c == null && ot.isEmpty()) continue;
            JsonObject p = c != null ? projectOfClock(c) : db.find("projects", myProjectId());
            JsonObject row = new JsonObject();
            row.addProperty("work_date", String.valueOf(Integer.parseInt(d.substring(8))));
            row.addProperty("up_class", s(p, "up_class"));
            row.addProperty("down_class", s(p, "down_class"));
            row.addProperty("up_time", c == null || s(c, "up_time").isEmpty() ? "0" : s(c, "up_time"));
            row.addProperty("down_time", c == null || s(c, "down_time").isEmpty() ? "0" : s(c, "down_time"));
            row.addProperty("work_duration", num(c == null ? 0 : Store.workedHours(c)));
            JsonArray arr = new JsonArray();
            for (JsonObject o : ot) arr.add(pick(o, "overtime_duration", "over_status"));
            row.add("overtime_data", arr);
            rows.add(row);
        }
        JsonObject o = new JsonObject();
        o.add("data", rows);
        return o;
    }

    // ---- 工资 (班组长) ----
    private JsonObject myBatch(int id) {
        JsonObject b = db.find("batches", id);
        if (b == null || i(b, "project_id") != myProjectId()) throw new Fail("工资批次不存在");
        return b;
    }

    private List<JsonObject> rowsOf(int batchId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : db.t("salary_rows")) if (i(r, "pid") == batchId) out.add(r);
        return out;
    }

    private JsonElement salaryPending() {
        leader();
        int status = fi("type", 0) == 0 ? 0 : 1;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : newestFirst(db.t("batches"), "create_time")) {
            if (i(b, "project_id") != myProjectId() || i(b, "status") != status) continue;
            JsonObject r = pick(b, "id", "description", "create_time");
            r.addProperty("population", rowsOf(i(b, "id")).size());
            rows.add(r);
        }
        return page(rows);
    }

    private JsonElement salaryDetails() {
        leader();
        JsonObject b = myBatch(fi("pid", -1));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : rowsOf(i(b, "id"))) if (i(b, "status") == 1 || !r.get("edited").getAsBoolean()) rows.add(r);
        return page(rows, "id", "pid", "real_name", "work_hours", "over_hours", "should_money", "deduct_money", "actual_money", "remark");
    }

    private JsonElement salaryEdit() {
        leader();
        JsonObject r = db.find("salary_rows", fi("id", -1));
        if (r == null || i(r, "pid") != fi("pid", -1)) throw new Fail("工资记录不存在");
        JsonObject b = myBatch(i(r, "pid"));
        String[] fields = {"work_hours", "over_hours", "should_money", "deduct_money", "actual_money"};
        for (String k : fields) {
            try { new BigDecimal(f(k).trim()); } catch (NumberFormatException e) { throw new Fail("请正确填写数据"); }
        }
        for (String k : fields) r.addProperty(k, f(k).trim());
        r.addProperty("remark", f("remark"));
        r.addProperty("edited", true);
        boolean all = true;
        for (JsonObject x : rowsOf(i(b, "id"))) all &= x.get("edited").getAsBoolean();
        if (all) b.addProperty("status", 1);
        msg = "修改成功";
        return null;
    }

    // ---- 借用物品 ----
    private JsonElement borrowList() {
        Set<String> wanted = new HashSet<>(Arrays.asList(f("borrow_status").replace(" ", "").split(",")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : newestFirst(db.ofUser("goods", i(me, "id")), "create_time"))
            if (f("borrow_status").isEmpty() || wanted.contains(s(g, "borrow_status"))) rows.add(g);
        return page(rows, "id", "borrow_content", "borrow_status", "create_time");
    }

    private JsonElement borrowReturn() {
        JsonObject g = db.find("goods", fi("id", -1));
        if (g == null || i(g, "user_id") != i(me, "id")) throw new Fail("物品不存在");
        if (i(g, "borrow_status") != 1) throw new Fail("该物品当前不可归还");
        g.addProperty("borrow_status", 4);
        msg = "已提交归还申请";
        return null;
    }

    private JsonElement borrowApply() {
        if (f("borrow_content").trim().isEmpty()) throw new Fail("请输入借用物品");
        JsonObject g = new JsonObject();
        g.addProperty("id", db.nextId("goods"));
        g.addProperty("user_id", i(me, "id"));
        g.addProperty("borrow_content", f("borrow_content").trim());
        g.addProperty("borrow_status", 3);
        g.addProperty("create_time", Store.dateTime(new Date()));
        db.t("goods").add(g);
        msg = "申请成功,等待审核";
        return null;
    }

    private List<JsonObject> squadGoods() {
        Map<Integer, JsonObject> squad = db.squad(i(me, "id"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : db.t("goods")) if (squad.containsKey(i(g, "user_id"))) out.add(g);
        return out;
    }

    private JsonElement borrowExamineList() {
        leader();
        int type = fi("type", 1);
        if (type != 1 && type != 2) throw new Fail("参数错误");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : newestFirst(squadGoods(), "create_time")) {
            if ((i(g, "borrow_status") >= 3) != (type == 1)) continue;
            JsonObject r = pick(g, "id", "borrow_content", "borrow_status", "create_time");
            r.addProperty("real_name", s(db.find("users", i(g, "user_id")), "real_name"));
            rows.add(r);
        }
        return page(rows);
    }

    /** 借用审核中 (3) → 0 未通过 / 1 待归还; 归还审核中 (4) → 2 已归还 / 3 归还不通过 (仍为待归还 1). */
    private JsonElement borrowExamine() {
        leader();
        JsonObject g = null;
        for (JsonObject x : squadGoods()) if (i(x, "id") == fi("id", -1)) g = x;
        if (g == null) throw new Fail("申请不存在");
        int from = i(g, "borrow_status"), to = fi("borrow_status", -1);
        if (from != 3 && from != 4) throw new Fail("该申请已处理");
        if (from == 3 ? to != 0 && to != 1 : to != 2 && to != 3) throw new Fail("审核状态错误");
        g.addProperty("borrow_status", to == 3 ? 1 : to);
        g.addProperty("remarks", f("msg"));
        msg = to == 1 || to == 2 ? "已通过" : "已拒绝";
        return null;
    }

    // ---- 银行卡, 提现密码 ----
    private JsonElement bankInfo() {
        if (!me.has("bank")) throw new Fail("暂未绑定银行卡");
        JsonObject o = pick(me.getAsJsonObject("bank"), "bank_card", "bank", "bin", "mobile", "img_path");
        o.addProperty("real_name", s(me, "real_name"));
        o.addProperty("id_card", s(me, "real_num"));
        return o;
    }

    private JsonElement bankEdit() {
        if (f("bank").isEmpty() || f("bin").isEmpty() || f("mobile").isEmpty()) throw new Fail("请完善银行卡信息");
        if (!f("bank_card").replace(" ", "").matches("\\d{12,19}")) throw new Fail("银行卡号格式错误");
        if (!f("id_card").trim().equalsIgnoreCase(s(me, "real_num"))) throw new Fail("身份证号不符");
        JsonObject img = takeUpload(f("img_id"), "请上传银行卡照片");
        useCode(f("mobile"), "4", f("code"));
        JsonObject bank = new JsonObject();
        bank.addProperty("bank_card", f("bank_card").replace(" ", ""));
        bank.addProperty("bank", f("bank"));
        bank.addProperty("bin", f("bin"));
        bank.addProperty("mobile", f("mobile"));
        bank.addProperty("img_path", s(img, "path"));
        me.add("bank", bank);
        msg = "修改成功";
        return null;
    }

    private JsonElement bankPassword() {
        if (!f("mobile").equals(s(me, "mobile"))) throw new Fail("手机号与账号不符");
        if (!f("pwd").matches("\\d{6}")) throw new Fail("提现密码须为6位数字");
        if (!f("pwd").equals(f("confirm_pwd"))) throw new Fail("两次密码不一致");
        useCode(f("mobile"), "3", f("code"));
        me.addProperty("bank_pwd", f("pwd"));
        msg = "设置成功";
        return null;
    }

    // ---- 培训, 账户, 钱包 ----
    private JsonElement trainingList() {
        String name = f("train_name"), status = f("train_status").replace(" ", "");
        if (!status.isEmpty() && !status.matches("[\\d,]+")) { name = status; status = ""; } // 按课程名传来的也当名称过滤
        Set<String> wanted = new HashSet<>(Arrays.asList(status.split(",")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : db.t("courses")) {
            if (c.has("user_id") && i(c, "user_id") != i(me, "id")) continue;
            if (!name.isEmpty() && !s(c, "train_name").contains(name)) continue;
            if (!status.isEmpty() && !wanted.contains(s(c, "train_status"))) continue;
            rows.add(c);
        }
        return page(rows, "id", "train_name", "train_content", "up_time", "end_time", "train_status");
    }

    private JsonElement cancelAccount() {
        if (!f("mobile").equals(s(me, "mobile"))) throw new Fail("手机号与账号不符");
        db.t("users").remove(me);
        for (Iterator<Integer> it = db.tokens.values().iterator(); it.hasNext(); ) if (it.next() == i(me, "id")) it.remove();
        msg = "注销成功";
        return null;
    }

    private JsonElement walletList() {
        String from = day(f("start_time")), to = day(f("end_time"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject w : newestFirst(db.ofUser("wallet", i(me, "id")), "create_time")) {
            String d = s(w, "create_time").substring(0, 10);
            if ((from.isEmpty() || d.compareTo(from) >= 0) && (to.isEmpty() || d.compareTo(to) <= 0)) rows.add(w);
        }
        return page(rows, "id", "type", "money", "create_time");
    }

    private JsonElement thirdparty() {
        if (f("type").isEmpty() || f("openid").isEmpty() || f("unionid").isEmpty()) throw new Fail("绑定信息不完整");
        JsonObject t = new JsonObject();
        t.addProperty("type", f("type"));
        t.addProperty("openid", f("openid"));
        t.addProperty("unionid", f("unionid"));
        me.add("third", t);
        msg = "绑定成功";
        return null;
    }

    private JsonElement withdraw() {
        if (!me.has("third")) throw new Fail("请先绑定提现账户");
        if (s(me, "bank_pwd").isEmpty()) throw new Fail("请先设置提现密码");
        if (!s(me, "bank_pwd").equals(f("voucher"))) throw new Fail("提现密码错误");
        if (!f("mobile").equals(s(me, "mobile"))) throw new Fail("手机号与账号不符");
        checkCode(f("mobile"), "5", f("code"));
        BigDecimal price, balance = dec(me, "user_money");
        try { price = new BigDecimal(f("price").trim()); } catch (NumberFormatException e) { throw new Fail("请输入正确的提现金额"); }
        if (price.signum() <= 0 || price.scale() > 2) throw new Fail("请输入正确的提现金额");
        if (price.compareTo(balance) > 0) throw new Fail("余额不足");
        useCode(f("mobile"), "5", f("code"));
        me.addProperty("user_money", money(balance.subtract(price)));
        JsonObject w = new JsonObject();
        w.addProperty("id", db.nextId("wallet"));
        w.addProperty("user_id", i(me, "id"));
        w.addProperty("type", 2);
        w.addProperty("money", money(price));
        w.addProperty("create_time", Store.dateTime(new Date()));
        db.t("wallet").add(w);
        msg = "提现成功";
        return null;
    }

    // ---- 工具 ----
    private static JsonObject answer(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    private String f(String k) {
        String v = form.get(k);
        return v == null ? "" : v;
    }

    private int fi(String k, int def) {
        try { return Integer.parseInt(f(k).trim()); } catch (NumberFormatException e) { return def; }
    }

    /** 分页: {total, current_page, data}; keys 给出时每行只取这些字段. */
    private JsonObject page(List<JsonObject> rows, String... keys) {
        int size = fi("list_rows", 10), page = Math.max(1, fi("page", 1));
        if (size <= 0) size = 10;
        JsonArray arr = new JsonArray();
        for (int k = (page - 1) * size; k < Math.min(rows.size(), page * size); k++)
            arr.add(keys.length == 0 ? rows.get(k) : pick(rows.get(k), keys));
        JsonObject o = new JsonObject();
        o.addProperty("total", rows.size());
        o.addProperty("current_page", page);
        o.add("data", arr);
        return o;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, final String key) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.sort(out, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                int c = s(b, key).compareTo(s(a, key));
                return c != 0 ? c : i(b, "id") - i(a, "id");
            }
        });
        return out;
    }

    private static String today() { return Store.date(new Date()); }

    private static String thisMonth() { return today().substring(0, 8); }

    /** "yyyy-M-d" 或 "yyyy-MM-dd" → "yyyy-MM-dd"; 空串保持为空. */
    private static String day(String s) {
        if (s.trim().isEmpty()) return "";
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy-M-d");
            in.setLenient(false);
            return Store.date(in.parse(s.trim()));
        } catch (ParseException e) {
            throw new Fail("日期格式错误");
        }
    }

    /** 某年某月的每一天 ("yyyy-MM-dd"). */
    private static List<String> daysOf(int year, int month) {
        if (month < 1 || month > 12 || year < 1970) throw new Fail("日期格式错误");
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        List<String> out = new ArrayList<>();
        while (c.get(Calendar.MONTH) == month - 1) {
            out.add(Store.date(c.getTime()));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return out;
    }
}
