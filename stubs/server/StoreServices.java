// Part of the server stand-in: a merchant's own store (store management, distances, order type, photos), the shop
// application and verification, and the Alipay account bound for withdrawals.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

final class StoreServices {
    private static final long DAY = 24L * 60 * 60 * 1000;

    private StoreServices() { }

    static void register(StubServer s) {
        seedDefaults(s);

        // ---- store management hub ----
        s.on("service.shopApplyIntall.getShopIndex", req -> shop(req).deepCopy());
        s.on("service.shopApplyIntall.updateShopIndexNameOrArea", req -> {
            JsonObject shop = shop(req);
            switch (req.get("isNameOrArea")) {
                case "1":
                    String name = req.need("shopName", "请输入店铺名称");
                    if (name.length() > 20) throw new StubServer.Fail("店铺名称不能超过20个字");
                    shop.addProperty("shopName", name);
                    if (req.login().has("shopName")) req.login().addProperty("shopName", name);
                    break;
                case "2":
                    String area = req.need("area", "请选择所在区域");
                    String areaAddress = req.need("areaAddress", "请选择所在区域");
                    String address = req.need("address", "请输入详细地址");
                    // without coordinates the located point stays as it was
                    String lng = req.get("lng").trim(), lat = req.get("lat").trim();
                    if (!lng.isEmpty() || !lat.isEmpty()) {
                        coordinate(lng, 180, "经度不正确");
                        coordinate(lat, 90, "纬度不正确");
                        shop.addProperty("lng", lng);
                        shop.addProperty("lat", lat);
                        // the store directory, and the order distances measured from it, follow the shop's point
                        for (JsonElement e : s.list("shops"))
                            if (e.getAsJsonObject().get("accountCode").equals(req.login().get("accountCode"))) {
                                e.getAsJsonObject().addProperty("lng", lng);
                                e.getAsJsonObject().addProperty("lat", lat);
                            }
                    }
                    shop.addProperty("area", area);
                    shop.addProperty("areaAddress", areaAddress);
                    shop.addProperty("region", areaAddress);
                    shop.addProperty("address", address);
                    break;
                default:
                    throw new StubServer.Fail("isNameOrArea 不正确");
            }
            return null;
        });
        s.on("service.shopApplyIntall.updateShopExplain", req -> {
            String explain = req.get("shopExplain").trim();
            if (explain.length() > 200) throw new StubServer.Fail("店铺简介不能超过200个字");
            shop(req).addProperty("shopExplain", explain);
            return null;
        });

        // ---- push / order distance, order type ----
        s.on("service.app.push.message.findPushKilometerTemplate", req -> {
            req.login();
            JsonObject o = new JsonObject();
            o.add("pushKilometers", s.state.getAsJsonArray("pushKilometerTemplate").deepCopy());
            return o;
        });
        s.on("service.app.push.message.setUserPushKilometer", req -> {
            JsonObject shop = shop(req);
            shop.addProperty("pushKilometer", kilometres(req.need("pushKilometer", "请选择或输入推送公里数")));
            return null;
        });
        s.on("service.shopApplyState.updateUserOrderKilometers", req -> {
            JsonObject shop = shop(req);
            shop.addProperty("kilometers", kilometres(req.need("kilometers", "请选择或输入抢单公里数")));
            return null;
        });
        // 0 all types, 1 flowers, 2 cakes
        s.on("service.shopApplyState.updateUserOrderType", req -> {
            JsonObject shop = shop(req);
            String type = req.need("orderType", "请选择接单类型");
            if (!type.matches("[012]")) throw new StubServer.Fail("接单类型不正确");
            shop.addProperty("orderType", type);
            return null;
        });

        // ---- delivery range and push count: one choice from the platform's options, changeable once a day ----
        s.on("service.shopApplyState.getSendArea", req -> choices(s, shop(req), "sendAreaOptions", "sendArea"));
        s.on("service.shopApplyState.updateSendArea", req -> {
            JsonObject shop = shop(req);
            JsonObject option = option(s, "sendAreaOptions", req.need("pushFrequencyCode", "请勾选设置项"));
            if (!option.get("kilometre").getAsString().equals(req.get("kilometre")))
                throw new StubServer.Fail("配送范围不正确");
            choose(shop, "sendArea", option);
            return null;
        });
        s.on("service.app.push.message.getPushFrequency", req -> choices(s, shop(req), "pushCountOptions", "pushCount"));
        s.on("service.app.push.message.setPushFrequency", req -> {
            JsonObject shop = shop(req);
            choose(shop, "pushCount", option(s, "pushCountOptions", req.need("pushFrequencyCode", "请勾选设置项")));
            return null;
        });

        // ---- store (environment) and staff photos, at most 3 each ----
        s.on("service.shopApplyIntall.getShopPictures", req -> {
            JsonObject shop = shop(req), o = new JsonObject(), env = new JsonObject(), team = new JsonObject();
            env.addProperty("environmentPictures", shop.get("environmentPictures").getAsString());
            team.addProperty("teamShowPictures", shop.get("teamShowPictures").getAsString());
            o.add("environment", env);
            o.add("team", team);
            return o;
        });
        s.on("service.shopApplyIntall.updateShopPictures", req -> {
            JsonObject shop = shop(req);
            String pictures = req.need("pictures", "请上传图片");
            String[] urls = pictures.split(",");
            if (urls.length > 3) throw new StubServer.Fail("最多上传3张图片");
            for (String url : urls) if (url.trim().isEmpty()) throw new StubServer.Fail("图片地址为空");
            switch (req.get("type")) {
                case "1": shop.addProperty("environmentPictures", pictures); break;
                case "2": shop.addProperty("teamShowPictures", pictures); break;
                default: throw new StubServer.Fail("type 不正确");
            }
            return null;
        });

        // ---- shop application ----
        s.on("shop.applyShopService.findApplyShopInfo", req -> {
            JsonObject m = req.login();
            if (!m.has("application")) throw new StubServer.Fail("暂无入驻申请");
            JsonObject o = m.getAsJsonObject("application").deepCopy();
            o.addProperty("isAudit", m.get("isAudit").getAsInt());
            return o;
        });
        s.on("shop.applyShopService.applyShop", req -> {
            JsonObject m = req.login(), a = new JsonObject();
            a.addProperty("mobileNumber", mobile(req.need("mobileNumber", "请输入手机号")));
            String spare = req.get("spareMobileNumber").trim();
            if (!spare.isEmpty()) a.addProperty("spareMobileNumber", mobile(spare));
            a.addProperty("shopName", req.need("shopName", "请输入店铺名称"));
            String type = req.need("shopType", "请选择店铺类型");
            if (!type.matches("[123]")) throw new StubServer.Fail("店铺类型不正确");
            a.addProperty("shopType", Integer.parseInt(type));
            a.addProperty("flowerLevel", level(req.get("flowerLevel")));
            a.addProperty("cakeLevel", level(req.get("cakeLevel")));
            String lngLat = req.need("lngLat", "请定位坐标");
            String[] ll = lngLat.split(",");
            if (ll.length != 2) throw new StubServer.Fail("坐标不正确");
            coordinate(ll[0], 180, "经度不正确");
            coordinate(ll[1], 90, "纬度不正确");
            a.addProperty("lngLat", lngLat);
            a.addProperty("area", req.need("area", "请选择所在区域"));
            a.addProperty("areaAddress", req.need("areaAddress", "请选择所在区域"));
            a.addProperty("address", req.need("address", "请输入详细地址"));
            a.addProperty("realName", req.need("realName", "请输入真实姓名"));
            for (String k : new String[]{"qq", "weChat", "cardPositive", "cardNegative", "businessLicense",
                    "foodBusinessLicense", "examineCode"}) {
                String v = req.get(k).trim();
                if (!v.isEmpty()) a.addProperty(k, v);
            }
            apply(m, a);
            return null;
        });
        // the older, short application form (ApplyShopActivity)
        s.on("shop.applyShopService.addShopApply", req -> {
            JsonObject m = req.login(), a = new JsonObject();
            a.addProperty("shopName", req.need("shopName", "请输入店铺名称"));
            a.addProperty("mobileNumber", mobile(req.need("mobileNumber", "请输入电话号码")));
            a.addProperty("area", req.need("regionCodes", "请选择所在区域"));
            a.addProperty("areaAddress", req.need("areaName", "请选择所在区域"));
            a.addProperty("address", req.need("address", "请输入详细地址"));
            String lng = req.need("lng", "请定位坐标"), lat = req.need("lat", "请定位坐标");
            coordinate(lng, 180, "经度不正确");
            coordinate(lat, 90, "纬度不正确");
            a.addProperty("lngLat", lng + "," + lat);
            int flower = level(req.get("shopLevel")), cake = level(req.get("cakeShopLevel"));
            if (flower == 0 && cake == 0) throw new StubServer.Fail("请选择店铺等级");
            a.addProperty("flowerLevel", flower);
            a.addProperty("cakeLevel", cake);
            a.addProperty("shopType", flower > 0 && cake > 0 ? 3 : flower > 0 ? 1 : 2);
            apply(m, a);
            return null;
        });

        // ---- shop verification (1 flowers, 2 cakes, 3 both) ----
        s.on("service.shopAuthentication.addAuthentication", req -> {
            JsonObject m = req.login();
            JsonObject auth = m.has("authentication") ? m.getAsJsonObject("authentication") : null;
            if (auth != null && auth.get("status").getAsInt() == 1) throw new StubServer.Fail("认证资料审核中，请勿重复提交");
            JsonObject a = documents(req);
            for (String k : new String[]{"cardPositive", "cardNegative", "legalCardPositive", "legalCardNegative"})
                a.addProperty(k, req.need(k, "请补充完资料"));
            a.addProperty("legalName", req.need("legalName", "请补充完资料"));
            String id = req.need("legalIDCard", "请补充完资料");
            if (!id.matches("\\d{17}[\\dXx]")) throw new StubServer.Fail("法人身份证号不正确");
            a.addProperty("legalIDCard", id);
            a.addProperty("status", 1);
            a.addProperty("applyDate", now());
            m.add("authentication", a);
            return null;
        });
        s.on("service.shopAuthentication.addAuthenticationAgain", req -> {
            JsonObject m = req.login();
            if (!m.has("authentication")) throw new StubServer.Fail("请先完成首次认证");
            JsonObject old = m.getAsJsonObject("authentication");
            if (old.get("status").getAsInt() == 1) throw new StubServer.Fail("认证资料审核中，请勿重复提交");
            JsonObject a = documents(req);
            for (String k : new String[]{"cardPositive", "cardNegative", "legalCardPositive", "legalCardNegative",
                    "legalName", "legalIDCard"})
                if (old.has(k)) a.add(k, old.get(k));
            a.addProperty("shopLevel", req.need("shopLevel", "请选择店铺等级"));
            a.addProperty("status", 1);
            a.addProperty("applyDate", now());
            m.add("authentication", a);
            return null;
        });

        // ---- Alipay account for withdrawals ----
        s.on("service.app.user.getAliPayAuthorUrl", req -> {
            JsonObject m = req.login();
            String state = java.util.UUID.randomUUID().toString().replace("-", "");
            m.addProperty("alipayAuthState", state);
            JsonObject o = new JsonObject();
            o.addProperty("url", "alipays://platformapi/startapp?appId=auth&scope=auth_user&state=" + state);
            return o;
        });
        s.on("service.app.user.bindAliPay", req -> {
            JsonObject m = req.login();
            String code = req.need("authCode", "授权失败");
            if (!m.has("alipayAuthState")) throw new StubServer.Fail("请先获取授权");
            if (m.has("alipay")) throw new StubServer.Fail("已绑定支付宝");
            m.remove("alipayAuthState");
            JsonObject a = new JsonObject();
            a.addProperty("nickName", "支付宝用户" + code.substring(Math.max(0, code.length() - 4)));
            a.addProperty("avatar", "");
            a.addProperty("bindDt", now());
            m.add("alipay", a);
            return null;
        });
        s.on("service.app.user.getUserAlipayInfo", req -> {
            JsonObject m = req.login();
            if (!m.has("alipay")) throw new StubServer.Fail("未绑定支付宝");
            return m.getAsJsonObject("alipay").deepCopy();
        });
        s.on("service.app.user.unbindAlipay", req -> {
            JsonObject m = req.login();
            if (!m.has("alipay")) throw new StubServer.Fail("未绑定支付宝");
            m.remove("alipay");
            return null;
        });
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The platform's option lists, unless the seed file brings its own. */
    private static void seedDefaults(StubServer s) {
        if (!s.state.has("pushKilometerTemplate")) {
            JsonArray a = new JsonArray();
            for (int km : new int[]{3, 5, 10, 20}) {
                JsonObject o = new JsonObject();
                o.addProperty("kilometre", km);
                a.add(o);
            }
            s.state.add("pushKilometerTemplate", a);
        }
        if (!s.state.has("sendAreaOptions")) {
            JsonArray a = new JsonArray();
            for (int km : new int[]{3, 5, 10, 20}) {
                JsonObject o = new JsonObject();
                o.addProperty("kilometre", km);
                o.addProperty("pushFrequencyCode", "SA" + km);
                a.add(o);
            }
            s.state.add("sendAreaOptions", a);
        }
        if (!s.state.has("pushCountOptions")) {
            JsonArray a = new JsonArray();
            for (int n : new int[]{1, 3, 5}) {
                JsonObject o = new JsonObject();
                o.addProperty("frequency", n);
                o.addProperty("pushFrequencyCode", "PF" + n);
                a.add(o);
            }
            s.state.add("pushCountOptions", a);
        }
    }

    /** The logged-in merchant's store, made on first use from the account (and its application, if any). */
    private static JsonObject shop(StubServer.Req req) {
        JsonObject m = req.login();
        synchronized (m) {
            if (!m.has("shop")) {
                JsonObject o = new JsonObject();
                o.addProperty("shopName", (m.has("shopName") ? m.get("shopName") : m.get("username")).getAsString());
                for (String k : new String[]{"shopExplain", "shopLogo", "headImgUrl", "region", "area", "areaAddress",
                        "address", "lat", "lng", "environmentPictures", "teamShowPictures"})
                    o.addProperty(k, "");
                if (m.has("application")) {   // an applied shop starts from its application
                    JsonObject a = m.getAsJsonObject("application");
                    if (!m.has("shopName")) o.addProperty("shopName", a.get("shopName").getAsString());
                    for (String k : new String[]{"area", "areaAddress", "address"}) o.add(k, a.get(k));
                    o.add("region", a.get("areaAddress"));
                    String[] ll = a.get("lngLat").getAsString().split(",");
                    o.addProperty("lng", ll[0]);
                    o.addProperty("lat", ll[1]);
                }
                o.addProperty("pushKilometer", "5");
                o.addProperty("kilometers", "5");
                o.addProperty("orderType", "0");
                m.add("shop", o);
            }
            return m.getAsJsonObject("shop");
        }
    }

    /** Options with the merchant's current choice (the first option until one is chosen). */
    private static JsonObject choices(StubServer s, JsonObject shop, String options, String key) {
        JsonArray list = s.state.getAsJsonArray(options);
        JsonObject o = new JsonObject();
        o.add("optionList", list.deepCopy());
        o.add("userSelect", shop.has(key) ? shop.getAsJsonObject(key).deepCopy() : list.get(0).deepCopy());
        return o;
    }

    private static JsonObject option(StubServer s, String options, String code) {
        for (JsonElement e : s.state.getAsJsonArray(options))
            if (code.equals(e.getAsJsonObject().get("pushFrequencyCode").getAsString())) return e.getAsJsonObject();
        throw new StubServer.Fail("设置项不存在");
    }

    private static void choose(JsonObject shop, String key, JsonObject option) {
        long now = System.currentTimeMillis(), last = shop.has(key + "At") ? shop.get(key + "At").getAsLong() : 0;
        if (shop.has(key) && shop.getAsJsonObject(key).equals(option)) throw new StubServer.Fail("与当前设置相同");
        if (now - last < DAY) throw new StubServer.Fail("设置成功1天后才能再次更改");
        shop.add(key, option.deepCopy());
        shop.addProperty(key + "At", now);
    }

    /** A distance in km: a number above 0 and at most 100, kept as typed without trailing zeros. */
    private static String kilometres(String v) {
        double km;
        try {
            km = Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new StubServer.Fail("请输入正确的公里数");
        }
        if (!(km > 0) || km > 100) throw new StubServer.Fail("公里数须大于0且不超过100");
        return new java.math.BigDecimal(v.trim()).stripTrailingZeros().toPlainString();
    }

    private static void coordinate(String v, double max, String msg) {
        try {
            double d = Double.parseDouble(v.trim());
            if (Math.abs(d) > max) throw new StubServer.Fail(msg);
        } catch (NumberFormatException e) {
            throw new StubServer.Fail(msg);
        }
    }

    private static String mobile(String v) {
        if (!v.matches("1\\d{10}")) throw new StubServer.Fail("手机号格式不正确");
        return v;
    }

    /** A shop level 1-3; empty means none (0). */
    private static int level(String v) {
        v = v.trim();
        if (v.isEmpty()) return 0;
        if (!v.matches("[0123]")) throw new StubServer.Fail("店铺等级不正确");
        return Integer.parseInt(v);
    }

    /** Stores an application: a new or refused one goes (back) to review, a passed one only gets its documents. */
    private static void apply(JsonObject m, JsonObject a) {
        a.addProperty("applyDate", now());
        m.add("application", a);
        if (m.get("isAudit").getAsInt() != 2) m.addProperty("isAudit", 1);
    }

    /** The licence documents that each verification type needs (same rule as the screen). */
    private static JsonObject documents(StubServer.Req req) {
        String type = req.need("applyType", "请选择认证类型");
        if (!type.matches("[123]")) throw new StubServer.Fail("认证类型不正确");
        JsonObject a = new JsonObject();
        a.addProperty("applyType", Integer.parseInt(type));
        String[] keys = "1".equals(type) ? new String[]{"licenseImgUrl", "registerNo"}
                : "2".equals(type) ? new String[]{"businessLicenseUrl", "businessLicenseNo", "foodLicenseUrl", "foodLicenseNo"}
                : new String[]{"licenseImgUrl", "registerNo", "businessLicenseUrl", "businessLicenseNo", "foodLicenseUrl", "foodLicenseNo"};
        for (String k : keys) a.addProperty(k, req.need(k, "请补充完资料"));
        return a;
    }

}
