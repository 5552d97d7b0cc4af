/*
 * Endpoints of the stand-in for the app's own backend server (which cannot be had) behind the "me"
 * tab's entries: the VIP centre and its pay orders, the bought courses, redeem codes and their
 * records, and a team member's info. Payment is not rebuilt: an order is created and stays unpaid.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

import static stubserver.StubServer.BAD_REQUEST;
import static stubserver.Handlers.DATE_TIME;
import static stubserver.Handlers.isVip;
import static stubserver.Handlers.money;
import static stubserver.Handlers.obj;
import static stubserver.Handlers.page;

final class MeHandlers {

    private final StubServer s;

    MeHandlers(StubServer s) {
        this.s = s;
    }

    void register(Map<String, Handler> r) {
        r.put("GET /api/happiness/getVipArea", this::vipArea);
        r.put("GET /api/auth/payChannel", this::payChannels);
        r.put("POST /api/auth/pay/create_order", this::createOrder);
        r.put("GET /api/auth/orderMaster", this::boughtTopics);
        r.put("PUT /api/auth/codeMarket/exchange_v2", this::exchangeCode);
        r.put("GET /api/auth/codeMarketRecord", this::codeRecords);
    }

    /**
     * The user that the userId query names: the token's user (also when userId is absent), or a
     * member of its team, one who redeemed a quota code the token's user owns; 400 for anyone else.
     */
    static JSONObject member(StubServer s, Req req) {
        JSONObject me = req.user();
        String id = req.q("userId");
        if (id == null || id.equals(me.getString("id"))) return me;
        for (JSONObject c : s.objects("codeMarket")) {
            if (c.getLongValue("ownerId") == me.getLongValue("id") && id.equals(c.getString("usedBy"))) {
                return s.userById(c.getLong("usedBy"));
            }
        }
        throw new ApiError(BAD_REQUEST, "无权查看该用户");
    }

    // ---- VIP centre and pay orders ----

    /** The membership on sale, with the state of the token's user (not a member when logged out). */
    private Object vipArea(Req req) {
        JSONObject vip = s.data.getJSONObject("vipArea");
        JSONObject user = req.userOrNull();
        return obj("topicId", vip.getString("topicId"), "price", money(vip.getString("price")),
                "description", vip.getString("description"), "isHappinessVip", isVip(user),
                "happinessVipDueTime", user == null ? null : user.getString("vipDueDate"));
    }

    private Object payChannels(Req req) {
        String platform = req.requireQ("payPlatform");
        JSONArray out = new JSONArray();
        for (JSONObject c : s.objects("payChannels")) {
            if (platform.equals(c.getString("payPlatform"))) {
                out.add(obj("id", c.getString("id"), "channelCode", c.getString("channelCode"),
                        "channelName", c.getString("channelName"), "channelLogo", c.getString("channelLogo")));
            }
        }
        return out;
    }

    /**
     * An unpaid order for the membership or a course topic, at its price, through a known channel.
     * The payment is not rebuilt, so the order stays unpaid and nothing is granted.
     */
    private Object createOrder(Req req) {
        JSONObject user = req.user();
        String channelId = req.requireField("channelId");
        String channelCode = req.requireField("payChannel");
        JSONObject channel = null;
        for (JSONObject c : s.objects("payChannels")) {
            if (channelId.equals(c.getString("id")) && channelCode.equals(c.getString("channelCode"))) channel = c;
        }
        if (channel == null) throw new ApiError(BAD_REQUEST, "支付方式不存在");
        String topicId = req.requireField("topicId");
        String price = topicPrice(topicId);
        if (price == null) throw new ApiError(BAD_REQUEST, "商品不存在");
        if (new BigDecimal(price).compareTo(amount(req.requireField("amount"))) != 0) {
            throw new ApiError(BAD_REQUEST, "订单金额不正确");
        }
        String orderNo = "P" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%04d", s.random.nextInt(10000));
        JSONObject order = obj("orderNo", orderNo, "userId", user.getLongValue("id"), "topicId", topicId,
                "amount", money(price), "payChannel", channelCode, "payStatus", "UNPAID",
                "createTime", LocalDateTime.now().format(DATE_TIME));
        s.list("payOrders").add(order);
        return obj("orderNo", orderNo, "amount", money(price), "payStatus", "UNPAID");
    }

    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            throw new ApiError(BAD_REQUEST, "订单金额不正确");
        }
    }

    /** The price of the membership or of a course topic; null when there is no such topic. */
    private String topicPrice(String topicId) {
        JSONObject vip = s.data.getJSONObject("vipArea");
        if (topicId.equals(vip.getString("topicId"))) return vip.getString("price");
        JSONObject t = topic(topicId);
        return t == null ? null : t.getString("price");
    }

    private JSONObject topic(String id) {
        for (JSONObject m : s.objects("courseModules")) {
            for (Object t : m.getJSONArray("courseTopics")) {
                if (id.equals(((JSONObject) t).getString("id"))) return (JSONObject) t;
            }
        }
        return null;
    }

    // ---- bought courses ----

    /** The token's user's bought topics, a page at a time; the end time comes from topicOrders. */
    private Object boughtTopics(Req req) {
        JSONObject user = req.user();
        List<JSONObject> rows = new ArrayList<>();
        for (Object id : user.getJSONArray("boughtTopics")) {
            JSONObject t = topic((String) id);
            if (t == null) continue;
            String end = null;
            for (JSONObject o : s.objects("topicOrders")) {
                if (o.getLongValue("userId") == user.getLongValue("id") && id.equals(o.getString("topicId"))) {
                    end = o.getString("endTime");
                }
            }
            rows.add(obj("id", t.getString("id"), "type", t.getString("type"), "title", t.getString("title"),
                    "subtitle", t.getString("subtitle"), "displayPic", t.getString("displayPic"),
                    "topicEndTime", end, "topicExpire", end != null && LocalDate.parse(end).isBefore(LocalDate.now())));
        }
        return pageOf(rows, req);
    }

    private static JSONObject pageOf(List<JSONObject> rows, Req req) {
        return obj("totalElements", rows.size(),
                "content", new JSONArray(new ArrayList<>(page(rows, req.intQ("page", 0), req.intQ("size", 10)))));
    }

    // ---- redeem codes ----

    /**
     * Redeems an unused code for the token's user: the code is marked used, its days are added to
     * the membership (from the due date while it lasts, else from today) and a record is written.
     */
    private Object exchangeCode(Req req) {
        JSONObject user = req.user();
        String code = req.requireField("exchangeCode").toUpperCase();
        JSONObject market = null;
        for (JSONObject c : s.objects("codeMarket")) {
            if (code.equals(c.getString("exchangeCode"))) market = c;
        }
        if (market == null) throw new ApiError(BAD_REQUEST, "兑换码不存在");
        if (market.get("usedBy") != null) throw new ApiError(BAD_REQUEST, "兑换码已被使用");
        int days = market.getIntValue("days");
        LocalDate base = isVip(user) ? LocalDate.parse(user.getString("vipDueDate")) : LocalDate.now();
        String due = base.plusDays(days).toString();
        String now = LocalDateTime.now().format(DATE_TIME);
        market.put("usedBy", user.getLongValue("id"));
        market.put("useTime", now);
        user.put("vipDueDate", due);
        user.getJSONArray("codeMarkets").add(code);
        s.list("codeMarketRecords").add(obj("userId", user.getLongValue("id"), "exchangeCode", code,
                "useType", "兑换会员" + days + "天", "useTime", now));
        return "兑换成功，会员有效期至" + due;
    }

    /** The token's user's redeem records, newest first, a page at a time. */
    private Object codeRecords(Req req) {
        long userId = req.user().getLongValue("id");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : s.objects("codeMarketRecords")) {
            if (r.getLongValue("userId") == userId) {
                rows.add(0, obj("exchangeCode", r.getString("exchangeCode"), "useType", r.getString("useType"),
                        "useTime", r.getString("useTime")));
            }
        }
        return pageOf(rows, req);
    }
}
