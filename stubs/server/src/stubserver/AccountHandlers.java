/*
 * Endpoints of the stand-in for the app's own backend server (which cannot be had): the user's
 * account. The balance is the user's "balance"; data.json's "bankCards", "realNameAuths",
 * "incomes" and "withdrawals" hold the rest, each row under its user's id. Codes for binding a card
 * and for verifying come from GET /api/login/vCode/{mobile}, as login's do.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

import static stubserver.Handlers.DATE_TIME;
import static stubserver.Handlers.money;
import static stubserver.Handlers.obj;
import static stubserver.StubServer.BAD_REQUEST;

final class AccountHandlers {
    static final String VERIFIED = "VERIFIED";

    private final StubServer s;

    AccountHandlers(StubServer s) {
        this.s = s;
    }

    void register(Map<String, Handler> r) {
        r.put("GET /api/auth/appUserAssets", this::assets);
        r.put("GET /api/auth/appUserAssets/getBankCardInfo", req -> card(req.user()));
        r.put("POST /api/auth/appUserAssets/bindBankCardInfo", this::bindCard);
        r.put("GET /api/auth/withdrawInfo", this::withdrawInfo);
        r.put("PUT /api/auth/withdrawInfo/withdraw", this::withdraw);
        r.put("GET /api/auth/withdrawInfo/list", req -> pageOf(req, rows("withdrawals", req.user(), null)));
        r.put("GET /api/auth/incomeInfo", req -> pageOf(req, rows("incomes", req.user(), req.requireQ("incomeType"))));
        r.put("POST /api/auth/appUserAssets/realNameAuthSave", this::saveRealNameAuth);
        r.put("POST /api/auth/appUserAssets/realNameAuth/v2", this::verifyRealNameAuth);
    }

    /** The rows of that key belonging to the user (and of that incomeType, when given), newest first. */
    private List<JSONObject> rows(String key, JSONObject user, String incomeType) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : s.objects(key)) {
            if (row.getLongValue("userId") == user.getLongValue("id")
                    && (incomeType == null || incomeType.equals(row.getString("incomeType")))) {
                out.add(row);
            }
        }
        Collections.reverse(out);
        return out;
    }

    private static Object pageOf(Req req, List<JSONObject> rows) {
        return obj("content", new JSONArray(new ArrayList<>(Handlers.page(rows, req.intQ("page", 0), req.intQ("size", 10)))));
    }

    private Object assets(Req req) {
        BigDecimal income = BigDecimal.ZERO;
        for (JSONObject row : rows("incomes", req.user(), null)) income = income.add(row.getBigDecimal("incomeAmount"));
        return obj("accountBalance", money(req.user().getString("balance")), "totalIncome", money(income.toPlainString()));
    }

    /** The user's bound card, or null. */
    private JSONObject card(JSONObject user) {
        List<JSONObject> cards = rows("bankCards", user, null);
        if (cards.isEmpty()) return null;
        JSONObject c = cards.get(0);
        return obj("bankId", c.getString("bankId"), "bankName", c.getString("bankName"),
                "bankCardNum", c.getString("bankCardNum"), "accountName", c.getString("accountName"));
    }

    private boolean verified(JSONObject user) {
        for (JSONObject a : rows("realNameAuths", user, null)) {
            if (VERIFIED.equals(a.getString("status"))) return true;
        }
        return false;
    }

    /** The code sent to that phone, used up when it matches; 400 otherwise. */
    private void useCode(String mobile, String code) {
        if (!code.equals(s.pendingCodes.get(mobile))) throw new ApiError(BAD_REQUEST, "验证码错误");
        s.pendingCodes.remove(mobile);
    }

    /** Binds a card (replacing the user's earlier one) once the code sent to mobile matches. */
    private Object bindCard(Req req) {
        JSONObject user = req.user();
        String number = req.requireField("bankCardNum").replace(" ", "");
        if (!number.matches("\\d{12,19}")) throw new ApiError(BAD_REQUEST, "银行卡号格式不正确");
        String accountName = req.requireField("accountName"), bankName = req.requireField("bankName");
        String mobile = req.requireField("mobile");
        useCode(mobile, req.requireField("verifyCode"));
        s.list("bankCards").removeAll(rows("bankCards", user, null));
        s.list("bankCards").add(obj("userId", user.getLongValue("id"), "bankId", String.valueOf(s.list("bankCards").size() + 100),
                "bankName", bankName, "bankCardNum", number, "accountName", accountName, "mobile", mobile,
                "openBankName", req.json().getString("openBankName")));
        return card(user);
    }

    private Object withdrawInfo(Req req) {
        JSONObject user = req.user(), card = card(user);
        return obj("bankId", card == null ? null : card.getString("bankId"),
                "bankName", card == null ? null : card.getString("bankName"),
                "bankCardNum", card == null ? null : card.getString("bankCardNum"),
                "accountName", card == null ? null : card.getString("accountName"),
                "accountBalance", money(user.getString("balance")), "realNameAuth", verified(user));
    }

    /** Takes applyAmount (more than 0, at most 2 decimals, within the balance) off the balance and records it. */
    private Object withdraw(Req req) {
        JSONObject user = req.user(), card = card(user);
        if (card == null || !card.getString("bankId").equals(req.json().getString("bankId"))) {
            throw new ApiError(BAD_REQUEST, "请先绑定银行卡");
        }
        if (!verified(user)) throw new ApiError(BAD_REQUEST, "请先完成实名认证");
        BigDecimal amount = new BigDecimal(req.requireField("applyAmount"));
        BigDecimal balance = new BigDecimal(money(user.getString("balance")));
        if (amount.signum() <= 0 || amount.scale() > 2) throw new ApiError(BAD_REQUEST, "提现金额格式不正确");
        if (amount.compareTo(balance) > 0) throw new ApiError(BAD_REQUEST, "提现金额超过可提现余额");
        user.put("balance", money(balance.subtract(amount).toPlainString()));
        String number = card.getString("bankCardNum");
        s.list("withdrawals").add(obj("userId", user.getLongValue("id"), "bankCardNum", number.substring(number.length() - 4),
                "applyTime", LocalDateTime.now().format(DATE_TIME), "applyAmount", money(amount.toPlainString()),
                "auditStatus", "审核中"));
        return null;
    }

    /** Records step one of the verification as sent (ID card photos and details) and answers its id. */
    private Object saveRealNameAuth(Req req) {
        JSONObject user = req.user(), b = req.json();
        req.requireField("frontUrl");
        req.requireField("backUrl");
        String id = String.valueOf(s.list("realNameAuths").size() + 1);
        s.list("realNameAuths").add(obj("id", id, "userId", user.getLongValue("id"), "status", "SUBMITTED",
                "realName", b.getString("realName"), "idCardNum", b.getString("idCardNum"),
                "frontUrl", b.getString("frontUrl"), "backUrl", b.getString("backUrl"), "address", b.getString("address"),
                "begin", b.getString("begin"), "end", b.getString("end")));
        return obj("authId", id);
    }

    /** Step two: the user's submission authId is verified once the code sent to mobile matches. */
    private Object verifyRealNameAuth(Req req) {
        String authId = req.requireField("authId");
        JSONObject auth = null;
        for (JSONObject a : rows("realNameAuths", req.user(), null)) {
            if (authId.equals(a.getString("id"))) auth = a;
        }
        if (auth == null) throw new ApiError(BAD_REQUEST, "认证信息不存在");
        String mobile = req.requireField("mobile");
        useCode(mobile, req.requireField("verifyCode"));
        auth.put("status", VERIFIED);
        auth.put("mobile", mobile);
        return null;
    }
}
