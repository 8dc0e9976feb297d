// Part of the server stand-in: orders (publish, pay, grab, offer, appoint, deliver, confirm, after-sale, evaluate),
// the store directory and profiles, store feedback, third-party platform orders, courier quotes and picture uploads;
// the voice announcements of new, appointed and cancelled orders go to the shops over StubServer.push.
// Its own data (shops, wallets, orders, lookup lists) is read from orders-seed.json into the shared state.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

final class OrderServices {
    private static final long HOUR = 3600_000L, DAY = 24 * HOUR;

    private OrderServices() { }

    static void register(StubServer s) {
        seed(s);

        // ---- lists and details ----
        // 抢单大厅: waiting orders of other accounts. isAll "0" (抢单) keeps the ones nobody offered on yet;
        // with isAll the distance (km) filters; orderOption "4" sorts by delivery time, otherwise newest first.
        s.on("service.appQueryOrderService.getWaitReceiveOrderList", req -> {
            String me = account(req.login());
            String isAll = req.get("isAll");
            double km = isAll.isEmpty() ? Double.MAX_VALUE : num(req.get("distance"), Double.MAX_VALUE);
            List<JsonObject> out = select(s, o -> !me.equals(str(o, "accountCode")) && is(o, 2, 2)
                    || !me.equals(str(o, "accountCode")) && is(o, 2, 3) && !"0".equals(isAll));
            JsonObject shop = shopOf(s, me);
            out.removeIf(o -> expired(o) || num(distance(shop, o), 0) > km);
            sort(out, "4".equals(req.get("orderOption")));
            return page(s, me, out, req);
        });
        // 接单管理 / 抢单大厅 tabs other than 全部 and 抢单: orders this shop receives.
        s.on("service.appQueryOrderService.getShopOrderList", req -> {
            String me = account(req.login());
            int listType = (int) num(req.get("listType"), 1);
            String q = req.get("qryCode");
            Predicate<JsonObject> mine = o -> me.equals(str(o, "receiptAccountCode")) && !is(o, 2, 4);
            Predicate<JsonObject> p;
            switch (listType) {
                case 1: p = o -> me.equals(str(o, "receiptAccountCode")) && is(o, 2, 4); break;        // 待处理: 待接单
                case 2: p = o -> mine.test(o) && trade(o) == 3; break;                                 // 交易中: 待配送, 配送中, 待确认
                case 3: p = o -> mine.test(o) && trade(o) == 5; break;                                 // 售后
                case 4: p = o -> mine.test(o) && sendDay(o, 0); break;                                 // 今日订单
                case 5: p = o -> mine.test(o) && sendDay(o, 1); break;                                 // 明日订单
                case 6: p = o -> mine.test(o) && trade(o) == 4; break;                                 // 已完成
                case 9: p = o -> is(o, 2, 3) && offerOf(o, me) != null; break;                         // 报价单
                case 10: p = o -> q.isEmpty() ? me.equals(str(o, "receiptAccountCode")) && is(o, 2, 4) // 指定单 / 搜索
                        : me.equals(str(o, "receiptAccountCode")); break;
                case 11: p = o -> mine.test(o) && trade(o) == 3; break;                                // 我的
                default: p = mine;                                                                     // 7, 8: all, sorted
            }
            List<JsonObject> out = select(s, p);
            out.removeIf(o -> !matches(o, q));
            sort(out, listType == 7);
            return page(s, me, out, req);
        });
        // 下单管理: orders this account placed.
        s.on("service.appQueryOrderService.getOrderList", req -> {
            String me = account(req.login());
            int listType = (int) num(req.get("listType"), 1);
            Predicate<JsonObject> mine = o -> me.equals(str(o, "accountCode")) && str(o, "thirdOrderNumber").isEmpty();
            Predicate<JsonObject> p;
            switch (listType) {
                case 1: p = o -> mine.test(o) && is(o, 1, 1); break;                     // 待发布
                case 2: p = o -> mine.test(o) && trade(o) == 2; break;                   // 待处理
                case 3: p = o -> mine.test(o) && trade(o) == 3; break;                   // 交易中
                case 4: p = o -> mine.test(o) && trade(o) == 5; break;                   // 售后
                case 5: p = o -> mine.test(o) && is(o, 4, 1); break;                     // 待评价
                case 6: p = o -> mine.test(o) && sendDay(o, 0); break;                   // 今日订单
                case 7: p = o -> mine.test(o) && sendDay(o, 1); break;                   // 明日订单
                case 8: p = o -> mine.test(o) && (is(o, 4, 2) || is(o, 4, 3)); break;    // 已完成
                default: p = mine;                                                       // 9, 10: all, sorted
            }
            List<JsonObject> out = select(s, p);
            out.removeIf(o -> !matches(o, req.get("qryCode")));
            sort(out, listType == 9);
            return page(s, me, out, req);
        });
        StubServer.Service detail = req -> {
            String me = account(req.login());
            JsonObject o = order(s, req);
            boolean open = trade(o) == 2 && (actionOf(o) == 2 || actionOf(o) == 3);
            if (!open && !me.equals(str(o, "accountCode")) && !me.equals(str(o, "receiptAccountCode")))
                throw new StubServer.Fail("无权查看该订单");
            return view(s, me, o);
        };
        s.on("service.appQueryOrderService.getOrderInfo", detail);
        s.on("service.appQueryOrderService.getShopOrderInfo", detail);
        s.on("service.appQueryOrderService.getWaitReceiveOrderInfo", detail);
        s.on("service.appQueryOrderService.getOfferList", req -> {
            JsonObject o = placed(s, req);
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(o, "offers")) {
                JsonObject f = e.getAsJsonObject(), shop = shopOf(s, str(f, "accountCode")), v = new JsonObject();
                v.addProperty("offerCode", str(f, "offerCode"));
                v.addProperty("accountCode", str(f, "accountCode"));
                v.addProperty("offerAmount", f.get("offerAmount").getAsDouble());
                v.addProperty("createTime", str(f, "createTime"));
                if (shop != null) {
                    v.addProperty("shopName", str(shop, "shopName"));
                    v.addProperty("username", str(shop, "username"));
                    v.addProperty("mobileNumber", str(shop, "mobileNumber"));
                    v.addProperty("shopLogo", str(shop, "shopLogo"));
                    v.addProperty("qq", str(shop, "qq"));
                    v.addProperty("receiptAmount", taken(s, str(shop, "accountCode")));
                }
                out.add(v);
            }
            return out;
        });
        s.on("service.Deliverytime.getTimeInterval", req -> {
            req.need("dateTime", "请选择日期");
            return s.list("timeIntervals");
        });

