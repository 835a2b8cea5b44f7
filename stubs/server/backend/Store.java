// Stand-in for the app's backend: the in-memory state, seeded from stubs/server/seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 内存中的数据表 (每行一个 JsonObject), 以及读种子数据时的相对日期换算. */
class Store {
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();        // user_token -> user id
    final Map<String, String> codes = new HashMap<>();          // mobile|type -> 未用过的短信验证码
    final Map<String, String> lastCodes = new HashMap<>();      // mobile|type -> 最近生成的验证码
    final Map<Integer, byte[]> files = new HashMap<>();         // 上传 id -> 内容
    int nextUpload = 1;

    /** 种子文件: 系统属性 backend.seed, 否则相对工作目录的 stubs/server/seed.json. */
    static String seedPath() {
        return System.getProperty("backend.seed", "stubs/server/seed.json");
    }

    void load() throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(seedPath())), StandardCharsets.UTF_8);
        JsonObject root = new JsonParser().parse(materialiseDates(text, new Date())).getAsJsonObject();
        tables.clear(); tokens.clear(); codes.clear(); lastCodes.clear(); files.clear();
        nextUpload = 1;
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (!e.getValue().isJsonArray() || e.getKey().startsWith("_")) continue;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement r : e.getValue().getAsJsonArray()) rows.add(r.getAsJsonObject());
            tables.put(e.getKey(), rows);
        }
        // 打卡记录: 补 id 与 user_project_id; 今天的记录去掉晚于此刻的时间
        String today = date(new Date()), now = time(new Date());
        int id = 1;
        for (JsonObject c : t("clocks")) {
            if (!c.has("id")) c.addProperty("id", id);
            id = Math.max(id, i(c, "id")) + 1;
            if (!c.has("user_project_id")) {
                JsonObject up = currentUserProject(i(c, "user_id"));
                c.addProperty("user_project_id", up == null ? 0 : i(up, "id"));
            }
            if (s(c, "date").equals(today)) {
                if (s(c, "down_time").compareTo(now) > 0) { c.addProperty("down_time", ""); c.addProperty("down_adders", ""); }
                if (s(c, "up_time").compareTo(now) > 0) c.addProperty("up_time", now);
            }
        }
    }

    /** {today±N}, {month-N}, {prev+N}, {ts:today±N} 换成具体日期 (见 seed.json 的 _comment). */
    static String materialiseDates(String text, Date now) {
        Matcher m = Pattern.compile("\\{(ts:)?(today|month|prev)([+-]\\d+)\\}").matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            int n = Integer.parseInt(m.group(3).replace("+", ""));
            Calendar c = Calendar.getInstance();
            c.setTime(now);
            int month = c.get(Calendar.MONTH);
            if (m.group(2).equals("prev")) { // 上个月的第 N 天
                c.add(Calendar.MONTH, -1);
                c.set(Calendar.DAY_OF_MONTH, n);
            } else {
                c.add(Calendar.DAY_OF_MONTH, n);
            }
            if (m.group(2).equals("month") && c.get(Calendar.MONTH) != month) { // 跨出本月: 改为今天之后
                c.setTime(now);
                c.add(Calendar.DAY_OF_MONTH, -n);
            }
            String v;
            if (m.group(1) != null) {
                c.set(Calendar.HOUR_OF_DAY, 9); c.set(Calendar.MINUTE, 0); c.set(Calendar.SECOND, 0);
                v = String.valueOf(c.getTimeInMillis() / 1000);
            } else {
                v = date(c.getTime());
            }
            m.appendReplacement(out, v);
        }
        m.appendTail(out);
        return out.toString();
    }

    // ---- 表与行 ----
    List<JsonObject> t(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) tables.put(name, rows = new ArrayList<>());
        return rows;
    }

    JsonObject find(String table, int id) {
        for (JsonObject r : t(table)) if (i(r, "id") == id) return r;
        return null;
    }

    int nextId(String table) {
        int max = 0;
        for (JsonObject r : t(table)) max = Math.max(max, i(r, "id"));
        return max + 1;
    }

    List<JsonObject> ofUser(String table, int userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : t(table)) if (i(r, "user_id") == userId) out.add(r);
        return out;
    }

    JsonObject userByMobile(String mobile) {
        for (JsonObject u : t("users")) if (s(u, "mobile").equals(mobile)) return u;
        return null;
    }

    JsonObject currentUserProject(int userId) {
        for (JsonObject up : ofUser("user_projects", userId)) if (up.has("current") && up.get("current").getAsBoolean()) return up;
        return null;
    }

    /** 与该用户同在当前项目的 (仍存在的) 用户, 即班组成员, 按 id 排序. */
    Map<Integer, JsonObject> squad(int userId) {
        Map<Integer, JsonObject> out = new LinkedHashMap<>();
        JsonObject mine = currentUserProject(userId);
        if (mine == null) return out;
        for (JsonObject u : t("users")) {
            JsonObject up = currentUserProject(i(u, "id"));
            if (up != null && i(up, "project_id") == i(mine, "project_id")) out.put(i(u, "id"), u);
        }
        return out;
    }

    JsonObject clockOn(int userId, String day) {
        for (JsonObject c : ofUser("clocks", userId)) if (s(c, "date").equals(day)) return c;
        return null;
    }

    // ---- 小工具 ----
    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String k) {
        String v = s(o, k);
        try { return v.isEmpty() ? 0 : Integer.parseInt(v); } catch (NumberFormatException e) { return 0; }
    }

    static BigDecimal dec(JsonObject o, String k) {
        try { return new BigDecimal(s(o, k)); } catch (NumberFormatException e) { return BigDecimal.ZERO; }
    }

    /** 数字 → 字符串, 最多两位小数, 去掉末尾的 0 ("1.5", "8"). */
    static String num(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, from.has(k) ? from.get(k) : null);
        return o;
    }

    static JsonArray strings(List<String> list) {
        JsonArray a = new JsonArray();
        for (String x : list) a.add(x);
        return a;
    }

    static String date(Date d) { return new SimpleDateFormat("yyyy-MM-dd").format(d); }
    static String time(Date d) { return new SimpleDateFormat("HH:mm:ss").format(d); }
    static String dateTime(Date d) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d); }

    /** "HH:mm[:ss]" → 当天秒数; 空串为 -1. */
    static int seconds(String hms) {
        if (hms == null || hms.isEmpty()) return -1;
        String[] p = hms.split(":");
        return Integer.parseInt(p[0]) * 3600 + Integer.parseInt(p[1]) * 60 + (p.length > 2 ? Integer.parseInt(p[2]) : 0);
    }

    /** 一条打卡记录的工作小时数 (上下班都有时), 否则 0. */
    static double workedHours(JsonObject clock) {
        int up = seconds(s(clock, "up_time")), down = seconds(s(clock, "down_time"));
        return up < 0 || down < up ? 0 : (down - up) / 3600.0;
    }
}
