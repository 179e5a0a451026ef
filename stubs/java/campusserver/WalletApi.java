/*
 * Replacement campus server: the parent's wallet (balance, records), WeChat top-up orders and
 * transfers from the wallet to a child's school card.
 */
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

class WalletApi {

    static void install(final CampusServer s) {

        s.register("loadUserInfo", r -> {
            JsonObject parent = r.parent();
            if (parent == null) {
                return CampusServer.notLoggedIn();
            }
            JsonObject data = new JsonObject();
            data.addProperty("platform_money", parent.get("balance").getAsString());
            return CampusServer.ok(data);
        });

        s.register("loadPackageRecordDetail", r -> {
            JsonObject parent = r.parent();
            if (parent == null) {
                return CampusServer.notLoggedIn();
            }
            String userId = parent.get("user_id").getAsString();
            // Newest first: the seed and every later record are kept in time order.
            List<JsonObject> records = new ArrayList<>();
            for (JsonElement element : CampusServer.list(s.state, "wallet_records")) {
                JsonObject record = element.getAsJsonObject();
                if (record.get("user_id").getAsString().equals(userId)
                        && record.get("order_type_code").getAsString().equals(r.str("type"))) {
                    records.add(0, record);
                }
            }
            int page = Math.max(1, r.num("currentPage", 1));
            int size = Math.max(1, r.num("pageSize", 10));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(records.size(), page * size); i++) {
                list.add(records.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            JsonObject reply = CampusServer.ok(data);
            reply.addProperty("currPage", page);
            reply.addProperty("totalPage", (records.size() + size - 1) / size);
            return reply;
        });

        s.register("loadOrderPayInfo", r -> {
            JsonObject parent = r.parent();
            if (parent == null) {
                return CampusServer.notLoggedIn();
            }
            if (!"weixin".equals(r.str("payType"))) {
                return CampusServer.fail(201, "不支持的支付方式");
            }
            BigDecimal money = amount(r.str("rechargeMoney"));
            if (money == null) {
                return CampusServer.fail(202, "充值金额错误");
            }
            String forUserId = r.str("forUserId");
            if (!forUserId.isEmpty() && !isChild(parent, forUserId)) {
                return CampusServer.fail(203, "该学生不是您的孩子");
            }
            JsonObject config = s.state.getAsJsonObject("wechat_pay");
            JsonObject order = new JsonObject();
            order.addProperty("order_number", orderNumber());
            order.addProperty("user_id", parent.get("user_id").getAsString());
            order.addProperty("for_user_id", forUserId);
            order.addProperty("order_type", r.str("orderType"));
            order.addProperty("order_amount", money);
            order.addProperty("order_status", "unpaid");
            // WeChat Pay issues prepay ids only through its unified order call. This one is made
            // up locally, so it names no order that WeChat knows of.
            order.addProperty("prepay_id", "wx" + UUID.randomUUID().toString().replace("-", ""));
            order.addProperty("create_time", now());
            CampusServer.list(s.state, "pay_orders").add(order);

            // The fields the app hands to WeChat, signed as WeChat's app payment asks: the sorted
            // fields and the merchant key, MD5, upper case.
            JsonObject data = new JsonObject();
            data.addProperty("appId", config.get("appId").getAsString());
            data.addProperty("partnerId", config.get("partnerId").getAsString());
            data.addProperty("prepayId", order.get("prepay_id").getAsString());
            data.addProperty("package", "Sign=WXPay");
            data.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            data.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            String signed = "appid=" + data.get("appId").getAsString()
                    + "&noncestr=" + data.get("nonceStr").getAsString()
                    + "&package=Sign=WXPay"
                    + "&partnerid=" + data.get("partnerId").getAsString()
                    + "&prepayid=" + data.get("prepayId").getAsString()
                    + "&timestamp=" + data.get("timeStamp").getAsString()
                    + "&key=" + config.get("key").getAsString();
            data.addProperty("paySign", md5(signed).toUpperCase());
            return CampusServer.ok(data);
        });

        s.register("transferToOneCard", r -> {
            JsonObject parent = r.parent();
            if (parent == null) {
                return CampusServer.notLoggedIn();
            }
            String childId = r.str("forUserId");
            if (!isChild(parent, childId)) {
                return CampusServer.fail(203, "该学生不是您的孩子");
            }
            BigDecimal money = amount(r.str("transferMoney"));
            if (money == null) {
                return CampusServer.fail(202, "转账金额错误");
            }
            BigDecimal balance = new BigDecimal(parent.get("balance").getAsString());
            if (balance.compareTo(money) < 0) {
                return CampusServer.fail(201, "钱包余额不足，请先充值");
            }
            JsonObject child = s.find("students", "student_user_id", childId);
            BigDecimal left = balance.subtract(money).setScale(2, RoundingMode.HALF_UP);
            BigDecimal card = child.get("account_money").getAsBigDecimal().add(money);
            parent.addProperty("balance", left.toPlainString());
            child.addProperty("account_money", card);

            JsonObject record = new JsonObject();
            record.addProperty("user_id", parent.get("user_id").getAsString());
            record.addProperty("order_type_code", "expenditure");
            record.addProperty("order_number", orderNumber());
            record.addProperty("order_amount", money);
            record.addProperty("order_arrival_amount", money);
            record.addProperty("platform_money", left);
            record.addProperty("for_user_name", child.get("student_name").getAsString());
            record.addProperty("create_user_name", parent.get("real_name").getAsString());
            record.addProperty("create_time", now());
            record.addProperty("order_status", "交易成功");
            CampusServer.list(s.state, "wallet_records").add(record);

            JsonObject cardRecord = new JsonObject();
            cardRecord.addProperty("student_user_id", childId);
            cardRecord.addProperty("order_number", record.get("order_number").getAsString());
            cardRecord.addProperty("amount", money);
            cardRecord.addProperty("account_money", card);
            cardRecord.addProperty("create_time", record.get("create_time").getAsString());
            CampusServer.list(s.state, "card_records").add(cardRecord);

            JsonObject reply = CampusServer.ok(null);
            reply.addProperty("msg", "转账成功");
            return reply;
        });
    }

    private static boolean isChild(JsonObject parent, String childId) {
        for (JsonElement id : parent.getAsJsonArray("children")) {
            if (id.getAsString().equals(childId)) {
                return true;
            }
        }
        return false;
    }

    /** A positive amount of money, or null. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal money = new BigDecimal(text);
            return money.signum() > 0 ? money : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String orderNumber() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (int) (Math.random() * 9000 + 1000);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