        // ---- receiving shop ----
        s.on("service.appReceiptService.isReceipt", req -> {
            grabbable(s, req.login(), order(s, req));
            return null;
        });
        s.on("service.appReceiptService.receiptOrder", req -> {
            JsonObject m = req.login(), o = order(s, req);
            grabbable(s, m, o);
            o.addProperty("receiptAccountCode", account(m));
            o.addProperty("receiptDate", now());
            state(o, 3, 1, "商家已接单");
            return null;
        });
        s.on("service.appReceiptService.appointReceiptOrder", req -> {
            JsonObject o = appointedToMe(s, req);
            o.addProperty("receiptDate", now());
            state(o, 3, 1, "商家已接受指定订单");
            return null;
        });
        s.on("service.appReceiptService.refusedOrder", req -> {
            JsonObject o = appointedToMe(s, req);
            o.remove("receiptAccountCode");
            state(o, 2, 2, "指定商家拒绝接单，订单进入抢单大厅");
            return null;
        });
        s.on("service.appReceiptService.offerOrder", req -> {
            JsonObject m = req.login(), o = order(s, req);
            grabbable(s, m, o);
            // The shop sends the raise it asks for over the order's price (PopupShopRequestPrice); the offer is the sum.
            BigDecimal raise = money(req.need("offerAmount", "请输入报价金额"));
            if (raise.signum() <= 0) throw new StubServer.Fail("加价金额需大于0");
            BigDecimal price = money(str(o, "amountPrice")).add(raise);
            JsonArray offers = arr(o, "offers");
            JsonObject f = offerOf(o, account(m));
            if (f == null) {
                f = new JsonObject();
                f.addProperty("offerCode", "F" + System.nanoTime());
                f.addProperty("accountCode", account(m));
                offers.add(f);
            }
            f.addProperty("offerAmount", price.doubleValue());
            f.addProperty("createTime", now());
            o.addProperty("offerAmount", offers.size());
            state(o, 2, 3, "商家报价 " + price.toPlainString() + " 元");
            return null;
        });
        // type "1" 开始配送 (needs a return picture), "2" 配送完成, "3" 取消配送.
        s.on("service.appReceiptService.deliveryOrder", req -> {
            JsonObject o = received(s, req);
            switch (req.need("type", "type 为空")) {
                case "1":
                    if (!is(o, 3, 1)) throw new StubServer.Fail("订单当前不能开始配送");
                    if (str(o, "returnFlowerPicture").isEmpty()) throw new StubServer.Fail("请先上传回单图片");
                    state(o, 3, 2, "商家开始配送");
                    break;
                case "2":
                    if (!is(o, 3, 2)) throw new StubServer.Fail("订单不在配送中");
                    state(o, 3, 4, "配送完成，等待下单人确认");
                    break;
                case "3":
                    if (!is(o, 3, 2)) throw new StubServer.Fail("订单不在配送中");
                    state(o, 3, 1, "商家取消配送");
                    break;
                default:
                    throw new StubServer.Fail("type 不正确");
            }
            return null;
        });
        s.on("service.appReceiptService.uploadPictureByShop", req -> {
            JsonObject o = received(s, req);
            if (trade(o) != 3) throw new StubServer.Fail("订单当前不能上传回单图片");
            o.addProperty("returnFlowerPicture", req.need("returnFlowerPicture", "请上传图片"));
            o.addProperty("isPictureAudited", 0);
            log(o, "商家上传回单图片");
            return null;
        });
        // Only this account's own or received orders print, on a cloud printer it added.
        s.on("service.cloudPrintingService.userPrinter", req -> {
            String me = account(req.login());
            JsonObject o = order(s, req);
            if (!me.equals(str(o, "accountCode")) && !me.equals(str(o, "receiptAccountCode")))
                throw new StubServer.Fail("无权打印该订单");
            JsonArray printers = s.state.getAsJsonArray("printers");
            boolean has = false;
            if (printers != null) for (JsonElement e : printers)
                if (me.equals(str(e.getAsJsonObject(), "accountCode"))) has = true;
            if (!has) throw new StubServer.Fail("请先添加云打印机");
            // No printer is contacted in this stub; the order only gains a log line saying it was
            // sent.
            log(o, "订单已发送到云打印机");
            return null;
        });

