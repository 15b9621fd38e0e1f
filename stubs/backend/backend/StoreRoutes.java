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
    /** Group buys opened by paid orders: campaign, goods, size, price, members, status (0 open, 1 formed, -1 closed). */
    private static final JsonArray GROUPS = new JsonArray();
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
            d.add("marketingCampaignInfo", campaigns(g));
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
        // the course a course goods unlocks: goodsId is a course (type 1, on demand) or a course pack (type 2) of data/course
        route("POST", M + "mallCommodity/getCourseById", req -> {
            int id = req.intParam("goodsId", 0);
            for (int type = 1; type <= 2; type++) {
                if (new java.io.File(Backend.DIR, "data/course/" + (type == 1 ? "course-" : "pack-") + id + ".json").isFile()) {
                    JsonObject c = new JsonObject();
                    c.addProperty("id", id);
                    c.addProperty("type", type);
                    c.addProperty("playType", type == 1 ? 1 : null);
                    return ok(c);
                }
            }
            return fail(1, "课程不存在");
        });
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
        // CollectedGoodsResult: the page's goods under "list", each with the goods as itemId, its cover and subhead
        route("POST", M + "mallPersonalCenter/getMyCollect", loggedIn(req -> {
            JsonArray list = new JsonArray();
            for (JsonElement id : of(req.user()).getAsJsonArray("collected")) {
                JsonObject g = goods(id.getAsInt());
                JsonObject c = new JsonObject();
                for (String key : new String[]{"id", "goodsType", "goodsId", "name", "price", "isVirtual"}) {
                    c.add(key, g.get(key));
                }
                c.add("itemId", g.get("id"));
                c.add("pic", g.get("coverPath"));
                c.add("description", g.get("subhead"));
                list.add(c);
            }
            JsonObject r = new JsonObject();
            r.add("list", page(list, req.intParam("current", 1), req.intParam("size", 20)).get("records"));
            return ok(r);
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
            for (String id : ids(req.param("ids"))) {
                JsonObject c = find(cart, parse(id));
                if (c != null) {
                    cart.remove(c);
                }
            }
            return ok(DONE);
        }));
        route("POST", M + "mallShoppingCart/shoppingCartSettlement", loggedIn(req -> {
            List<JsonObject> lines = new ArrayList<>();
            for (String id : ids(req.param("ids"))) {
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
            g = g == null ? goods(req.intParam("goodsId", 0)) : g;
            if (g == null) {
                return fail(1, "商品不存在");
            }
            int scale = req.intParam("groupCondition", 0);
            if (scale > 0) {
                JsonObject tier = groupTier(g, scale);
                if (tier == null) {
                    return fail(1, "拼团活动不存在");
                }
                List<JsonObject> lines = new ArrayList<>();
                lines.add(line(g.get("id").getAsInt(), g, null, 1));
                lines.get(0).addProperty("price", tier.get("price").getAsDouble());
                JsonObject p = preOrder(req.user(), lines, specsId(req.param("couponRecordId")));
                p.add("originalPrice", g.get("price"));
                p.addProperty("buyPrice", 0);
                p.addProperty("campaignIds", String.valueOf(tier.get("campaignId").getAsInt()));
                return ok(p);
            }
            Integer specsId = specsId(req.param("specsId"));
            if (spec(g, specsId) == null && g.getAsJsonArray("specs").size() > 0) {
                return fail(1, "请选择规格");
            }
            List<JsonObject> lines = new ArrayList<>();
            lines.add(line(g.get("id").getAsInt(), g, specsId, Math.max(1, req.intParam("num", 1))));
            return ok(preOrder(req.user(), lines, specsId(req.param("couponRecordId"))));
        }));
        // goods bought with points only (unlockType 1), by goodsId: one piece, its price covered by its points
        route("POST", M + "mallOrderAndSettlement/onlyInte", loggedIn(req -> {
            JsonObject g = null;
            for (JsonElement e : DATA.getAsJsonArray("goods")) {
                JsonObject o = e.getAsJsonObject();
                g = o.get("goodsId").getAsInt() == req.intParam("id", 0) && o.get("unlockType").getAsInt() == 1 ? o : g;
            }
            if (g == null) {
                return fail(1, "商品不存在");
            }
            List<JsonObject> lines = new ArrayList<>();
            lines.add(line(g.get("id").getAsInt(), g, null, 1));
            return ok(preOrder(req.user(), lines, null));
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
            int scale = req.intParam("groupCondition", 0);
            JsonObject tier = scale > 0 && lines.size() == 1 ? groupTier(goods(req.intParam("itemId", 0)), scale) : null;
            Integer joinId = specsId(req.param("joinId"));
            if (scale > 0) {
                JsonObject group = joinId == null ? null : find(GROUPS, joinId);
                if (tier == null || (joinId != null && (group == null || group.get("status").getAsInt() != 0
                        || member(group, user) != null))) {
                    return fail(1, "无法参加该拼团");
                }
                lines.get(0).addProperty("price", tier.get("price").getAsDouble());
                lines.get(0).addProperty("num", 1);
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
            int points = of(user).get("points").getAsInt() - pre.get("integral").getAsInt();
            if (points < 0) {
                return fail(1, "积分不足");
            }
            of(user).addProperty("points", points);
            JsonObject order = new JsonObject();
            order.addProperty("id", nextId());
            order.addProperty("tradeNo", String.format(Locale.ROOT, "S%08d", order.get("id").getAsInt()));
            JsonObject first = lines.get(0);
            order.add("commodityId", first.get("commodityId"));
            order.add("goodsId", goods(first.get("commodityId").getAsInt()).get("goodsId"));
            order.addProperty("goodsType", scale > 0 ? 11 : first.get("goodsType").getAsInt());
            order.add("picUrl", first.get("coverPath"));
            order.add("name", first.get("name"));
            order.add("specsId", first.get("specsId"));
            order.add("specsName", first.get("specsName"));
            order.add("commodityOnePrices", first.get("price"));
            order.add("paidPrice", pre.get("amountPayable"));
            order.add("commodityPrices", pre.get("price"));
            order.add("couponDeductionPrice", pre.get("couponDeductionPrice"));
            order.add("deductionPrice", pre.get("deductionPrice"));
            order.add("integral", pre.get("integral"));
            order.addProperty("couponRecordId", couponRecordId);
            order.add("freight", pre.get("freight"));
            int size = 0;
            for (JsonElement e : pre.getAsJsonArray("list")) {
                JsonObject l = e.getAsJsonObject();
                l.add("orderId", order.get("id"));
                l.add("size", l.get("num"));
                l.addProperty("isRefund", 0);
                // each line's share of what is paid: its total (none when points paid it) less its part of the coupon
                double total = l.has("integral") ? 0 : l.get("price").getAsDouble() * l.get("num").getAsInt();
                l.addProperty("paidPrice", round(total - pre.get("couponDeductionPrice").getAsDouble() * total
                        / Math.max(0.01, pre.get("price").getAsDouble())));
                size += l.get("num").getAsInt();
            }
            order.addProperty("size", size);
            order.add("list", pre.get("list"));
            order.add("isVirtual", first.get("isVirtual"));
            order.addProperty("leaveWord", req.param("leaveWord"));
            order.add("receiveAddress", address);
            order.addProperty("distributionMode", 1);
            order.addProperty("orderStatus", 1);
            order.addProperty("status", 0);
            order.addProperty("isPay", 0);
            order.addProperty("isEvaluate", 0);
            order.addProperty("isRefund", 0);
            if (scale > 0) {
                order.addProperty("groupScale", scale);
                order.addProperty("joinId", joinId);
                order.add("campaignId", tier.get("campaignId"));
                order.addProperty("isAnonymous", req.intParam("isAnonymous", 0));
            }
            order.addProperty("createTime", now());
            if (couponRecordId != null) {
                find(of(user).getAsJsonArray("coupons"), couponRecordId).addProperty("usingStatus", 1);
            }
            for (JsonObject c : fromCart) {
                of(user).getAsJsonArray("cart").remove(c);
            }
            // Creating an order never lowers the stock of the goods or of the spec, so the same
            // stock can be ordered any number of times.
            of(user).getAsJsonArray("orders").add(order);
            return ok(order);
        }));
        route("POST", M + "mallOrderAndSettlement/getPayParameters", loggedIn(req -> {
            JsonObject order = order(req.user(), req.param("tradeNo"));
            if (order == null) {
                return fail(1, "订单不存在");
            }
            JsonObject s = new JsonObject();
            s.add("price", order.get("paidPrice"));
            s.addProperty("silver", 0.0);
            s.addProperty("currentSilver", 0.0);
            s.add("amountPayable", order.get("paidPrice"));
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
                if (order.get("paidPrice").getAsDouble() > 0) {
                    return fail(1, "订单未支付");
                }
                markPaid(order.get("tradeNo").getAsString());
                return ok(DONE);
            }
            return ok(Backend.payment(order.get("tradeNo").getAsString(), order.get("paidPrice").getAsDouble()));
        }));
        // an unpaid order is cancelled (its coupon comes back); a cancelled or finished one is deleted
        route("POST", M + "mallOrderAndSettlement/cancelOrderById", loggedIn(req -> {
            JsonArray orders = of(req.user()).getAsJsonArray("orders");
            JsonObject order = find(orders, req.intParam("orderId", 0));
            if (order == null) {
                return fail(1, "订单不存在");
            }
            // the screens offer delete on a cancelled or received order and on one whose refund is complete
            if (order.get("status").getAsInt() == 2 || order.get("orderStatus").getAsInt() == 4 || order.get("isRefund").getAsInt() == 2) {
                orders.remove(order);
            } else if (order.get("orderStatus").getAsInt() == 1) {
                order.addProperty("status", 2);
                if (!order.get("couponRecordId").isJsonNull()) {
                    find(of(req.user()).getAsJsonArray("coupons"), order.get("couponRecordId").getAsInt()).addProperty("usingStatus", 0);
                }
            } else {
                return fail(1, "订单不可取消");
            }
            return ok(DONE);
        }));
        route("POST", M + "mallOrderAndSettlement/confirmReceipt", loggedIn(req -> step(req, "id", 3, 4, "订单未发货")));
        route("POST", M + "mallOrderAndSettlement/remindConsignor", loggedIn(req -> step(req, "id", 2, 2, "订单不是待发货")));
        // type 0 all, 1 unpaid, 2 to deliver, 3 to receive, 4 to evaluate
        route("POST", M + "mallOrderAndSettlement/getOrderListByType", loggedIn(req -> {
            int type = req.intParam("type", 0);
            JsonArray list = new JsonArray();
            for (JsonElement e : of(req.user()).getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (type == 0 || (o.get("orderStatus").getAsInt() == type && o.get("status").getAsInt() != 2
                        && !(type == 4 && o.get("isEvaluate").getAsInt() == 1))) {
                    list.add(o);
                }
            }
            JsonObject r = new JsonObject();
            r.add("list", page(list, req.intParam("current", 1), req.intParam("size", 20)).get("records"));
            return ok(r);
        }));
        route("POST", M + "mallOrderAndSettlement/getOrderById", loggedIn(req -> {
            JsonObject order = find(of(req.user()).getAsJsonArray("orders"), req.intParam("orderId", 0));
            return order == null ? fail(1, "订单不存在") : ok(order);
        }));
        route("POST", M + "mallOrderAndSettlement/orderBuyAgain", loggedIn(req -> {
            JsonObject order = order(req.user(), req.param("tradeNo"));
            if (order == null) {
                return fail(1, "订单不存在");
            }
            // the order's goods go into the cart again, so the app submits them as a cart order
            List<JsonObject> lines = new ArrayList<>();
            for (JsonElement e : order.getAsJsonArray("list")) {
                JsonObject l = e.getAsJsonObject();
                JsonObject c = new JsonObject();
                c.addProperty("id", nextId());
                c.add("commodityId", l.get("commodityId"));
                c.add("specsId", l.get("specsId"));
                c.add("num", l.get("num"));
                of(req.user()).getAsJsonArray("cart").add(c);
                lines.add(line(c.get("id").getAsInt(), goods(l.get("commodityId").getAsInt()),
                        l.get("specsId").isJsonNull() ? null : l.get("specsId").getAsInt(), l.get("num").getAsInt()));
            }
            return ok(preOrder(req.user(), lines, null));
        }));
        route("POST", M + "mallPersonalCenter/index", loggedIn(req -> {
            JsonObject u = of(req.user());
            int[] counts = new int[5];
            for (JsonElement e : u.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("status").getAsInt() != 2 && !(o.get("orderStatus").getAsInt() == 4 && o.get("isEvaluate").getAsInt() == 1)
                        && !(o.get("orderStatus").getAsInt() == 1 && o.get("isPay").getAsInt() == 1)) {
                    counts[o.get("orderStatus").getAsInt() - 1]++;
                }
            }
            for (JsonElement e : u.getAsJsonArray("refunds")) {
                counts[4] += e.getAsJsonObject().get("status").getAsInt() == 6 ? 0 : 1;
            }
            int coupons = 0;
            for (JsonElement e : u.getAsJsonArray("coupons")) {
                coupons += e.getAsJsonObject().get("usingStatus").getAsInt() == 0 ? 1 : 0;
            }
            JsonObject c = new JsonObject();
            String[] keys = {"unpaid", "waitShip", "waitReceipt", "completed", "afterSale"};
            for (int i = 0; i < keys.length; i++) {
                c.addProperty(keys[i], counts[i]);
            }
            JsonObject r = new JsonObject();
            r.addProperty("pic", "");
            r.add("userName", req.user().get("name"));
            r.addProperty("couponCount", coupons);
            r.addProperty("collectCount", u.getAsJsonArray("collected").size());
            r.add("orderStatusCount", c);
            return ok(r);
        }));
        route("POST", M + "mallCommodity/issueComment", loggedIn(req -> {
            JsonObject order = find(of(req.user()).getAsJsonArray("orders"), req.intParam("orderId", 0));
            JsonObject l = order == null ? null : lineOf(order, req.intParam("commodityId", 0));
            if (l == null || order.get("orderStatus").getAsInt() != 4) {
                return fail(1, "订单未完成");
            }
            if (l.has("evaluated")) {
                return fail(1, "您已评价过该商品！");
            }
            l.addProperty("evaluated", 1);
            JsonObject c = new JsonObject();
            c.addProperty("id", nextId());
            c.addProperty("userAvatar", "");
            c.add("userName", req.user().get("name"));
            c.addProperty("createTime", now());
            c.addProperty("content", req.param("content"));
            JsonArray pics = new JsonArray();
            for (String pic : String.valueOf(req.param("imgPath")).split(",")) {
                if (!pic.isEmpty() && !"null".equals(pic)) {
                    pics.add(pic);
                }
            }
            c.add("picList", pics);
            c.addProperty("reply", "");
            // DATA is shared by every test in the process, so an added comment stays on the goods
            // for later calls and later tests until the class is loaded again.
            synchronized (DATA) {
                goods(l.get("commodityId").getAsInt()).getAsJsonArray("comments").add(c);
            }
            boolean all = true;
            for (JsonElement e : order.getAsJsonArray("list")) {
                all &= e.getAsJsonObject().has("evaluated");
            }
            order.addProperty("isEvaluate", all ? 1 : 0);
            return ok(DONE);
        }));

        // ---- after-sales (type 1 refund, 2 return and refund) ----
        route("POST", M + "mallRefund/getRefundPrice", loggedIn(req -> {
            JsonObject order = find(of(req.user()).getAsJsonArray("orders"), req.intParam("orderId", 0));
            JsonObject l = order == null ? null : lineOf(order, req.intParam("commodityId", 0));
            return l == null ? fail(1, "订单不存在") : ok(refundPrice(order, l));
        }));
        route("POST", M + "mallRefund/applyAfterSales", loggedIn(req -> {
            JsonObject order = find(of(req.user()).getAsJsonArray("orders"), req.intParam("orderId", 0));
            JsonObject l = order == null ? null : lineOf(order, req.intParam("commodityId", 0));
            if (l == null || order.get("orderStatus").getAsInt() < 2 || order.get("status").getAsInt() == 2) {
                return fail(1, "订单未支付");
            }
            if (l.get("isRefund").getAsInt() != 0) {
                return fail(1, "该商品已申请售后");
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", nextId());
            r.add("orderId", order.get("id"));
            r.add("goodsId", order.get("goodsId"));
            r.add("goodsType", order.get("goodsType"));
            r.add("commodityId", l.get("commodityId"));
            r.add("tradeNo", order.get("tradeNo"));
            r.add("coverPath", l.get("coverPath"));
            r.add("commodityName", l.get("name"));
            r.add("specsId", l.get("specsId"));
            r.add("specsName", l.get("specsName"));
            r.add("commodityPrice", l.get("price"));
            r.add("paidPrice", l.get("paidPrice"));
            r.addProperty("price", refundPrice(order, l));
            r.add("size", l.get("num"));
            r.addProperty("type", req.intParam("type", 1) == 2 ? 2 : 1);
            r.addProperty("refundReason", req.param("reason"));
            r.addProperty("voucherImg", req.param("voucherImg"));
            r.addProperty("createTime", now());
            r.add("isVirtual", l.get("isVirtual"));
            r.addProperty("status", 1);
            l.addProperty("isRefund", 1);
            order.addProperty("isRefund", 1);
            of(req.user()).getAsJsonArray("refunds").add(r);
            return ok(DONE);
        }));
        route("POST", M + "mallRefund/refundAfterSalesPageList", loggedIn(req ->
                ok(page(of(req.user()).getAsJsonArray("refunds"), req.intParam("pageNum", 1), req.intParam("pageSize", 20)))));
        route("POST", M + "mallRefund/getRefundAfterSalesDetail", loggedIn(req -> {
            JsonObject r = find(of(req.user()).getAsJsonArray("refunds"), req.intParam("refundId", 0));
            return r == null ? fail(1, "售后单不存在") : ok(r);
        }));
        route("POST", M + "mallRefund/revokeApply", loggedIn(req -> {
            JsonObject r = find(of(req.user()).getAsJsonArray("refunds"), req.intParam("refundId", 0));
            if (r == null || r.get("status").getAsInt() >= 4) {
                return fail(1, "售后单不可撤销");
            }
            JsonObject order = find(of(req.user()).getAsJsonArray("orders"), r.get("orderId").getAsInt());
            lineOf(order, r.get("commodityId").getAsInt()).addProperty("isRefund", 0);
            order.addProperty("isRefund", 0);
            of(req.user()).getAsJsonArray("refunds").remove(r);
            return ok(DONE);
        }));
        route("POST", M + "mallRefund/updateApply", loggedIn(req -> {
            JsonObject r = find(of(req.user()).getAsJsonArray("refunds"), req.intParam("refundId", 0));
            if (r == null || r.get("status").getAsInt() != 2) {
                return fail(1, "售后单不可修改");
            }
            r.addProperty("refundReason", req.param("reason"));
            r.addProperty("voucherImg", req.param("voucherImg"));
            r.addProperty("status", 1);
            return ok(DONE);
        }));
        route("POST", M + "mallRefund/submitRefundNumber", loggedIn(req -> {
            JsonObject r = find(of(req.user()).getAsJsonArray("refunds"), req.intParam("refundId", 0));
            if (r == null || r.get("status").getAsInt() != 3) {
                return fail(1, "商家未同意退货");
            }
            JsonObject info = new JsonObject();
            info.addProperty("state", req.param("expressCompany") + " " + req.param("expressNumber"));
            info.addProperty("updateTime", now());
            r.add("logisticsInfo", info);
            r.addProperty("status", 5);
            return ok(DONE);
        }));

        // ---- group buy ----
        route("POST", M + "mallMarketingCampaign/getGroupPurchasePage", loggedIn(req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : GROUPS) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("campaignId").getAsInt() == req.intParam("campaignId", 0) && g.get("status").getAsInt() == 0) {
                    JsonObject item = groupItem(g);
                    item.addProperty("hasJoined", member(g, req.user()) == null ? 0 : 1);
                    list.add(item);
                }
            }
            return ok(page(list, req.intParam("current", 1), req.intParam("size", 20)));
        }));
        route("POST", M + "mallMarketingCampaign/getGroupPurchaseDetails", loggedIn(req -> {
            JsonObject g = find(GROUPS, req.intParam("groupId", 0));
            JsonObject order = find(of(req.user()).getAsJsonArray("orders"), req.intParam("orderId", 0));
            if (g == null && order != null && order.has("groupId")) {
                g = find(GROUPS, order.get("groupId").getAsInt());
            }
            if (g == null) {
                return fail(1, "拼团不存在");
            }
            JsonObject goods = goods(g.get("commodityId").getAsInt());
            JsonObject info = new JsonObject();
            for (String key : new String[]{"id", "goodsId", "goodsType", "name", "coverPath", "unlockType", "isVirtual"}) {
                info.add(key, goods.get(key));
            }
            info.add("price", g.get("price"));
            JsonObject d = new JsonObject();
            d.add("groupUsers", g.get("members"));
            d.add("groupInfo", groupItem(g));
            d.add("commodityInfo", info);
            d.add("groupStatus", g.get("status"));
            d.addProperty("hasJoined", member(g, req.user()) == null ? 0 : 1);
            return ok(d);
        }));
        route("POST", M + "mallMarketingCampaign/getGroupShareUrl", loggedIn(req -> {
            JsonObject g = find(GROUPS, req.intParam("groupId", 0));
            return g == null ? fail(1, "拼团不存在") : ok(shareLink("group/" + g.get("id").getAsInt(),
                    goods(g.get("commodityId").getAsInt())));
        }));
        // leaving a group that has not formed: the member's order is closed and the group closes when empty
        route("POST", M + "mallMarketingCampaign/canceGroupPurchaselOrder", loggedIn(req -> {
            JsonObject order = find(of(req.user()).getAsJsonArray("orders"), req.intParam("id", 0));
            JsonObject g = order == null || !order.has("groupId") ? null : find(GROUPS, order.get("groupId").getAsInt());
            if (g == null || g.get("status").getAsInt() != 0) {
                return fail(1, "拼团不可取消");
            }
            g.getAsJsonArray("members").remove(member(g, req.user()));
            if (g.getAsJsonArray("members").size() == 0) {
                g.addProperty("status", -1);
            }
            order.addProperty("status", 2);
            order.addProperty("isRefund", 2);
            order.addProperty("groupPurchaseInfo", "{\"id\":" + g.get("id").getAsInt() + ",\"status\":2}");
            return ok(DONE);
        }));

        // ---- addresses ----
        route("POST", M + "mallReceiveAddress/getAreaList", req -> ok(DATA.get("areas")));
        route("POST", M + "mallPersonalCenter/getReceiveAddressList", loggedIn(req -> ok(of(req.user()).get("addresses"))));
        route("POST", M + "mallReceiveAddress/addReceiveAddress", loggedIn(req -> {
            JsonObject a = new JsonObject();
            a.addProperty("id", nextId());
            of(req.user()).getAsJsonArray("addresses").add(a);
            saveAddress(req, a);
            return ok(a.get("id")); // the course settlement's address form reads the new id back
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
        // type 0 my usable coupons, 1 my used or expired ones, 2 the coupon centre (3 already taken, 4 to take)
        route("POST", M + "mallPersonalCenter/getMyMarketingCoupon", loggedIn(req -> {
            int type = req.intParam("type", 0);
            JsonArray list = new JsonArray();
            if (type == 2) {
                for (JsonElement e : DATA.getAsJsonArray("coupons")) {
                    int couponId = e.getAsJsonObject().get("couponId").getAsInt();
                    list.add(coupon(e.getAsJsonObject(), owned(req.user(), couponId) != null ? 3 : 4, couponId));
                }
            }
            for (JsonElement e : type == 2 ? new JsonArray() : of(req.user()).getAsJsonArray("coupons")) {
                // Coupon records here only ever have usingStatus 0 or 1, and nothing sets an
                // expiry, so type 1 lists only coupons spent on orders.
                if ((e.getAsJsonObject().get("usingStatus").getAsInt() == 0) == (type == 0)) {
                    list.add(e);
                }
            }
            return ok(page(list, req.intParam("current", 1), req.intParam("size", 20)));
        }));
        route("POST", M + "mallMarketingCoupon/shareCoupon", loggedIn(req -> {
            JsonObject c = couponTemplate(req.intParam("id", 0));
            if (c == null || c.get("isShare").getAsInt() != 1) {
                return fail(1, "该优惠券不可分享");
            }
            JsonObject link = new JsonObject();
            link.addProperty("url", "https://www.edu-app.example/share/coupon/" + c.get("couponId").getAsInt());
            link.add("title", c.get("name"));
            link.add("content", c.get("instruction"));
            link.addProperty("coverPath", "");
            return ok(link);
        }));
        // presenting moves the giver's unused coupon to the user with that phone
        route("POST", M + "mallMarketingCoupon/swapCoupon", loggedIn(req -> {
            JsonObject mine = owned(req.user(), req.intParam("id", 0));
            JsonObject to = Backend.state().user(req.param("phone"));
            if (mine == null || mine.get("usingStatus").getAsInt() != 0 || mine.get("isSwap").getAsInt() != 1) {
                return fail(1, "该优惠券不可赠送");
            }
            if (to == null || to.get("id").getAsInt() == req.user().get("id").getAsInt()) {
                return fail(1, "该手机号未注册");
            }
            if (owned(to, mine.get("couponId").getAsInt()) != null) {
                return fail(1, "对方已拥有该优惠券");
            }
            of(req.user()).getAsJsonArray("coupons").remove(mine);
            of(to).getAsJsonArray("coupons").add(mine);
            return ok(DONE);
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

    /**
     * Marks an order paid (for a test's own call only; no payment route does this for a priced order). A group-buy
     * order then opens its group or joins the one it named; a full group succeeds and its orders go to delivery.
     */
    public static synchronized void markPaid(String tradeNo) {
        for (JsonObject u : USERS.values()) {
            for (JsonElement e : u.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (!o.get("tradeNo").getAsString().equals(tradeNo) || o.get("isPay").getAsInt() == 1) {
                    continue;
                }
                o.addProperty("isPay", 1);
                // The order is marked paid without any amount being checked; paying is decided
                // only by the test that calls markPaid.
                o.addProperty("payTime", now());
                // payType is always set to 2, whichever platform the app chose in getOrder.
                o.addProperty("payType", 2);
                if (!o.has("groupScale")) {
                    o.addProperty("orderStatus", o.get("isVirtual").getAsInt() == 1 ? 4 : 2);
                    continue;
                }
                JsonObject g = o.get("joinId").isJsonNull() ? null : find(GROUPS, o.get("joinId").getAsInt());
                if (g == null) {
                    g = new JsonObject();
                    g.addProperty("id", nextId());
                    g.add("campaignId", o.get("campaignId"));
                    g.add("commodityId", o.get("commodityId"));
                    g.add("groupCondition", o.get("groupScale"));
                    g.add("price", o.get("commodityOnePrices"));
                    g.addProperty("overTime", "2099-12-31 23:59:59");
                    g.addProperty("status", 0);
                    g.add("members", new JsonArray());
                    GROUPS.add(g);
                }
                JsonObject user = userOf(u);
                JsonObject m = new JsonObject();
                m.addProperty("userId", user.get("id").getAsString());
                m.add("userName", user.get("name"));
                // Members are always given an empty profile picture here.
                m.addProperty("userProfile", "");
                m.addProperty("createTime", now());
                m.addProperty("isHead", g.getAsJsonArray("members").size() == 0 ? 1 : 0);
                m.add("isAnonymous", o.get("isAnonymous"));
                m.add("orderId", o.get("id"));
                g.getAsJsonArray("members").add(m);
                o.add("groupId", g.get("id"));
                boolean full = g.getAsJsonArray("members").size() >= g.get("groupCondition").getAsInt();
                g.addProperty("status", full ? 1 : 0);
                for (JsonObject owner : USERS.values()) {
                    for (JsonElement oe : owner.getAsJsonArray("orders")) {
                        JsonObject mo = oe.getAsJsonObject();
                        if (mo.has("groupId") && mo.get("groupId").getAsInt() == g.get("id").getAsInt()) {
                            mo.addProperty("groupPurchaseInfo", "{\"id\":" + g.get("id").getAsInt() + ",\"status\":" + (full ? 3 : 1) + "}");
                            mo.addProperty("orderStatus", full ? (mo.get("isVirtual").getAsInt() == 1 ? 4 : 2) : 1);
                        }
                    }
                }
            }
        }
    }

    /** The merchant ships a paid order (for a test's own call). */
    public static synchronized void ship(String tradeNo, String company, String number) {
        for (JsonObject u : USERS.values()) {
            for (JsonElement e : u.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("tradeNo").getAsString().equals(tradeNo) && o.get("orderStatus").getAsInt() == 2) {
                    o.addProperty("orderStatus", 3);
                    o.addProperty("logisticsCompany", company);
                    o.addProperty("logisticsTradeNo", number);
                }
            }
        }
    }

    /** The user earns points (for a test's own call; the app's daily tasks are not served here); returns the balance. */
    public static synchronized int givePoints(JsonObject user, int points) {
        of(user).addProperty("points", of(user).get("points").getAsInt() + points);
        return of(user).get("points").getAsInt();
    }

    /** What the backend keeps for a user under a key ("addresses", "coupons", "refunds", ...), for tests. */
    public static synchronized JsonArray kept(JsonObject user, String key) {
        return of(user).getAsJsonArray(key);
    }

    /** The coupons of the coupon centre (as the backend keeps them), for tests. */
    public static synchronized JsonArray coupons() {
        return DATA.getAsJsonArray("coupons");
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
        if (g.get("unlockType").getAsInt() == 1) {
            l.add("integral", g.get("integral"));
        }
        return l;
    }

    /** The settlement of some lines: goods total, the highest freight, the chosen coupon's deduction, the payable. */
    private static synchronized JsonObject preOrder(JsonObject user, List<JsonObject> lines, Integer couponRecordId) {
        double goodsPrice = 0;
        double freight = 0;
        double integral = 0;
        double byPoints = 0;
        StringBuilder ids = new StringBuilder();
        JsonArray list = new JsonArray();
        for (JsonObject l : lines) {
            goodsPrice += l.get("price").getAsDouble() * l.get("num").getAsInt();
            freight = Math.max(freight, l.get("freight").getAsDouble());
            if (l.has("integral")) {
                integral += l.get("integral").getAsDouble() * l.get("num").getAsInt();
                byPoints += l.get("price").getAsDouble() * l.get("num").getAsInt();
            }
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
        p.addProperty("userInte", of(user).get("points").getAsDouble());
        p.addProperty("integral", integral);
        p.addProperty("deductionPrice", round(byPoints));
        p.addProperty("price", goodsPrice);
        p.addProperty("commodityPrice", goodsPrice);
        p.addProperty("freight", freight);
        p.addProperty("reductionPrice", 0.0);
        p.addProperty("couponDeductionPrice", deduction);
        p.addProperty("amountPayable", round(goodsPrice - deduction - byPoints + freight));
        p.addProperty("commodityIds", ids.toString());
        p.addProperty("campaignIds", "");
        p.add("usableCoupon", usable);
        p.add("unusableCoupon", unusable);
        return p;
    }

    private static JsonObject cartList(JsonObject user, String selectedIds) {
        JsonArray goodsList = new JsonArray();
        double total = 0;
        List<String> selected = selectedIds == null ? null : ids(selectedIds);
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

    /** An order moves from one orderStatus to the next; anything else fails with the message. */
    private static okhttp3.mockwebserver.MockResponse step(Backend.Req req, String idParam, int from, int to, String message) {
        synchronized (StoreRoutes.class) {
            JsonObject order = find(of(req.user()).getAsJsonArray("orders"), req.intParam(idParam, 0));
            if (order == null || order.get("status").getAsInt() == 2 || order.get("orderStatus").getAsInt() != from) {
                return fail(1, message);
            }
            order.addProperty("orderStatus", to);
            return ok(DONE);
        }
    }

    /** Before shipping a line gets back what was paid for it plus its share of the freight; after, without freight. */
    private static double refundPrice(JsonObject order, JsonObject line) {
        double freight = order.get("orderStatus").getAsInt() == 2
                ? order.get("freight").getAsDouble() / order.getAsJsonArray("list").size() : 0;
        return round(line.get("paidPrice").getAsDouble() + freight);
    }

    private static JsonObject lineOf(JsonObject order, int commodityId) {
        for (JsonElement e : order.getAsJsonArray("list")) {
            if (e.getAsJsonObject().get("commodityId").getAsInt() == commodityId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The goods' campaigns as GoodsDetail reads them: its deduction, and its group buy with the groups now open. */
    private static JsonArray campaigns(JsonObject goods) {
        JsonArray list = new JsonArray();
        if (goods.has("deduction")) {
            list.add(goods.get("deduction"));
        }
        if (!goods.has("groupBuy")) {
            return list;
        }
        JsonObject c = goods.getAsJsonObject("groupBuy").deepCopy();
        JsonArray open = new JsonArray();
        int people = 0;
        synchronized (StoreRoutes.class) {
            for (JsonElement e : GROUPS) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("campaignId").getAsInt() == c.get("id").getAsInt() && g.get("status").getAsInt() == 0) {
                    open.add(groupItem(g));
                    people += g.getAsJsonArray("members").size();
                }
            }
        }
        JsonObject gp = c.getAsJsonObject("groupPurchase");
        gp.addProperty("groupPurchaseCount", people);
        gp.add("groupUserList", open);
        list.add(c);
        return list;
    }

    /** The tier of the goods' group buy for a group size: its price and campaign id; null when there is none. */
    private static JsonObject groupTier(JsonObject goods, int scale) {
        if (goods == null || !goods.has("groupBuy")) {
            return null;
        }
        JsonObject c = goods.getAsJsonObject("groupBuy");
        JsonObject gp = c.getAsJsonObject("groupPurchase");
        boolean ladder = gp.get("groupType").getAsInt() == 2;
        JsonArray sizes = ladder ? JsonParser.parseString(gp.get("groupCondition").getAsString()).getAsJsonArray() : null;
        JsonArray prices = ladder ? JsonParser.parseString(gp.get("groupPrice").getAsString()).getAsJsonArray() : null;
        for (int i = 0; i < (ladder ? sizes.size() : 1); i++) {
            if ((ladder ? sizes.get(i) : gp.get("groupCondition")).getAsInt() == scale) {
                JsonObject t = new JsonObject();
                t.addProperty("price", (ladder ? prices.get(i) : gp.get("groupPrice")).getAsDouble());
                t.add("campaignId", c.get("id"));
                return t;
            }
        }
        return null;
    }

    private static JsonObject groupItem(JsonObject g) {
        JsonObject head = g.getAsJsonArray("members").size() == 0 ? new JsonObject() : g.getAsJsonArray("members").get(0).getAsJsonObject();
        JsonObject i = new JsonObject();
        i.add("id", g.get("id"));
        i.add("initiatorName", head.get("userName"));
        i.addProperty("initiatorProfile", "");
        i.add("groupCondition", g.get("groupCondition"));
        i.addProperty("conditionDifference", g.get("groupCondition").getAsInt() - g.getAsJsonArray("members").size());
        i.add("overTime", g.get("overTime"));
        i.add("isAnonymous", head.get("isAnonymous"));
        return i;
    }

    private static JsonObject member(JsonObject group, JsonObject user) {
        for (JsonElement e : group.getAsJsonArray("members")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(user.get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject userOf(JsonObject kept) {
        for (Map.Entry<Integer, JsonObject> e : USERS.entrySet()) {
            if (e.getValue() == kept) {
                JsonObject u = new JsonObject();
                u.addProperty("id", e.getKey());
                u.add("name", kept.get("name"));
                return u;
            }
        }
        return null;
    }

    private static JsonObject shareLink(String path, JsonObject goods) {
        JsonObject link = new JsonObject();
        link.addProperty("url", "https://www.edu-app.example/share/" + path);
        link.add("title", goods.get("name"));
        link.add("content", goods.get("subhead"));
        link.add("coverPath", goods.get("coverPath"));
        return link;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    // ---- look-ups ----

    private static synchronized JsonObject of(JsonObject user) {
        return USERS.computeIfAbsent(user.get("id").getAsInt(), id -> {
            JsonObject u = new JsonObject();
            for (String key : new String[]{"cart", "addresses", "coupons", "orders", "collected", "refunds"}) {
                u.add(key, new JsonArray());
            }
            u.add("name", user.get("name"));
            u.addProperty("points", 0);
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
        r.addProperty("current", Math.max(page, 1));
        r.addProperty("pages", (all.size() + size - 1) / size);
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

    /** Cart ids as the app sends them, a list's text: "[1, 2]". */
    private static List<String> ids(String value) {
        return java.util.Arrays.asList(String.valueOf(value).replaceAll("[\\[\\] ]", "").split(","));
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
