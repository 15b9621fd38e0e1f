// Stand-in for the app's servers: course settlement, orders, payment (always unpaid), coin wallet.
package backend;

import static backend.Backend.fail;
import static backend.Backend.loggedIn;
import static backend.Backend.ok;
import static backend.Backend.route;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Routes of PurchaseApi, GroupBuyApi, ProfileApi, AccountApi (coin wallet) and the payment calls of Api. Prices are
 * computed from the course data and what the user chose (invite code, group size, coupon); orders, groups, cart,
 * coupons are kept per user in memory (addresses: StoreRoutes). A group forms and fills as its orders are paid. Payment through
 * Alipay or WeChat never completes here: an order becomes paid only by {@link #markPaid} (a test's own call) or when
 * nothing is left to pay.
 */
public class PurchaseRoutes {
    static final String M = "/mobileApp/";
    private static final JsonObject DATA = Backend.load("purchase/purchase.json").getAsJsonObject();
    private static final List<JsonObject> ORDERS = new ArrayList<>();
    private static final List<JsonObject> GROUPS = new ArrayList<>();
    private static final List<JsonObject> CART = new ArrayList<>();
    private static final List<JsonObject> COUPONS = new ArrayList<>();
    private static int nextId = 1;

    static void install() {
        route("POST", M + "coursePack/orderAndSettlement", loggedIn(req -> {
            JsonObject course = goods(req.intParam("buyType", 1), req.intParam("id", 0));
            if (course == null) {
                return fail(1, "课程不存在");
            }
            String code = req.param("code");
            if (code != null && !code.isEmpty() && !DATA.getAsJsonObject("inviteCodes").has(code)) {
                return fail(1, "邀请码无效");
            }
            int scale = req.intParam("groupCondition", 0);
            if (scale > 0) {
                String refused = groupRefusal(course, scale, req.intParam("joinId", 0), req.user());
                if (refused != null) {
                    return fail(1, refused);
                }
                double groupPrice = groupPrice(course, scale);
                JsonObject data = settlement(course, null, req.user());
                data.addProperty("commodityId", course.get("id").getAsInt());
                data.addProperty("campaignIds", String.valueOf(course.getAsJsonObject("groupBuy").get("campaignId").getAsInt()));
                data.addProperty("reductionPrice", 0.0);
                data.addProperty("groupSubtractPrice", course.get("price").getAsDouble() - groupPrice);
                data.addProperty("amountPayable", groupPrice);
                return ok(data);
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
            } else if (buyType == 10 && String.valueOf(req.param("commodityIds")).startsWith("[")) {
                // A discount section's courses (DiscountSectionSettlementActivity), priced by the section's rules.
                JsonObject quote = ShellRoutes.discountOrder(req.param("commodityIds"));
                if (quote == null) {
                    return fail(1, "请选择课程");
                }
                quote.entrySet().forEach(e -> order.add(e.getKey(), e.getValue()));
            } else if (buyType == 10) {
                JsonObject quote = cartSettlement(req.user(), "[" + req.param("commodityIds") + "]", req.param("couponRecordId"));
                if (quote.getAsJsonArray("list").size() == 0) {
                    return fail(1, "请选择课程");
                }
                order.add("name", quote.get("name"));
                order.add("url", quote.getAsJsonArray("list").get(0).getAsJsonObject().get("coverPath"));
                order.add("price", quote.get("amountPayable"));
                order.add("commodityPrices", quote.get("price"));
                order.add("couponDeductionPrice", quote.get("couponDeductionPrice"));
                order.add("couponRecordId", quote.get("couponRecordId"));
                order.add("commodityIds", quote.get("commodityIds"));
            } else if (buyType == 11) {
                JsonObject course = course(itemId);
                int scale = req.intParam("groupCondition", 0);
                String refused = course == null ? "课程不存在" : groupRefusal(course, scale, req.intParam("joinId", 0), req.user());
                if (refused != null) {
                    return fail(1, refused);
                }
                order.add("name", course.get("name"));
                order.add("url", course.get("url"));
                order.addProperty("price", groupPrice(course, scale));
                order.add("commodityPrices", course.get("price"));
                order.addProperty("groupSubtractPrice", course.get("price").getAsDouble() - groupPrice(course, scale));
                order.addProperty("groupCondition", scale);
                order.addProperty("joinId", req.intParam("joinId", 0));
                order.addProperty("isAnonymous", req.intParam("isAnonymous", 0));
                order.add("userName", req.user().get("name"));
                order.addProperty("orderUserInfo", req.param("orderUserInfo"));
            } else {
                JsonObject course = goods(buyType, itemId);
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
            order.addProperty("overTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
                    .format(new Date(System.currentTimeMillis() + 30 * 60 * 1000L)));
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
            return ok(Backend.payment(order.get("tradeNo").getAsString(), order.get("price").getAsDouble()));
        }));
        route("POST", M + "myOrder/getOrderList", loggedIn(req -> {
            int type = req.intParam("type", 0);
            JsonArray list = new JsonArray();
            for (JsonObject order : orders(req.user())) {
                boolean paid = order.get("isPay").getAsInt() == 4;
                if (order.get("type").getAsInt() != 0 && (type == 0 || (type == 1) == !paid)) {
                    list.add(withGroup(order));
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

        route("POST", M + "myOrder/getOrderDetail", loggedIn(req -> {
            JsonObject order = orderById(req.user(), req.intParam("id", 0));
            if (order == null) {
                return fail(1, "订单不存在");
            }
            JsonObject detail = withGroup(order);
            detail.add("creatTime", order.get("createTime"));
            detail.add("skipId", order.get("itemId"));
            detail.addProperty("indexType", 1);
            return ok(detail);
        }));
        // Cancelling a group order: an unpaid one is cancelled, a paid one leaves its group and is refunded.
        route("POST", M + "myOrder/canceGroupPurchaselOrder", loggedIn(req -> {
            JsonObject order = orderById(req.user(), req.intParam("id", 0));
            if (order == null || order.get("type").getAsInt() != 11 || order.get("status").getAsInt() == 2) {
                return fail(1, "订单无法取消");
            }
            JsonObject group = order.has("groupId") ? group(order.get("groupId").getAsInt()) : null;
            if (group == null) {
                order.addProperty("status", 2);
                return ok(null);
            }
            if (group.get("groupStatus").getAsInt() != 0) {
                return fail(1, "拼团已结束");
            }
            synchronized (GROUPS) {
                JsonArray members = group.getAsJsonArray("members");
                for (int i = members.size() - 1; i >= 0; i--) {
                    if (members.get(i).getAsJsonObject().get("orderId").getAsInt() == order.get("id").getAsInt()) {
                        members.remove(i);
                    }
                }
                if (members.size() == 0) {
                    group.addProperty("groupStatus", -1);
                }
            }
            order.addProperty("isRefund", 1);
            order.addProperty("status", 2);
            return ok(null);
        }));

        route("POST", M + "marketingCampaign/getGroupPurchaseDetails", loggedIn(req -> {
            int groupId = req.intParam("groupId", 0);
            JsonObject order = orderById(req.user(), req.intParam("orderId", 0));
            if (order != null && order.has("groupId")) {
                groupId = order.get("groupId").getAsInt();
            }
            JsonObject group = group(groupId);
            return group == null ? fail(1, "拼团不存在") : ok(groupDetail(group, req.user()));
        }));
        route("POST", M + "marketingCampaign/getGroupPurchasePage", req -> {
            JsonObject data = new JsonObject();
            data.add("records", page(openGroups(req.intParam("campaignId", 0), req.user()), req.intParam("current", 1), req.intParam("size", 20)));
            return ok(data);
        });
        route("POST", M + "marketingCampaign/getGroupShareUrl", loggedIn(req -> {
            JsonObject group = group(req.intParam("groupId", 0));
            if (group == null) {
                return fail(1, "拼团不存在");
            }
            JsonObject course = course(group.get("courseId").getAsInt());
            JsonObject link = new JsonObject();
            link.addProperty("url", "https://www.edu-app.example/groupBuy/" + group.get("id").getAsInt());
            link.add("title", course.get("name"));
            link.addProperty("content", "还差" + remain(group) + "人成团");
            link.add("coverPath", course.get("url"));
            return ok(link);
        }));
        // Restarting a failed group is allowed to its leader only.
        route("POST", M + "shopping/newGroupFrom", loggedIn(req -> {
            JsonObject group = group(req.intParam("groupId", 0));
            return group != null && group.get("groupStatus").getAsInt() == -1
                    && group.get("leaderId").getAsInt() == req.user().get("id").getAsInt() ? ok(null) : fail(1, "无法重新开团");
        }));

        route("GET", M + "shoppingCart/addAllToShoppingCart", loggedIn(req -> {
            JsonArray ids = new JsonArray();
            for (String id : String.valueOf(req.param("goodsIds")).replaceAll("[^0-9,]", "").split(",")) {
                if (id.isEmpty() || course(Integer.parseInt(id)) == null) {
                    continue;
                }
                JsonObject entry = cartEntry(req.user(), Integer.parseInt(id));
                if (entry == null) {
                    entry = new JsonObject();
                    entry.addProperty("userId", req.user().get("id").getAsInt());
                    entry.addProperty("goodsId", Integer.parseInt(id));
                    entry.addProperty("goodsType", req.intParam("goodsType", 1));
                    synchronized (CART) {
                        entry.addProperty("id", nextId++);
                        CART.add(entry);
                    }
                }
                ids.add(entry.get("id"));
            }
            return ids.size() == 0 ? fail(1, "课程不存在") : ok(ids);
        }));
        route("POST", M + "shoppingCart/getShoppingCartList", loggedIn(req -> {
            JsonArray goods = new JsonArray();
            for (JsonObject entry : cart(req.user())) {
                goods.add(cartGoods(entry, req.user()));
            }
            JsonObject group = new JsonObject();
            group.addProperty("campaignId", 0);
            group.add("list", goods);
            JsonArray groups = new JsonArray();
            if (goods.size() > 0) {
                groups.add(group);
            }
            JsonObject data = new JsonObject();
            data.add("shoppingCartVos", groups);
            return ok(data);
        }));
        route("POST", M + "shoppingCart/removeShoppingCart", loggedIn(req -> {
            for (String id : String.valueOf(req.param("ids")).replaceAll("[^0-9,]", "").split(",")) {
                synchronized (CART) {
                    CART.removeIf(e -> String.valueOf(e.get("id").getAsInt()).equals(id)
                            && e.get("userId").getAsInt() == req.user().get("id").getAsInt());
                }
            }
            return ok(null);
        }));
        route("POST", M + "shoppingCart/shoppingCartSettlement", loggedIn(req ->
                ok(cartSettlement(req.user(), req.param("ids"), req.param("couponRecordId")))));

        route("POST", M + "marketingCoupon/getGoodsCoupon", loggedIn(req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : DATA.getAsJsonArray("coupons")) {
                if (e.getAsJsonObject().getAsJsonArray("goods").contains(new com.google.gson.JsonPrimitive(req.intParam("goodsId", 0)))) {
                    list.add(couponView(e.getAsJsonObject(), req.user()));
                }
            }
            return ok(list);
        }));
        route("POST", M + "marketingCoupon/receiveCoupon", loggedIn(req -> {
            JsonObject coupon = coupon(req.intParam("id", 0));
            if (coupon == null) {
                return fail(1, "优惠券不存在");
            }
            if (record(req.user(), coupon.get("couponId").getAsInt()) != null) {
                return fail(1, "已领取过该优惠券");
            }
            JsonObject record = new JsonObject();
            record.addProperty("userId", req.user().get("id").getAsInt());
            record.add("couponId", coupon.get("couponId"));
            record.addProperty("used", false);
            synchronized (COUPONS) {
                record.addProperty("id", nextId++);
                COUPONS.add(record);
            }
            return ok(null);
        }));
        // type 2: every coupon with the user's state (coupon centre); otherwise the user's own, unused (0) or used (1).
        route("POST", M + "personalCenter/getMyMarketingCoupon", loggedIn(req -> {
            int type = req.intParam("type", 0);
            JsonArray list = new JsonArray();
            for (JsonElement e : DATA.getAsJsonArray("coupons")) {
                JsonObject view = couponView(e.getAsJsonObject(), req.user());
                int status = view.get("usingStatus").getAsInt();
                if (type == 2 || (status == 3 && type == 0) || (status == 1 && type == 1)) {
                    list.add(view);
                }
            }
            JsonObject data = new JsonObject();
            data.add("records", page(list, req.intParam("current", 1), req.intParam("size", 20)));
            return ok(data);
        }));
        route("POST", M + "marketingCoupon/shareCoupon", loggedIn(req -> {
            JsonObject coupon = coupon(req.intParam("id", 0));
            if (coupon == null) {
                return fail(1, "优惠券不存在");
            }
            JsonObject link = new JsonObject();
            link.addProperty("url", "https://www.edu-app.example/coupon/" + coupon.get("couponId").getAsInt());
            link.add("title", coupon.get("name"));
            link.add("content", coupon.get("instruction"));
            link.addProperty("coverPath", "");
            return ok(link);
        }));
        route("POST", M + "marketingCoupon/swapCoupon", loggedIn(req -> {
            JsonObject to = Backend.state().user(String.valueOf(req.param("phone")));
            JsonObject record = null;
            synchronized (COUPONS) {
                for (JsonObject r : COUPONS) {
                    if (r.get("id").getAsInt() == req.intParam("id", 0) && r.get("userId").getAsInt() == req.user().get("id").getAsInt()) {
                        record = r;
                    }
                }
            }
            if (record == null || record.get("used").getAsBoolean()) {
                return fail(1, "优惠券不可赠送");
            }
            if (to == null || to.get("id").getAsInt() == req.user().get("id").getAsInt()) {
                return fail(1, "该手机号未注册");
            }
            record.addProperty("userId", to.get("id").getAsInt());
            return ok(null);
        }));

        route("POST", M + "dataDownload/getDataDownloadList", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : DATA.getAsJsonArray("profiles")) {
                list.add(profile(e.getAsJsonObject()));
            }
            JsonObject data = new JsonObject();
            data.add("records", page(list, req.intParam("current", 1), req.intParam("size", 20)));
            return ok(data);
        });
        route("POST", M + "dataDownload/getMyProfile", loggedIn(req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : DATA.getAsJsonArray("profiles")) {
                if (bought(req.user(), e.getAsJsonObject().get("goodsId").getAsInt())) {
                    list.add(profile(e.getAsJsonObject()));
                }
            }
            JsonObject data = new JsonObject();
            data.add("records", page(list, req.intParam("current", 1), req.intParam("size", 20)));
            return ok(data);
        }));
        route("POST", M + "dataDownload/getDataDownloadById", loggedIn(req -> {
            JsonObject profile = profileById(req.intParam("id", 0));
            if (profile == null) {
                return fail(1, "资料不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("isBuy", bought(req.user(), profile.get("goodsId").getAsInt()) ? 1 : 0);
            data.add("nodeCommodity", profile(profile));
            return ok(data);
        }));
        route("POST", M + "dataDownload/getFilePath", loggedIn(req -> {
            JsonObject profile = profileById(req.intParam("id", 0));
            if (profile == null || !bought(req.user(), profile.get("goodsId").getAsInt())) {
                return fail(1, "请先购买资料");
            }
            String path = "profile/" + profile.get("id").getAsInt() + "." + profile.get("fileType").getAsString();
            Backend.state().files.put(path, ("%PDF-1.4 " + profile.get("name").getAsString()).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            JsonObject data = new JsonObject();
            data.addProperty("filePath", "https://www.edu-app.example/oss/" + path);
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

    }

    /** Sets the order paid, as the payment provider's notice would; only tests call it. */
    public static void markPaid(String tradeNo) {
        synchronized (ORDERS) {
            for (JsonObject order : ORDERS) {
                if (order.get("tradeNo").getAsString().equals(tradeNo) && order.get("isPay").getAsInt() != 4) {
                    order.addProperty("isPay", 4);
                    if (order.get("type").getAsInt() == 11) {
                        joinGroup(order);
                    }
                    if (order.has("couponRecordId") && !order.get("couponRecordId").isJsonNull()) {
                        synchronized (COUPONS) {
                            for (JsonObject r : COUPONS) {
                                if (r.get("id").getAsInt() == order.get("couponRecordId").getAsInt()) {
                                    r.addProperty("used", true);
                                }
                            }
                        }
                    }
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

    /** The group price of a course for a group size, from its campaign's sizes and prices; -1 for no such size. */
    static double groupPrice(JsonObject course, int scale) {
        JsonObject groupBuy = course.getAsJsonObject("groupBuy");
        JsonArray scales = groupBuy == null ? new JsonArray() : JsonParser.parseString(groupBuy.get("groupCondition").getAsString()).getAsJsonArray();
        for (int i = 0; i < scales.size(); i++) {
            if (scales.get(i).getAsInt() == scale) {
                return JsonParser.parseString(groupBuy.get("groupPrice").getAsString()).getAsJsonArray().get(i).getAsDouble();
            }
        }
        return -1;
    }

    /** Why the user may not start (joinId 0) or join this group, or null when allowed. */
    private static String groupRefusal(JsonObject course, int scale, int joinId, JsonObject user) {
        if (groupPrice(course, scale) < 0) {
            return "拼团规格不存在";
        }
        if (joinId == 0) {
            return null;
        }
        JsonObject group = group(joinId);
        if (group == null || group.get("courseId").getAsInt() != course.get("id").getAsInt()
                || group.get("groupCondition").getAsInt() != scale) {
            return "拼团不存在";
        }
        if (group.get("groupStatus").getAsInt() != 0 || remain(group) <= 0) {
            return "该团已结束";
        }
        return member(group, user) ? "您已参加该团" : null;
    }

    /** A paid group order starts its group (joinId 0) or joins one; the group succeeds once full. */
    private static void joinGroup(JsonObject order) {
        JsonObject member = new JsonObject();
        member.add("userId", order.get("userId"));
        member.add("userName", order.get("userName"));
        member.addProperty("userProfile", "");
        member.add("createTime", order.get("createTime"));
        member.add("isAnonymous", order.get("isAnonymous"));
        member.add("orderId", order.get("id"));
        synchronized (GROUPS) {
            JsonObject group = group(order.get("joinId").getAsInt());
            if (group == null) {
                group = new JsonObject();
                group.addProperty("id", nextId++);
                group.add("courseId", order.get("itemId"));
                group.add("campaignId", course(order.get("itemId").getAsInt()).getAsJsonObject("groupBuy").get("campaignId"));
                group.add("groupCondition", order.get("groupCondition"));
                group.add("leaderId", order.get("userId"));
                group.addProperty("groupStatus", 0);
                group.addProperty("overTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
                        .format(new Date(System.currentTimeMillis() + 24 * 3600 * 1000L)));
                group.add("members", new JsonArray());
                GROUPS.add(group);
            }
            group.getAsJsonArray("members").add(member);
            if (remain(group) == 0) {
                group.addProperty("groupStatus", 1);
            }
            order.add("groupId", group.get("id"));
        }
    }

    /** The groups of a campaign still waiting for members, as the group lists and the course page read them. */
    static JsonArray openGroups(int campaignId, JsonObject user) {
        JsonArray list = new JsonArray();
        synchronized (GROUPS) {
            for (JsonObject group : GROUPS) {
                if (group.get("campaignId").getAsInt() == campaignId && group.get("groupStatus").getAsInt() == 0) {
                    JsonArray members = group.getAsJsonArray("members");
                    JsonObject leader = members.get(0).getAsJsonObject();
                    JsonObject item = new JsonObject();
                    item.add("id", group.get("id"));
                    item.add("initiatorName", leader.get("userName"));
                    item.addProperty("initiatorProfile", "");
                    item.addProperty("memberCount", members.size());
                    item.add("groupCondition", group.get("groupCondition"));
                    item.addProperty("conditionDifference", remain(group));
                    item.addProperty("hasJoined", user != null && member(group, user) ? 1 : 0);
                    StringBuilder ids = new StringBuilder();
                    for (JsonElement m : members) {
                        ids.append(ids.length() == 0 ? "" : ",").append(m.getAsJsonObject().get("userId").getAsInt());
                    }
                    item.addProperty("userIds", ids.toString());
                    item.add("isAnonymous", leader.get("isAnonymous"));
                    list.add(item);
                }
            }
        }
        return list;
    }

    private static JsonObject group(int id) {
        synchronized (GROUPS) {
            for (JsonObject group : GROUPS) {
                if (group.get("id").getAsInt() == id) {
                    return group;
                }
            }
        }
        return null;
    }

    private static int remain(JsonObject group) {
        return group.get("groupCondition").getAsInt() - group.getAsJsonArray("members").size();
    }

    private static boolean member(JsonObject group, JsonObject user) {
        for (JsonElement m : group.getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("userId").getAsInt() == user.get("id").getAsInt()) {
                return true;
            }
        }
        return false;
    }

    /** The order with its group state as the order screens read it: 0 unpaid, 1 grouping, 2 failed, 3 done. */
    private static JsonObject withGroup(JsonObject order) {
        JsonObject copy = order.deepCopy();
        if (order.get("type").getAsInt() == 11) {
            JsonObject group = order.has("groupId") ? group(order.get("groupId").getAsInt()) : null;
            JsonObject info = new JsonObject();
            info.addProperty("id", group == null ? 0 : group.get("id").getAsInt());
            int state = group == null ? 0 : group.get("groupStatus").getAsInt();
            info.addProperty("status", group == null ? 0 : state == 0 ? 1 : state == 1 ? 3 : 2);
            info.add("groupCondition", order.get("groupCondition"));
            copy.add("groupPurchaseOrder", info);
        }
        return copy;
    }

    private static JsonObject groupDetail(JsonObject group, JsonObject user) {
        JsonObject course = course(group.get("courseId").getAsInt());
        JsonObject info = new JsonObject();
        info.add("id", group.get("id"));
        info.add("groupCondition", group.get("groupCondition"));
        info.addProperty("conditionDifference", remain(group));
        info.add("overTime", group.get("overTime"));
        info.add("initiatorId", group.get("leaderId"));
        JsonArray members = group.getAsJsonArray("members");
        info.add("initiatorName", members.size() == 0 ? null : members.get(0).getAsJsonObject().get("userName"));
        info.addProperty("userCount", group.getAsJsonArray("members").size());
        JsonObject goods = new JsonObject();
        goods.add("id", course.get("id"));
        goods.add("goodsId", course.get("id"));
        goods.addProperty("goodsType", 1);
        goods.add("name", course.get("name"));
        goods.add("coverPath", course.get("url"));
        goods.add("price", course.get("price"));
        goods.addProperty("unlockType", 2);
        JsonObject detail = new JsonObject();
        JsonArray users = new JsonArray();
        for (JsonElement m : group.getAsJsonArray("members")) {
            JsonObject u = m.getAsJsonObject().deepCopy();
            u.addProperty("userId", u.get("userId").getAsString());
            u.addProperty("groupCondition", group.get("groupCondition").getAsInt());
            u.addProperty("conditionDifference", remain(group));
            u.addProperty("isHead", u.get("userId").getAsInt() == group.get("leaderId").getAsInt() ? 1 : 0);
            users.add(u);
        }
        detail.add("groupUsers", users);
        detail.add("groupInfo", info);
        detail.add("commodityInfo", goods);
        detail.add("groupStatus", group.get("groupStatus"));
        detail.addProperty("hasJoined", member(group, user) ? 1 : 0);
        detail.addProperty("groupPrice", groupPrice(course, group.get("groupCondition").getAsInt()));
        return detail;
    }

    private static List<JsonObject> cart(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        synchronized (CART) {
            for (JsonObject entry : CART) {
                if (entry.get("userId").getAsInt() == user.get("id").getAsInt()) {
                    list.add(entry);
                }
            }
        }
        return list;
    }

    private static JsonObject cartEntry(JsonObject user, int goodsId) {
        for (JsonObject entry : cart(user)) {
            if (entry.get("goodsId").getAsInt() == goodsId) {
                return entry;
            }
        }
        return null;
    }

    private static JsonObject cartGoods(JsonObject entry, JsonObject user) {
        JsonObject course = course(entry.get("goodsId").getAsInt());
        JsonObject goods = new JsonObject();
        goods.add("id", entry.get("id"));
        goods.add("goodsId", entry.get("goodsId"));
        goods.add("goodsType", entry.get("goodsType"));
        goods.add("name", course.get("name"));
        goods.add("coverPath", course.get("url"));
        goods.add("price", course.get("price"));
        goods.add("reductionPrice", course.get("reductionPrice"));
        goods.addProperty("reductionTag", course.get("reductionPrice").getAsDouble() > 0 ? 1 : 0);
        boolean coupon = false;
        for (JsonElement e : DATA.getAsJsonArray("coupons")) {
            coupon |= e.getAsJsonObject().getAsJsonArray("goods").contains(entry.get("goodsId"));
        }
        goods.addProperty("couponTag", coupon ? 1 : 0);
        return goods;
    }

    /**
     * The quote for cart entries ("[3, 7]"): the sum of their prices less their special discounts and the chosen
     * coupon record, if it is the user's, unused, reaches its threshold and covers one of the courses.
     */
    private static JsonObject cartSettlement(JsonObject user, String ids, String couponRecordId) {
        JsonArray goods = new JsonArray();
        List<String> wanted = java.util.Arrays.asList(String.valueOf(ids).replaceAll("[^0-9,]", "").split(","));
        double price = 0;
        double reduction = 0;
        StringBuilder names = new StringBuilder();
        StringBuilder commodityIds = new StringBuilder();
        for (JsonObject entry : cart(user)) {
            if (wanted.contains(String.valueOf(entry.get("id").getAsInt()))) {
                JsonObject g = cartGoods(entry, user);
                goods.add(g);
                price += g.get("price").getAsDouble();
                reduction += g.get("reductionPrice").getAsDouble();
                names.append(names.length() > 0 ? "、" : "").append(g.get("name").getAsString());
                commodityIds.append(commodityIds.length() > 0 ? "," : "").append(entry.get("id").getAsInt());
            }
        }
        JsonArray usable = new JsonArray();
        JsonArray unusable = new JsonArray();
        double couponDeduction = 0;
        Integer chosen = null;
        for (JsonElement e : DATA.getAsJsonArray("coupons")) {
            JsonObject coupon = e.getAsJsonObject();
            JsonObject record = record(user, coupon.get("couponId").getAsInt());
            if (record == null || record.get("used").getAsBoolean()) {
                continue;
            }
            boolean covers = false;
            for (JsonElement g : goods) {
                covers |= coupon.getAsJsonArray("goods").contains(g.getAsJsonObject().get("goodsId"));
            }
            boolean fits = covers && price - reduction >= coupon.get("condition").getAsDouble();
            (fits ? usable : unusable).add(couponView(coupon, user));
            if (fits && String.valueOf(record.get("id").getAsInt()).equals(couponRecordId)) {
                chosen = record.get("id").getAsInt();
                couponDeduction = coupon.get("couponType").getAsInt() == 2
                        ? (price - reduction) * (10 - coupon.get("discount").getAsDouble()) / 10
                        : coupon.get("denominations").getAsDouble();
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", goods.size() == 0 ? 0 : goods.get(0).getAsJsonObject().get("goodsId").getAsInt());
        data.addProperty("name", names.toString());
        data.add("list", goods);
        data.addProperty("price", price);
        data.addProperty("reductionPrice", reduction);
        data.addProperty("couponDeductionPrice", couponDeduction);
        data.addProperty("couponRecordId", chosen);
        data.addProperty("amountPayable", Math.max(0, price - reduction - couponDeduction));
        data.addProperty("commodityIds", commodityIds.toString());
        data.addProperty("campaignIds", "");
        data.add("usableCoupon", usable);
        data.add("unusableCoupon", unusable);
        data.addProperty("integral", 0);
        data.addProperty("balance", coins(user));
        return data;
    }

    private static JsonObject coupon(int couponId) {
        for (JsonElement e : DATA.getAsJsonArray("coupons")) {
            if (e.getAsJsonObject().get("couponId").getAsInt() == couponId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject record(JsonObject user, int couponId) {
        synchronized (COUPONS) {
            for (JsonObject r : COUPONS) {
                if (r.get("couponId").getAsInt() == couponId && r.get("userId").getAsInt() == user.get("id").getAsInt()) {
                    return r;
                }
            }
        }
        return null;
    }

    /** A coupon as the user sees it: id is the user's record (0 if not received); usingStatus 3 received, 1 used, 4 not received. */
    private static JsonObject couponView(JsonObject coupon, JsonObject user) {
        JsonObject view = coupon.deepCopy();
        view.remove("goods");
        JsonObject record = record(user, coupon.get("couponId").getAsInt());
        view.addProperty("id", record == null ? 0 : record.get("id").getAsInt());
        view.addProperty("usingStatus", record == null ? 4 : record.get("used").getAsBoolean() ? 1 : 3);
        return view;
    }

    private static JsonObject profileById(int id) {
        for (JsonElement e : DATA.getAsJsonArray("profiles")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A profile with its unlock count: the number of paid orders of its goods. */
    private static JsonObject profile(JsonObject profile) {
        JsonObject view = profile.deepCopy();
        int count = 0;
        synchronized (ORDERS) {
            for (JsonObject order : ORDERS) {
                if (order.get("itemId").getAsInt() == profile.get("goodsId").getAsInt() && order.get("isPay").getAsInt() == 4) {
                    count++;
                }
            }
        }
        view.addProperty("unlockCount", count);
        view.add("price", course(profile.get("goodsId").getAsInt()).get("price"));
        return view;
    }

    static boolean bought(JsonObject user, int goodsId) {
        for (JsonObject order : orders(user)) {
            if (order.get("type").getAsInt() != 0 && order.get("itemId").getAsInt() == goodsId && order.get("isPay").getAsInt() == 4) {
                return true;
            }
        }
        return false;
    }

    /** A course; its name and price are those of its course file where it has one. */
    static JsonObject course(int id) {
        for (JsonElement course : DATA.getAsJsonArray("courses")) {
            JsonObject c = course.getAsJsonObject().deepCopy();
            if (c.get("id").getAsInt() == id) {
                JsonObject introduction = CourseRoutes.introduction(id);
                if (introduction != null) {
                    c.add("name", introduction.get("name"));
                    c.add("price", introduction.get("price"));
                }
                return c;
            }
        }
        return null;
    }

    /** What a settlement or order buys: a course, or with buy type 3 one section of a course at the section's price. */
    private static JsonObject goods(int buyType, int id) {
        if (buyType != 3) {
            return course(id);
        }
        JsonObject node = CourseRoutes.node(String.valueOf(id));
        if (node == null || !node.has("price")) {
            return null;
        }
        JsonObject section = new JsonObject();
        section.addProperty("id", id);
        section.add("name", node.get("name"));
        section.add("url", course(node.get("belongCourseId").getAsInt()).get("url"));
        section.add("originalPrice", node.get("price"));
        section.add("price", node.get("price"));
        section.addProperty("reductionPrice", 0.0);
        section.addProperty("isReceiveAddress", 0);
        return section;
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

    private static JsonArray page(JsonArray list, int current, int size) {
        JsonArray page = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(list.size(), current * size); i++) {
            page.add(list.get(i));
        }
        return page;
    }
}
