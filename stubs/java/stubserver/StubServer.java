// Stand-in for the app's backend: its REST API under /api/ (envelope {code, msg, data}) and the
// files its answers link to under /files/, on the JDK's HTTP server at 127.0.0.1. State lives in
// memory; textbook content comes from stubs/data. Nothing pays an order: only a test's own call
// (markOrderPaid, addCoupon) grants a purchase.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {

    private static final String[] RESOURCE_NAMES = {"", "预习", "点读", "讲义", "复习"};
    private static final long PAY_WINDOW_SECONDS = 15 * 60;
    private static final Object NO_ROUTE = new Object();

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final File filesDir;
    private final String base;
    private final JsonObject content;

    private boolean approved = true;
    private long seq = 1000;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final List<Member> members = new ArrayList<>();
    private final List<JsonObject> devices = new ArrayList<>();
    private final List<JsonObject> students = new ArrayList<>();
    private final List<JsonObject> shelf = new ArrayList<>();
    private final List<JsonObject> studyRecords = new ArrayList<>();
    private final Map<String, JsonObject> reviews = new HashMap<>();
    private final List<JsonObject> answers = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Benefit> benefits = new ArrayList<>();
    private final Map<String, Coupon> coupons = new HashMap<>();

    private static final class Member {
        long id;
        String phone, openId, created, lastLoginTime, lastLoginDevice = "";
        int blockedStatus;
    }

    private static final class Session {
        final long memberId;
        final String deviceCode;

        Session(long memberId, String deviceCode) {
            this.memberId = memberId;
            this.deviceCode = deviceCode;
        }
    }

    private static final class Order {
        long id, memberId, createdAt;
        String orderNo, payTime;
        JsonObject sku;
        BigDecimal amount;
        int orderType, status;
    }

    private static final class Benefit {
        long id, memberId, bookId;
        String name;
        LocalDate expire;
    }

    private static final class Coupon {
        long id, activeId;
        String code, activePhone = "", activeTime = "";
        JsonObject sku;
        int status = 1;
        LocalDate expire;
    }

    private static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    private StubServer(int port) throws IOException {
        File data = new File("stubs/data");
        filesDir = new File(data, "files");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        content = gson.fromJson(new String(Files.readAllBytes(new File(data, "content.json").toPath()), UTF_8), JsonObject.class);
        prepareTopics();
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on 127.0.0.1 at the given port (0: a free one). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The app's base URL for this server, e.g. http://127.0.0.1:8080/api/ */
    public String baseUrl() {
        return base + "api/";
    }

    // ---- for tests only ----

    /** The code last sent to this phone and not yet used, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized void setApproved(boolean approved) {
        this.approved = approved;
    }

    public synchronized void markOrderPaid(String orderNo) {
        for (Order o : orders) {
            if (o.orderNo.equals(orderNo) && o.status == 0) {
                o.status = 1;
                o.payTime = now();
                grant(o.memberId, o.sku);
            }
        }
    }

    public synchronized void addCoupon(String code, long skuId) {
        Coupon c = new Coupon();
        c.id = ++seq;
        c.code = code;
        c.sku = sku(skuId);
        c.expire = LocalDate.now().plusDays(30);
        coupons.put(code, c);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring(7));
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            int status = 200;
            Map<String, Object> reply = new LinkedHashMap<>();
            synchronized (this) {
                String token = ex.getRequestHeaders().getFirst("study-token");
                Session session = token == null ? null : sessions.get(token);
                Member me = session == null ? null : member(session.memberId);
                String route = path.startsWith("/api/") ? path.substring(5) : path;
                try {
                    if (me == null && !open(route)) {
                        status = 401;
                        reply.put("code", 401);
                        reply.put("msg", "账号信息已过期，请重新登录");
                    } else {
                        Object data = route.endsWith("memberFeedback/feedbackImg")
                                ? upload(ex.getRequestHeaders().getFirst("Content-Type"), body)
                                : route(route, body.length == 0 ? new JsonObject() : gson.fromJson(new String(body, UTF_8), JsonObject.class), me, token);
                        if (data == NO_ROUTE) status = 404;
                        reply.put("code", data == NO_ROUTE ? 404 : 200);
                        reply.put("msg", data == NO_ROUTE ? "no such endpoint" : "success");
                        if (data != NO_ROUTE) reply.put("data", data);
                    }
                } catch (Fail f) {
                    reply.put("code", 500);
                    reply.put("msg", f.getMessage());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    status = 500;
                    reply.put("code", 500);
                    reply.put("msg", "服务器错误");
                }
            }
            System.out.println(ex.getRequestMethod() + " " + path + " -> " + status + " " + reply.get("code") + " " + reply.get("msg"));
            send(ex, status, "application/json; charset=utf-8", gson.toJson(reply).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private static boolean open(String route) {
        return route.startsWith("study-knowledge/") || route.startsWith("study-infra/")
                || route.equals("study-member/api/member/login") || route.contains("/memberFeedback/");
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = uploads.get(name);
        }
        File f = new File(filesDir, name);
        if (bytes == null && name.indexOf('/') < 0 && f.isFile()) bytes = Files.readAllBytes(f.toPath());
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
            return;
        }
        String type = name.endsWith(".jpg") ? "image/jpeg" : name.endsWith(".png") ? "image/png"
                : name.endsWith(".mp3") ? "audio/mpeg" : name.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
        send(ex, 200, type, bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** Stores each part of a multipart/form-data body and answers their URLs. */
    private JsonArray upload(String contentType, byte[] body) {
        byte[] sep = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9)).getBytes(ISO_8859_1);
        JsonArray urls = new JsonArray();
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int next = indexOf(body, sep, at + sep.length);
            if (next < 0) break;
            String part = new String(body, at + sep.length, next - at - sep.length, ISO_8859_1);
            int split = part.indexOf("\r\n\r\n");
            if (split > 0) {
                Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
                String name = "upload_" + (++seq) + "_" + (m.find() ? m.group(1) : "file").replaceAll("[^A-Za-z0-9._-]", "_");
                uploads.put(name, Arrays.copyOfRange(body, at + sep.length + split + 4, next - 2));
                urls.add(url(name));
            }
            at = next;
        }
        return urls;
    }

    private static int indexOf(byte[] a, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= a.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (a[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- routes ----

    private Object route(String route, JsonObject b, Member me, String token) {
        switch (route) {
            case "study-knowledge/api/app/getAppVersion":
                return obj("appVersion", b.has("appVersion") ? str(b, "appVersion") : "", "appVersionId", num(b, "appVersionId").intValue(), "approved", approved,
                        "bookId", content.get("defaultBookId"), "isUpdate", false, "updateUrl", "");
            case "study-infra/api/sms/ali": {
                String phone = str(b, "phone");
                if (phone == null || phone.isEmpty()) throw new Fail("请输入手机号");
                String code = String.format("%04d", random.nextInt(10000));
                smsCodes.put(phone, code);
                // The code is only printed to standard output and kept for lastSmsCode; no text
                // message goes out from this stub.
                System.out.println("SMS code for " + phone + ": " + code);
                return null;
            }
            case "study-infra/api/sms/check":
                useCode(str(b, "phone"), str(b, "code"));
                return null;
            case "study-member/api/member/login":
                return login(b);
            case "study-member/api/member/detail":
                return memberDetail(me);
            case "study-member/api/member/binding":
                return bindPhone(b, me, token);
            case "study-member/api/member/wx/binding": {
                // The tempCode is stored as the openId unchanged; under WeChat's OAuth flow a
                // server exchanges such a temporary code for the openid, a step this stub skips.
                String openId = str(b, "tempCode");
                for (Member m : members) if (m != me && openId != null && openId.equals(m.openId)) throw new Fail("该微信已绑定其他账号");
                me.openId = openId;
                return null;
            }
            case "study-member/api/member/wx/unbind":
                me.openId = null;
                return null;
            case "study-member/api/member/logout":
                sessions.remove(token);
                return null;
            case "study-member/api/member/changePhone": {
                String phone = str(b, "phone");
                useCode(phone, str(b, "code"));
                for (Member m : members) if (m != me && phone.equals(m.phone)) throw new Fail("该手机号已被其他账号使用");
                me.phone = phone;
                return null;
            }
            case "study-member/api/member/set":
                me.blockedStatus = num(b, "blockedStatus").intValue();
                return null;
            case "study-member/api/device/list":
                return myDevices(me);
            case "study-member/api/device/delete": {
                JsonObject d = find(devices, me.id, num(b, "id").longValue());
                devices.remove(d);
                sessions.values().removeIf(s -> s.memberId == me.id && s.deviceCode.equals(str(d, "deviceCode")));
                return null;
            }
            case "study-member/api/student/list":
                return myStudents(me);
            case "study-member/api/student/createOrUpdate":
                return saveStudent(b, me);
            case "study-member/api/student/delete": {
                JsonObject s = find(students, me.id, num(b, "id").longValue());
                useCode(me.phone, str(b, "code"));
                students.remove(s);
                long sid = num(s, "id").longValue();
                studyRecords.removeIf(r -> num(r, "studentId").longValue() == sid);
                reviews.values().removeIf(r -> num(r, "studentId").longValue() == sid);
                answers.removeIf(r -> num(r, "studentId").longValue() == sid);
                List<JsonObject> left = myStudents(me);
                if (num(s, "isDefault").intValue() == 1 && !left.isEmpty()) left.get(0).addProperty("isDefault", 1);
                return null;
            }
            case "study-knowledge/api/gradeSubjectVersion/gradeList":
                return content.get("grades");
            case "study-knowledge/api/digitalBook/subjectVersionBooks":
                return subjectVersionBooks(num(b, "gradeId").longValue());
            case "study-knowledge/api/digitalBook/getDigitalBookDetails":
                return bookDetail(book(num(b, "bookId").longValue()), b.has("showPdf") && b.get("showPdf").getAsBoolean(), me);
            case "study-knowledge/api/digitalBook/getDigitalBookCatalog":
                return bookCatalog(book(num(b, "bookId").longValue()), num(b, "studentId").longValue(), me);
            case "study-engine/api/memberBook/add":
                for (JsonElement id : b.getAsJsonArray("bookIds")) {
                    JsonObject book = book(id.getAsLong());
                    if (onShelf(me, id.getAsLong())) continue;
                    shelf.add(obj("bookCover", url(str(book, "cover")), "bookId", book.get("bookId"), "bookName", book.get("name"),
                            "createTime", now(), "id", ++seq, "memberId", me.id, "obtainType", num(b, "obtainType").intValue(),
                            "subjectId", book.get("subjectId"), "updateTime", now()));
                }
                return null;
            case "study-engine/api/memberBook/page":
                return page(mine(shelf, me.id), b);
            case "study-engine/api/memberBook/delete":
                shelf.remove(find(shelf, me.id, num(b, "id").longValue()));
                return null;
            case "study-engine/api/studyRecord/saveRecord":
                return saveStudyRecord(b);
            case "study-engine/api/studyRecord/getStudentRecord": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject r : studyRecords) if (num(r, "studentId").longValue() == num(b, "studentId").longValue()) list.add(r);
                return list;
            }
            case "study-engine/api/studyRecordReviews/saveRecordReviews": {
                JsonObject r = b.deepCopy();
                r.addProperty("at", ++seq);
                reviews.put(num(b, "studentId").longValue() + ":" + num(b, "bookPageId").longValue() + ":" + num(b, "materialSentenceId").longValue(), r);
                return null;
            }
            case "study-engine/api/studyRecordReviews/getReviewProgress":
                return reviewProgress(num(b, "studentId").longValue(), num(b, "bookPageId").longValue());
            case "study-knowledge/api/topiGroup/getTopicGroupList": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : content.getAsJsonArray("topicGroups")) {
                    JsonObject g = e.getAsJsonObject();
                    if (num(g, "catalogId").longValue() == num(b, "catalogId").longValue()
                            && num(g, "topicGroupType").intValue() == num(b, "topicGroupType").intValue()) {
                        list.add(topicGroup(g, num(b, "studentId").longValue(), list.isEmpty()));
                    }
                }
                return list;
            }
            case "study-knowledge/api/topiGroup/getSmallTopicList": {
                JsonObject bt = bigTopic(num(b, "bigTopicId").longValue());
                int libs = 0;
                for (JsonElement st : bt.getAsJsonArray("smallTopics")) libs += st.getAsJsonObject().getAsJsonArray("writtenLibList").size();
                return obj("smallTopicLibNum", libs, "smallTopicList", bt.get("smallTopics"));
            }
            case "study-member/api/answerRecord/createOrUpdate":
                return saveAnswers(b);
            case "study-member/api/answerRecord/progress":
                return answerProgress(b);
            case "study-member/api/answerRecord/report":
                return answerReport(b);
            case "study-member/api/memberFeedback/addFeedback": {
                JsonObject f = b.deepCopy();
                f.addProperty("memberId", me == null ? 0 : me.id);
                f.addProperty("createTime", now());
                feedback.add(0, f);
                return null;
            }
            case "study-member/api/memberFeedback/memberFeedbackPage":
                return page(mine(feedback, me == null ? 0 : me.id), b);
            case "study-knowledge/api/sku/getSkuAppList":
                return skuList(num(b, "skuType").intValue(), num(b, "bookId").longValue());
            case "study-member/api/order/placeOrder":
                return b.has("couponCode") ? activateCoupon(str(b, "couponCode"), me) : placeOrder(sku(num(b, "skuId").longValue()), me);
            case "study-member/api/payment/continuePay": {
                for (Order o : orders) {
                    if (o.memberId == me.id && o.orderNo.equals(str(b, "orderNo"))) {
                        if (pending(o)) return payParams(o);
                        throw new Fail(o.status == 1 ? "订单已支付" : "订单已超时取消");
                    }
                }
                throw new Fail("订单不存在");
            }
            case "study-member/api/order/orderPageApp": {
                List<JsonObject> list = new ArrayList<>();
                for (int i = orders.size() - 1; i >= 0; i--) {
                    Order o = orders.get(i);
                    if (o.memberId == me.id && (num(b, "finishStatus").intValue() == 0) == pending(o)) list.add(orderInfo(o));
                }
                return page(list, b);
            }
            case "study-member/api/memberBenefit/memberBenefitPage": {
                List<JsonObject> list = new ArrayList<>();
                for (Benefit x : benefits) if (x.memberId == me.id) list.add(benefitJson(x));
                return page(list, b);
            }
            case "study-member/api/coupon/detail":
                return coupon(coupons.get(str(b, "code")));
            default:
                return NO_ROUTE;
        }
    }

    // ---- members, devices, students ----

    private Member member(long id) {
        for (Member m : members) if (m.id == id) return m;
        return null;
    }

    private void useCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(smsCodes.get(phone))) throw new Fail("验证码错误");
        smsCodes.remove(phone);
    }

    private Object login(JsonObject b) {
        String phone = null, openId = null;
        if (num(b, "loginType").intValue() == 2) {
            // The WeChat authorization code itself becomes the openId, with no exchange against
            // WeChat's OAuth service, so logging in twice with the same code string reaches the
            // same member.
            openId = str(b, "code");
            if (openId == null || openId.isEmpty()) throw new Fail("微信授权失败");
        } else {
            phone = str(b, "phone");
            useCode(phone, str(b, "code"));
        }
        Member me = null;
        for (Member m : members) if (phone != null ? phone.equals(m.phone) : openId.equals(m.openId)) me = m;
        if (me == null) {
            me = new Member();
            me.id = ++seq;
            me.phone = phone;
            me.openId = openId;
            me.created = now();
            members.add(me);
        }
        String token = signIn(me, str(b, "deviceCode"), str(b, "deviceName"), num(b, "deviceType").intValue());
        JsonObject kid = defaultStudent(me);
        return obj("appleIdentifier", "", "message", "登录成功", "nickName", kid == null ? null : kid.get("realName"),
                "openId", me.openId, "phone", me.phone, "success", true, "token", token,
                "studentId", kid == null ? null : kid.get("id"), "isCancel", me.blockedStatus == 2 ? 1 : 0,
                "benefitStatus", vip(me.id) == null ? 0 : 1);
    }

    /** Records the device of this login and issues a token for it. */
    private String signIn(Member me, String deviceCode, String deviceName, int deviceType) {
        String code = deviceCode == null ? "" : deviceCode;
        JsonObject d = null;
        for (JsonObject x : mine(devices, me.id)) if (code.equals(str(x, "deviceCode"))) d = x;
        if (d == null) {
            d = obj("createTime", now(), "deviceCode", code, "id", ++seq, "memberId", me.id);
            devices.add(d);
        }
        d.addProperty("deviceName", deviceName == null ? "" : deviceName);
        d.addProperty("deviceType", deviceType);
        d.addProperty("lastLoginTime", now());
        d.addProperty("updateTime", now());
        me.lastLoginTime = now();
        me.lastLoginDevice = str(d, "deviceName");
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(token, new Session(me.id, code));
        return token;
    }

    /** Binds a phone to the caller; a phone that has an account already takes over the caller's WeChat. */
    private Object bindPhone(JsonObject b, Member me, String token) {
        String phone = str(b, "phone");
        useCode(phone, str(b, "code"));
        Member owner = me;
        for (Member m : members) if (phone.equals(m.phone)) owner = m;
        if (owner != me) {
            owner.openId = me.openId;
            me.openId = null;
        }
        owner.phone = phone;
        Session s = sessions.remove(token);
        JsonObject d = null;
        for (JsonObject x : mine(devices, me.id)) if (str(x, "deviceCode").equals(s.deviceCode)) d = x;
        String newToken = signIn(owner, s.deviceCode, d == null ? "" : str(d, "deviceName"), d == null ? 1 : num(d, "deviceType").intValue());
        JsonObject kid = defaultStudent(owner);
        return obj("appleIdentifier", "", "avatarUrl", "", "email", "", "message", "绑定成功",
                "nickName", kid == null ? null : kid.get("realName"), "openId", owner.openId == null ? "" : owner.openId,
                "phone", phone, "studentId", kid == null ? null : kid.get("id"), "studentRecordList", new JsonArray(),
                "success", true, "token", newToken);
    }

    private Object memberDetail(Member me) {
        Benefit vip = vip(me.id);
        List<JsonObject> kids = new ArrayList<>();
        for (JsonObject s : myStudents(me)) {
            JsonObject k = s.deepCopy();
            k.addProperty("sort", kids.size() + 1);
            k.addProperty("status", 1);
            kids.add(k);
        }
        List<JsonObject> all = new ArrayList<>();
        for (Benefit x : benefits) if (x.memberId == me.id) all.add(benefitJson(x));
        int unpaid = 0, paid = 0;
        for (Order o : orders) {
            if (o.memberId == me.id && pending(o)) unpaid++;
            if (o.memberId == me.id && o.status == 1) paid++;
        }
        JsonObject kid = defaultStudent(me);
        return obj("appleIdentifier", "", "avatarUrl", "", "blockedStatus", me.blockedStatus, "code", String.valueOf(10000000 + me.id),
                "createTime", me.created, "deviceList", myDevices(me), "effectTime", "",
                "expireDate", vip == null ? "" : vip.expire.toString(), "id", me.id, "isPaid", paid > 0 ? 1 : 0,
                "lastLoginDevice", me.lastLoginDevice, "lastLoginTime", me.lastLoginTime,
                "memberBenefit", vip == null ? null : benefitJson(vip), "memberBenefitList", all,
                "nickName", kid == null ? null : kid.get("realName"), "openId", me.openId == null ? "" : me.openId,
                "phone", me.phone == null ? "" : me.phone, "studentList", kids,
                "totalValidDays", vip == null ? 0 : daysLeft(vip), "unPaidCount", unpaid, "updateTime", now());
    }

    private List<JsonObject> myDevices(Member me) {
        List<JsonObject> list = mine(devices, me.id);
        for (JsonObject d : list) {
            boolean active = false;
            for (Session s : sessions.values()) active |= s.memberId == me.id && s.deviceCode.equals(str(d, "deviceCode"));
            d.addProperty("isActive", active ? 1 : 0);
        }
        return list;
    }

    private List<JsonObject> myStudents(Member me) {
        return mine(students, me.id);
    }

    private JsonObject defaultStudent(Member me) {
        for (JsonObject s : myStudents(me)) if (num(s, "isDefault").intValue() == 1) return s;
        return null;
    }

    private JsonObject saveStudent(JsonObject b, Member me) {
        JsonObject s;
        if (num(b, "id").longValue() > 0) {
            s = find(students, me.id, num(b, "id").longValue());
        } else {
            s = obj("id", ++seq, "memberId", me.id, "gradeId", 1, "gradeName", "一年级", "realName", "宝贝", "isDefault", 0,
                    "avatarType", 1, "avatarUrl", "", "gender", 0, "createTime", now());
            students.add(s);
        }
        for (String k : new String[]{"gradeId", "gradeName", "realName", "avatarType", "isDefault"}) if (b.has(k)) s.add(k, b.get(k));
        s.addProperty("updateTime", now());
        if (num(s, "isDefault").intValue() == 1 || defaultStudent(me) == null) {
            for (JsonObject x : myStudents(me)) x.addProperty("isDefault", x == s ? 1 : 0);
        }
        return s;
    }

    // ---- textbooks ----

    private JsonObject book(long bookId) {
        for (JsonElement e : content.getAsJsonArray("books")) if (num(e.getAsJsonObject(), "bookId").longValue() == bookId) return e.getAsJsonObject();
        throw new Fail("教材不存在");
    }

    private JsonObject digitalBook(JsonObject book) {
        String gradeName = "";
        for (JsonElement g : content.getAsJsonArray("grades")) {
            if (num(g.getAsJsonObject(), "id").longValue() == num(book, "gradeId").longValue()) gradeName = str(g.getAsJsonObject(), "gradeName");
        }
        return obj("bookId", book.get("bookId"), "coverUrl", url(str(book, "cover")), "fascicleId", book.get("fascicleId"),
                "fascicleName", book.get("fascicleName"), "gradeId", book.get("gradeId"), "gradeName", gradeName,
                "name", book.get("name"), "subjectId", book.get("subjectId"), "versionId", book.get("versionId"));
    }

    private List<JsonObject> subjectVersionBooks(long gradeId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement se : content.getAsJsonArray("subjects")) {
            JsonObject subject = se.getAsJsonObject();
            Map<Long, JsonObject> versions = new LinkedHashMap<>();
            for (JsonElement be : content.getAsJsonArray("books")) {
                JsonObject book = be.getAsJsonObject();
                if (num(book, "gradeId").longValue() != gradeId || !str(book, "subjectId").equals(str(subject, "subjectId"))) continue;
                versions.computeIfAbsent(num(book, "versionId").longValue(), v -> obj("versionId", v, "versionName", book.get("versionName"),
                        "digitalBookList", new JsonArray())).getAsJsonArray("digitalBookList").add(digitalBook(book));
            }
            if (!versions.isEmpty()) {
                list.add(obj("seq", subject.get("seq"), "subjectId", subject.get("subjectId"), "subjectName", subject.get("subjectName"),
                        "versionBookList", versions.values()));
            }
        }
        return list;
    }

    private JsonObject catalogOf(JsonObject book, long catalogId) {
        for (JsonElement c : book.getAsJsonArray("catalogs")) if (num(c.getAsJsonObject(), "catalogId").longValue() == catalogId) return c.getAsJsonObject();
        throw new Fail("目录不存在");
    }

    private boolean free(JsonObject book, JsonObject page) {
        return catalogOf(book, num(page, "catalogId").longValue()).get("free").getAsBoolean();
    }

    /** A catalogue entry; its page numbers count within the given pages. Resources only when studentId >= 0. */
    private JsonObject catalog(JsonObject book, JsonObject cat, List<JsonObject> pages, long studentId, JsonObject record) {
        long cid = num(cat, "catalogId").longValue();
        JsonArray sub = new JsonArray();
        int first = 0;
        for (int i = 0; i < pages.size(); i++) {
            if (num(pages.get(i), "catalogId").longValue() != cid) continue;
            if (first == 0) first = i + 1;
            sub.add(obj("catalogId", cid, "name", "第" + (i + 1) + "页", "seq", i + 1, "pageNumber", i + 1, "status", cat.get("free")));
        }
        boolean current = record != null && num(record, "catalogId").longValue() == cid;
        JsonArray cats = book.getAsJsonArray("catalogs");
        int index = 0;
        while (cats.get(index) != cat) index++;
        JsonArray resources = null;
        if (studentId >= 0) {
            resources = new JsonArray();
            for (JsonElement t : cat.getAsJsonArray("resources")) resources.add(resource(book, cat, t.getAsInt(), studentId));
        }
        return obj("catalogId", cid, "catalogList", sub, "name", cat.get("name"), "pageNumber", first,
                "recordPageNum", current ? num(record, "pageNum").intValue() : 0, "recordNoteNum", current ? num(record, "noteNum").intValue() : 0,
                "seq", index + 1, "status", cat.get("free"),
                "expand", current, "resourceInfo", resources);
    }

    private JsonObject resource(JsonObject book, JsonObject cat, int type, long studentId) {
        long cid = num(cat, "catalogId").longValue();
        int total = 0, done = 0;
        if (type == 2) {
            for (JsonObject page : pages(book)) {
                if (num(page, "catalogId").longValue() != cid) continue;
                for (JsonElement c : page.getAsJsonArray("controls")) {
                    for (JsonElement s : c.getAsJsonObject().getAsJsonArray("sentences")) {
                        total++;
                        if (reviews.containsKey(studentId + ":" + num(page, "pageId").longValue() + ":" + num(s.getAsJsonObject(), "id").longValue())) done++;
                    }
                }
            }
        } else {
            for (JsonElement g : content.getAsJsonArray("topicGroups")) {
                JsonObject group = g.getAsJsonObject();
                if (num(group, "catalogId").longValue() != cid || num(group, "topicGroupType").intValue() != type) continue;
                for (JsonElement bt : group.getAsJsonArray("bigTopics")) {
                    total++;
                    if (status(latest(studentId, num(bt.getAsJsonObject(), "bigTopicId").longValue()), bt.getAsJsonObject()) == 2) done++;
                }
            }
        }
        return obj("reviewsCount", type == 2 ? total : 0, "resourceType", type, "resourceName", RESOURCE_NAMES[type], "resourceUrl", "",
                "readCount", type == 2 ? done : 0, "isFree", cat.get("free"), "bigTopicCount", type == 2 ? 0 : total,
                "answeredCount", type == 2 ? 0 : done);
    }

    private List<JsonObject> pages(JsonObject book) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement p : book.getAsJsonArray("pages")) list.add(p.getAsJsonObject());
        return list;
    }

    private boolean entitled(Member me, long bookId) {
        if (me == null) return false;
        if (vip(me.id) != null) return true;
        for (Benefit x : benefits) if (x.memberId == me.id && x.bookId == bookId && !x.expire.isBefore(LocalDate.now())) return true;
        return false;
    }

    private boolean onShelf(Member me, long bookId) {
        if (me != null) for (JsonObject s : mine(shelf, me.id)) if (num(s, "bookId").longValue() == bookId) return true;
        return false;
    }

    private Object bookCatalog(JsonObject book, long studentId, Member me) {
        JsonObject record = null;
        for (JsonObject r : studyRecords) {
            if (record == null && num(r, "studentId").longValue() == studentId && num(r, "bookId").longValue() == num(book, "bookId").longValue()) record = r;
        }
        List<JsonObject> catalogs = new ArrayList<>();
        for (JsonElement c : book.getAsJsonArray("catalogs")) catalogs.add(catalog(book, c.getAsJsonObject(), pages(book), studentId, record));
        return obj("bookId", book.get("bookId"), "name", book.get("name"), "coverUrl", url(str(book, "cover")),
                "benefitEffect", entitled(me, num(book, "bookId").longValue()), "bannerList", new JsonArray(), "resourceCatalogList", catalogs);
    }

    private Object bookDetail(JsonObject book, boolean showPdf, Member me) {
        long bookId = num(book, "bookId").longValue();
        List<JsonObject> pages = pages(book), notePages = new ArrayList<>();
        List<JsonObject> pageControls = new ArrayList<>(), notes = new ArrayList<>();
        for (int i = 0; i < pages.size(); i++) {
            JsonObject p = pages.get(i);
            boolean hasNote = p.has("note");
            if (hasNote) notePages.add(p);
            String image = url(str(p, "image"));
            pageControls.add(obj("controlList", controls(book, p), "noteUrl", hasNote ? url(str(p, "note")) : "", "imgUrl", image,
                    "pageId", p.get("pageId"), "noteId", hasNote ? p.get("pageId") : 0, "url", showPdf ? url("book.pdf") : image,
                    "isFree", free(book, p), "seq", i + 1, "catalogId", p.get("catalogId")));
            if (hasNote) {
                notes.add(obj("catalogId", p.get("catalogId"), "status", free(book, p), "noteId", p.get("pageId"), "isFree", free(book, p),
                        "noteUrl", url(str(p, "note")), "pageId", p.get("pageId"), "seq", notes.size() + 1, "url", image));
            }
        }
        List<JsonObject> catalogs = new ArrayList<>(), noteCatalogs = new ArrayList<>();
        for (JsonElement c : book.getAsJsonArray("catalogs")) {
            catalogs.add(catalog(book, c.getAsJsonObject(), pages, -1, null));
            JsonObject nc = catalog(book, c.getAsJsonObject(), notePages, -1, null);
            if (num(nc, "pageNumber").intValue() > 0) noteCatalogs.add(nc);
        }
        return obj("bookId", bookId, "name", book.get("name"), "fascicleId", book.get("fascicleId"), "gradeId", book.get("gradeId"),
                "subjectId", book.get("subjectId"), "versionId", book.get("versionId"), "coverUrl", url(str(book, "cover")),
                "benefitEffect", entitled(me, bookId), "joinBookShelf", onShelf(me, bookId), "totalPageNumber", pages.size(),
                "digitalBookCatalogList", catalogs, "lectureNoteCatalogList", noteCatalogs, "pageControlList", pageControls,
                "lectureNotesList", notes, "lectureNote", book.get("lectureNote"));
    }

    private JsonObject sentence(JsonObject book, JsonObject s, int index) {
        JsonArray t = s.getAsJsonArray("t");
        return obj("appAudioPath", "", "evaluatingType", book.get("evaluatingType"), "isReviewed", false, "originalText", s.get("text"),
                "overallScore", 0, "requestId", "", "sectionBeginTime", t.get(0), "sectionEndTime", t.get(1), "sectionId", s.get("id"),
                "seq", index + 1, "translatedText", s.get("tr"), "isCheck", false);
    }

    private List<JsonObject> controls(JsonObject book, JsonObject page) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement pageId = page.get("pageId");
        for (JsonElement ce : page.getAsJsonArray("controls")) {
            JsonObject c = ce.getAsJsonObject();
            JsonArray ids = new JsonArray(), sentences = new JsonArray(), times = new JsonArray(), rect = c.getAsJsonArray("rect");
            StringBuilder text = new StringBuilder(), tr = new StringBuilder();
            JsonArray all = c.getAsJsonArray("sentences");
            for (int k = 0; k < all.size(); k++) {
                JsonObject s = all.get(k).getAsJsonObject();
                ids.add(s.get("id"));
                sentences.add(sentence(book, s, k));
                times.add(obj("begin", s.getAsJsonArray("t").get(0), "end", s.getAsJsonArray("t").get(1)));
                text.append(k > 0 ? " " : "").append(str(s, "text"));
                tr.append(str(s, "tr"));
            }
            double begin = times.get(0).getAsJsonObject().get("begin").getAsDouble();
            double end = times.get(times.size() - 1).getAsJsonObject().get("end").getAsDouble();
            JsonObject contentJson = obj("materialId", book.get("bookId"), "materialType", 1, "mediaDuration", end - begin,
                    "mediaFromType", "upload", "mediaType", "audio", "mediaUrl", url(str(book, "audio")), "originalText", text.toString(),
                    "translatedText", tr.toString(), "sectionBeginTime", begin, "sectionEndTime", end, "imageUrl", "",
                    "sentenceIds", ids, "sentences", sentences, "sectionTime", times, "seq", list.size() + 1);
            JsonObject info = obj("controlId", c.get("controlId"), "editorType", "rect", "pageId", pageId, "pageIdList", List.of(pageId),
                    "pageSize", List.of(600.0, 800.0), "position", List.of(rect.get(0), rect.get(1)), "shapeData", List.of(rect.get(2), rect.get(3)),
                    "shapeType", "rect", "type", "audio", "version", "1", "imageUrl", "");
            list.add(obj("content", contentJson, "control", info, "type", "audio"));
        }
        return list;
    }

    // ---- study records and read-aloud reviews ----

    private Object saveStudyRecord(JsonObject b) {
        JsonObject r = null;
        for (JsonObject x : studyRecords) {
            if (num(x, "studentId").longValue() == num(b, "studentId").longValue() && num(x, "bookId").longValue() == num(b, "bookId").longValue()) r = x;
        }
        if (r == null) r = obj("pageId", 0, "catalogId", 0, "pageNum", 0, "noteNum", 0);
        studyRecords.remove(r);
        studyRecords.add(0, r);
        for (String k : new String[]{"bookId", "studentId", "gradeId", "fascicleId", "subjectId", "versionId"}) r.add(k, b.get(k));
        if (num(b, "pageNum").intValue() >= 0) {
            for (String k : new String[]{"pageId", "catalogId", "pageNum", "noteNum"}) if (b.has(k)) r.add(k, b.get(k));
        }
        return null;
    }

    private Object reviewProgress(long studentId, long pageId) {
        for (JsonElement be : content.getAsJsonArray("books")) {
            JsonObject book = be.getAsJsonObject();
            for (JsonObject page : pages(book)) {
                if (num(page, "pageId").longValue() != pageId) continue;
                List<JsonObject> sentences = new ArrayList<>(), controlReviews = new ArrayList<>();
                int reviewed = 0;
                for (JsonElement ce : page.getAsJsonArray("controls")) {
                    JsonObject c = ce.getAsJsonObject();
                    JsonArray all = c.getAsJsonArray("sentences");
                    double sum = 0;
                    int n = 0;
                    JsonObject last = null;
                    for (int k = 0; k < all.size(); k++) {
                        JsonObject s = sentence(book, all.get(k).getAsJsonObject(), k);
                        JsonObject r = reviews.get(studentId + ":" + pageId + ":" + num(s, "sectionId").longValue());
                        if (r != null) {
                            s.addProperty("isReviewed", true);
                            s.addProperty("overallScore", Math.round(num(r, "reviewsOverall").doubleValue()));
                            s.addProperty("appAudioPath", r.has("appAudioPath") ? str(r, "appAudioPath") : "");
                            s.addProperty("requestId", r.has("requestId") ? str(r, "requestId") : "");
                            if (r.has("reviewsDetail")) s.add("wordScore", gson.fromJson(str(r, "reviewsDetail"), JsonArray.class));
                            sum += num(r, "reviewsOverall").doubleValue();
                            n++;
                            if (last == null || num(r, "at").longValue() > num(last, "at").longValue()) last = r;
                        }
                        sentences.add(s);
                    }
                    reviewed += n;
                    if (n > 0) {
                        controlReviews.add(obj("controlId", c.get("controlId"), "url", last.has("appAudioPath") ? str(last, "appAudioPath") : "",
                                "score", Math.round(sum / n)));
                    }
                }
                return obj("controlReviews", controlReviews, "pageId", pageId,
                        "progress", (sentences.isEmpty() ? 0 : reviewed * 100 / sentences.size()) + "%", "sentences", sentences);
            }
        }
        throw new Fail("页面不存在");
    }

    // ---- exercises ----

    /** Gives each small topic the fields the app reads: libs become writtenLibList, file names URLs. */
    private void prepareTopics() {
        for (JsonElement ge : content.getAsJsonArray("topicGroups")) {
            JsonObject group = ge.getAsJsonObject();
            String subjectId = "";
            for (JsonElement be : content.getAsJsonArray("books")) {
                for (JsonElement c : be.getAsJsonObject().getAsJsonArray("catalogs")) {
                    if (num(c.getAsJsonObject(), "catalogId").longValue() == num(group, "catalogId").longValue()) subjectId = str(be.getAsJsonObject(), "subjectId");
                }
            }
            for (JsonElement bte : group.getAsJsonArray("bigTopics")) {
                JsonArray smallTopics = bte.getAsJsonObject().getAsJsonArray("smallTopics");
                for (int i = 0; i < smallTopics.size(); i++) {
                    JsonObject st = smallTopics.get(i).getAsJsonObject();
                    long id = num(st, "id").longValue();
                    JsonArray libs = new JsonArray(), raw = st.getAsJsonArray("libs");
                    for (int j = 0; j < raw.size(); j++) {
                        JsonObject titleType = raw.get(j).getAsJsonObject();
                        fill(titleType, "id", String.valueOf(id * 10 + j + 1));
                        fill(titleType, "seq", j + 1);
                        libs.add(obj("id", id * 10 + j + 1, "type", st.get("type"), "smallTopicId", id, "seq", j + 1,
                                "titleType", titleType, "selected", false));
                    }
                    st.remove("libs");
                    st.add("writtenLibList", libs);
                    fill(st, "subjectId", subjectId);
                    fill(st, "seq", i + 1);
                    for (String k : new String[]{"titleRequirements", "createName", "updateName", "createTime", "updateTime"}) fill(st, k, "");
                    fill(st, "isDifficult", false);
                    fill(st, "isRecite", false);
                    normalize(st);
                }
            }
        }
    }

    /** File names become URLs, plain strings in text lists become TextEntry objects, options get their seq. */
    private void normalize(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) normalize(x);
            return;
        }
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        for (String k : new ArrayList<>(o.keySet())) {
            JsonElement v = o.get(k);
            if ((k.equals("audioUrl") || k.equals("fileUrl")) && v.isJsonPrimitive() && !v.getAsString().startsWith("http")) {
                o.addProperty(k, url(v.getAsString()));
            } else if ((k.equals("textList") || k.equals("translateList") || k.equals("analysisList") || k.equals("optionsTypeList")) && v.isJsonArray()) {
                JsonArray a = v.getAsJsonArray();
                for (int i = 0; i < a.size(); i++) {
                    if (a.get(i).isJsonPrimitive()) a.set(i, obj("id", String.valueOf(i + 1), "text", a.get(i)));
                    if (k.equals("optionsTypeList")) fill(a.get(i).getAsJsonObject(), "seq", i + 1);
                }
            }
            normalize(v);
        }
    }

    private JsonObject bigTopic(long bigTopicId) {
        for (JsonElement g : content.getAsJsonArray("topicGroups")) {
            for (JsonElement bt : g.getAsJsonObject().getAsJsonArray("bigTopics")) {
                if (num(bt.getAsJsonObject(), "bigTopicId").longValue() == bigTopicId) return bt.getAsJsonObject();
            }
        }
        throw new Fail("题目不存在");
    }

    private JsonObject latest(long studentId, long bigTopicId) {
        JsonObject last = null;
        for (JsonObject r : answers) {
            if (num(r, "studentId").longValue() == studentId && num(r, "topicBigId").longValue() == bigTopicId) last = r;
        }
        return last;
    }

    private int answered(JsonObject record) {
        Set<Long> ids = new HashSet<>();
        if (record != null && record.has("answerJson") && record.get("answerJson").isJsonArray()) {
            for (JsonElement a : record.getAsJsonArray("answerJson")) ids.add(num(a.getAsJsonObject(), "smallId").longValue());
        }
        return ids.size();
    }

    /** 0 not started, 1 in progress, 2 every small topic answered. */
    private int status(JsonObject record, JsonObject bigTopic) {
        int n = answered(record);
        return n == 0 ? 0 : n >= bigTopic.getAsJsonArray("smallTopics").size() ? 2 : 1;
    }

    /** Mean score in percent: spoken answers count their overall score, analysis (200) none. */
    private double scoreRate(JsonObject record) {
        double sum = 0;
        int n = 0;
        for (JsonObject lib : libs(record)) {
            double v = -1;
            for (String k : new String[]{"reads", "recitation"}) {
                if (lib.has(k) && lib.get(k).isJsonObject()) v = Math.max(v, num(lib.getAsJsonObject(k), "overall").doubleValue());
            }
            if (v < 0 && num(lib, "score").doubleValue() == 200) continue;
            sum += Math.min(100, v < 0 ? num(lib, "score").doubleValue() : v);
            n++;
        }
        return n == 0 ? 0 : Math.round(sum / n * 10) / 10.0;
    }

    private List<JsonObject> libs(JsonObject record) {
        List<JsonObject> list = new ArrayList<>();
        if (record == null || !record.has("answerJson") || !record.get("answerJson").isJsonArray()) return list;
        for (JsonElement a : record.getAsJsonArray("answerJson")) {
            JsonElement libs = a.getAsJsonObject().get("topicSmallLibs");
            if (libs != null && libs.isJsonArray()) for (JsonElement l : libs.getAsJsonArray()) list.add(l.getAsJsonObject());
        }
        return list;
    }

    private JsonObject topicGroup(JsonObject group, long studentId, boolean first) {
        List<JsonObject> bigTopics = new ArrayList<>();
        boolean finished = true;
        for (JsonElement e : group.getAsJsonArray("bigTopics")) {
            JsonObject bt = e.getAsJsonObject();
            JsonObject record = latest(studentId, num(bt, "bigTopicId").longValue());
            int status = status(record, bt);
            finished &= status == 2;
            bigTopics.add(obj("bigTopicId", bt.get("bigTopicId"), "bigTopicName", bt.get("bigTopicName"), "bigTopicVersion", bt.get("bigTopicVersion"),
                    "hasNewVersion", record != null && num(record, "answerVersion").intValue() < num(bt, "bigTopicVersion").intValue() ? 1 : 0,
                    "progressStatus", status, "progress", (double) (answered(record) * 100 / bt.getAsJsonArray("smallTopics").size()),
                    "expectTime", bt.get("expectTime"), "scoreRate", status == 2 ? Math.round(scoreRate(record)) + "%" : null,
                    "seq", bigTopics.size() + 1));
        }
        return obj("bigTopicList", bigTopics, "topicGroupId", group.get("topicGroupId"), "topicGroupName", group.get("topicGroupName"),
                "topicGroupType", group.get("topicGroupType"), "isFinish", finished ? 1 : 0, "expand", first);
    }

    private Object saveAnswers(JsonObject b) {
        JsonObject record = null;
        for (JsonObject r : answers) if (num(b, "id").longValue() > 0 && num(r, "id").longValue() == num(b, "id").longValue()) record = r;
        if (record == null) {
            record = obj("id", ++seq);
            answers.add(record);
        }
        for (String k : b.keySet()) if (!k.equals("id") && !k.equals("saveType")) record.add(k, b.get(k));
        int version = num(b, "topicBigVersion").intValue();
        record.addProperty("answerVersion", version > 0 ? version : num(bigTopic(num(b, "topicBigId").longValue()), "bigTopicVersion").intValue());
        record.addProperty("answerTime", now());
        JsonObject history = record.deepCopy();
        history.remove("answerJson");
        return history;
    }

    private Object answerProgress(JsonObject b) {
        JsonObject bt = bigTopic(num(b, "topicBigId").longValue());
        JsonObject r = latest(num(b, "studentId").longValue(), num(b, "topicBigId").longValue());
        int total = bt.getAsJsonArray("smallTopics").size();
        return obj("answerJson", r != null && r.has("answerJson") ? r.get("answerJson") : new JsonArray(),
                "answerProgress", answered(r) * 100.0 / total, "answerTime", r == null ? "" : r.get("answerTime"),
                "answerVersion", r == null ? bt.get("bigTopicVersion") : r.get("answerVersion"), "duration", r == null ? 0 : num(r, "duration").intValue(),
                "id", r == null ? 0 : r.get("id"), "lastTopicSmallId", r == null ? 0 : num(r, "lastTopicSmallId").longValue(),
                "progressStatus", status(r, bt), "scoreRate", scoreRate(r));
    }

    private Object answerReport(JsonObject b) {
        JsonObject r = null;
        for (JsonObject x : answers) if (num(x, "id").longValue() == num(b, "id").longValue()) r = x;
        if (r == null) r = latest(num(b, "studentId").longValue(), num(b, "topicBigId").longValue());
        if (r == null) throw new Fail("暂无答题记录");
        JsonObject report = r.deepCopy();
        JsonArray list = report.has("answerJson") && report.get("answerJson").isJsonArray() ? report.getAsJsonArray("answerJson") : new JsonArray();
        report.remove("answerJson");
        JsonArray spoken = new JsonArray(), wrong = new JsonArray();
        for (JsonElement a : list) {
            JsonObject answer = a.getAsJsonObject();
            if (!answer.has("topicSmallLibs") || !answer.get("topicSmallLibs").isJsonArray()) answer.add("topicSmallLibs", new JsonArray());
            for (JsonElement l : answer.getAsJsonArray("topicSmallLibs")) {
                JsonObject lib = l.getAsJsonObject();
                if (lib.has("reads") || lib.has("recitation")) spoken.add(lib);
                else if (num(lib, "score").doubleValue() == 0 && !wrong.contains(answer.get("smallId"))) wrong.add(answer.get("smallId"));
            }
        }
        long duration = num(r, "duration").longValue();
        int type = num(r, "topicGroupType").intValue();
        report.addProperty("categoryName", type > 0 && type < RESOURCE_NAMES.length ? RESOURCE_NAMES[type] : str(r, "topicGroupName"));
        report.addProperty("duration", String.format("%02d:%02d", duration / 60, duration % 60));
        report.addProperty("scoreRate", scoreRate(r));
        if (spoken.size() > 0) report.add("topicSmallLibs", spoken);
        report.add("topicSmallList", list);
        report.add("wrongQuestionIds", wrong);
        return report;
    }

    // ---- SKUs, orders, benefits, coupons ----

    private JsonObject sku(long skuId) {
        for (JsonElement e : content.getAsJsonArray("skus")) if (num(e.getAsJsonObject(), "skuId").longValue() == skuId) return e.getAsJsonObject();
        throw new Fail("商品不存在");
    }

    private BigDecimal price(JsonObject sku) {
        return (sku.has("discountPrice") ? sku.get("discountPrice") : sku.get("originalPrice")).getAsBigDecimal();
    }

    private List<JsonObject> skuList(int skuType, long bookId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : content.getAsJsonArray("skus")) {
            JsonObject sku = e.getAsJsonObject();
            if (num(sku, "skuType").intValue() != skuType) continue;
            if (bookId > 0 && skuType == 2 && !sku.getAsJsonArray("books").contains(new JsonPrimitive(bookId))) continue;
            JsonObject out = sku.deepCopy();
            out.remove("books");
            JsonArray items = new JsonArray();
            for (JsonElement id : sku.getAsJsonArray("books")) {
                JsonObject book = book(id.getAsLong());
                items.add(obj("bookId", id, "bookImage", url(str(book, "cover")), "bookName", book.get("name"), "id", num(sku, "skuId").longValue() * 100 + items.size() + 1,
                        "seq", items.size() + 1, "skuId", sku.get("skuId"), "skuType", skuType, "validDays", sku.get("validDays")));
            }
            out.addProperty("skuImage", url("cover.png"));
            out.add("skuItems", items);
            list.add(out);
        }
        return list;
    }

    private Order newOrder(Member me, JsonObject sku, BigDecimal amount, int orderType) {
        Order o = new Order();
        o.id = ++seq;
        o.orderNo = "NO" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + o.id;
        o.memberId = me.id;
        o.sku = sku;
        o.amount = amount;
        o.orderType = orderType;
        o.createdAt = System.currentTimeMillis() / 1000;
        orders.add(o);
        return o;
    }

    private boolean pending(Order o) {
        return o.status == 0 && countdown(o) > 0;
    }

    private long countdown(Order o) {
        return Math.max(0, o.createdAt + PAY_WINDOW_SECONDS - System.currentTimeMillis() / 1000);
    }

    private Object placeOrder(JsonObject sku, Member me) {
        Order o = newOrder(me, sku, price(sku), 1);
        return obj("amount", o.amount.doubleValue(), "couponCode", "", "memberId", me.id, "orderId", o.id, "orderNo", o.orderNo,
                "orderStatus", 0, "orderType", 1, "skuId", sku.get("skuId"), "wxPaymentParams", payParams(o));
    }

    /** WeChat Pay parameters in form only: nothing here can take a payment. */
    private JsonObject payParams(Order o) {
        return obj("appid", "wx_stub_app", "noncestr", Long.toHexString(random.nextLong()), "package", "Sign=WXPay",
                "partnerid", "0000000000", "prepayid", "prepay_" + o.orderNo, "sign", "unsigned",
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
    }

    private JsonObject orderInfo(Order o) {
        boolean pending = pending(o);
        return obj("skuImage", url("cover.png"), "skuTypeName", num(o.sku, "skuType").intValue() == 1 ? "会员" : "教材",
                "skuName", o.sku.get("skuName"), "statusName", pending ? "待支付" : o.status == 1 ? "已完成" : "已取消",
                "payChannelName", o.orderType == 2 ? "激活码" : "微信支付", "amount", o.amount, "payAmount", o.status == 1 ? o.amount : null,
                "orderNo", o.orderNo, "payTime", o.payTime, "countdown", pending ? countdown(o) : 0);
    }

    /** Adds the SKU's days to the member's VIP benefit (bookId 0) or to each of its books. */
    private void grant(long memberId, JsonObject sku) {
        List<Long> bookIds = new ArrayList<>();
        if (num(sku, "skuType").intValue() == 1) bookIds.add(0L);
        for (JsonElement id : sku.getAsJsonArray("books")) bookIds.add(id.getAsLong());
        for (long bookId : bookIds) {
            Benefit x = null;
            for (Benefit y : benefits) if (y.memberId == memberId && y.bookId == bookId) x = y;
            if (x == null) {
                x = new Benefit();
                x.id = ++seq;
                x.memberId = memberId;
                x.bookId = bookId;
                x.name = bookId == 0 ? "VIP会员" : str(book(bookId), "name");
                x.expire = LocalDate.now();
                benefits.add(x);
            }
            LocalDate from = x.expire.isBefore(LocalDate.now()) ? LocalDate.now() : x.expire;
            x.expire = from.plusDays(num(sku, "validDays").longValue());
        }
    }

    private Benefit vip(long memberId) {
        for (Benefit x : benefits) if (x.memberId == memberId && x.bookId == 0 && !x.expire.isBefore(LocalDate.now())) return x;
        return null;
    }

    private long daysLeft(Benefit x) {
        return Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), x.expire));
    }

    private JsonObject benefitJson(Benefit x) {
        boolean active = !x.expire.isBefore(LocalDate.now());
        return obj("benefitId", x.id, "benefitImg", url("cover.png"), "benefitName", x.name, "benefitStatus", active ? 1 : 2,
                "benefitStatusName", active ? "生效中" : "已过期", "expireDate", x.expire.toString(), "validDays", daysLeft(x));
    }

    private int couponStatus(Coupon c) {
        return c.status == 1 && c.expire.isBefore(LocalDate.now()) ? 3 : c.status;
    }

    private Object coupon(Coupon c) {
        if (c == null) return null;
        JsonArray books = new JsonArray();
        for (JsonElement id : c.sku.getAsJsonArray("books")) {
            JsonObject book = book(id.getAsLong());
            books.add(obj("bookId", id, "bookImage", url(str(book, "cover")), "bookName", book.get("name"),
                    "expireTime", LocalDate.now().plusDays(num(c.sku, "validDays").longValue()).toString(), "validDays", c.sku.get("validDays")));
        }
        JsonObject first = books.size() > 0 ? books.get(0).getAsJsonObject() : obj("bookId", 0, "bookName", "");
        return obj("activeId", c.activeId, "activePhone", c.activePhone, "activeTime", c.activeTime, "batchNo", "B" + c.id,
                "bookDetails", books, "bookId", first.get("bookId"), "bookName", first.get("bookName"), "code", c.code, "deleteFlag", 0,
                "expireTime", c.expire.toString(), "id", c.id, "lastActiveTime", c.expire.toString(), "skuId", c.sku.get("skuId"),
                "skuName", c.sku.get("skuName"), "skuType", c.sku.get("skuType"), "status", couponStatus(c), "validDays", c.sku.get("validDays"));
    }

    private Object activateCoupon(String code, Member me) {
        Coupon c = coupons.get(code);
        if (c == null || couponStatus(c) != 1) throw new Fail("激活码无效");
        c.status = 2;
        c.activeId = me.id;
        c.activePhone = me.phone == null ? "" : me.phone;
        c.activeTime = now();
        Order o = newOrder(me, c.sku, BigDecimal.ZERO, 2);
        o.status = 1;
        o.payTime = now();
        grant(me.id, c.sku);
        return obj("memberId", me.id, "orderId", o.id, "orderNo", o.orderNo, "orderType", 2, "orderStatus", 1, "amount", 0,
                "skuId", c.sku.get("skuId"), "couponCode", code);
    }

    // ---- helpers ----

    private String url(String fileName) {
        return base + "files/" + fileName;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) o.add((String) keyValues[i], gson.toJsonTree(keyValues[i + 1]));
        return o;
    }

    private void fill(JsonObject o, String key, Object value) {
        if (!o.has(key)) o.add(key, gson.toJsonTree(value));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Number num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsNumber();
    }

    private static List<JsonObject> mine(List<JsonObject> list, long memberId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) if (num(o, "memberId").longValue() == memberId) out.add(o);
        return out;
    }

    private static JsonObject find(List<JsonObject> list, long memberId, long id) {
        for (JsonObject o : mine(list, memberId)) if (num(o, "id").longValue() == id) return o;
        throw new Fail("记录不存在");
    }

    /** One page of a list, pages counted from 1, in the app's paging shape. */
    private JsonObject page(List<JsonObject> all, JsonObject b) {
        int size = Math.max(1, num(b, "size").intValue() == 0 ? 10 : num(b, "size").intValue());
        int current = Math.max(1, num(b, "page").intValue());
        int from = Math.min(all.size(), (current - 1) * size);
        return obj("current", current, "pages", (all.size() + size - 1) / size, "records", all.subList(from, Math.min(all.size(), from + size)),
                "size", size, "total", all.size());
    }
}