        // ---- placing account ----
        s.on("service.appOrderService.getAvailableBalance", req -> wallet(s, account(req.login())).get("balance").getAsString());
        s.on("service.appOrderService.addOrder", req -> {
            JsonObject m = req.login();
            JsonObject o;
            String code = req.get("orderCode");
            if (!code.isEmpty()) {
                o = placed(s, req);
                if (!is(o, 1, 1) && !is(o, 2, 1)) throw new StubServer.Fail("订单当前不能修改");
            } else {
                o = new JsonObject();
                code = "O" + System.nanoTime();
                o.addProperty("orderCode", code);
                o.addProperty("orderNumber", "HD" + (System.currentTimeMillis() % 100000000L));
                o.addProperty("accountCode", account(m));
                o.addProperty("createDate", now());
                o.addProperty("createDateStamp", System.currentTimeMillis());
            }
            BigDecimal price = money(req.need("amountPrice", "请输入订单金额"));
            if (price.signum() <= 0) throw new StubServer.Fail("订单金额需大于0");
            long deadline = parseDay(req.need("sendDate", "请选择送达时间")) + DAY - HOUR;
            for (String k : new String[]{"goodsType", "regionCode", "address", "receiverName", "receiverTel", "flowerMaterial", "amount"})
                req.need(k, "请填写完整订单信息");
            String area = areaName(s, req.get("regionCode"));
            if (!req.get("receiptAccountCode").isEmpty() && shopOf(s, req.get("receiptAccountCode")) == null)
                throw new StubServer.Fail("指定的店铺不存在");
            if (req.get("orderCode").isEmpty()) s.list("orders").add(o);
            for (Map.Entry<String, String> e : req.form.entrySet())
                if (!e.getKey().equals("service") && !e.getKey().equals("version") && !e.getKey().equals("orderCode"))
                    o.addProperty(e.getKey(), e.getValue());
            for (String k : new String[]{"goodsType", "receiptLevel", "orderFlag"})
                o.addProperty(k, (int) num(req.get(k), 0));
            o.addProperty("amountPrice", price.setScale(2, RoundingMode.HALF_UP).toPlainString());
            o.addProperty("area", area);
            String point = str(s.state.getAsJsonObject("areaPoints"), district(req.get("regionCode")));
            if (!point.isEmpty()) {   // the address point: its district's centre, where the platform's geocoding would put it
                o.addProperty("lng", point.split(",")[0]);
                o.addProperty("lat", point.split(",")[1]);
            }
            o.addProperty("isTiming", "1".equals(req.get("isTiming")) ? 1 : 0);
            o.addProperty("deadlineTime", deadline);
            state(o, 2, 1, "订单已提交，等待支付");
            return code;
        });
        s.on("service.appOrderService.payOrder", req -> {
            JsonObject m = req.login(), o = placed(s, req);
            if (!is(o, 2, 1) && !is(o, 1, 1)) throw new StubServer.Fail("订单无需支付");
            charge(s, m, req.get("payPwd"), money(str(o, "amountPrice")));
            o.addProperty("paid", true);
            o.addProperty("payDate", now());
            if (str(o, "receiptAccountCode").isEmpty()) {
                state(o, 2, 2, "支付成功，订单已发布");
                announcePublished(s, o);
            } else {
                state(o, 2, 4, "支付成功，等待指定商家接单");
                announce(s, str(o, "receiptAccountCode"), o, "指定订单", "您有新的指定订单，请及时处理");
            }
            return null;
        });
        s.on("service.appOrderService.cancelOrder", req -> {
            JsonObject o = placed(s, req);
            if (trade(o) != 2 && trade(o) != 1) throw new StubServer.Fail("订单当前不能取消");
            req.need("cancelTypeCode", "请选择取消原因");
            if (is(o, 2, 4)) announce(s, str(o, "receiptAccountCode"), o, "订单取消", "您有一个订单已被取消");
            refundAll(s, o);
            o.addProperty("cancelReason", req.get("reason"));
            state(o, 4, 3, "订单已取消" + (req.get("reason").isEmpty() ? "" : "：" + req.get("reason")));
            return null;
        });
        s.on("service.orderService.deleteOrder", req -> {
            JsonObject o = placed(s, req);
            if (!is(o, 1, 1) && !is(o, 2, 1) && !is(o, 4, 3) && !is(o, 4, 2)) throw new StubServer.Fail("订单当前不能删除");
            s.list("orders").remove(o);
            return null;
        });
        s.on("service.orderService.updateOrderMark", req -> {
            JsonObject o = related(s, req);
            String flag = req.need("orderFlag", "请选择标记");
            if (!flag.matches("[0-5]")) throw new StubServer.Fail("标记不正确");
            o.addProperty("orderFlag", Integer.parseInt(flag));
            return null;
        });
        s.on("service.appOrderService.appendAmountPrice", req -> {
            JsonObject m = req.login(), o = placed(s, req);
            if (trade(o) != 2 || actionOf(o) == 1) throw new StubServer.Fail("订单当前不能追加费用");
            BigDecimal add = money(req.need("price", "请输入追加金额"));
            if (add.signum() <= 0) throw new StubServer.Fail("追加金额需大于0");
            charge(s, m, req.get("pwd"), add);
            o.addProperty("amountPrice", money(str(o, "amountPrice")).add(add).toPlainString());
            log(o, "追加费用 " + add.toPlainString() + " 元");
            return null;
        });
        // Picks one of the offers; a price above the paid amount is charged on top.
        s.on("service.appOrderService.chooseShop", req -> {
            JsonObject m = req.login(), o = placed(s, req);
            if (!is(o, 2, 3)) throw new StubServer.Fail("订单当前不能选择花店");
            JsonObject f = null;
            for (JsonElement e : arr(o, "offers"))
                if (req.get("offerCode").equals(str(e.getAsJsonObject(), "offerCode"))) f = e.getAsJsonObject();
            if (f == null) throw new StubServer.Fail("报价不存在");
            BigDecimal offer = BigDecimal.valueOf(f.get("offerAmount").getAsDouble()).setScale(2, RoundingMode.HALF_UP);
            BigDecimal extra = offer.subtract(money(str(o, "amountPrice")));
            charge(s, m, req.get("payPwd"), extra.max(BigDecimal.ZERO));
            if (extra.signum() > 0) o.addProperty("amountPrice", offer.toPlainString());
            o.addProperty("receiptAccountCode", str(f, "accountCode"));
            o.addProperty("receiptDate", now());
            state(o, 3, 1, "已选择报价花店 " + str(shopOf(s, str(f, "accountCode")), "shopName"));
            return null;
        });
        s.on("service.appOrderService.appointShop", req -> {
            JsonObject m = req.login(), o = placed(s, req);
            if (!is(o, 2, 2) && !is(o, 2, 3)) throw new StubServer.Fail("订单当前不能指定花店");
            String shop = req.need("shopAccountCode", "请选择店铺");
            if (shopOf(s, shop) == null) throw new StubServer.Fail("店铺不存在");
            if (shop.equals(account(m))) throw new StubServer.Fail("不能指定自己的店铺");
            checkPwd(s, m, req.get("password"));
            o.addProperty("receiptAccountCode", shop);
            state(o, 2, 4, "已指定花店 " + str(shopOf(s, shop), "shopName"));
            announce(s, shop, o, "指定订单", "您有新的指定订单，请及时处理");
            return null;
        });
        // Timed-out orders (2/1, 2/2, 2/3) get a new delivery time; a paid one goes back to the hall.
        s.on("service.appOrderService.updateOrderTime", req -> {
            JsonObject o = placed(s, req);
            if (trade(o) != 2 || actionOf(o) > 3 || o.get("deadlineTime").getAsLong() >= System.currentTimeMillis())
                throw new StubServer.Fail("订单未过期，无需修改时间");
            String day = req.need("sendDate", "请选择送达日期");
            o.addProperty("sendDate", day);
            o.addProperty("sendTimeCode", req.get("sendTimeCode"));
            o.addProperty("isTiming", (int) num(req.get("isTiming"), 0));
            o.addProperty("timeIntervalCode", req.get("timeIntervalCode"));
            o.addProperty("deadlineTime", parseDay(day) + DAY - HOUR);
            o.remove("receiptAccountCode");
            state(o, 2, actionOf(o) == 1 ? 1 : 2, "修改送达时间为 " + day + " " + req.get("sendTimeCode"));
            return null;
        });
        // Completion pays the order amount to the receiving shop.
        s.on("service.appOrderService.confirmOrder", req -> {
            JsonObject m = req.login(), o = placed(s, req);
            if (!is(o, 3, 4) && !is(o, 3, 2)) throw new StubServer.Fail("订单当前不能确认完成");
            checkPwd(s, m, req.get("payPwd"));
            JsonObject w = wallet(s, str(o, "receiptAccountCode"));
            w.addProperty("balance", money(w.get("balance").getAsString()).add(money(str(o, "amountPrice"))).toPlainString());
            state(o, 4, 1, "下单人确认完成");
            return null;
        });
        s.on("service.appOrderService.evaluateOrder", req -> {
            JsonObject o = placed(s, req);
            if (!is(o, 4, 1)) throw new StubServer.Fail("订单当前不能评价");
            JsonObject ev = new JsonObject();
            for (String k : new String[]{"total", "weight", "speed", "attitude"}) {
                double v = num(req.need(k, "请评分"), -1);
                if (v < 1 || v > 5) throw new StubServer.Fail("评分需在1到5之间");
                ev.addProperty(k, v);
            }
            ev.addProperty("desc", req.get("desc"));
            ev.addProperty("pictures", req.get("pictures"));
            ev.addProperty("createDate", now());
            o.add("evaluation", ev);
            state(o, 4, 2, "下单人已评价");
            return null;
        });

