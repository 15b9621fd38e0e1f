// Stand-in for the app's servers: the routes of the Store part.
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
import java.util.Map;

/**
 * Routes of StoreApi. Goods, sections and coupons come from data/store/store.json; carts, addresses, coupon records,
 * orders and collections are kept per user in memory. Prices are computed here from the goods, the chosen spec, the
 * count and the coupon (what the app sends as price is not trusted). Payment through Alipay or WeChat never completes:
 * an order becomes paid only by {@link #markPaid} (a test's own call).
 */
public class StoreRoutes {
    static final String M = "/mobileApp/";
    private static final JsonObject DATA = Backend.load("store/store.json").getAsJsonObject();
    /** Everything of one user, by user id: cart, addresses, coupons, orders, collected. */
    private static final Map<Integer, JsonObject> USERS = new java.util.HashMap<>();
    private static int nextId = 1;

    /** Answer for calls whose data the app ignores (never null: getResponseData takes null data as failure). */
    private static final String DONE = "success";

    static void install() {
        route("POST", M + "mallIndex/getIndexBanner", req -> ok(DATA.get("banners")));
        route("POST", M + "mallIndex/getIndexClassification", req -> ok(DATA.get("majors")));
        route("POST", M + "mallIndex/getIndexCommodityInfo", req -> {
            JsonArray sections = new JsonArray();
            for (JsonElement e : DATA.getAsJsonArray("sections")) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("majorId").getAsInt() != req.intParam("classificationId", 0)) {
                    continue;
                }
                JsonArray list = new JsonArray();
                for (JsonElement id : s.getAsJsonArray("goods")) {
                    list.add(item(goods(id.getAsInt())));
                }
                JsonObject section = new JsonObject();
                section.add("name", s.get("name"));
                section.add("indexCommodityVoList", list);
                sections.add(section);
            }
            return ok(sections);
        });
        route("POST", M + "mallIndex/getCommodityInfoList", req -> {
            String name = req.param("name") == null ? "" : req.param("name");
            JsonArray list = new JsonArray();
            for (JsonElement e : DATA.getAsJsonArray("goods")) {
                if (e.getAsJsonObject().get("name").getAsString().contains(name)) {
                    list.add(item(e.getAsJsonObject()));
                }
            }
            return ok(page(list, req.intParam("pageNum", 1), req.intParam("pageSize", 20)));
        });

        // ---- goods ----
        route("POST", M + "mallCommodity/getCommodityDetail", req -> {
            JsonObject g = goods(req.intParam("commodityId", 0));
            if (g == null) {
                return fail(-404, "商品不存在");
            }
            JsonObject d = g.deepCopy();
            JsonArray comments = g.getAsJsonArray("comments");
            d.addProperty("commentCount", comments.size());
            d.add("mallCommentVo", comments.size() == 0 ? null : comments.get(0));
            d.add("marketingCampaignInfo", new JsonArray());
            return ok(d);
        });
        route("GET", M + "mallCommodity/getCommoditySpecs", req -> {
            JsonObject g = goods(req.intParam("commodityId", 0));
            if (g == null) {
                return fail(-404, "商品不存在");
            }
            JsonObject r = new JsonObject();
            r.add("stock", g.get("stock"));
            r.add("price", g.get("price"));
            r.add("picUrl", g.get("coverPath"));
            r.add("commodityAttributes", g.get("attributes"));
            r.add("commoditySpecs", g.get("specs"));
            return ok(r);
        });
        route("GET", M + "mallCommodity/buyAndCollect", loggedIn(req -> {
            int id = req.intParam("id", 0);
            JsonObject r = new JsonObject();
            r.addProperty("isBuy", bought(req.user(), id) ? 1 : 0);
            r.addProperty("isCollect", contains(of(req.user()).getAsJsonArray("collected"), id) ? 1 : 0);
            r.addProperty("isInte", 0);
            return ok(r);
        }));
        route("POST", M + "mallCommodity/getCommentList", req -> {
            JsonObject g = goods(req.intParam("commodityId", 0));
            JsonArray list = g == null ? new JsonArray() : g.getAsJsonArray("comments");
            return ok(page(list, req.intParam("pageNum", 1), req.intParam("pageSize", 20)));
        });
        route("POST", M + "mallPersonalCenter/mallCollect", loggedIn(req -> {
            JsonArray collected = of(req.user()).getAsJsonArray("collected");
            int id = req.intParam("id", 0);
            if (goods(id) == null) {
                return fail(1, "商品不存在");
            }
            if (!collected.remove(new com.google.gson.JsonPrimitive(id))) {
                collected.add(id);
            }
            return ok(DONE);
        }));
        route("POST", M + "mallPersonalCenter/getMyCollect", loggedIn(req -> {
            JsonArray list = new JsonArray();
            for (JsonElement id : of(req.user()).getAsJsonArray("collected")) {
                list.add(item(goods(id.getAsInt())));
            }
            return ok(page(list, req.intParam("current", 1), req.intParam("size", 20)));
        }));

        // ---- cart ----
        route("POST", M + "mallShoppingCart/addToShoppingCart", loggedIn(req -> {
            JsonObject g = goods(req.intParam("commodityId", 0));
            Integer specsId = specsId(req.param("specsId"));
            if (g == null || (spec(g, specsId) == null && g.getAsJsonArray("specs").size() > 0)) {
                return fail(1, "请选择规格");
            }
            JsonArray cart = of(req.user()).getAsJsonArray("cart");
            for (JsonElement e : cart) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("commodityId").getAsInt() == g.get("id").getAsInt() && same(c, specsId)) {
                    c.addProperty("num", c.get("num").getAsInt() + req.intParam("num", 1));
                    return ok(DONE);
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", nextId());
            c.add("commodityId", g.get("id"));
            c.addProperty("specsId", specsId);
            c.addProperty("num", Math.max(1, req.intParam("num", 1)));
            cart.add(c);
            return ok(DONE);
        }));
        route("POST", M + "mallShoppingCart/getShoppingCartList", loggedIn(req -> ok(cartList(req.user(), req.param("ids")))));
        route("POST", M + "mallShoppingCart/updateShoppingCart", loggedIn(req -> {
            JsonObject c = find(of(req.user()).getAsJsonArray("cart"), req.intParam("id", 0));
            if (c == null) {
                return fail(1, "购物车商品不存在");
            }
            c.addProperty("num", Math.max(1, req.intParam("num", 1)));
            c.addProperty("specsId", specsId(req.param("specsId")));
            return ok(cartList(req.user(), null));
        }));
        route("POST", M + "mallShoppingCart/removeShoppingCart", loggedIn(req -> {
            JsonArray cart = of(req.user()).getAsJsonArray("cart");
            for (String id : String.valueOf(req.param("ids")).split(",")) {
                JsonObject c = find(cart, parse(id));
                if (c != null) {
                    cart.remove(c);
                }
            }
            return ok(DONE);
        }));
        route("POST", M + "mallShoppingCart/shoppingCartSettlement", loggedIn(req -> {
            List<JsonObject> lines = new ArrayList<>();
            for (String id : String.valueOf(req.param("ids")).split(",")) {
                JsonObject c = find(of(req.user()).getAsJsonArray("cart"), parse(id));
                if (c != null) {
                    lines.add(line(c.get("id").getAsInt(), goods(c.get("commodityId").getAsInt()),
                            specsId(c.get("specsId").isJsonNull() ? null : c.get("specsId").getAsString()),
                            c.get("num").getAsInt()));
                }
            }
            if (lines.isEmpty()) {
                return fail(1, "请选择商品");
            }
            return ok(preOrder(req.user(), lines, specsId(req.param("couponRecordId"))));
        }));

        // ---- orders ----
        route("POST", M + "mallOrderAndSettlement/orderAndSettlement", loggedIn(req -> {
            JsonObject g = goodsOf(req.intParam("goodsId", 0), req.intParam("goodsType", 0));
            if (g == null) {
                return fail(1, "商品不存在");
            }
            Integer specsId = specsId(req.param("specsId"));
            if (spec(g, specsId) == null && g.getAsJsonArray("specs").size() > 0) {
                return fail(1, "请选择规格");
            }
            List<JsonObject> lines = new ArrayList<>();
            lines.add(line(g.get("id").getAsInt(), g, specsId, Math.max(1, req.intParam("num", 1))));
            return ok(preOrder(req.user(), lines, specsId(req.param("couponRecordId"))));
        }));
        route("POST", M + "mallOrderAndSettlement/creatOrder", loggedIn(req -> {
            JsonObject user = req.user();
            List<JsonObject> lines = new ArrayList<>();
            List<JsonObject> fromCart = new ArrayList<>();
            String cartIds = req.param("shoppingCartIdAndCommodityId");
            if (cartIds != null) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(cartIds).getAsJsonObject().entrySet()) {
                    JsonObject c = find(of(user).getAsJsonArray("cart"), parse(e.getKey()));
                    if (c != null) {
                        fromCart.add(c);
                        lines.add(line(c.get("id").getAsInt(), goods(c.get("commodityId").getAsInt()),
                                specsId(c.get("specsId").isJsonNull() ? null : c.get("specsId").getAsString()),
                                c.get("num").getAsInt()));
                    }
                }
            } else {
                JsonObject g = goods(req.intParam("itemId", 0));
                Integer specsId = specsId(req.param("specsId"));
                if (g != null && (spec(g, specsId) != null || g.getAsJsonArray("specs").size() == 0)) {
                    lines.add(line(g.get("id").getAsInt(), g, specsId, Math.max(1, req.intParam("num", 1))));
                }
            }
            if (lines.isEmpty()) {
                return fail(1, "商品不存在");
            }
            boolean virtual = lines.get(0).get("isVirtual").getAsInt() == 1;
            JsonObject address = find(of(user).getAsJsonArray("addresses"), req.intParam("receiveAddressId", 0));
            if (!virtual && address == null) {
                return fail(1, "请填写收货地址");
            }
            Integer couponRecordId = specsId(req.param("couponRecordId"));
            JsonObject pre = preOrder(user, lines, couponRecordId);
            if (couponRecordId != null && pre.get("couponDeductionPrice").getAsDouble() <= 0) {
                return fail(1, "优惠券不可用");
            }
            JsonObject order = new JsonObject();
            order.addProperty("id", nextId());
            order.addProperty("tradeNo", String.format(Locale.ROOT, "S%08d", order.get("id").getAsInt()));
            order.add("commodityPrices", pre.get("amountPayable"));
            order.add("goodsPrice", pre.get("price"));
            order.add("couponDeductionPrice", pre.get("couponDeductionPrice"));
            order.add("freight", pre.get("freight"));
            order.add("list", pre.get("list"));
            order.addProperty("leaveWord", req.param("leaveWord"));
            order.add("address", address);
            order.addProperty("status", 0);
            order.addProperty("isPay", 0);
            order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            if (couponRecordId != null) {
                find(of(user).getAsJsonArray("coupons"), couponRecordId).addProperty("usingStatus", 1);
            }
            for (JsonObject c : fromCart) {
                of(user).getAsJsonArray("cart").remove(c);
            }
            of(user).getAsJsonArray("orders").add(order);
            return ok(order);
        }));
        route("POST", M + "mallOrderAndSettlement/getPayParameters", loggedIn(req -> {
            JsonObject order = order(req.user(), req.param("tradeNo"));
            if (order == null) {
                return fail(1, "订单不存在");
            }
            JsonObject s = new JsonObject();
            s.add("price", order.get("commodityPrices"));
            s.addProperty("silver", 0.0);
            s.addProperty("currentSilver", 0.0);
            s.add("amountPayable", order.get("commodityPrices"));
            return ok(s);
        }));
        // platform 0 (nothing through a payment SDK) completes only an order with nothing to pay; Alipay / WeChat get
        // their order parameters and the order stays unpaid.
        route("POST", M + "mallOrderAndSettlement/getOrder", loggedIn(req -> {
            JsonObject order = order(req.user(), req.param("tradeNo"));
            if (order == null) {
                return fail(1, "订单不存在");
            }
            if (req.intParam("platform", 0) == 0) {
                if (order.get("commodityPrices").getAsDouble() > 0) {
                    return fail(1, "订单未支付");
                }
                markPaid(order.get("tradeNo").getAsString());
                return ok(DONE);
            }
            JsonObject pay = new JsonObject();
            pay.addProperty("orderInfo", "out_trade_no=" + order.get("tradeNo").getAsString()
                    + "&total_amount=" + order.get("commodityPrices").getAsDouble());
            pay.addProperty("appid", "wx-test");
            pay.addProperty("partnerid", "partner");
            pay.addProperty("prepayid", "prepay-" + order.get("tradeNo").getAsString());
            pay.addProperty("package", "Sign=WXPay");
            pay.addProperty("noncestr", "nonce");
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("sign", "unsigned");
            return ok(pay);
        }));
        route("POST", M + "mallOrderAndSettlement/cancelOrderById", loggedIn(req -> {
            JsonObject order = find(of(req.user()).getAsJsonArray("orders"), req.intParam("orderId", 0));
            if (order == null || order.get("isPay").getAsInt() == 1) {
                return fail(1, "订单不可取消");
            }
            order.addProperty("status", -1);
            return ok(DONE);
        }));
        route("POST", M + "mallOrderAndSettlement/confirmReceipt", loggedIn(req -> {
            JsonObject order = find(of(req.user()).getAsJsonArray("orders"), req.intParam("id", 0));
            if (order == null || order.get("status").getAsInt() != 2) {
                return fail(1, "订单未发货");
            }
            order.addProperty("status", 3);
            return ok(DONE);
        }));
        route("POST", M + "mallOrderAndSettlement/remindConsignor", loggedIn(req ->
                find(of(req.user()).getAsJsonArray("orders"), req.intParam("id", 0)) == null
                        ? fail(1, "订单不存在") : ok(DONE)));

        // ---- addresses ----
        route("POST", M + "mallReceiveAddress/getAreaList", req -> ok(DATA.get("areas")));
        route("POST", M + "mallPersonalCenter/getReceiveAddressList", loggedIn(req -> ok(of(req.user()).get("addresses"))));
        route("POST", M + "mallReceiveAddress/addReceiveAddress", loggedIn(req -> {
            JsonObject a = new JsonObject();
            a.addProperty("id", nextId());
            of(req.user()).getAsJsonArray("addresses").add(a);
            return saveAddress(req, a);
        }));
        route("POST", M + "mallReceiveAddress/updateReceiveAddress", loggedIn(req -> {
            JsonObject a = find(of(req.user()).getAsJsonArray("addresses"), req.intParam("id", 0));
            return a == null ? fail(1, "地址不存在") : saveAddress(req, a);
        }));
        route("POST", M + "mallReceiveAddress/deleteReceiveAddress", loggedIn(req -> {
            JsonObject a = find(of(req.user()).getAsJsonArray("addresses"), req.intParam("id", 0));
            if (a == null) {
                return fail(1, "地址不存在");
            }
            of(req.user()).getAsJsonArray("addresses").remove(a);
            return ok(DONE);
        }));

        // ---- coupons ----
        route("POST", M + "mallMarketingCoupon/getCouponByCommodityId", loggedIn(req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : DATA.getAsJsonArray("coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (contains(c.getAsJsonArray("goods"), req.intParam("commodityId", 0))) {
                    list.add(coupon(c, owned(req.user(), c.get("couponId").getAsInt()) != null ? 3 : 4, c.get("couponId").getAsInt()));
                }
            }
            return ok(list);
        }));
        route("POST", M + "mallMarketingCoupon/receiveCoupon", loggedIn(req -> {
            int couponId = req.intParam("id", 0);
            JsonObject c = couponTemplate(couponId);
            if (c == null) {
                return fail(1, "优惠券不存在");
            }
            if (owned(req.user(), couponId) != null) {
                return fail(1, "已领取");
            }
            of(req.user()).getAsJsonArray("coupons").add(coupon(c, 0, nextId()));
            return ok(DONE);
        }));
        route("POST", M + "mallPersonalCenter/getMyMarketingCoupon", loggedIn(req -> {
            // type 1 unused, 2 used, 3 expired (as usingStatus 0, 1, 2)
            JsonArray list = new JsonArray();
            for (JsonElement e : of(req.user()).getAsJsonArray("coupons")) {
                if (e.getAsJsonObject().get("usingStatus").getAsInt() == req.intParam("type", 1) - 1) {
                    list.add(e);
                }
            }
            return ok(page(list, req.intParam("current", 1), req.intParam("size", 20)));
        }));
        route("POST", M + "mallMarketingCoupon/getCouponCommodityList", req -> {
            JsonObject c = couponTemplate(req.intParam("couponId", 0));
            JsonArray list = new JsonArray();
            for (JsonElement id : c == null ? new JsonArray() : c.getAsJsonArray("goods")) {
                list.add(item(goods(id.getAsInt())));
            }
            return ok(list);
        });
    }

    /** Marks an order paid (for a test's own call only; no payment route does this for a priced order). */
    public static synchronized void markPaid(String tradeNo) {
        for (JsonObject u : USERS.values()) {
            for (JsonElement e : u.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("tradeNo").getAsString().equals(tradeNo)) {
                    o.addProperty("isPay", 1);
                    o.addProperty("status", 1);
                }
            }
        }
    }

    /** The orders of a user (as the backend keeps them), for tests. */
    public static synchronized JsonArray orders(JsonObject user) {
        return of(user).getAsJsonArray("orders");
    }

    // ---- prices ----

    /** One priced line: unit price from the chosen spec (else the goods), times the count. */
    private static JsonObject line(int id, JsonObject g, Integer specsId, int num) {
        JsonObject spec = spec(g, specsId);
        JsonObject l = new JsonObject();
        l.addProperty("id", id);
        l.add("commodityId", g.get("id"));
        l.add("coverPath", g.get("coverPath"));
        l.add("name", g.get("name"));
        l.addProperty("specsName", spec == null ? null : spec.get("name").getAsString());
        l.addProperty("specsId", specsId);
        l.addProperty("price", (spec == null ? g : spec).get("price").getAsDouble());
        l.addProperty("num", num);
        l.add("freight", g.get("freight"));
        l.add("isVirtual", g.get("isVirtual"));
        l.add("goodsType", g.get("goodsType"));
        return l;
    }

    /** The settlement of some lines: goods total, the highest freight, the chosen coupon's deduction, the payable. */
    private static synchronized JsonObject preOrder(JsonObject user, List<JsonObject> lines, Integer couponRecordId) {
        double goodsPrice = 0;
        double freight = 0;
        StringBuilder ids = new StringBuilder();
        JsonArray list = new JsonArray();
        for (JsonObject l : lines) {
            goodsPrice += l.get("price").getAsDouble() * l.get("num").getAsInt();
            freight = Math.max(freight, l.get("freight").getAsDouble());
            ids.append(ids.length() == 0 ? "" : ",").append(l.get("commodityId").getAsInt());
            list.add(l);
        }
        goodsPrice = round(goodsPrice);
        JsonArray usable = new JsonArray();
        JsonArray unusable = new JsonArray();
        double deduction = 0;
        for (JsonElement e : of(user).getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("usingStatus").getAsInt() != 0) {
                continue;
            }
            boolean fits = goodsPrice >= c.get("condition").getAsDouble();
            (fits ? usable : unusable).add(c);
            if (fits && couponRecordId != null && c.get("id").getAsInt() == couponRecordId) {
                deduction = c.get("couponType").getAsInt() == 2
                        ? round(goodsPrice * (10 - c.get("discount").getAsDouble()) / 10)
                        : Math.min(goodsPrice, c.get("denominations").getAsDouble());
            }
        }
        JsonObject first = lines.get(0);
        JsonObject p = new JsonObject();
        p.add("id", first.get("commodityId"));
        p.add("commodityId", first.get("commodityId"));
        p.add("goodsType", first.get("goodsType"));
        p.add("url", first.get("coverPath"));
        p.add("name", first.get("name"));
        p.add("specsName", first.get("specsName"));
        p.add("list", list);
        p.addProperty("size", lines.size());
        p.addProperty("userInte", 0.0);
        p.addProperty("integral", 0.0);
        p.addProperty("deductionPrice", 0.0);
        p.addProperty("price", goodsPrice);
        p.addProperty("commodityPrice", goodsPrice);
        p.addProperty("freight", freight);
        p.addProperty("reductionPrice", 0.0);
        p.addProperty("couponDeductionPrice", deduction);
        p.addProperty("amountPayable", round(goodsPrice - deduction + freight));
        p.addProperty("commodityIds", ids.toString());
        p.addProperty("campaignIds", "");
        p.add("usableCoupon", usable);
        p.add("unusableCoupon", unusable);
        return p;
    }

    private static JsonObject cartList(JsonObject user, String selectedIds) {
        JsonArray goodsList = new JsonArray();
        double total = 0;
        List<String> selected = selectedIds == null ? null : java.util.Arrays.asList(selectedIds.split(","));
        for (JsonElement e : of(user).getAsJsonArray("cart")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject g = goods(c.get("commodityId").getAsInt());
            Integer specsId = c.get("specsId").isJsonNull() ? null : c.get("specsId").getAsInt();
            JsonObject spec = spec(g, specsId);
            JsonObject item = new JsonObject();
            item.add("id", c.get("id"));
            item.add("goodsId", g.get("goodsId"));
            item.add("goodsType", g.get("goodsType"));
            item.add("commodityId", g.get("id"));
            item.add("name", g.get("name"));
            item.add("oldPrice", (spec == null ? g : spec).get("price"));
            item.add("coverPath", g.get("coverPath"));
            item.addProperty("specsId", specsId);
            item.addProperty("specsName", spec == null ? null : spec.get("name").getAsString());
            item.add("categoryList", new JsonArray());
            item.add("havaCoupon", g.get("isCoupons"));
            item.add("num", c.get("num"));
            item.add("stock", (spec == null ? g : spec).get("stock"));
            item.add("isVirtual", g.get("isVirtual"));
            goodsList.add(item);
            if (selected == null || selected.contains(c.get("id").getAsString())) {
                total += item.get("oldPrice").getAsDouble() * c.get("num").getAsInt();
            }
        }
        JsonObject group = new JsonObject();
        group.addProperty("campaignId", 0);
        group.addProperty("subtitle", "");
        group.add("list", goodsList);
        JsonArray groups = new JsonArray();
        if (goodsList.size() > 0) {
            groups.add(group);
        }
        JsonObject r = new JsonObject();
        r.addProperty("totalPirce", round(total));
        r.addProperty("totalDiscount", 0.0);
        r.add("shoppingCartVos", groups);
        return r;
    }

    // ---- look-ups ----

    private static synchronized JsonObject of(JsonObject user) {
        return USERS.computeIfAbsent(user.get("id").getAsInt(), id -> {
            JsonObject u = new JsonObject();
            for (String key : new String[]{"cart", "addresses", "coupons", "orders", "collected"}) {
                u.add(key, new JsonArray());
            }
            return u;
        });
    }

    private static synchronized int nextId() {
        return nextId++;
    }

    static JsonObject goods(int id) {
        for (JsonElement e : DATA.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject goodsOf(int goodsId, int goodsType) {
        for (JsonElement e : DATA.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("goodsId").getAsInt() == goodsId && g.get("goodsType").getAsInt() == goodsType) {
                return g;
            }
        }
        return null;
    }

    private static JsonObject spec(JsonObject g, Integer specsId) {
        return specsId == null ? null : find(g.getAsJsonArray("specs"), specsId);
    }

    private static JsonObject item(JsonObject g) {
        JsonObject i = new JsonObject();
        for (String key : new String[]{"id", "name", "subhead", "price", "coverPath", "isVirtual"}) {
            i.add(key, g.get(key));
        }
        i.addProperty("isDiscount", 0);
        return i;
    }

    private static JsonObject find(JsonArray array, int id) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject order(JsonObject user, String tradeNo) {
        for (JsonElement e : of(user).getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("tradeNo").getAsString().equals(tradeNo)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean bought(JsonObject user, int commodityId) {
        for (JsonElement e : of(user).getAsJsonArray("orders")) {
            for (JsonElement l : e.getAsJsonObject().getAsJsonArray("list")) {
                if (e.getAsJsonObject().get("isPay").getAsInt() == 1 && l.getAsJsonObject().get("commodityId").getAsInt() == commodityId) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonObject couponTemplate(int couponId) {
        for (JsonElement e : DATA.getAsJsonArray("coupons")) {
            if (e.getAsJsonObject().get("couponId").getAsInt() == couponId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject owned(JsonObject user, int couponId) {
        for (JsonElement e : of(user).getAsJsonArray("coupons")) {
            if (e.getAsJsonObject().get("couponId").getAsInt() == couponId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A coupon as CouponItem reads it: the template's fields, its record id and usingStatus. */
    private static JsonObject coupon(JsonObject template, int status, int id) {
        JsonObject c = template.deepCopy();
        c.remove("goods");
        c.addProperty("id", id);
        c.addProperty("usingStatus", status);
        return c;
    }

    private static okhttp3.mockwebserver.MockResponse saveAddress(Backend.Req req, JsonObject a) {
        boolean isDefault = req.intParam("isDefault", 0) == 1;
        if (isDefault) {
            for (JsonElement e : of(req.user()).getAsJsonArray("addresses")) {
                e.getAsJsonObject().addProperty("isDefault", 0);
            }
        }
        a.addProperty("receiveName", req.param("receiveName"));
        a.addProperty("receivePhone", req.param("receivePhone"));
        a.addProperty("receiveAddress", req.param("address"));
        a.addProperty("receiveAddressInfo", req.param("addressInfo"));
        a.addProperty("areaId", req.intParam("areaId", 0));
        a.addProperty("isDefault", isDefault ? 1 : 0);
        return ok(DONE);
    }

    private static JsonObject page(JsonArray all, int page, int size) {
        JsonArray records = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * size; i < all.size() && records.size() < size; i++) {
            records.add(all.get(i));
        }
        JsonObject r = new JsonObject();
        r.add("records", records);
        r.addProperty("total", all.size());
        return r;
    }

    private static boolean contains(JsonArray array, int id) {
        for (JsonElement e : array) {
            if (e.getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    private static boolean same(JsonObject cartLine, Integer specsId) {
        JsonElement s = cartLine.get("specsId");
        return specsId == null ? s.isJsonNull() : !s.isJsonNull() && s.getAsInt() == specsId;
    }

    /** An id parameter; null when absent, empty, "null" or not above 0. */
    private static Integer specsId(String value) {
        int id = parse(value);
        return id > 0 ? id : null;
    }

    private static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
