// Stand-in for the app's servers: course settlement, orders, payment (always unpaid), coin wallet and addresses.
package backend;

import static backend.Backend.fail;
import static backend.Backend.loggedIn;
import static backend.Backend.ok;
import static backend.Backend.route;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Routes of PurchaseApi, AccountApi (coin wallet) and the payment calls of Api. Prices are computed from the course
 * data and what the user chose (invite code); orders and addresses are kept per user in memory. Payment through
 * Alipay or WeChat never completes here: an order becomes paid only by {@link #markPaid} (a test's own call) or when
 * nothing is left to pay.
 */
public class PurchaseRoutes {
    static final String M = "/mobileApp/";
    private static final JsonObject DATA = Backend.load("purchase/purchase.json").getAsJsonObject();
    private static final List<JsonObject> ORDERS = new ArrayList<>();
    private static final List<JsonObject> ADDRESSES = new ArrayList<>();
    private static int nextId = 1;

    static void install() {
        route("POST", M + "coursePack/orderAndSettlement", loggedIn(req -> {
            JsonObject course = course(req.intParam("id", 0));
            if (course == null) {
                return fail(1, "课程不存在");
            }
            String code = req.param("code");
            if (code != null && !code.isEmpty() && !DATA.getAsJsonObject("inviteCodes").has(code)) {
                return fail(1, "邀请码无效");
            }
            return ok(settlement(course, code, req.user()));
        }));
        route("POST", M + "shopping/verificationCode", loggedIn(req ->
                DATA.getAsJsonObject("inviteCodes").has(String.valueOf(req.param("code")))
                        ? ok(null) : fail(1, "邀请码无效")));
        route("POST", M + "myOrder/creatOrder", loggedIn(req -> {
            JsonObject order = new JsonObject();
            int buyType = req.intParam("buyType", 1);
            int itemId = req.intParam("itemId", 0);
            if (buyType == 0) {
                JsonObject item = recharge(itemId);
                if (item == null) {
                    return fail(1, "充值项不存在");
                }
                order.addProperty("name", "学币充值");
                order.addProperty("price", item.get("price").getAsDouble());
                order.addProperty("coins", item.get("amount").getAsDouble());
            } else {
                JsonObject course = course(itemId);
                if (course == null) {
                    return fail(1, "课程不存在");
                }
                JsonObject settlement = settlement(course, req.param("code"), req.user());
                order.add("name", course.get("name"));
                order.add("url", course.get("url"));
                order.add("price", settlement.get("amountPayable"));
                order.add("commodityPrices", course.get("price"));
                order.addProperty("orderUserInfo", req.param("orderUserInfo"));
            }
            synchronized (ORDERS) {
                order.addProperty("id", nextId++);
                order.addProperty("tradeNo", String.format(Locale.ROOT, "T%08d", order.get("id").getAsInt()));
            }
            order.addProperty("type", buyType);
            order.addProperty("itemId", itemId);
            order.addProperty("isPay", 1);
            order.addProperty("status", 1);
            order.addProperty("isRefund", 0);
            order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            order.addProperty("userId", req.user().get("id").getAsInt());
            synchronized (ORDERS) {
                ORDERS.add(order);
            }
            return ok(order);
        }));
        route("POST", M + "shopping/getPayParameters", loggedIn(req -> {
            JsonObject order = order(req.user(), req.param("tradeNo"));
            if (order == null) {
                return fail(1, "订单不存在");
            }
            JsonObject data = new JsonObject();
            data.add("totalPrice", order.get("price"));
            data.addProperty("deductibleAmount", 0.0);
            data.addProperty("accountBalance", coins(req.user()));
            data.add("finalPrice", order.get("price"));
            return ok(data);
        }));
        // Api.purchase (platform 0) completes only an order with nothing left to pay; Alipay / WeChat (1, 2) get
        // their order parameters, and the order stays unpaid.
        route("POST", M + "shopping/getOrder", loggedIn(req -> {
            JsonObject order = order(req.user(), req.param("tradeNo"));
            if (order == null) {
                return fail(1, "订单不存在");
            }
            if (req.intParam("platform", 0) == 0) {
                if (order.get("price").getAsDouble() > 0) {
                    return fail(1, "订单未支付");
                }
                markPaid(order.get("tradeNo").getAsString());
                return ok(null);
            }
            JsonObject pay = new JsonObject();
            pay.addProperty("orderInfo", "out_trade_no=" + order.get("tradeNo").getAsString()
                    + "&total_amount=" + order.get("price").getAsDouble());
            pay.addProperty("appid", "wx-test");
            pay.addProperty("partnerid", "partner");
            pay.addProperty("prepayid", "prepay-" + order.get("tradeNo").getAsString());
            pay.addProperty("package", "Sign=WXPay");
            pay.addProperty("noncestr", "nonce");
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("sign", "unsigned");
            return ok(pay);
        }));
        route("POST", M + "myOrder/getOrderList", loggedIn(req -> {
            int type = req.intParam("type", 0);
            JsonArray list = new JsonArray();
            for (JsonObject order : orders(req.user())) {
                boolean paid = order.get("isPay").getAsInt() == 4;
                if (order.get("type").getAsInt() != 0 && (type == 0 || (type == 1) == !paid)) {
                    list.add(order);
                }
            }
            return ok(page(list, req.intParam("current", 1), req.intParam("size", 20)));
        }));
        route("POST", M + "myOrder/cancelAnOrder", loggedIn(req -> {
            JsonObject order = orderById(req.user(), req.intParam("id", 0));
            if (order == null || order.get("isPay").getAsInt() == 4) {
                return fail(1, "订单无法取消");
            }
            order.addProperty("status", 2);
            return ok(null);
        }));
        route("POST", M + "myOrder/deleteOrderById", loggedIn(req -> {
            JsonObject order = orderById(req.user(), req.intParam("id", 0));
            synchronized (ORDERS) {
                return order != null && ORDERS.remove(order) ? ok(null) : fail(1, "订单不存在");
            }
        }));
        route("POST", M + "myOrder/getLiveCourseByOrder", loggedIn(req -> {
            JsonObject data = new JsonObject();
            data.addProperty("haveLiveCourse", 0);
            return ok(data);
        }));

        route("POST", M + "mine/getPayConfig", loggedIn(req -> {
            JsonObject coin = DATA.getAsJsonObject("coin");
            JsonObject data = new JsonObject();
            data.addProperty("balance", coins(req.user()));
            data.add("description", coin.get("description"));
            data.add("list", coin.get("recharge"));
            return ok(data);
        }));
        route("POST", M + "mine/getPayRecord", loggedIn(req -> {
            JsonArray list = new JsonArray();
            for (JsonObject order : orders(req.user())) {
                if (order.get("type").getAsInt() == 0 && order.get("isPay").getAsInt() == 4) {
                    JsonObject record = new JsonObject();
                    record.addProperty("description", "学币充值");
                    record.add("time", order.get("createTime"));
                    record.add("amount", order.get("coins"));
                    list.add(record);
                }
            }
            JsonObject data = new JsonObject();
            data.add("recordList", list);
            data.addProperty("myPoint", coins(req.user()));
            return ok(data);
        }));

        route("POST", M + "mallPersonalCenter/getReceiveAddressList", loggedIn(req -> {
            JsonArray list = new JsonArray();
            synchronized (ADDRESSES) {
                for (JsonObject address : ADDRESSES) {
                    if (address.get("userId").getAsInt() == req.user().get("id").getAsInt()) {
                        list.add(address);
                    }
                }
            }
            return ok(list);
        }));
        route("POST", M + "mallReceiveAddress/addReceiveAddress", loggedIn(req -> {
            JsonObject address = new JsonObject();
            address.addProperty("userId", req.user().get("id").getAsInt());
            synchronized (ADDRESSES) {
                address.addProperty("id", nextId++);
                ADDRESSES.add(address);
            }
            fill(address, req);
            return ok(address.get("id").getAsInt());
        }));
        route("POST", M + "mallReceiveAddress/updateReceiveAddress", loggedIn(req -> {
            JsonObject address = address(req.user(), req.intParam("id", 0));
            if (address == null) {
                return fail(1, "地址不存在");
            }
            fill(address, req);
            return ok(null);
        }));
        route("POST", M + "mallReceiveAddress/deleteReceiveAddress", loggedIn(req -> {
            JsonObject address = address(req.user(), req.intParam("id", 0));
            synchronized (ADDRESSES) {
                return address != null && ADDRESSES.remove(address) ? ok(null) : fail(1, "地址不存在");
            }
        }));
    }

    /** Sets the order paid, as the payment provider's notice would; only tests call it. */
    public static void markPaid(String tradeNo) {
        synchronized (ORDERS) {
            for (JsonObject order : ORDERS) {
                if (order.get("tradeNo").getAsString().equals(tradeNo)) {
                    order.addProperty("isPay", 4);
                }
            }
        }
    }

    /** The settlement of one course: current price less the special discount and the invite code's discount. */
    static JsonObject settlement(JsonObject course, String code, JsonObject user) {
        double price = course.get("price").getAsDouble();
        double reduction = course.get("reductionPrice").getAsDouble();
        double invite = code != null && DATA.getAsJsonObject("inviteCodes").has(code)
                ? DATA.getAsJsonObject("inviteCodes").get(code).getAsDouble() : 0;
        JsonObject data = new JsonObject();
        data.add("name", course.get("name"));
        data.add("url", course.get("url"));
        data.add("originalPrice", course.get("originalPrice"));
        data.addProperty("price", price);
        data.addProperty("reductionPrice", reduction);
        data.addProperty("code", invite > 0 ? code : "");
        data.addProperty("discounts", invite);
        data.addProperty("practicalDiscounts", invite);
        data.addProperty("amountPayable", Math.max(0, price - reduction - invite));
        data.addProperty("integral", 0);
        data.addProperty("userInte", 0);
        data.addProperty("campaignIds", "");
        data.add("isReceiveAddress", course.get("isReceiveAddress"));
        data.add("commodityInfoList", new JsonArray());
        return data;
    }

    static JsonObject course(int id) {
        for (JsonElement course : DATA.getAsJsonArray("courses")) {
            if (course.getAsJsonObject().get("id").getAsInt() == id) {
                return course.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject recharge(int id) {
        for (JsonElement item : DATA.getAsJsonObject("coin").getAsJsonArray("recharge")) {
            if (item.getAsJsonObject().get("id").getAsInt() == id) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** Coins of the user: the sum of the paid recharges. */
    private static double coins(JsonObject user) {
        double coins = 0;
        for (JsonObject order : orders(user)) {
            if (order.get("type").getAsInt() == 0 && order.get("isPay").getAsInt() == 4) {
                coins += order.get("coins").getAsDouble();
            }
        }
        return coins;
    }

    private static List<JsonObject> orders(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        synchronized (ORDERS) {
            for (JsonObject order : ORDERS) {
                if (order.get("userId").getAsInt() == user.get("id").getAsInt()) {
                    list.add(0, order);
                }
            }
        }
        return list;
    }

    private static JsonObject order(JsonObject user, String tradeNo) {
        for (JsonObject order : orders(user)) {
            if (order.get("tradeNo").getAsString().equals(tradeNo)) {
                return order;
            }
        }
        return null;
    }

    private static JsonObject orderById(JsonObject user, int id) {
        for (JsonObject order : orders(user)) {
            if (order.get("id").getAsInt() == id) {
                return order;
            }
        }
        return null;
    }

    private static JsonObject address(JsonObject user, int id) {
        synchronized (ADDRESSES) {
            for (JsonObject address : ADDRESSES) {
                if (address.get("id").getAsInt() == id && address.get("userId").getAsInt() == user.get("id").getAsInt()) {
                    return address;
                }
            }
        }
        return null;
    }

    private static void fill(JsonObject address, Backend.Req req) {
        address.addProperty("receiveName", req.param("receiveName"));
        address.addProperty("receivePhone", req.param("receivePhone"));
        address.addProperty("receiveAddress", req.param("address"));
        address.addProperty("receiveAddressInfo", req.param("addressInfo"));
        address.addProperty("areaId", req.intParam("areaId", 0));
        address.addProperty("isDefault", req.intParam("isDefault", 0));
    }

    private static JsonArray page(JsonArray list, int current, int size) {
        JsonArray page = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(list.size(), current * size); i++) {
            page.add(list.get(i));
        }
        return page;
    }
}