        // ---- after-sale ----
        s.on("service.app.orderAppealService.afterSaleCategory", req -> {
            placed(s, req);
            return s.list("afterSaleCategories");
        });
        s.on("service.app.orderAppealService.orderAppeal", req -> {
            JsonObject o = placed(s, req);
            if (trade(o) != 3 && !is(o, 4, 1) && !is(o, 5, 2)) throw new StubServer.Fail("订单当前不能申请售后");
            String code = req.need("afterSaleCode", "请选择售后要求");
            String value = null;
            for (JsonElement e : s.list("afterSaleCategories"))
                for (JsonElement c : arr(e.getAsJsonObject(), "child"))
                    if (code.equals(str(c.getAsJsonObject(), "afterSaleCode")))
                        value = str(e.getAsJsonObject(), "categoryValue") + "-" + str(c.getAsJsonObject(), "categoryValue");
            if (value == null) throw new StubServer.Fail("售后要求不存在");
            BigDecimal total = money(str(o, "amountPrice")), refund = refundOf(code, total);
            if ("0".equals(code)) {
                refund = money(req.need("afterSalePrice", "请输入退款金额"));
                if (refund.signum() <= 0 || refund.compareTo(total) > 0) throw new StubServer.Fail("退款金额不正确");
            }
            JsonObject a = new JsonObject();
            a.addProperty("categoryValue", value);
            a.addProperty("money", refund.toPlainString());
            a.addProperty("appealReason", req.need("appealReason", "请填写问题描述"));
            a.addProperty("appealImg", req.get("appealImg"));
            arr(o, "appeals").add(a);
            if (trade(o) != 5) {
                o.addProperty("beforeAppealTrade", trade(o));
                o.addProperty("beforeAppealAction", actionOf(o));
            }
            state(o, 5, 1, "下单人申请售后");
            process(o, "下单人申请售后");
            return null;
        });
        s.on("service.app.orderAppealService.cancelOrderAppeal", req -> {
            JsonObject o = placed(s, req);
            if (!is(o, 5, 1) && !is(o, 5, 2)) throw new StubServer.Fail("订单没有进行中的售后");
            state(o, o.get("beforeAppealTrade").getAsInt(), o.get("beforeAppealAction").getAsInt(), "下单人撤销售后申请");
            process(o, "下单人撤销售后申请");
            return null;
        });
        // The receiving shop agrees (refund from its side to the placer) or refuses.
        s.on("service.app.orderAppealService.orderAppealHandle", req -> {
            JsonObject o = received(s, req);
            if (!is(o, 5, 1)) throw new StubServer.Fail("订单没有待处理的售后");
            JsonArray appeals = arr(o, "appeals");
            JsonObject last = appeals.get(appeals.size() - 1).getAsJsonObject();
            if ("1".equals(req.need("isAgree", "isAgree 为空"))) {
                JsonObject w = wallet(s, str(o, "accountCode"));
                w.addProperty("balance", money(w.get("balance").getAsString()).add(money(str(last, "money"))).toPlainString());
                state(o, 5, 3, "商家同意退款 " + str(last, "money") + " 元");
                process(o, "商家同意退款");
            } else {
                state(o, 5, 2, "商家拒绝退款");
                process(o, "商家拒绝退款");
            }
            return null;
        });
        s.on("service.app.orderAppealService.getOrderAppealInfo", req -> {
            JsonObject o = related(s, req), out = new JsonObject();
            out.add("processList", arr(o, "process"));
            out.add("appealList", arr(o, "appeals"));
            return out;
        });

