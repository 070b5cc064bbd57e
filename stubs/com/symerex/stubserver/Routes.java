/*
 * Registers handlers for the app's API paths with on, some keyed with a leading "get " or "post ",
 * and changes db's in-memory tables directly. State made by one call, such as balances, orders,
 * likes or task logs, is therefore seen by the next. Handlers call r.user() where a session is
 * required and r.userOrNull() where it is optional, and they report errors by throwing Fail with a
 * status code. The helpers build insertion-ordered objects and cut lists into page shapes, while
 * own and ins reject rows of another user or institution. register should run once, since
 * lessonOrders turns seeded o_pay_time dates into epoch seconds, which a second pass would no
 * longer find in that date format.
 */
package com.symerex.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import static com.symerex.stubserver.StubServer.Fail;
import static com.symerex.stubserver.StubServer.Req;
import static com.symerex.stubserver.StubServer.db;
import static com.symerex.stubserver.StubServer.on;

/**
 * Part of the stand-in backend (see StubServer): the handlers of the app's routes, as ApiService
 * declares them (paths, form and query fields), over the in-memory tables seeded from seed.json.
 */
class Routes {

    // ---------------------------------------------------------------- helpers

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String day(int daysAgo) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - daysAgo * 86400000L));
    }

    /** "yyyy-MM-dd HH:mm:ss" as the epoch seconds that the app's DateUtils formats. */
    static String secs(String time) {
        try {
            return time == null ? null : String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 1000);
        } catch (java.text.ParseException e) {
            return time;
        }
    }

    static BigDecimal money(Object v) {
        try {
            return new BigDecimal(String.valueOf(v)).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (Exception e) {
            throw new Fail(400, "bad amount");
        }
    }

    static List<JSONObject> filter(List<JSONObject> l, Predicate<JSONObject> p) {
        List<JSONObject> out = new ArrayList<>();
        synchronized (l) {
            for (JSONObject o : l) if (p.test(o)) out.add(o);
        }
        return out;
    }

    static boolean eq(JSONObject o, String k, Object v) {
        return String.valueOf(v).equals(o.getString(k));
    }

    static boolean has(JSONObject o, String k, String text) {
        return text == null || String.valueOf(o.getString(k)).contains(text);
    }

    static List<JSONObject> slice(List<JSONObject> l, int page, int per) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * per);
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + per)));
    }

    static int lastPage(int total, int per) {
        return Math.max(1, (total + per - 1) / per);
    }

    /** The page shape of PagedData and the *ListModel classes: total, per_page, current_page, last_page, data. */
    static JSONObject paged(List<JSONObject> l, int page, int per) {
        page = Math.max(page, 1);
        return obj("total", String.valueOf(l.size()), "per_page", String.valueOf(per), "current_page", String.valueOf(page),
                "last_page", String.valueOf(lastPage(l.size(), per)), "data", slice(l, page, per));
    }

    static JSONObject paged(Req r, List<JSONObject> l) {
        return paged(l, r.num("fenyePage", r.num("page", 1)), r.num("limit", 10));
    }

    /** The "pagination[page]"/"pagination[count]" routes. */
    static List<JSONObject> pageOf(Req r, List<JSONObject> l) {
        return slice(l, r.num("pagination[page]", 1), r.num("pagination[count]", 10));
    }

    static JSONObject listOf(Req r, List<JSONObject> l) {
        int count = r.num("pagination[count]", 10), page = r.num("pagination[page]", 1);
        return obj("list", pageOf(r, l), "paginated", obj("total", l.size(), "count", count, "more", page * count < l.size() ? 1 : 0));
    }

    /** The pageIndex/pageTotal shape of the shop's lists. */
    static JSONObject shopPage(String key, Req r, List<JSONObject> l) {
        int page = r.num("page", 1);
        return obj(key, slice(l, page, 10), "pageIndex", String.valueOf(Math.max(page, 1)),
                "pageTotal", String.valueOf(lastPage(l.size(), 10)), "total", String.valueOf(l.size()));
    }

    static JSONObject view(JSONObject user, String token) {
        JSONObject v = new JSONObject(true);
        v.putAll(user);
        v.remove("password");
        v.remove("paypassword");
        v.remove("openid");
        v.remove("pay_checked");
        if (token != null) v.put("token", token);
        return v;
    }

    static JSONObject login(JSONObject user) {
        return view(user, db.login(user));
    }

    static JSONObject own(String table, String key, String value, JSONObject u) {
        JSONObject o = db.get(table, key, value);
        if (!eq(o, "user_id", u.getString("id"))) throw new Fail(404, "not found: " + key);
        return o;
    }

    static JSONObject ins(Req r, String table, String key, String value) {
        JSONObject o = db.get(table, key, value);
        if (!eq(o, "institution_id", r.user().getString("ins_id"))) throw new Fail(403, "not your institution");
        return o;
    }

    static List<JSONObject> mine(String table, JSONObject u) {
        return db.where(table, "user_id", u.getString("id"));
    }

    static void phone(String p) {
        if (p == null || !p.matches("1\\d{10}")) throw new Fail(400, "wrong phone number");
    }

    static void log(JSONObject u, String logtype, BigDecimal number, String title) {
        db.add("balance_logs", "id", obj("user_id", u.getString("id"), "logtype_id", logtype, "number", number.toPlainString(),
                "title", title, "balance", u.getString("balance"), "create_time", now()));
    }

    static void addBalance(JSONObject u, BigDecimal d) {
        BigDecimal b = money(u.getString("balance")).add(d);
        if (b.signum() < 0) throw new Fail(405, "balance not enough");
        u.put("balance", b.toPlainString());
    }

    static JSONObject toggle(String table, JSONObject u, String key, String value, String type) {
        List<JSONObject> l = filter(db.table(table), o -> eq(o, "user_id", u.getString("id")) && eq(o, key, value) && eq(o, "type", type));
        if (l.isEmpty()) db.add(table, "id", obj("user_id", u.getString("id"), key, value, "type", type, "create_time", now()));
        else db.table(table).removeAll(l);
        return obj("iscollect", l.isEmpty() ? "1" : "0");
    }

    static JSONObject share(String title, String description, String image, String link, String storeId) {
        return obj("title", title, "description", description, "cover_image", image, "jumplink", link, "store_id", storeId);
    }

    static String link(String path) {
        return db.config.getString("share_host") + path;
    }

    // ---------------------------------------------------------------- routes

    static void register() {
        users();
        community();
        schools();
        lessonOrders();
        institution();
        shop();
        customer();
    }

    static void users() {
        on("customer/login/account", r -> {
            JSONObject u = db.find("users", "telephone", r.need("phone"));
            if (u == null || !r.need("password").equals(u.getString("password"))) throw new Fail(401, "wrong phone or password");
            return login(u);
        });
        on("my/login/getsms", r -> {
            String p = r.param("telephone");
            phone(p);
            String code = db.issueSms(p);
            System.out.println("[stub sms] " + p + " (" + r.param("smstype") + "): " + code);
            return obj("telephone", p);
        });
        on("my/login/smslogin", r -> {
            String p = r.param("telephone");
            phone(p);
            db.checkSms(p, r.param("code"));
            JSONObject u = db.find("users", "telephone", p);
            if (u == null) u = db.add("users", "id", obj("telephone", p, "nickname", p, "balance", "0.00", "experience", 0));
            if (r.param("clientid") != null) u.put("clientid", r.param("clientid"));
            return login(u);
        });
        on("user/signup", r -> {
            String p = r.param("name");
            phone(p);
            if (db.find("users", "telephone", p) != null) throw new Fail(409, "phone already registered");
            if (!r.need("password").equals(r.param("repassword"))) throw new Fail(400, "passwords differ");
            db.checkSms(p, r.param("captcha"));
            return login(db.add("users", "id", obj("telephone", p, "nickname", p, "password", r.param("password"), "balance", "0.00", "experience", 0)));
        });
        on("customer/forgot/smscheck", r -> {
            String p = r.need("phone");
            String code = r.param("smscode");
            if (code == null || !code.equals(db.smsCode(p))) throw new Fail(402, "wrong SMS code");
            return obj("phone", p);
        });
        on("customer/info/chagepassword", r -> {
            JSONObject u = db.get("users", "telephone", r.need("phone"));
            String pw = r.need("password");
            db.checkSms(r.param("phone"), r.param("smscode"));
            u.put("password", pw);
            return null;
        });
        on("customer/forgot/getresetpassword", r -> {
            JSONObject u = db.get("users", "telephone", r.need("phone"));
            if (!r.need("password").equals(r.param("repassword"))) throw new Fail(400, "passwords differ");
            db.checkSms(r.param("phone"), r.param("smscode"));
            u.put("password", r.param("password"));
            return null;
        });
        on("customer/login/bindingphone", r -> {
            String p = r.param("phone");
            phone(p);
            db.checkSms(p, r.param("smscode"));
            JSONObject u = r.param("customer_id") != null ? db.get("users", "id", r.param("customer_id")) : r.user();
            JSONObject other = db.find("users", "telephone", p);
            if (other != null && other != u) throw new Fail(409, "phone already bound");
            u.put("telephone", p);
            return login(u);
        });
        on("my/login/userthirdparty", r -> {
            String openid = r.need("openid");
            r.need("accessToken");
            JSONObject u = db.find("users", "openid", openid);
            if (u == null) u = db.add("users", "id", obj("openid", openid, "nickname", "user" + openid, "balance", "0.00", "experience", 0));
            JSONObject v = login(u);
            v.put("customer_id", u.getString("id"));
            v.put("is_bind", u.getString("telephone") == null ? "0" : "1");
            return v;
        });
        on("my/userinfo/insinfo", r -> view(r.user(), null));
        on("get institution.json", r -> db.config.get("update"));
        on("my/userinfo/useredit", r -> {
            JSONObject u = r.user();
            if (r.param("nickname") != null) u.put("nickname", r.param("nickname"));
            else u.put("avatar_img", r.need("avatar_img"));
            return view(u, null);
        });
        on("user/certification", r -> {
            JSONObject u = r.user();
            return db.add("certifications", "id", obj("user_id", u.getString("id"), "authenticator", r.need("authenticator"), "status", "0", "create_time", now()));
        });
        on("user/authentication_list", r -> obj("list", mine("certifications", r.user())));
        on("get my/userinfo/setpaypwassword", r -> obj("ispaypassword", r.user().getString("paypassword") == null ? "0" : "1"));
        on("post my/userinfo/setpaypwassword", r -> {
            JSONObject u = r.user();
            String old = u.getString("paypassword");
            if (old != null && !old.equals(r.param("ispaypassword"))) throw new Fail(403, "wrong pay password");
            String pw = r.need("paypassword");
            if (!pw.matches("\\d{6}")) throw new Fail(400, "the pay password is 6 digits");
            if (!pw.equals(r.param("repaypassword"))) throw new Fail(400, "passwords differ");
            u.put("paypassword", pw);
            return obj("ispaypassword", "1");
        });
        on("my/userinfo/checkPassword", r -> {
            JSONObject u = r.user();
            if (u.getString("paypassword") == null) throw new Fail(406, "set a pay password first");
            if (!u.getString("paypassword").equals(r.param("ispaypassword"))) throw new Fail(403, "wrong pay password");
            u.put("pay_checked", true);
            return obj("check", "1");
        });
        on("my/userinfo/couponadd", r -> {
            JSONObject u = r.user();
            JSONObject c = db.get("coupons", "coupon_id", r.param("coupon_id"));
            if (!filter(mine("user_coupons", u), o -> eq(o, "coupon_id", c.getString("coupon_id"))).isEmpty()) throw new Fail(409, "already received");
            JSONObject uc = new JSONObject(true);
            uc.putAll(c);
            uc.put("user_id", u.getString("id"));
            uc.put("status", "0");
            return db.add("user_coupons", "couponuser_id", uc);
        });
        on("my/userinfo/usercoupon", r -> {
            String status = r.param("status");
            return obj("list", paged(r, filter(mine("user_coupons", r.user()), o -> status == null || eq(o, "status", status))));
        });
        on("checkout/cart/couponlist", r -> filter(mine("user_coupons", r.user()), o -> eq(o, "status", "0")));
        on("api/balance/balance", r -> {
            JSONObject u = r.user();
            return obj("balance", u.getString("balance"), "money", u.getString("balance"), "ispaypassword", u.getString("paypassword") == null ? "0" : "1");
        });
        on("api/balance/topuporder", r -> {
            JSONObject u = r.user();
            BigDecimal n = money(r.need("number"));
            if (n.signum() <= 0) throw new Fail(400, "bad amount");
            addBalance(u, n);
            log(u, "1", n, "top-up (" + r.param("paycompany") + ")");
            return obj("order_id", db.nextId(), "number", n.toPlainString(), "balance", u.getString("balance"));
        });
        on("api/balance/touser", r -> {
            JSONObject u = r.user();
            BigDecimal n = money(r.need("number"));
            String to = r.need("nickname");
            JSONObject t = db.find("users", "telephone", to);
            if (t == null) t = db.find("users", "nickname", to);
            if (t == null || t == u) throw new Fail(404, "no such user");
            if (n.signum() <= 0) throw new Fail(400, "bad amount");
            addBalance(u, n.negate());
            addBalance(t, n);
            log(u, "2", n.negate(), "transfer to " + to);
            log(t, "1", n, "transfer from " + u.getString("nickname"));
            return obj("balance", u.getString("balance"));
        });
        on("api/balancelog/index", r -> {
            JSONObject u = r.user();
            if (r.param("filter_id") != null) return own("balance_logs", "id", r.param("filter_id"), u);
            String type = r.param("filter_logtype_id");
            List<JSONObject> l = filter(mine("balance_logs", u), o -> type == null || "0".equals(type) || eq(o, "logtype_id", type));
            java.util.Collections.reverse(l);
            return paged(r, l);
        });
    }

    static void community() {
        on("question/index/list", r -> listOf(r, db.table("questions")));
        on("question/index/hot", r -> {
            // With a session: the user's questions still open ("我正在提问的"); without: the most watched.
            JSONObject u = r.userOrNull();
            if (u != null) return obj("list", filter(mine("questions", u), o -> !eq(o, "status", 2)));
            List<JSONObject> l = new ArrayList<>(db.table("questions"));
            l.sort((a, b) -> b.getIntValue("wacth_number") - a.getIntValue("wacth_number"));
            return obj("list", l.subList(0, Math.min(5, l.size())));
        });
        on("question/index/add", r -> {
            JSONObject u = r.userOrNull();
            String content = r.need("content");
            JSONObject q = db.add("questions", "question_id", obj("title", r.need("nickname"), "describe", content, "participants", 1,
                    "use_number", 0, "wacth_number", 0, "img", new JSONArray(), "avatar", new JSONArray(), "avatar_img", new JSONArray(),
                    "user_id", u == null ? null : u.getString("id"), "add_time", now()));
            q.put("question_log_id", q.getString("question_id"));
            q.put("question_id", q.getLong("question_id"));
            return obj("question_id", q.getLong("question_id"), "question_log_id", q.getString("question_log_id"));
        });
        StubServer.Handler detail = r -> {
            String v = r.param("question_id") != null ? r.param("question_id") : r.param("token");
            JSONObject q = v == null ? null : db.find("questions", "question_id", v);
            if (q == null) {
                JSONObject u = r.user();
                List<JSONObject> l = mine("questions", u);
                if (l.isEmpty()) throw new Fail(404, "no question");
                q = l.get(l.size() - 1);
            }
            q.put("wacth_number", q.getIntValue("wacth_number") + 1);
            return obj("question_log_id", q.getString("question_log_id"), "question_id", q.get("question_id"), "title", q.getString("title"),
                    "describe", q.getString("describe"), "status", q.getString("status"),
                    "msg", db.where("question_msgs", "question_log_id", q.getString("question_log_id")));
        };
        on("question/user/detail", detail);
        on("question/user/log", detail);
        on("question/user/end", r -> {
            JSONObject u = r.user();
            JSONObject q = db.get("questions", "question_log_id", r.param("question_log_id"));
            if (!eq(q, "user_id", u.getString("id"))) throw new Fail(403, "not your question");
            q.put("status", "2");
            return null;
        });
        on("user/question", r -> {
            JSONObject q = db.get("questions", "question_log_id", r.param("question_log_id"));
            if ("2".equals(q.getString("status"))) throw new Fail(409, "the question is closed");
            JSONObject u = r.userOrNull();
            boolean asker = u != null && eq(q, "user_id", u.getString("id"));
            return db.add("question_msgs", "id", obj("question_log_id", q.getString("question_log_id"), "content", r.need("content"),
                    "left_right", asker ? 1 : 0, "user_name", u == null ? "teacher" : u.getString("nickname"),
                    "avatar_img", u == null ? "" : u.getString("avatar_img"), "add_time", now()));
        });
        on("question/comment/create", r -> {
            JSONObject u = r.user();
            JSONObject q = db.get("questions", "question_id", r.param("question_id"));
            q.put("use_number", q.getIntValue("use_number") + 1);
            return db.add("comments", "comment_id", obj("question_id", q.getString("question_id"), "content", r.need("comment"),
                    "avatar_img", u.getString("avatar_img"), "user_name", u.getString("nickname"), "user_id", u.getString("id"),
                    "add_time", now(), "is_like", 0, "user_like", 0, "likes", new JSONArray()));
        });
        on("question/comment/list", r -> {
            JSONObject u = r.userOrNull();
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject c : db.where("comments", "question_id", r.need("question_id"))) {
                JSONObject v = (JSONObject) c.clone();
                JSONArray likes = c.getJSONArray("likes");
                v.remove("likes");
                v.put("user_like", likes == null ? 0 : likes.size());
                v.put("is_like", u != null && likes != null && likes.contains(u.getString("id")) ? 1 : 0);
                l.add(v);
            }
            return listOf(r, l);
        });
        on("question/comment/like", r -> {
            JSONObject u = r.user();
            JSONObject c = db.get("comments", "comment_id", r.param("comment_id"));
            JSONArray likes = c.getJSONArray("likes");
            if (likes == null) c.put("likes", likes = new JSONArray());
            if (!likes.remove(u.getString("id"))) likes.add(u.getString("id"));
            return obj("is_like", likes.contains(u.getString("id")) ? 1 : 0, "user_like", likes.size());
        });
        on("user/mylv", r -> {
            int exp = r.user().getIntValue("experience"), per = db.config.getIntValue("points_per_level");
            return obj("level", exp / per + 1, "next_level", exp / per + 2, "experience", exp % per, "max_points", per);
        });
        on("user/task_advance", r -> {
            JSONObject u = r.user();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject t : db.table("tasks")) {
                JSONObject v = (JSONObject) t.clone();
                int done = filter(mine("task_logs", u), o -> eq(o, "task_type", t.get("task_type"))).size();
                int total = t.getIntValue("total");
                v.put("status", obj("total", total, "completed", done, "actioned", total > 0 && done >= total ? "done" : "to do"));
                out.add(v);
            }
            return out;
        });
        on("user/share_task", r -> {
            JSONObject u = r.user();
            JSONObject t = db.get("tasks", "task_type", 3);
            if (mine("task_logs", u).stream().filter(o -> eq(o, "task_type", 3) && o.getString("add_time").startsWith(day(0))).count() < t.getIntValue("total")) {
                db.add("task_logs", "id", obj("user_id", u.getString("id"), "task_type", 3, "add_time", now()));
                u.put("experience", u.getIntValue("experience") + t.getIntValue("default_experience"));
            }
            return null;
        });
        on("user/sign/list", r -> {
            String month = r.param("month");
            return filter(mine("signs", r.user()), o -> month == null || o.getString("add_time").startsWith(month));
        });
        on("article/list_ext", r -> {
            String type = r.param("type");
            return pageOf(r, filter(db.table("news"), o -> type == null || eq(o, "type", type)));
        });
        on("user/school_main", r -> {
            JSONObject u = r.user();
            JSONObject school = u.getString("school_id") == null ? null : db.find("auth_schools", "school_id", u.getString("school_id"));
            if (school == null) return obj("status", 0, "TAB_name", "school");
            // The school's first two courses stand for today's and tomorrow's.
            List<JSONObject> courses = db.where("special_courses", "school_id", school.getString("school_id"));
            return obj("status", 1, "TAB_name", school.getString("title"), "school_info", school,
                    "total_rankings", obj("school_id", school.getString("school_id")),
                    "special_courses", obj("title", "特色课程", "today_clock", courses.isEmpty() ? null : courses.get(0),
                            "tomorrow_clock", courses.size() < 2 ? null : courses.get(1)));
        });
        on("user/act_info", r -> db.get("auth_schools", "school_id", r.user().getString("school_id")).get("act"));
        on("user/school_top", r -> {
            JSONObject u = r.user();
            JSONObject s = db.get("auth_schools", "school_id", u.getString("school_id"));
            return obj("rankings", s.get("rankings"));
        });
        on("user/special_course", r -> {
            r.user();
            String school = r.param("school_id");
            return pageOf(r, filter(db.table("special_courses"), o -> school == null || eq(o, "school_id", school)));
        });
        on("user/school_skip", r -> {
            r.user().put("school_skip", "1");
            return null;
        });
        on("users/school", r -> {
            JSONObject u = r.user();
            JSONObject s = db.get("auth_schools", "code", r.param("code"));
            if (r.num("submit", 0) != 1) return obj("grade_class", s.get("grade_class"));
            if (r.param("name") == null || r.num("grade", 0) == 0 || r.num("classes", 0) == 0) throw new Fail(400, "fill in grade, class and name");
            u.put("school_id", s.getString("school_id"));
            u.put("school_grade", r.num("grade", 0));
            u.put("school_classes", r.num("classes", 0));
            u.put("school_name", r.param("name"));
            return null;
        });
        on("get article/shareinstrument", r -> db.table("share_intro"));
        on("seller/search_shareinstrument", r -> {
            String kw = r.param("keywords"), grade = r.param("grade");
            BigDecimal lo = r.param("start_price") == null ? null : money(r.param("start_price"));
            BigDecimal hi = r.param("end_price") == null ? null : money(r.param("end_price"));
            List<JSONObject> l = filter(db.table("share_goods"), o -> has(o, "goods_name", kw) && (grade == null || eq(o, "course_level", grade))
                    && (lo == null || money(o.get("shop_price")).compareTo(lo) >= 0) && (hi == null || money(o.get("shop_price")).compareTo(hi) <= 0));
            if ("price".equals(r.param("order_by"))) l.sort((a, b) -> money(a.get("shop_price")).compareTo(money(b.get("shop_price"))));
            return pageOf(r, l);
        });
        on("cart/createqinfang", r -> {
            JSONObject u = r.user();
            JSONObject g = db.get("share_goods", "goods_id", r.param("goods_id"));
            int n = Math.max(1, r.num("number", 1));
            return db.add("share_carts", "rec_id", obj("user_id", u.getString("id"), "goods_id", g.getString("goods_id"), "number", n,
                    "seller_id", r.param("seller_id"), "reservation", r.param("reservation"), "time", r.param("time"),
                    "goods_name", g.getString("goods_name"), "amount", money(g.get("shop_price")).multiply(new BigDecimal(n)).toPlainString()));
        });
        StubServer.Handler flow = r -> {
            JSONObject u = r.user();
            JSONObject rec = own("share_carts", "rec_id", r.param("rec_id"), u);
            JSONObject a = own("addresses", "address_id", r.param("address_id"), u);
            db.table("share_carts").remove(rec);
            JSONObject o = db.add("orders", "order_id", obj("user_id", u.getString("id"), "order_status", "payment_pending", "rent", "1",
                    "grand_total", rec.getString("amount"), "created_at", now(), "address", a,
                    "items", new JSONArray(java.util.Collections.singletonList(obj("product_id", rec.getString("goods_id"), "name", rec.getString("goods_name"),
                            "qty", rec.get("number"), "price", rec.getString("amount"))))));
            o.put("increment_id", "S" + o.getString("order_id"));
            return obj("order_id", o.getString("order_id"), "order_info", obj("order_sn", o.getString("increment_id"), "order_amount", o.getString("grand_total")));
        };
        on("flow/done", flow);
        on("flow/done_shareqinfang", flow);
        on("goods/comments", r -> listOf(r, db.where("reviews", "product_id", r.need("goods_id"))));
        on("merchant/middleschool/detail", r -> {
            JSONObject i = db.get("institutions", "id", r.param("seller_id"));
            return obj("storeInfo", obj("merchants_phone", i.getString("tel"), "merchants_name", i.getString("title"),
                    "address", i.getString("address"), "content", i.getString("insitution_introduce")));
        });
        on("merchant/middleschool/video_list", r -> {
            String type = r.param("type");
            return pageOf(r, filter(db.table("online_lessons"), o -> eq(o, "seller_id", r.need("seller_id")) && (type == null || eq(o, "type", type))));
        });
    }

    static void schools() {
        StubServer.Handler institutions = r -> {
            if (r.param("filter_id") != null) return db.get("institutions", "id", r.param("filter_id"));
            String title = r.param("filter_title"), major = r.param("filter_major_id"), stage = r.param("filter_edustage_id");
            int type = r.num("filter_institutiontype_id", 0), hot = r.num("filter_is_hot", 0);
            String used = r.param("filter_is_used");
            return paged(r, filter(db.table("institutions"), o -> has(o, "title", title) && (type == 0 || eq(o, "institutiontype_id", type))
                    && (hot == 0 || eq(o, "is_hot", 1)) && (used == null || eq(o, "is_used", used))
                    && (major == null || has(o, "major_ids", major)) && (stage == null || has(o, "edustage_ids", stage))));
        };
        on("api/institution/index", institutions);
        StubServer.Handler lessons = r -> {
            String title = r.param("filter_title"), used = r.param("filter_is_used"), uins = r.param("filter_userinstitution_id");
            int ins = r.num("filter_institution_id", 0), hot = r.num("filter_is_hot", 0);
            return paged(r, filter(db.table("lessons"), o -> has(o, "title", title) && (used == null || eq(o, "is_used", used))
                    && (ins == 0 || eq(o, "institution_id", ins)) && (uins == null || eq(o, "institution_id", uins))
                    && (hot == 0 || eq(o, "is_hot", 1))));
        };
        on("api/Lesson/index", lessons);
        on("api/Lesson/indexteacherimg", r -> db.get("lessons", "id", r.param("filter_id")));
        on("api/lesson/union", r -> {
            String t = r.param("param_lessons_filter_title");
            return obj("lessons", paged(filter(db.table("lessons"), o -> has(o, "title", t)), 1, 10),
                    "institutions", paged(filter(db.table("institutions"), o -> has(o, "title", t)), 1, 10));
        });
        on("api/institution/union", r -> {
            List<JSONObject> all = db.table("institutions");
            return obj("major_ids", db.table("majors"), "edustage_ids", db.table("edustages"), "areaList", db.table("areas"),
                    "titlesInfo", obj("videoTitle", "videos", "nearTitle", "near you"), "banners", db.table("lessons").isEmpty() ? null : db.table("lessons").get(0),
                    "institutions", paged(all, 1, 10), "institutions_recomment", filter(all, o -> eq(o, "is_hot", 1)),
                    "videoList", db.table("videos"), "recommendList", new JSONArray());
        });
        on("api/Lessononline/onlinelist", r -> paged(r, db.table("online_lessons")));
        on("api/Lessononline/xuefuonline", r -> paged(r, db.where("online_lessons", "institution_id", r.need("institution_id"))));
        on("api/Lessononline/detail", r -> {
            JSONObject l = (JSONObject) db.get("online_lessons", "id", r.param("id")).clone();
            JSONObject u = r.userOrNull();
            l.put("is_collect", u != null && !filter(mine("collects", u), o -> eq(o, "lesson_id", l.getString("id")) && eq(o, "type", "3")).isEmpty() ? "1" : "0");
            return obj("lessononline", l, "lessononlinevideo", db.where("online_videos", "lesson_id", l.getString("id")));
        });
        on("api/Lessononline/pageview", r -> {
            JSONObject l = db.get("online_lessons", "id", r.param("id"));
            l.put("page_view", String.valueOf(l.getIntValue("page_view") + 1));
            JSONObject u = r.userOrNull();
            if (u != null) {
                List<JSONObject> p = filter(mine("progress", u), o -> eq(o, "lesson_id", l.getString("id")));
                JSONObject rec = p.isEmpty() ? db.add("progress", "id", obj("user_id", u.getString("id"), "lesson_id", l.getString("id"))) : p.get(0);
                rec.put("seconds", r.num("page_view", 0));
            }
            return obj("page_view", l.getString("page_view"));
        });
        on("goods/course_origin", r -> db.table("course_origins"));
        on("api/lessoncollect/iscollect", r -> {
            JSONObject u = r.user();
            return obj("iscollect", filter(mine("collects", u), o -> eq(o, "lesson_id", r.need("lesson_id")) && eq(o, "type", r.need("lessoncollecttype_id"))).isEmpty() ? "0" : "1");
        });
        on("api/lessoncollect/set", r -> {
            String type = r.need("lessoncollecttype_id"), id = r.need("lesson_id");
            collectable(type, id);
            return toggle("collects", r.user(), "lesson_id", id, type);
        });
        on("api/lessoncollect/collectlessons", r -> {
            List<JSONObject> out = new ArrayList<>();
            String type = r.need("lessoncollecttype_id");
            for (JSONObject c : filter(mine("collects", r.user()), o -> eq(o, "type", type))) {
                JSONObject t = collectable(type, c.getString("lesson_id"));
                out.add(obj("gg_id", c.getString("lesson_id"), "ins_id", c.getString("lesson_id"), "gg_title", t.getString("title"),
                        "gg_seo_des", t.getString(t.containsKey("intro") ? "intro" : t.containsKey("description") ? "description" : "insitution_introduce"),
                        "image", t.getString(t.containsKey("image") ? "image" : "cover_image")));
            }
            return paged(r, out);
        });
        on("get api/appointment/confirmAppointment", r -> {
            JSONObject l = db.get("lessons", "id", r.param("lesson_id"));
            JSONObject t = db.get("teachers", "t_id", r.param("teacher_id"));
            JSONObject time = db.get("lesson_times", "time_id", r.param("time_id"));
            return obj("lesson", l, "teacher", t, "time", time, "order_id", r.param("order_id"));
        });
        on("post api/appointment/confirmAppointment", r -> {
            JSONObject u = r.user();
            JSONObject time = db.get("lesson_times", "time_id", r.param("time_id"));
            if (!eq(time, "lesson_id", r.need("lesson_id")) || !eq(time, "teacher_id", r.need("teacher_id"))) throw new Fail(400, "wrong time");
            if (!db.where("appointments", "time_id", time.getString("time_id")).isEmpty()) throw new Fail(409, "the time is taken");
            return db.add("appointments", "appointment_id", obj("user_id", u.getString("id"), "lesson_id", r.param("lesson_id"),
                    "teacher_id", r.param("teacher_id"), "time_id", r.param("time_id"), "institution_id", r.param("institution_id"),
                    "order_id", r.param("order_id"), "status", "1", "create_time", now()));
        });
        on("api/appointment/cancelAppointment", r -> {
            JSONObject a = own("appointments", "appointment_id", r.param("appointment_id"), r.user());
            db.table("appointments").remove(a);
            a.put("cancel_content", r.param("cancel_content"));
            a.put("appointcanceltype_ids", r.param("appointcanceltype_ids"));
            db.table("appointment_cancels").add(a);
            return null;
        });
        on("api/appointment/getLessonTeachers", r -> {
            JSONObject l = db.get("lessons", "id", r.param("lesson_id"));
            return obj("teachers", db.where("teachers", "t_institution_id", l.getString("institution_id")));
        });
        on("api/appointment/getTeacherTimes", r -> {
            String ymd = r.need("ymd");
            List<JSONObject> times = filter(db.table("lesson_times"), o -> eq(o, "lesson_id", r.need("lesson_id")) && eq(o, "teacher_id", r.need("teacher_id")) && has(o, "start_time", ymd));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject t : times) {
                JSONObject v = (JSONObject) t.clone();
                v.put("is_appointment", db.where("appointments", "time_id", t.getString("time_id")).isEmpty() ? "0" : "1");
                out.add(v);
            }
            return obj("times", out);
        });
        on("api/appointment/appointmentIndex", r -> obj("appointments",
                filter(mine("appointments", r.user()), o -> eq(o, "lesson_id", r.num("lesson_id", 0)) && (r.param("order_id") == null || eq(o, "order_id", r.param("order_id"))))));
        on("get cms/article/articlepage", r -> {
            JSONObject a = (JSONObject) db.get("articles", "article_id", r.param("article_id")).clone(), u = r.userOrNull();
            a.put("like_count", String.valueOf(db.where("article_likes", "article_id", a.getString("article_id")).size()));
            a.put("article_like", u != null && !filter(mine("article_likes", u), o -> eq(o, "article_id", a.getString("article_id"))).isEmpty() ? "1" : "0");
            return a;
        });
        on("get cms/article/share", r -> {
            JSONObject a = db.get("articles", "article_id", r.param("article_id"));
            return share(a.getString("title"), a.getString("description"), a.getString("cover_image"), link("article/" + a.getString("article_id")), null);
        });
        on("get cms/institution/shareinstitution", r -> {
            JSONObject s = db.get("institutions", "id", r.param("store_id"));
            return share(s.getString("title"), s.getString("insitution_introduce"), s.getString("image"), link("institution/" + s.getString("id")), s.getString("id"));
        });
        on("get cms/organiza/shareorganiza", r -> {
            JSONObject s = db.get("institutions", "id", r.param("store_id"));
            return share(s.getString("title"), s.getString("address"), s.getString("image"), link("organiza/" + s.getString("id")), s.getString("id"));
        });
        on("get cms/article/fabulous", r -> {
            JSONObject u = r.user();
            JSONObject a = db.get("articles", "article_id", r.param("article_id"));
            // type 2 likes the article, 1 takes the like back
            boolean liked = !filter(mine("article_likes", u), o -> eq(o, "article_id", a.getString("article_id"))).isEmpty();
            if (liked != (r.num("type", 1) == 2)) toggle("article_likes", u, "article_id", a.getString("article_id"), "1");
            a.put("like_count", String.valueOf(db.where("article_likes", "article_id", a.getString("article_id")).size()));
            return obj("article_like", r.num("type", 1) == 2 ? "1" : "0", "like_count", a.getString("like_count"));
        });
        on("api/Banners/getEditor", r -> db.get("banner_editors", "banner_id", r.param("banner_id")));
    }

    static JSONObject collectable(String type, String id) {
        return "3".equals(type) ? db.get("online_lessons", "id", id) : "4".equals(type) ? db.get("institutions", "id", id)
                : "2".equals(type) ? db.get("lessons", "id", id) : db.get("articles", "article_id", id);
    }

    /**
     * A lesson order's o_order_status, as the order details screen reads it: "10" bought and not yet
     * paid, "20" paid with no lesson verified, "30" lessons being verified, "60" every lesson verified,
     * "50" refunded. No call of the app leads to "40".
     */
    static void lessonOrders() {
        for (JSONObject o : db.table("lesson_orders")) {
            try {
                if (o.getString("o_pay_time") != null) o.put("o_pay_time", String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(o.getString("o_pay_time")).getTime() / 1000));
            } catch (java.text.ParseException e) {
                throw new IllegalStateException(e);
            }
        }
        StubServer.Handler buy = r -> {
            JSONObject u = r.user();
            JSONObject l = db.get("lessons", "id", r.param("goods_id"));
            if (!eq(l, "is_used", 1)) throw new Fail(409, "the course is not on sale");
            int n = Math.max(1, r.num("goods_num", 1));
            String name = r.param("nickname") != null ? r.param("nickname") : u.getString("nickname");
            String tel = r.param("telephone") != null ? r.param("telephone") : u.getString("telephone");
            JSONObject o = db.add("lesson_orders", "o_order_id", obj("user_id", u.getString("id"), "institution_id", l.getString("institution_id"),
                    "lesson_id", l.getString("id"), "ols_title", name, "ol_title", l.getString("title"), "ols_telephone", tel,
                    "ols_age_num", r.param("age_num"), "ols_sex_id", r.param("sex_id"), "ols_xuexijichu_id", r.param("xuexijichu_id"),
                    "note_texta", r.param("note_texta"), "goods_type", r.param("goods_type"), "o_total_num", String.valueOf(n * l.getIntValue("totalclass")),
                    "o_total_price", money(l.get("total_price")).multiply(new BigDecimal(n)).toPlainString(), "o_order_status", "10",
                    "o_refundstatus", "0", "create_time", now()));
            o.put("o_order_no", "L" + o.getString("o_order_id"));
            return obj("order_id", o.getString("o_order_id"), "order_info", obj("order_sn", o.getString("o_order_no"), "order_amount", o.getString("o_total_price")));
        };
        on("api/order/buy", buy);
        on("api/cart/add", buy);
        on("api/Order/disposeCouponuser", r -> {
            BigDecimal total = money(r.need("total_price"));
            JSONObject c = own("user_coupons", "couponuser_id", r.param("couponuser_id"), r.user());
            if (total.compareTo(money(c.get("min_price"))) < 0) throw new Fail(409, "the coupon needs a larger order");
            return obj("total_price", total.subtract(money(c.get("money"))).max(BigDecimal.ZERO).toPlainString(), "coupon_money", c.getString("money"));
        });
        on("api/order/pay", r -> {
            JSONObject u = r.user();
            String id = r.need("order_id");
            JSONObject lo = db.find("lesson_orders", "o_order_id", id);
            JSONObject so = lo != null ? null : db.find("orders", "order_id", id);
            if (so == null && lo == null) so = db.find("orders", "increment_id", id);
            JSONObject o = lo != null ? lo : so;
            if (o == null || !eq(o, "user_id", u.getString("id"))) throw new Fail(404, "not found: order_id");
            String paidKey = lo != null ? "o_order_status" : "order_status";
            if (!eq(o, paidKey, lo != null ? "10" : "payment_pending")) throw new Fail(409, "the order is not waiting for payment");
            BigDecimal amount = money(o.get(lo != null ? "o_total_price" : "grand_total"));
            JSONObject c = r.param("couponuser_id") == null ? null : own("user_coupons", "couponuser_id", r.param("couponuser_id"), u);
            if (c != null) {
                if (!eq(c, "status", "0") || amount.compareTo(money(c.get("min_price"))) < 0) throw new Fail(409, "the coupon cannot be used");
                amount = amount.subtract(money(c.get("money"))).max(BigDecimal.ZERO);
            }
            String method = r.need("payment_method");
            if (!method.toLowerCase().matches(".*(balance|yue).*")) {
                return obj("order_id", id, "payment_method", method, "pay_amount", amount.toPlainString(), "pay_status", "0");
            }
            if (!u.getBooleanValue("pay_checked")) throw new Fail(403, "enter the pay password first");
            addBalance(u, amount.negate());
            u.remove("pay_checked");
            log(u, "2", amount.negate(), "pay order " + id);
            if (c != null) c.put("status", "1");
            if (lo != null) {
                lo.put("o_order_status", "20");
                lo.put("o_pay_time", String.valueOf(System.currentTimeMillis() / 1000));
                lo.put("o_pay_price", amount.toPlainString());
                lo.put("verify_code", String.valueOf(10000000 + Math.abs(new java.util.Random().nextInt(90000000))));
                lo.put("times_left", lo.getIntValue("o_total_num"));
            } else {
                so.put("order_status", "processing");
                so.put("paid_at", now());
            }
            return obj("order_id", id, "pay_amount", amount.toPlainString(), "pay_status", "1", "balance", u.getString("balance"));
        });
        on("api/order/detail", r -> own("lesson_orders", "o_order_id", r.param("order_id"), r.user()));
        on("api/order/myorder", r -> {
            String status = r.param("page");
            List<JSONObject> l = filter(mine("lesson_orders", r.user()), o -> status == null || "all".equals(status) || eq(o, "o_order_status", status));
            return paged(l, 1, Math.max(1, l.size()));
        });
        on("api/order/mylesson", r -> paged(filter(mine("lesson_orders", r.user()), o -> !eq(o, "o_order_status", "10")), r.num("page", 1), 10));
        on("api/order/delete", r -> {
            JSONObject o = own("lesson_orders", "o_order_id", r.param("order_id"), r.user());
            if (!eq(o, "o_order_status", "10")) throw new Fail(409, "a paid order cannot be deleted");
            db.table("lesson_orders").remove(o);
            return null;
        });
        on("api/refundment/refund", r -> {
            JSONObject o = own("lesson_orders", "o_order_id", r.param("order_id"), r.user());
            if (!eq(o, "o_order_status", "20") && !eq(o, "o_order_status", "30")) throw new Fail(409, "the order has no lessons to refund");
            if (!"1".equals(r.param("submit"))) return obj("text1", o.getString("o_total_num"), "text2", o.getString("times_left"),
                    "text3", money(o.get("o_pay_price")).multiply(new BigDecimal(o.getIntValue("times_left"))).divide(new BigDecimal(o.getIntValue("o_total_num")), 2, BigDecimal.ROUND_HALF_UP).toPlainString());
            o.put("o_refundstatus", "1");
            o.put("o_order_status", "50");
            o.put("refund_reason", r.param("beizhu1"));
            o.put("refund_note", r.param("beizhu2"));
            return obj("o_refundstatus", "1");
        });
        on("api/refundment/message", r -> db.add("feedback", "id", obj("cat_id", r.param("cat_id"), "content", r.need("content"),
                "phone", r.param("phone"), "create_time", now())));
    }

    static void institution() {
        on("apiins/index/index", r -> obj("banners", db.config.get("index_banner"), "result", db.where("pushes", "user_id", r.user().getString("id"))));
        on("apiins/order/union", r -> {
            List<JSONObject> paid = filter(db.where("lesson_orders", "institution_id", r.user().getString("ins_id")), o -> !eq(o, "o_order_status", "10"));
            List<JSONObject> ver = filter(db.table("verifications"), o -> eq(o, "institution_id", r.user().getString("ins_id")));
            return obj("order_total", String.valueOf(paid.size()), "order_total_today", count(paid, "o_pay_time", 0),
                    "order_total_lastweek", count(paid, "o_pay_time", 7), "verify_total_today", count(ver, "vl_verify_time", 0),
                    "verify_total_lastweek", count(ver, "vl_verify_time", 7));
        });
        on("apiins/order/unionlists", r -> {
            String t = r.param("timetype_id");
            List<JSONObject> l = filter(db.where("lesson_orders", "institution_id", r.user().getString("ins_id")), o -> !eq(o, "o_order_status", "10") && since(o, "o_pay_time", t)
                    && (t == null || t.matches("\\d") || has(o, "o_order_no", t) || has(o, "ols_title", t) || has(o, "ols_telephone", t)));
            java.util.Collections.reverse(l);
            return paged(r, l);
        });
        StubServer.Handler detail = r -> orderDetail(ins(r, "lesson_orders", "o_order_id", r.param("filter_o_order_id")));
        on("apiins/order/detail", detail);
        on("apiins/Order/detailCacelAppoint", detail);
        on("apiins/order/detailVerify", r -> {
            JSONObject o = ins(r, "lesson_orders", "verify_code", r.param("verify_code")), d = orderDetail(o);
            // here status "1" tells that no lesson is left to verify
            d.put("status", o.getIntValue("times_left") <= 0 ? "1" : "0");
            return d;
        });
        on("apiins/verifylesson/judgeVerify", r -> {
            JSONObject o = ins(r, "lesson_orders", "verify_code", r.param("verifycode"));
            if (o.getIntValue("times_left") <= 0 || !eq(o, "o_refundstatus", "0")) throw new Fail(409, "the code is used up");
            return obj("order_id", o.getString("o_order_id"), "times_left", o.getIntValue("times_left"));
        });
        on("apiins/Verifylesson/set", r -> {
            JSONObject o = ins(r, "lesson_orders", "verify_code", r.param("verifycode"));
            if (o.getIntValue("times_left") <= 0 || !eq(o, "o_refundstatus", "0")) throw new Fail(409, "the code is used up");
            o.put("times_left", o.getIntValue("times_left") - 1);
            o.put("o_order_status", o.getIntValue("times_left") > 0 ? "30" : "60");
            return db.add("verifications", "vl_id", obj("institution_id", o.getString("institution_id"), "vl_order_id", o.getString("o_order_id"),
                    "order_id", o.getString("o_order_id"), "vl_userfront_id", o.getString("user_id"), "vl_verify_time", now(), "verify_time", now(),
                    "vl_verify_lesson_code_type_id", r.param("verify_lesson_code_type_id"), "verify_lesson_code_type_id", r.param("verify_lesson_code_type_id"),
                    "vl_times", String.valueOf(o.getIntValue("o_total_num") - o.getIntValue("times_left")), "vl_is_used", "1",
                    "ol_title", o.getString("ol_title"), "ols_title", o.getString("ols_title"), "ols_age_num", o.getString("ols_age_num"),
                    "ols_xuexijichu_id", o.getString("ols_xuexijichu_id"), "ols_sex_id", o.getString("ols_sex_id"), "ols_telephone", o.getString("ols_telephone")));
        });
        on("apiins/verifylesson/unionlists", r -> {
            String t = r.param("timetype_id");
            List<JSONObject> l = filter(db.table("verifications"), o -> eq(o, "institution_id", r.user().getString("ins_id")) && since(o, "vl_verify_time", t)
                    && (t == null || t.matches("\\d") || has(o, "ols_title", t) || has(o, "ols_telephone", t)));
            java.util.Collections.reverse(l);
            return paged(r, l);
        });
        on("apiins/verifylesson/orderVerifyLists", r -> {
            ins(r, "lesson_orders", "o_order_id", r.param("filter_o_order_id"));
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject v : db.where("verifications", "vl_order_id", r.param("filter_o_order_id"))) {
                l.add((JSONObject) v.clone());
                l.get(l.size() - 1).put("vl_verify_time", secs(v.getString("vl_verify_time")));
            }
            return paged(r, l);
        });
        on("apiins/lesson/set", r -> {
            JSONObject l = ins(r, "lessons", "id", r.param("id"));
            l.put("is_used", r.need("is_used"));
            return l;
        });
        on("apiins/Lesson/delete", r -> {
            db.table("lessons").remove(ins(r, "lessons", "id", r.param("id")));
            return null;
        });
        on("apiins/institution/set", r -> {
            JSONObject u = r.user();
            JSONObject s = db.get("institutions", "id", r.param("id"));
            if (!eq(s, "id", u.getString("ins_id"))) throw new Fail(403, "not your institution");
            s.put("institutiontags", r.param("institutiontags"));
            u.put("institutiontags", r.param("institutiontags"));
            return s;
        });
        on("apiins/teacher/unionlists", r -> {
            String t = r.param("filter_t_title");
            return paged(r, filter(db.where("teachers", "t_institution_id", r.user().getString("ins_id")), o -> has(o, "t_title", t)));
        });
        on("apiins/teacher/delete", r -> {
            JSONObject t = db.get("teachers", "t_id", r.param("id"));
            if (!eq(t, "t_institution_id", r.user().getString("ins_id"))) throw new Fail(403, "not your teacher");
            t.remove("t_institution_id");
            return null;
        });
        on("apiins/teacher/detail", r -> db.get("teachers", "t_id", r.param("filter_t_id")));
        on("apiins/Teacher/searchTelephoneAz", r -> {
            JSONObject t = db.find("teachers", "uf_telephone", r.need("filter_uf_telephone"));
            if (t == null) throw new Fail(444, "no teacher with this phone");
            return t;
        });
        on("apiins/Teacher/setInsInviationTeacher", r -> {
            JSONObject u = r.user();
            if (!String.valueOf(u.getString("ins_id")).equals(r.param("institution_id"))) throw new Fail(403, "not your institution");
            JSONObject t = db.get("teachers", "t_id", r.param("teacher_id"));
            if (t.getString("t_institution_id") != null) throw new Fail(409, "the teacher already belongs to an institution");
            t.put("t_institution_id", u.getString("ins_id"));
            return null;
        });
        on("apiins/resume/detail", r -> db.get("resumes", "r_id", r.param("filter_r_id")));
        on("apiins/resumedeliver/unionlists", r -> paged(r, db.where("resumes", "rd_insitution_id", r.user().getString("ins_id"))));
        on("apiteacher/userinfo/deliver", r -> paged(r, db.where("resumes", "rd_userfront_id", r.user().getString("id"))));
        on("apiteacher/userinfo/delete", r -> {
            r.user().remove("1".equals(r.need("type")) ? "show_video" : "skill_video");
            return null;
        });
        on("apiteacher/userinfo/addvideo", r -> {
            JSONObject u = r.user();
            if (r.param("skill_video") == null && r.param("show_video") == null) throw new Fail(400, "missing video");
            if (r.param("skill_video") != null) u.put("skill_video", r.param("skill_video"));
            if (r.param("show_video") != null) u.put("show_video", r.param("show_video"));
            return obj("skill_video", u.getString("skill_video"), "show_video", u.getString("show_video"));
        });
        on("apiteacher/userinfo/userVideo", r -> {
            JSONObject u = r.user();
            return obj("skill_video", u.getString("skill_video"), "show_video", u.getString("show_video"));
        });
        on("apiteacher/index/detail", r -> db.get("workplaces", "id", r.param("id")));
        on("api/push/pushlist", r -> {
            List<JSONObject> l = db.where("pushes", "user_id", r.user().getString("id"));
            java.util.Collections.reverse(l);
            JSONObject page = paged(l, r.num("fenyePage", 1), 10);
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : page.getJSONArray("data")) {
                JSONObject c = (JSONObject) ((JSONObject) o).clone();
                c.put("create_time", secs(c.getString("create_time")));
                rows.add(c);
            }
            page.put("data", rows);
            return page;
        });
        on("api/push/detail", r -> {
            JSONObject p = own("pushes", "s_id", r.param("pushsend_id"), r.user());
            p.put("is_read", "1");
            return obj("s_id", p.getString("s_id"), "pushsend_id", p.getString("s_id"), "title", p.getString("title"), "content", p.getString("s_content"),
                    "intro", p.getString("p_intro"), "gourl", p.getString("gourl"), "logo_img", p.getString("image_img"),
                    "pushtemplatetype_id", p.getString("p_pushtemplatetype_id"), "params", p.getString("l_id"),
                    "result", p.getString("l_id") == null ? obj("s_title", p.getString("s_title")) : pushResult(p.getString("p_pushtemplatetype_id"), p.getString("l_id")));
        });
        on("api/push/allread", r -> {
            List<JSONObject> l = db.where("pushes", "user_id", r.user().getString("id"));
            for (JSONObject p : l) p.put("is_read", "1");
            return obj("unread", 0);
        });
    }

    static JSONObject orderDetail(JSONObject o) {
        List<JSONObject> ap = filter(db.table("appointments"), a -> eq(a, "order_id", o.getString("o_order_id")));
        JSONObject rel = new JSONObject();
        if (!ap.isEmpty()) {
            JSONObject time = db.find("lesson_times", "time_id", ap.get(0).getString("time_id"));
            JSONObject t = db.find("teachers", "t_id", ap.get(0).getString("teacher_id"));
            rel = obj("shijian", time == null ? null : secs(time.getString("start_time")), "teacher_name", t == null ? null : t.getString("t_title"));
        }
        boolean old = filter(db.where("lesson_orders", "user_id", o.getString("user_id")), x -> !eq(x, "o_order_status", "10")).size() > 1;
        return obj("is_old_user", old ? "1" : "0", "status", o.getIntValue("times_left") <= 0 ? "1" : "0", "xiangguan", rel, "order_detail", orderRow(o));
    }

    /** An order with its lesson's fields under the names the order screens read. */
    static JSONObject orderRow(JSONObject o) {
        JSONObject c = (JSONObject) o.clone(), l = db.find("lessons", "id", o.getString("lesson_id"));
        c.put("o_pay_time", secs(o.getString("o_pay_time")));
        c.put("ol_stock_used", String.valueOf(o.getIntValue("o_total_num") - o.getIntValue("times_left")));
        if (!eq(o, "o_refundstatus", "0")) c.put("of_backprice", o.getString("o_pay_price"));
        if (l == null) return c;
        c.put("o_goodstype_id", l.getString("allowbuytype_ids"));
        c.put("ol_allowbuytype_id", l.getString("allowbuytype_ids"));
        c.put("ol_givelessontype_id", l.getString("givelessontype_id"));
        c.put("ol_stock", l.getString("totalclass"));
        c.put("ol_total_price", l.getString("total_price"));
        return c;
    }

    /** What a push message is about, by its template: 3/4 a teacher, 5/6 an appointment, 9 a lesson, else an order. */
    static JSONObject pushResult(String type, String id) {
        if (id == null) return null;
        if ("3".equals(type) || "4".equals(type)) {
            JSONObject t = db.find("teachers", "t_id", id);
            return t == null ? null : obj("title", t.getString("t_title"), "telephone", t.getString("uf_telephone"));
        }
        if ("9".equals(type)) return db.find("lessons", "id", id);
        if ("5".equals(type) || "6".equals(type)) {
            JSONObject a = db.find("appointments", "appointment_id", id);
            String status = a != null ? a.getString("status") : "3";
            if (a == null) a = db.find("appointment_cancels", "appointment_id", id);
            if (a == null) return null;
            JSONObject o = db.find("lesson_orders", "o_order_id", a.getString("order_id"));
            JSONObject l = db.find("lessons", "id", a.getString("lesson_id"));
            JSONObject t = db.find("teachers", "t_id", a.getString("teacher_id"));
            JSONObject time = db.find("lesson_times", "time_id", a.getString("time_id"));
            return obj("a_id", id, "a_order_id", a.getString("order_id"), "a_usestatus_id", status, "ols_title", o == null ? null : o.getString("ols_title"),
                    "l_title", l == null ? null : l.getString("title"), "te_title", t == null ? null : t.getString("t_title"),
                    "t_start_time", time == null ? null : secs(time.getString("start_time")));
        }
        JSONObject o = db.find("lesson_orders", "o_order_id", id);
        return o == null ? null : orderRow(o);
    }

    static String count(List<JSONObject> l, String key, int days) {
        return String.valueOf(filter(l, o -> o.getString(key) != null && at(o, key).compareTo(day(days)) >= 0).size());
    }

    /** timetype_id "1": today, "2": the last 7 days, else all. */
    static boolean since(JSONObject o, String key, String timetype) {
        if (!"1".equals(timetype) && !"2".equals(timetype)) return true;
        return o.getString(key) != null && at(o, key).compareTo(day("1".equals(timetype) ? 0 : 7)) >= 0;
    }

    /** A time as "yyyy-MM-dd HH:mm:ss", also when it is kept in seconds (o_pay_time, as the app reads it). */
    static String at(JSONObject o, String key) {
        String v = o.getString(key);
        return v.matches("\\d+") ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(v) * 1000)) : v;
    }

    static void shop() {
        on("get store/index/index", r -> {
            List<JSONObject> p = db.table("products"), a = db.table("articles");
            return obj("bannerList", db.config.get("store_banners"), "categories", db.table("categories"),
                    "specialInfo", slot(p.get(0).getString("name"), p.get(0).getString("image"), p.get(0).getString("product_id")),
                    "brandInfo", slot(p.get(1).getString("name"), p.get(1).getString("image"), p.get(1).getString("product_id")),
                    "articleInfo", slot(a.get(0).getString("title"), a.get(0).getString("cover_image"), a.get(0).getString("article_id")),
                    "articleList", shopPage("list", r, a));
        });
        on("get store/category/index", r -> {
            JSONObject c = db.get("categories", "category_id", r.need("category"));
            List<JSONObject> rec = new ArrayList<>();
            for (JSONObject p : slice(db.where("products", "category_id", c.getString("category_id")), 1, 3))
                rec.add(obj("image_src", p.getString("image"), "image_label", p.getString("name"), "jump_url", p.getString("product_id")));
            while (rec.size() < 3) rec.add(obj("image_src", "", "image_label", "", "jump_url", ""));
            return obj("headerInfo", obj("header_img", c.getString("image"), "title", c.getString("name"), "intor", c.getString("intro"), "recommend", rec));
        });
        on("get store/index/info", r -> {
            JSONObject s = (JSONObject) db.get("stores", "store_id", r.param("store_id")).clone();
            s.put("products", db.where("products", "store_id", s.getString("store_id")));
            return s;
        });
        on("get store/index/share", r -> {
            String id = r.need("id");
            if ("product".equals(r.param("type"))) {
                JSONObject p = db.get("products", "product_id", id);
                return share(p.getString("name"), p.getString("description"), p.getString("image"), link("product/" + id), p.getString("store_id"));
            }
            JSONObject s = db.get("stores", "store_id", id);
            return share(s.getString("store_name"), s.getString("description"), s.getString("logo"), link("store/" + id), id);
        });
        on("get store/product/detail", r -> {
            JSONObject p = (JSONObject) db.get("products", "product_id", r.param("product_id")).clone();
            JSONObject u = r.userOrNull();
            p.put("is_favorite", u != null && !filter(mine("favorites", u), o -> eq(o, "product_id", p.getString("product_id"))).isEmpty() ? "1" : "0");
            p.put("review_count", String.valueOf(db.where("reviews", "product_id", p.getString("product_id")).size()));
            p.put("store", db.find("stores", "store_id", p.getString("store_id")));
            return p;
        });
        on("get store/search/keyword", r -> shopPage("list", r, filter(db.table("products"), o -> has(o, "name", r.need("keyword")))));
        on("get store/search/category", r -> shopPage("list", r, db.where("products", "category_id", r.need("category"))));
        on("get store/search/store", r -> shopPage("list", r, db.where("products", "store_id", r.need("store_id"))));
        on("get store/index/articlelist", r -> shopPage("list", r, db.table("articles")));
        on("get store/index/articledetail", r -> db.get("articles", "article_id", r.param("article_id")));
        on("store/index/articlelike", r -> {
            JSONObject a = db.get("articles", "article_id", r.param("article_id"));
            JSONObject res = toggle("article_likes", r.user(), "article_id", a.getString("article_id"), "1");
            a.put("like_count", String.valueOf(db.where("article_likes", "article_id", a.getString("article_id")).size()));
            return obj("article_like", res.getString("iscollect"), "like_count", a.getString("like_count"));
        });
        on("catalog/product/favorite", r -> {
            db.get("products", "product_id", r.param("product_id"));
            JSONObject res = toggle("favorites", r.user(), "product_id", r.param("product_id"), "1");
            return obj("is_favorite", res.getString("iscollect"));
        });
        on("get catalog/reviewproduct/lists", r -> {
            String type = r.param("type");
            return shopPage("reviews", r, filter(db.where("reviews", "product_id", r.need("id")), o -> type == null || "0".equals(type) || eq(o, "type", type)));
        });
        on("catalog/reviewproduct/addreview", r -> {
            JSONObject u = r.user();
            JSONObject p = db.get("products", "product_id", r.param("id"));
            int star = r.num("selectStar", 0);
            if (star < 1 || star > 5) throw new Fail(400, "choose 1 to 5 stars");
            return db.add("reviews", "review_id", obj("product_id", p.getString("product_id"), "user_id", u.getString("id"),
                    "user_name", u.getString("nickname"), "avatar_img", u.getString("avatar_img"), "star", star,
                    "review_content", r.need("review_content"), "type", r.param("type"), "like_count", 0, "review_date", now()));
        });
        on("catalog/reviewproduct/like", r -> {
            JSONObject c = db.get("reviews", "review_id", r.param("id"));
            JSONObject res = toggle("review_likes", r.user(), "review_id", c.getString("review_id"), "1");
            c.put("like_count", db.where("review_likes", "review_id", c.getString("review_id")).size());
            return obj("is_like", res.getString("iscollect"), "like_count", c.get("like_count"));
        });
        on("checkout/cart/add", r -> {
            JSONObject u = r.user();
            JSONObject p = db.get("products", "product_id", r.param("product_id"));
            int qty = r.num("qty", 0);
            if (qty <= 0) throw new Fail(400, "bad quantity");
            List<JSONObject> l = filter(mine("cart", u), o -> eq(o, "product_id", p.getString("product_id")));
            JSONObject item = l.isEmpty() ? db.add("cart", "item_id", obj("user_id", u.getString("id"), "product_id", p.getString("product_id"),
                    "name", p.getString("name"), "image", p.getString("image"), "price", p.getString("price"), "qty", 0)) : l.get(0);
            item.put("qty", item.getIntValue("qty") + qty);
            if (item.getIntValue("qty") > p.getIntValue("stock")) {
                item.put("qty", item.getIntValue("qty") - qty);
                throw new Fail(409, "not enough stock");
            }
            return obj("items_count", mine("cart", u).size());
        });
        on("post checkout/cart/index", r -> cart(r.user()));
        on("checkout/cart/updateinfo", r -> {
            JSONObject item = own("cart", "item_id", r.param("item_id"), r.user());
            String t = r.need("up_type");
            if (t.matches("(?i)add|plus|\\+")) item.put("qty", item.getIntValue("qty") + 1);
            else if (t.matches("(?i)less|minus|sub|-")) item.put("qty", Math.max(1, item.getIntValue("qty") - 1));
            else if (t.matches("(?i)remove|delete|del")) db.table("cart").remove(item);
            else throw new Fail(400, "bad up_type");
            return null;
        });
        on("checkout/cart/updateaddress", r -> {
            JSONObject u = r.user();
            u.put("cart_address_id", own("addresses", "address_id", r.param("address_id"), u).getString("address_id"));
            return null;
        });
        on("order/index/orderbycart", r -> {
            JSONObject u = r.user();
            JSONObject o;
            if (r.param("increment_id") != null) {
                o = own("orders", "increment_id", r.param("increment_id"), u);
            } else {
                JSONObject c = cart(u);
                if (c.getJSONArray("products").isEmpty()) throw new Fail(409, "the cart is empty");
                if (c.get("address") == null) throw new Fail(409, "choose an address");
                for (JSONObject item : mine("cart", u)) {
                    JSONObject p = db.get("products", "product_id", item.getString("product_id"));
                    p.put("stock", p.getIntValue("stock") - item.getIntValue("qty"));
                }
                o = db.add("orders", "order_id", obj("user_id", u.getString("id"), "order_status", "payment_pending", "grand_total", c.getString("grand_total"),
                        "created_at", now(), "address", c.get("address"), "items", c.get("products")));
                o.put("increment_id", "S" + o.getString("order_id"));
                db.table("cart").removeAll(mine("cart", u));
            }
            return obj("order_id", o.getString("order_id"), "increment_id", o.getString("increment_id"), "grand_total", o.getString("grand_total"),
                    "order_status", o.getString("order_status"), "balance", u.getString("balance"));
        });
        on("get customer/order/index", r -> {
            String s = r.param("order_status");
            List<JSONObject> l = filter(mine("orders", r.user()), o -> s == null || "all".equals(s) || eq(o, "order_status", s));
            java.util.Collections.reverse(l);
            return shopPage("orderList", r, l);
        });
        on("get customer/order/view", r -> own("orders", "order_id", r.param("order_id"), r.user()));
        on("get customer/order/orderkuaidi", r -> {
            JSONObject o = own("orders", "order_id", r.param("order_id"), r.user());
            JSONArray steps = o.getJSONArray("logistics");
            JSONObject k = o.getJSONObject("kuaidi");
            if (k == null) throw new Fail(409, "the order is not shipped");
            JSONObject q = (JSONObject) k.clone();
            q.put("qianshouInfo", "completed".equals(o.getString("order_status")) ? "1" : "0");
            return obj("order_id", o.getString("order_id"), "qianshouInfo", q, "returnList", steps == null ? new JSONArray() : steps);
        });
        on("order/index/ordercancel", r -> {
            JSONObject o = own("orders", "increment_id", r.param("increment_id"), r.user());
            if (!eq(o, "order_status", "payment_pending")) throw new Fail(409, "only an unpaid order can be cancelled");
            o.put("order_status", "canceled");
            return null;
        });
        on("order/index/orderconfirm", r -> {
            JSONObject o = own("orders", "increment_id", r.param("increment_id"), r.user());
            if (!eq(o, "order_status", "dispatched")) throw new Fail(409, "the order is not on its way");
            o.put("order_status", "completed");
            return null;
        });
        on("order/index/orderremove", r -> {
            JSONObject o = own("orders", "order_id", r.param("order_id"), r.user());
            if (!eq(o, "order_status", "canceled") && !eq(o, "order_status", "completed")) throw new Fail(409, "the order is still open");
            db.table("orders").remove(o);
            return null;
        });
        on("order/index/instrumentback", r -> {
            JSONObject o = own("orders", "order_id", r.param("order_id"), r.user());
            if (!eq(o, "rent", "1") || !eq(o, "order_status", "processing")) throw new Fail(409, "only a paid rental can be returned");
            o.put("back_express", obj("express_num", r.need("express_num"), "express_name", r.param("express_name"), "time", now()));
            o.put("order_status", "completed");
            return null;
        });
    }

    static JSONObject slot(String title, String image, String jump) {
        return obj("title", title, "image_src", image, "jump_url", jump);
    }

    static JSONObject cart(JSONObject u) {
        BigDecimal total = BigDecimal.ZERO;
        List<JSONObject> items = mine("cart", u);
        for (JSONObject i : items) total = total.add(money(i.get("price")).multiply(new BigDecimal(i.getIntValue("qty"))));
        JSONObject a = u.getString("cart_address_id") == null ? null : db.find("addresses", "address_id", u.getString("cart_address_id"));
        if (a == null) {
            List<JSONObject> def = filter(mine("addresses", u), o -> eq(o, "is_default", "1"));
            a = def.isEmpty() ? null : def.get(0);
        }
        return obj("products", items, "grand_total", total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(), "items_count", items.size(), "address", a);
    }

    static void customer() {
        on("get customer/address/index", r -> obj("addressList", mine("addresses", r.user())));
        on("customer/address/save", r -> {
            JSONObject u = r.user();
            for (String k : new String[]{"first_name", "telephone", "street1"}) r.need(k);
            JSONObject a = r.param("address_id") == null ? db.add("addresses", "address_id", obj("user_id", u.getString("id")))
                    : own("addresses", "address_id", r.param("address_id"), u);
            for (String k : r.p.keySet()) if (!k.equals("address_id") && !k.equals("url") && !k.equals("token")) a.put(k, r.p.get(k));
            if (!a.containsKey("is_default")) a.put("is_default", mine("addresses", u).size() == 1 ? "1" : "0");
            if ("1".equals(a.getString("is_default"))) for (JSONObject o : mine("addresses", u)) if (o != a) o.put("is_default", "0");
            return a;
        });
        on("customer/address/remove", r -> {
            db.table("addresses").remove(own("addresses", "address_id", r.param("address_id"), r.user()));
            return null;
        });
        on("address/setDefault", r -> {
            JSONObject u = r.user();
            JSONObject a = own("addresses", "address_id", r.param("address_id"), u);
            for (JSONObject o : mine("addresses", u)) o.put("is_default", o == a ? "1" : "0");
            return null;
        });
        on("get customer/address/changecountry", r -> obj("stateArr", regions(r.need("country"))));
        on("get customer/address/changestate", r -> obj("cityArr", regions(r.need("state"))));
        on("get customer/address/changecity", r -> obj("districtArr", regions(r.need("city"))));
        on("get customer/info/musicalnote", r -> {
            List<JSONObject> l = filter(mine("balance_logs", r.user()), o -> eq(o, "logtype_id", "3"));
            return paged(l, r.num("page", 1), 10);
        });
    }

    static List<JSONObject> regions(String parent) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : db.where("regions", "parent", parent)) out.add(obj("code", o.getString("code"), "name", o.getString("name")));
        return out;
    }
}