        // ---- stores ----
        s.on("service.shopService.qryShopList", req -> {
            List<JsonObject> out = new ArrayList<>();
            String q = req.get("qryCode"), type = req.get("shopType"), level = req.get("shopLevel"), region = req.get("regionCode");
            for (JsonElement e : s.list("shops")) {
                JsonObject shop = e.getAsJsonObject();
                if (!type.isEmpty() && !type.equals(str(shop, "shopType"))) continue;
                if (!q.isEmpty() && !str(shop, "shopName").contains(q) && !str(shop, "mobileNumber").contains(q)) continue;
                if (!level.isEmpty() && !level.equals(String.valueOf("2".equals(type) ? shop.get("cakeShopLevel").getAsInt() : shop.get("starLevel").getAsInt()))) continue;
                if (!region.isEmpty() && !str(shop, "regionCode").startsWith(region.replaceAll("0+$", ""))) continue;
                JsonObject v = shop.deepCopy();
                v.addProperty("receiptAmount", taken(s, str(shop, "accountCode")));
                out.add(v);
            }
            if ("1".equals(req.get("receiptAmount")))
                out.sort(Comparator.comparingInt((JsonObject v) -> v.get("receiptAmount").getAsInt()).reversed());
            if ("1".equals(req.get("distance"))) {
                double lat = num(req.need("lat", "定位失败"), 0), lng = num(req.need("lng", "定位失败"), 0);
                out.sort(Comparator.comparingDouble(v -> km(lat, lng, num(str(v, "lat"), 0), num(str(v, "lng"), 0))));
            }
            JsonObject res = paged(out, req);
            res.remove("total");
            return res;
        });
        s.on("service.shopService.getShopFrontInfo", req -> {
            JsonObject shop = shopByCode(s, req.need("shopCode", "店铺编号为空")), v = shop.deepCopy();
            String acc = str(shop, "accountCode");
            v.addProperty("shopLevel", shop.get("starLevel").getAsInt());
            v.addProperty("flower", "2".equals(str(shop, "shopType")) ? 0 : 1);
            v.addProperty("cake", shop.get("cakeShopLevel").getAsInt() > 0 ? 1 : 0);
            v.addProperty("areaAddress", str(shop, "area"));
            v.addProperty("receiptAmount", taken(s, acc));
            v.addProperty("placeAmount", count(s, o -> acc.equals(str(o, "accountCode"))));
            return v;
        });
        s.on("service.shopService.qryOrderPictureList", req -> {
            String acc = str(shopByCode(s, req.need("shopCode", "店铺编号为空")), "accountCode");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : select(s, o -> acc.equals(str(o, "receiptAccountCode")) && !str(o, "returnFlowerPicture").isEmpty()))
                out.add(fabulous(o, true));
            return paged(out, req);
        });
        // One vote per account and order picture: type "1" 赞, "0" 踩.
        s.on("service.shopService.updateShopFabulous", req -> {
            String me = account(req.login());
            JsonObject o = order(s, req);
            if (str(o, "returnFlowerPicture").isEmpty()) throw new StubServer.Fail("该订单没有回单图片");
            String type = req.need("type", "type 为空");
            if (!type.equals("1") && !type.equals("0")) throw new StubServer.Fail("type 不正确");
            JsonObject votes = o.has("fabulousVotes") ? o.getAsJsonObject("fabulousVotes") : new JsonObject();
            if (votes.has(me)) throw new StubServer.Fail("您已经评价过了");
            votes.addProperty(me, type);
            o.add("fabulousVotes", votes);
            String key = type.equals("1") ? "addOrderFabulous" : "subOrderFabulous";
            o.addProperty(key, (int) num(str(o, key), 0) + 1);
            return fabulous(o, false);
        });
        s.on("service.webShopService.feedbackProblemList", req -> s.list("feedbackProblems"));
        s.on("service.webShopService.shopFeedback", req -> {
            JsonObject m = req.login();
            String code = req.need("shopCode", "店铺为空");
            boolean known = false;
            for (JsonElement e : s.list("shops")) {
                JsonObject shop = e.getAsJsonObject();
                if (code.equals(str(shop, "shopCode")) || code.equals(str(shop, "fakeShopId"))) known = true;
            }
            if (!known) throw new StubServer.Fail("店铺不存在");
            String id = req.need("id", "请选择问题"), name = null;
            for (JsonElement e : s.list("feedbackProblems"))
                if (id.equals(str(e.getAsJsonObject(), "id"))) name = str(e.getAsJsonObject(), "problemName");
            if (name == null) throw new StubServer.Fail("问题类型不存在");
            if ("其他错误".equals(name)) req.need("describe", "请描述问题");
            JsonObject f = new JsonObject();
            f.addProperty("accountCode", account(m));
            f.addProperty("shopCode", code);
            f.addProperty("id", id);
            f.addProperty("problemName", name);
            f.addProperty("describe", req.get("describe"));
            f.addProperty("createDate", now());
            s.list("shopFeedbacks").add(f);
            return null;
        });

        // ---- third-party platform orders and courier ----
        s.on("service.tripartiteShopService.qryTripartiteTypeList", req -> s.list("tripartiteTypes"));
        // tradeState 1 待发布, 3 交易中 (published to the hall, or taken), 4 已完成; the Me tab counts the same groups.
        s.on("service.thirdOrderService.qryOrderList", req -> {
            String me = account(req.login());
            int tradeState = (int) num(req.need("tradeState", "tradeState 为空"), 0);
            int type = (int) num(req.get("orderType"), 0);
            List<JsonObject> out = select(s, o -> me.equals(str(o, "accountCode")) && !str(o, "thirdOrderNumber").isEmpty()
                    && (trade(o) == tradeState || tradeState == 3 && trade(o) == 2) && (type == 0 || type == (int) num(str(o, "orderType"), 0)));
            sort(out, false);
            return page(s, me, out, req);
        });
        // Self-delivery: the placing shop takes its own platform order.
        s.on("service.thirdOrderService.receiptOrderByOwn", req -> {
            JsonObject m = req.login(), o = placed(s, req);
            if (str(o, "thirdOrderNumber").isEmpty()) throw new StubServer.Fail("不是第三方平台订单");
            if (trade(o) != 1 && trade(o) != 2) throw new StubServer.Fail("订单当前不能自主配送");
            refundAll(s, o);
            o.addProperty("receiptAccountCode", account(m));
            o.addProperty("receiptDate", now());
            state(o, 3, 1, "商家自主配送");
            return null;
        });
        s.on("service.peiSongService.getOfferList", req -> {
            JsonObject m = req.login(), shop = shopOf(s, account(m));
            if (shop == null) throw new StubServer.Fail("当前尚未开通店铺身份");
            req.need("address", "收货地址为空");
            String number = req.need("orderNumber", "订单号为空");
            double d = km(num(str(shop, "lat"), 0), num(str(shop, "lng"), 0), num(req.need("lat", "收货位置为空"), 0), num(req.need("lng", "收货位置为空"), 0));
            JsonObject out = new JsonObject();
            out.addProperty("shopName", str(shop, "shopName"));
            out.addProperty("shopMobileNumber", str(shop, "mobileNumber"));
            out.addProperty("mailAddress", str(shop, "area").replace(",", "") + str(shop, "address"));
            out.addProperty("distance", BigDecimal.valueOf(d).setScale(1, RoundingMode.HALF_UP).toPlainString());
            JsonArray list = new JsonArray();
            for (JsonElement e : s.list("deliveryPlatforms")) {
                JsonObject p = e.getAsJsonObject(), q = new JsonObject();
                // No courier platform is asked for a price in this stub: each quote comes from the
                // seeded deliveryPlatforms rates with the distance rounded up to whole km, so
                // baseFee 5 and perKm 2 at 3.2 km give 5 + 2 × 4 = 13.00, and the quote is kept in
                // deliveryQuotes for placePeiSongOrder to check.
                BigDecimal fee = money(str(p, "baseFee")).add(money(str(p, "perKm")).multiply(BigDecimal.valueOf(Math.ceil(d)))).setScale(2, RoundingMode.HALF_UP);
                q.addProperty("peiSongOrderNumber", "PS" + System.nanoTime());
                q.addProperty("platformType", str(p, "platformType"));
                q.addProperty("platformName", str(p, "platformName"));
                q.addProperty("platformLog", str(p, "platformLog"));
                q.addProperty("totalFeeAfterSave", fee.toPlainString());
                q.addProperty("estimateGrabSecond", "60");
                q.addProperty("estimateReceiveSecond", String.valueOf(600 + (int) (d * 240)));
                list.add(q);
                JsonObject quote = q.deepCopy();
                quote.addProperty("orderNumber", number);
                quote.addProperty("accountCode", account(m));
                s.list("deliveryQuotes").add(quote);
            }
            out.add("orderList", list);
            return out;
        });
        s.on("service.peiSongService.placePeiSongOrder", req -> {
            JsonObject m = req.login(), quote = null;
            String number = req.need("peiSongOrderNumber", "请选择配送平台");
            for (JsonElement e : s.list("deliveryQuotes"))
                if (number.equals(str(e.getAsJsonObject(), "peiSongOrderNumber"))) quote = e.getAsJsonObject();
            if (quote == null || !account(m).equals(str(quote, "accountCode"))) throw new StubServer.Fail("报价已失效，请重新获取");
            if (!str(quote, "platformType").equals(req.get("type")) || money(str(quote, "totalFeeAfterSave")).compareTo(money(req.get("totalFeeAfterSave"))) != 0)
                throw new StubServer.Fail("配送报价不一致");
            JsonObject o = order(s, req);
            if (!account(m).equals(str(o, "receiptAccountCode")) || !is(o, 3, 1)) throw new StubServer.Fail("订单当前不能下配送单");
            JsonObject w = wallet(s, account(m));
            BigDecimal fee = money(str(quote, "totalFeeAfterSave")), balance = money(w.get("balance").getAsString());
            if (balance.compareTo(fee) < 0) throw new StubServer.Fail("余额不足");
            // Placing the courier order here only takes the fee from the shop's wallet and marks
            // the order with state 1; no courier platform receives it.
            w.addProperty("balance", balance.subtract(fee).toPlainString());
            o.addProperty("thirdPsOrderNumber", number);
            o.addProperty("thirdPsOrderState", 1);
            o.addProperty("thirdPsFee", fee.toPlainString());
            s.list("deliveryQuotes").remove(quote);
            log(o, "已下单 " + str(quote, "platformName") + " 配送");
            return null;
        });

        // Not a "service": POST api/message/delivery/order/cancel {deOddNumber}. StubServer has to route that path
        // here (services.get(path)) with the same form parsing. The courier fee goes back to the shop.
        s.on("api/message/delivery/order/cancel", req -> {
            String me = account(req.login()), number = req.need("deOddNumber", "配送单号为空");
            for (JsonObject o : select(s, o -> number.equals(str(o, "thirdPsOrderNumber")))) {
                if (!me.equals(str(o, "receiptAccountCode"))) throw new StubServer.Fail("无权操作该配送单");
                int st = (int) num(str(o, "thirdPsOrderState"), 0);
                if (st < 1 || st > 3) throw new StubServer.Fail("配送单当前不能取消");
                JsonObject w = wallet(s, me);
                w.addProperty("balance", money(w.get("balance").getAsString()).add(money(str(o, "thirdPsFee"))).toPlainString());
                o.addProperty("thirdPsOrderState", 5);
                log(o, "已取消第三方配送");
                return null;
            }
            throw new StubServer.Fail("配送单不存在");
        });

        // ---- pictures: the uploaded file is kept and served back at the url answered ----
        s.on("service.uploadService.uploadSinglePic", req -> {
            req.login();
            byte[] file = req.files.get("files");
            if (file == null || file.length == 0) throw new StubServer.Fail("请选择图片");
            String key = UUID.randomUUID().toString().replace("-", "");
            synchronized (s.uploads) { s.uploads.put("upload/" + key + ".jpg", file); }
            JsonObject o = new JsonObject();
            o.addProperty("url", s.base + "upload/" + key + ".jpg");
            o.addProperty("picCacheKey", key);
            return o;
        });
    }

    // ---------------------------------------------------------------- state

    /** Adds this area's lists to the state and fills the seeded orders' times relative to now. */
    private static void seed(StubServer s) {
        JsonObject data;
        try {
            data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(System.getProperty(
                    "huadaxia.server.orders", "stubs/server/orders-seed.json"))), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Map.Entry<String, JsonElement> e : data.entrySet())
            if (!s.state.has(e.getKey())) s.state.add(e.getKey(), e.getValue());
        for (String k : new String[]{"shopFeedbacks", "deliveryQuotes"})
            if (!s.state.has(k)) s.state.add(k, new JsonArray());
        long now = System.currentTimeMillis();
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("hoursToDeadline")) {
                o.addProperty("deadlineTime", now + o.remove("hoursToDeadline").getAsLong() * HOUR);
                o.addProperty("sendDate", day(now + o.remove("daysToSend").getAsLong() * DAY));
                o.addProperty("createDate", format(now - 2 * HOUR));
                o.addProperty("createDateStamp", now - 2 * HOUR);
                log(o, "订单已创建");
            }
        }
    }

    private static String account(JsonObject m) { return m.get("accountCode").getAsString(); }

    /** The balance and pay password of an account, kept in the "wallets" list (created empty when missing). */
    private static JsonObject wallet(StubServer s, String accountCode) {
        for (JsonElement e : s.list("wallets"))
            if (accountCode.equals(str(e.getAsJsonObject(), "accountCode"))) return e.getAsJsonObject();
        JsonObject w = new JsonObject();
        w.addProperty("accountCode", accountCode);
        w.addProperty("balance", "0.00");
        s.list("wallets").add(w);
        return w;
    }

    private static void checkPwd(StubServer s, JsonObject m, String pwd) {
        JsonObject w = wallet(s, account(m));
        if (!w.has("payPwd") || str(w, "payPwd").isEmpty()) throw new StubServer.Fail("请设置支付密码");
        if (!str(w, "payPwd").equals(pwd)) throw new StubServer.Fail("支付密码错误");
    }

    private static void charge(StubServer s, JsonObject m, String pwd, BigDecimal amount) {
        checkPwd(s, m, pwd);
        JsonObject w = wallet(s, account(m));
        BigDecimal balance = money(w.get("balance").getAsString());
        if (balance.compareTo(amount) < 0) throw new StubServer.Fail("余额不足，请先充值");
        w.addProperty("balance", balance.subtract(amount).toPlainString());
    }

    /** A paid order that is cancelled or taken over gives the paid amount back to the placer. */
    private static void refundAll(StubServer s, JsonObject o) {
        if (!o.has("paid") || !o.get("paid").getAsBoolean()) return;
        JsonObject w = wallet(s, str(o, "accountCode"));
        w.addProperty("balance", money(w.get("balance").getAsString()).add(money(str(o, "amountPrice"))).toPlainString());
        o.addProperty("paid", false);
    }

    private static BigDecimal refundOf(String code, BigDecimal total) {
        switch (code) {
            case "11": return total.multiply(new BigDecimal("0.3")).setScale(2, RoundingMode.HALF_UP);
            case "12": return total.multiply(new BigDecimal("0.5")).setScale(2, RoundingMode.HALF_UP);
            case "21": return total.multiply(new BigDecimal("0.2")).setScale(2, RoundingMode.HALF_UP);
            default: return total;
        }
    }

    private static JsonObject order(StubServer s, StubServer.Req req) {
        String code = req.need("orderCode", "订单号为空");
        for (JsonElement e : s.list("orders"))
            if (code.equals(str(e.getAsJsonObject(), "orderCode"))) return e.getAsJsonObject();
        throw new StubServer.Fail("订单不存在");
    }

    /** An order this account placed. */
    private static JsonObject placed(StubServer s, StubServer.Req req) {
        String me = account(req.login());
        JsonObject o = order(s, req);
        if (!me.equals(str(o, "accountCode"))) throw new StubServer.Fail("无权操作该订单");
        return o;
    }

    /** An order this account received. */
    private static JsonObject received(StubServer s, StubServer.Req req) {
        String me = account(req.login());
        JsonObject o = order(s, req);
        if (!me.equals(str(o, "receiptAccountCode")) || is(o, 2, 4)) throw new StubServer.Fail("无权操作该订单");
        return o;
    }

    private static JsonObject related(StubServer s, StubServer.Req req) {
        String me = account(req.login());
        JsonObject o = order(s, req);
        if (!me.equals(str(o, "accountCode")) && !me.equals(str(o, "receiptAccountCode"))) throw new StubServer.Fail("无权操作该订单");
        return o;
    }

    private static JsonObject appointedToMe(StubServer s, StubServer.Req req) {
        String me = account(req.login());
        JsonObject o = order(s, req);
        if (!is(o, 2, 4) || !me.equals(str(o, "receiptAccountCode"))) throw new StubServer.Fail("该订单不是指定给您的待接订单");
        if (expired(o)) throw new StubServer.Fail("订单已过期");
        return o;
    }

    /** Grabbing and offering need a shop identity, an open order of another account, before its deadline. */
    private static void grabbable(StubServer s, JsonObject m, JsonObject o) {
        if (m.get("isShop").getAsInt() != 1 || shopOf(s, account(m)) == null) throw new StubServer.Fail(403, "当前尚未开通店铺身份");
        if (account(m).equals(str(o, "accountCode"))) throw new StubServer.Fail("不能接自己发布的订单");
        if (!is(o, 2, 2) && !is(o, 2, 3)) throw new StubServer.Fail("订单已被接走");
        if (expired(o)) throw new StubServer.Fail("订单已过期");
    }

    private static boolean expired(JsonObject o) {
        return is(o, 2, 5) || trade(o) == 2 && actionOf(o) > 1 && o.get("deadlineTime").getAsLong() < System.currentTimeMillis();
    }

    private static JsonObject shopOf(StubServer s, String accountCode) {
        for (JsonElement e : s.list("shops"))
            if (accountCode.equals(str(e.getAsJsonObject(), "accountCode"))) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject shopByCode(StubServer s, String shopCode) {
        for (JsonElement e : s.list("shops"))
            if (shopCode.equals(str(e.getAsJsonObject(), "shopCode"))) return e.getAsJsonObject();
        throw new StubServer.Fail("店铺不存在");
    }

    private static JsonObject offerOf(JsonObject o, String accountCode) {
        for (JsonElement e : arr(o, "offers"))
            if (accountCode.equals(str(e.getAsJsonObject(), "accountCode"))) return e.getAsJsonObject();
        return null;
    }

    private static void state(JsonObject o, int trade, int action, String logText) {
        o.addProperty("tradeState", trade);
        o.addProperty("actionState", action);
        o.addProperty("modifyDate", now());
        log(o, logText);
    }

    private static void log(JsonObject o, String text) {
        JsonObject l = new JsonObject();
        l.addProperty("logCode", now());
        l.addProperty("logDetails", text);
        arr(o, "logList").add(l);
    }

    private static void process(JsonObject o, String name) {
        JsonObject p = new JsonObject();
        p.addProperty("processName", name);
        p.addProperty("processDate", now());
        arr(o, "process").add(p);
    }

    /** The order as the lists and detail screens read it: shop and party info filled in, newest log first. */
    private static JsonObject view(StubServer s, String me, JsonObject o) {
        JsonObject v = o.deepCopy();
        for (String k : new String[]{"offers", "appeals", "process", "evaluation", "fabulousVotes", "paid", "beforeAppealTrade", "beforeAppealAction"})
            v.remove(k);
        v.addProperty("distance", distance(shopOf(s, me), o));
        JsonArray logs = new JsonArray();
        JsonArray src = arr(o, "logList");
        for (int i = src.size() - 1; i >= 0; i--) logs.add(src.get(i));
        v.add("logList", logs);
        v.addProperty("offerAmount", arr(o, "offers").size());
        JsonObject f = offerOf(o, me);
        v.addProperty("isOffer", f == null ? 0 : 1);
        v.addProperty("isMyOrder", me.equals(str(o, "accountCode")) ? 1 : 0);
        v.add("placer", party(s, str(o, "accountCode")));
        JsonObject placerShop = shopOf(s, str(o, "accountCode"));
        v.addProperty("username", placerShop == null ? str(v.getAsJsonObject("placer"), "username") : str(placerShop, "username"));
        String rc = str(o, "receiptAccountCode");
        if (!rc.isEmpty()) {
            v.add("receiver", party(s, rc));
            JsonObject shop = shopOf(s, rc);
            if (shop != null) {
                v.addProperty("shopName", str(shop, "shopName"));
                v.addProperty("shopCode", str(shop, "shopCode"));
                v.addProperty("shopLogo", str(shop, "shopLogo"));
                v.addProperty("shopUsername", str(shop, "username"));
                v.addProperty("shopMobileNumber", str(shop, "mobileNumber"));
                v.addProperty("shopQQ", str(shop, "qq"));
                v.addProperty("mobileNumber", str(shop, "mobileNumber"));
            }
        }
        return v;
    }

    private static JsonObject party(StubServer s, String accountCode) {
        JsonObject p = new JsonObject(), shop = shopOf(s, accountCode), m = null;
        for (JsonElement e : s.list("merchants"))
            if (accountCode.equals(str(e.getAsJsonObject(), "accountCode"))) m = e.getAsJsonObject();
        p.addProperty("username", m != null ? str(m, "username") : shop != null ? str(shop, "username") : "");
        p.addProperty("mobileNumber", m != null ? str(m, "mobileNumber") : shop != null ? str(shop, "mobileNumber") : "");
        if (shop != null) {
            p.addProperty("shopCode", str(shop, "shopCode"));
            p.addProperty("shopName", str(shop, "shopName"));
            p.addProperty("headPic", str(shop, "shopLogo"));
        }
        return p;
    }

    private static JsonObject fabulous(JsonObject o, boolean withPicture) {
        JsonObject v = new JsonObject();
        if (withPicture) {
            v.addProperty("orderCode", str(o, "orderCode"));
            v.addProperty("returnFlowerPicture", str(o, "returnFlowerPicture"));
        }
        v.addProperty("addOrderFabulous", (int) num(str(o, "addOrderFabulous"), 0));
        v.addProperty("subOrderFabulous", (int) num(str(o, "subOrderFabulous"), 0));
        return v;
    }

    private static List<JsonObject> select(StubServer s, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("orders")) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private static int count(StubServer s, Predicate<JsonObject> p) { return select(s, p).size(); }

    /** 接单量: the orders this account took, not the ones only appointed to it nor the cancelled ones. */
    private static int taken(StubServer s, String accountCode) {
        return count(s, o -> accountCode.equals(str(o, "receiptAccountCode")) && !is(o, 2, 4) && !is(o, 4, 3));
    }

    /** By delivery day and deadline, or newest first. */
    private static void sort(List<JsonObject> list, boolean bySendTime) {
        if (bySendTime) list.sort(Comparator.comparing((JsonObject o) -> str(o, "sendDate"))
                .thenComparingLong(o -> o.get("deadlineTime").getAsLong()));
        else list.sort(Comparator.comparingLong((JsonObject o) -> (long) num(str(o, "createDateStamp"), 0)).reversed());
    }

    private static boolean matches(JsonObject o, String q) {
        if (q == null || q.isEmpty()) return true;
        for (String k : new String[]{"orderCode", "orderNumber", "receiverName", "receiverTel", "thirdOrderNumber"})
            if (str(o, k).contains(q)) return true;
        return false;
    }

    private static JsonObject page(StubServer s, String me, List<JsonObject> list, StubServer.Req req) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject o : list) views.add(view(s, me, o));
        return paged(views, req);
    }

    /** {total, pages, size, pageNum, list} for page (from 1) of rows. */
    private static JsonObject paged(List<JsonObject> all, StubServer.Req req) {
        int page = Math.max(1, (int) num(req.get("page"), 1)), rows = Math.max(1, (int) num(req.get("rows"), 20));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * rows; i < Math.min(all.size(), page * rows); i++) list.add(all.get(i));
        JsonObject out = new JsonObject();
        out.addProperty("total", all.size());
        out.addProperty("pages", (all.size() + rows - 1) / rows);
        out.addProperty("size", list.size());
        out.addProperty("pageNum", page);
        out.add("list", list);
        return out;
    }

    /** The district's code of a region code, given alone or as the area picker sends it ("province,city,district"). */
    private static String district(String regionCode) { return regionCode.substring(regionCode.lastIndexOf(',') + 1).trim(); }

    private static String areaName(StubServer s, String regionCode) {
        regionCode = district(regionCode);
        JsonArray regions = s.state.getAsJsonArray("regions");
        if (regions != null) for (JsonElement p : regions) for (JsonElement c : arr(p.getAsJsonObject(), "cityList"))
            for (JsonElement a : arr(c.getAsJsonObject(), "areaList"))
                if (regionCode.equals(str(a.getAsJsonObject(), "regionCode")))
                    return str(p.getAsJsonObject(), "regionName") + "," + str(c.getAsJsonObject(), "regionName") + "," + str(a.getAsJsonObject(), "regionName");
        throw new StubServer.Fail("地区不存在");
    }

    private static boolean is(JsonObject o, int trade, int action) { return trade(o) == trade && actionOf(o) == action; }

    private static int trade(JsonObject o) { return o.get("tradeState").getAsInt(); }

    private static int actionOf(JsonObject o) { return o.get("actionState").getAsInt(); }

    private static boolean sendDay(JsonObject o, int daysFromToday) {
        return day(System.currentTimeMillis() + daysFromToday * DAY).equals(str(o, "sendDate"));
    }

    private static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double num(String v, double otherwise) {
        try {
            return Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static BigDecimal money(String v) {
        try {
            return new BigDecimal(v.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            throw new StubServer.Fail("金额格式不正确");
        }
    }

    /** Km from the shop's point to the order's address point, one decimal; "" when either point is unknown. */
    private static String distance(JsonObject shop, JsonObject o) {
        if (str(shop, "lat").isEmpty() || str(o, "lat").isEmpty()) return "";
        double d = km(num(str(shop, "lat"), 0), num(str(shop, "lng"), 0), num(str(o, "lat"), 0), num(str(o, "lng"), 0));
        return BigDecimal.valueOf(d).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    /** Pushes a voice announcement (VoiceInfoBean) about the order to the merchant of this account. */
    private static void announce(StubServer s, String accountCode, JsonObject o, String title, String voice) {
        for (JsonElement e : s.list("merchants")) {
            JsonObject m = e.getAsJsonObject();
            if (!accountCode.equals(str(m, "accountCode"))) continue;
            JsonObject v = new JsonObject();
            v.addProperty("code", str(o, "orderCode"));
            v.addProperty("title", title);
            v.addProperty("message", voice);
            v.addProperty("voiceContent", voice);
            v.addProperty("isVoice", 1);
            v.addProperty("pushDate", now());
            s.push(str(m, "mobileNumber"), v);
        }
    }

    /** A published order is announced to the other shops whose push distance (5 km until set) reaches its address. */
    private static void announcePublished(StubServer s, JsonObject o) {
        for (JsonElement e : s.list("merchants")) {
            JsonObject m = e.getAsJsonObject(), shop = shopOf(s, account(m));
            if (shop == null || account(m).equals(str(o, "accountCode")) || num(str(m, "isShop"), 0) != 1) continue;
            double reach = num(str(m.getAsJsonObject("shop"), "pushKilometer"), 5);
            String d = distance(shop, o);
            if (!d.isEmpty() && num(d, 0) <= reach) announce(s, account(m), o, "新订单", "附近有新的订单，请及时抢单");
        }
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180, a = Math.sin((lat2 - lat1) * r / 2), b = Math.sin((lng2 - lng1) * r / 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * r) * Math.cos(lat2 * r) * b * b));
    }

    private static long parseDay(String day) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(day).getTime();
        } catch (java.text.ParseException e) {
            throw new StubServer.Fail("日期格式不正确");
        }
    }

    private static String day(long millis) { return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis)); }

    private static String format(long millis) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis)); }

    private static String now() { return format(System.currentTimeMillis()); }
}
