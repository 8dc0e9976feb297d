// Part of the server stand-in: the merchant's own account area ("我的" tab): wallet (withdraw, top-up, transfer,
// transaction details, bond), sincerity log, application log, settings (profile, passwords, phone, push switch,
// WeChat binding, cancellation, logout) and the self-diagnosis. Balances share the "wallets" list with OrderServices.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

final class UserServices {
    private static final long DAY = 24 * 3600_000L;
    private static final BigDecimal MIN_WITHDRAW = new BigDecimal("10");
    /** The withdrawal fee in yuan, and the fee charged after any campaign reduction (the same: no reduction). */
    private static final String WITHDRAW_FEE = "2", CHARGED_FEE = "2";
    /** Bond each shop level needs (大众, 精品, 高端), as the bond screen's tip says. */
    private static final int[] LEVEL_BOND = {0, 400, 800, 1000};
    private static final String[] FLOWER_LEVELS = {"", "大众花店", "精品花店", "高端花店"},
            CAKE_LEVELS = {"", "大众蛋糕店", "精品蛋糕店", "高端蛋糕店"}, VERIFY_TYPES = {"", "鲜花店", "蛋糕店", "鲜花店+蛋糕店"};
    private static final Random RANDOM = new Random();

    private UserServices() { }

    static void register(StubServer s) {
        Map<String, String> smsCodes = s.smsCodes;

        // ---- "我的" page ----
        s.on("service.appQueryOrderService.getMyOrderCountInfo", req -> {
            String me = account(req.login());
            Predicate<JsonObject> got = o -> me.equals(str(o, "receiptAccountCode")) && !is(o, 2, 4);
            Predicate<JsonObject> placed = o -> me.equals(str(o, "accountCode")) && str(o, "thirdOrderNumber").isEmpty();
            JsonObject c = new JsonObject();
            c.addProperty("shopWaitDeal", count(s, o -> me.equals(str(o, "receiptAccountCode")) && is(o, 2, 4)));
            c.addProperty("waitDelivery", count(s, o -> got.test(o) && is(o, 3, 1)));
            c.addProperty("delivery", count(s, o -> got.test(o) && is(o, 3, 2)));
            c.addProperty("waitConfirm", count(s, o -> got.test(o) && is(o, 3, 4)));
            c.addProperty("shopAfterSale", count(s, o -> got.test(o) && trade(o) == 5));
            c.addProperty("shopFinish", count(s, o -> got.test(o) && trade(o) == 4));
            c.addProperty("shopTodayCount", count(s, o -> got.test(o) && sendDay(o, 0)));
            c.addProperty("shopTomorrowCount", count(s, o -> got.test(o) && sendDay(o, 1)));
            c.addProperty("waitPublish", count(s, o -> placed.test(o) && is(o, 1, 1)));
            c.addProperty("waitDeal", count(s, o -> placed.test(o) && trade(o) == 2));
            c.addProperty("trading", count(s, o -> placed.test(o) && trade(o) == 3));
            c.addProperty("afterSale", count(s, o -> placed.test(o) && trade(o) == 5));
            c.addProperty("waitEvaluation", count(s, o -> placed.test(o) && is(o, 4, 1)));
            c.addProperty("finish", count(s, o -> placed.test(o) && (is(o, 4, 2) || is(o, 4, 3))));
            c.addProperty("todayCount", count(s, o -> placed.test(o) && sendDay(o, 0)));
            c.addProperty("tomorrowCount", count(s, o -> placed.test(o) && sendDay(o, 1)));
            return c;
        });
        s.on("service.queryOrderService.getTripartiteOrderCount", req -> {
            String me = account(req.login());
            Predicate<JsonObject> third = o -> me.equals(str(o, "accountCode")) && !str(o, "thirdOrderNumber").isEmpty();
            JsonObject c = new JsonObject();
            c.addProperty("allWaitPublish", Integer.parseInt(count(s, o -> third.test(o) && trade(o) == 1)));
            c.addProperty("allTrading", Integer.parseInt(count(s, o -> third.test(o) && (trade(o) == 2 || trade(o) == 3))));
            c.addProperty("isFinish", Integer.parseInt(count(s, o -> third.test(o) && trade(o) == 4)));
            return c;
        });
        s.on("shop.applyShopService.findShopInfo", req -> {
            JsonObject m = req.login(), o = new JsonObject();
            JsonObject a = m.has("application") ? m.getAsJsonObject("application") : new JsonObject();
            o.addProperty("isShop", m.get("isShop").getAsInt());
            o.addProperty("isAudit", m.get("isAudit").getAsInt());
            o.addProperty("shopType", a.has("shopType") ? a.get("shopType").getAsInt() : 0);
            o.addProperty("isCertification", has(a, "cardPositive") && has(a, "cardNegative") ? 1 : 0);
            o.addProperty("isFindUserBusinessLicense", has(a, "businessLicense") ? 1 : 0);
            o.addProperty("isFindCakeAuth", has(a, "foodBusinessLicense") ? 1 : 0);
            BigDecimal bond = money(str(wallet(s, m), "bond"));
            int need = needBond(m);
            o.addProperty("bond", bond);
            o.addProperty("bondStatus", bond.signum() == 0 ? 0 : bond.compareTo(BigDecimal.valueOf(need)) < 0 ? 1 : 2);
            o.addProperty("remarks", str(m, "auditMemo"));
            return o;
        });
        s.on("service.shopMyInfo.updateBusinessStatus", req -> {
            String v = req.need("businessStatus", "请选择接单状态");
            if (!v.matches("[012]")) throw new StubServer.Fail("接单状态不正确");
            req.login().addProperty("businessStatus", v);
            return null;
        });

        // The dashboard's sincerity is the score the sincerity log counts, not a stored figure.
        after(s, "service.shopMyInfo.getShopMyInfo", (req, data) -> {
            if (data instanceof JsonObject)
                ((JsonObject) data).addProperty("sincerity", String.valueOf(sincerity(s, req.login(), new JsonArray())));
            return data;
        });

        // ---- wallet ----
        s.on("service.payService.marginAllocation", req -> {
            req.login();
            JsonObject o = new JsonObject();
            o.add("withdrawalCharge", config(WITHDRAW_FEE));
            o.add("discountCommission", config(CHARGED_FEE));
            return o;
        });
        s.on("service.appOrderService.getWallet", req -> {
            JsonObject m = req.login(), w = wallet(s, m), o = new JsonObject();
            BigDecimal in = money("0"), out = money("0");
            for (JsonObject t : trades(s, account(m), "")) {
                BigDecimal v = money(str(t, "tradeMoney"));
                if (v.signum() > 0) in = in.add(v); else out = out.add(v);
            }
            o.addProperty("balance", money(str(w, "balance")).toPlainString());
            o.addProperty("totalIncome", in.toPlainString());
            o.addProperty("totalExpenditure", out.toPlainString());
            o.addProperty("bond", money(str(w, "bond")).toPlainString());
            return o;
        });
        s.on("service.appOrderService.getTransactionDetailList", req -> {
            String type = req.get("tradeType");
            if (!type.isEmpty() && !type.matches("[1-8]")) throw new StubServer.Fail("交易类型不正确");
            List<JsonObject> all = trades(s, account(req.login()), type);
            int page = Math.max(1, (int) num(req.get("page"), 1)), rows = Math.max(1, (int) num(req.get("rows"), 20));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * rows; i < Math.min(all.size(), page * rows); i++) {
                JsonObject t = all.get(i).deepCopy();
                t.remove("accountCode");
                t.remove("tradeType");
                list.add(t);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.addProperty("pages", (all.size() + rows - 1) / rows);
            return o;
        });
        s.on("service.app.applyWithdrawService.withdrawApply", req -> {
            JsonObject m = req.login();
            BigDecimal amount = amount(req, "withdrawAmount", "请输入提现金额");
            if (amount.compareTo(MIN_WITHDRAW) < 0) throw new StubServer.Fail("提现金额不能低于10元");
            String pwd = req.need("payPwd", "请输入交易密码");
            if (!m.has("alipay")) throw new StubServer.Fail("请绑定支付宝");
            JsonObject w = wallet(s, m);
            checkPwd(w, pwd, "请设置交易密码");
            BigDecimal fee = money(CHARGED_FEE);   // taken from the amount paid out, as the fee popup tells
            debit(w, amount);
            // No payout reaches Alipay. The wallet is debited by the full amount, and the line
            // written here only states the fee and the net sum; for example, 100.00 gives "手续费 2
            // 元，实际到账 98.00 元".
            record(s, m, 4, "提现", amount.negate(), "提现到支付宝 " + str(m.getAsJsonObject("alipay"), "nickName")
                    + "，手续费 " + fee.toPlainString() + " 元，实际到账 " + amount.subtract(fee).toPlainString() + " 元");
            return null;
        });
        // Top-ups go through Alipay: the server makes an order string and waits for Alipay's notice (which never
        // comes here, as the Alipay stand-in answers "not paid"); the pending order is kept.
        s.on("finance.balance.addBalance", req -> alipayOrder(s, req.login(), "balance", amount(req, "rechargeMoney", "请输入充值金额")));
        s.on("finance.bond.addBond", req -> alipayOrder(s, req.login(), "bond", amount(req, "bondMoney", "请输入缴纳金额")));
        s.on("service.app.transferService.queryTransferAccount", req -> {
            JsonObject me = req.login();
            String name = req.need("userName", "请输入用户名查询");
            for (JsonElement e : s.list("merchants")) {
                JsonObject m = e.getAsJsonObject();
                if (name.equals(str(m, "username"))) {
                    if (m == me) throw new StubServer.Fail("不能给自己转账");
                    JsonObject o = new JsonObject();
                    o.addProperty("accountCode", account(m));
                    o.addProperty("headImgUrl", str(m, "headImgUrl"));
                    return o;
                }
            }
            throw new StubServer.Fail("未找到该用户");
        });
        s.on("service.app.transferService.transfer", req -> {
            JsonObject me = req.login();
            String code = req.need("accountCode", "请先查询转账用户");
            JsonObject to = null;
            for (JsonElement e : s.list("merchants"))
                if (code.equals(str(e.getAsJsonObject(), "accountCode"))) to = e.getAsJsonObject();
            if (to == null) throw new StubServer.Fail("转账用户不存在");
            if (to == me) throw new StubServer.Fail("不能给自己转账");
            BigDecimal amount = amount(req, "transferAmount", "请输入转账金额");
            JsonObject w = wallet(s, me);
            checkPwd(w, req.need("payPwd", "请输入交易密码"), "请设置交易密码");
            debit(w, amount);
            JsonObject tw = wallet(s, to);
            tw.addProperty("balance", money(str(tw, "balance")).add(amount).toPlainString());
            String note = req.get("remark").trim();
            record(s, me, 1, "转账给" + str(to, "username"), amount.negate(), note);
            record(s, to, 2, str(me, "username") + "转账", amount, note);
            return null;
        });

        // ---- bond ----
        s.on("service.shopService.getShopMinBond", req -> {
            JsonObject m = req.login(), a = m.has("application") ? m.getAsJsonObject("application") : new JsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("flowerLevel", a.has("flowerLevel") ? a.get("flowerLevel").getAsInt() : 0);
            o.addProperty("cakeLevel", a.has("cakeLevel") ? a.get("cakeLevel").getAsInt() : 0);
            o.addProperty("bond", String.valueOf(needBond(m)));
            return o;
        });
        s.on("service.app.bondService.addBond", req -> {
            JsonObject m = req.login(), w = wallet(s, m);
            BigDecimal amount = amount(req, "expenditureAmount", "请输入缴纳金额");
            checkPwd(w, req.need("payPwd", "请输入交易密码"), "请设置支付密码");
            debit(w, amount);
            w.addProperty("bond", money(str(w, "bond")).add(amount).toPlainString());
            record(s, m, 7, "缴纳保证金", amount.negate(), "余额缴纳保证金");
            return null;
        });
        s.on("service.app.bondService.getBond", req -> {
            JsonObject m = req.login(), w = wallet(s, m);
            BigDecimal amount = amount(req, "expenditureAmount", "请输入转出金额");
            checkPwd(w, req.need("payPwd", "请输入交易密码"), "请设置支付密码");
            BigDecimal bond = money(str(w, "bond"));
            if (bond.compareTo(amount) < 0) throw new StubServer.Fail("保证金不足");
            w.addProperty("bond", bond.subtract(amount).toPlainString());
            w.addProperty("balance", money(str(w, "balance")).add(amount).toPlainString());
            record(s, m, 7, "保证金转出", amount, "保证金转入余额");
            return null;
        });

        // ---- sincerity and application logs ----
        s.on("service.shopMyInfo.getSincerityLog", req -> {
            JsonObject m = req.login(), o = new JsonObject();
            JsonArray items = new JsonArray();
            int score = sincerity(s, m, items);
            o.addProperty("totalScore", String.valueOf(score));
            o.addProperty("tips", score >= 100 ? "诚信良好，继续保持" : "按时完成订单可提高诚信值");
            o.add("scoreList", items);
            return o;
        });
        s.on("service.shopService.getShopApplyInfo", req -> {
            JsonObject m = req.login();
            String type = req.need("type", "type 为空");
            if (!type.matches("[12]")) throw new StubServer.Fail("type 不正确");
            // type 1 is the licence and legal-person verification, type 2 the shop application with its levels
            JsonObject a = "1".equals(type) ? (m.has("authentication") ? m.getAsJsonObject("authentication") : null)
                    : (m.has("application") ? m.getAsJsonObject("application") : null);
            if (a == null) throw new StubServer.Fail("暂无申请记录");
            JsonObject o = new JsonObject();
            int audit = "2".equals(type) ? m.get("isAudit").getAsInt() : (a.has("status") ? a.get("status").getAsInt() : 1);
            o.addProperty("isAudit", audit);
            o.addProperty("content", "1".equals(type)
                    ? "认证类型：" + VERIFY_TYPES[(int) num(str(a, "applyType"), 0)] + (has(a, "shopLevel") ? "（" + str(a, "shopLevel") + "）" : "")
                    : "店铺等级：" + levels(a));
            o.addProperty("applyDate", str(a, "applyDate"));
            o.addProperty("auditDate", str(a, "auditDate"));
            o.addProperty("auditMemo", str(a, "auditMemo"));
            JsonObject app = m.has("application") ? m.getAsJsonObject("application") : new JsonObject();
            o.addProperty("shopType", app.has("shopType") ? app.get("shopType").getAsInt() : 0);
            o.addProperty("isCertification", has(app, "cardPositive") && has(app, "cardNegative") ? 1 : 0);
            o.addProperty("isFindUserBusinessLicense", has(app, "businessLicense") ? 1 : 0);
            o.addProperty("isFindCakeAuth", has(app, "foodBusinessLicense") ? 1 : 0);
            return o;
        });

        // ---- user info and settings ----
        s.on("service.app.user.getUser", req -> {
            JsonObject m = req.login(), o = new JsonObject();
            JsonObject a = m.has("application") ? m.getAsJsonObject("application") : new JsonObject();
            o.addProperty("accountCode", account(m));
            o.addProperty("username", str(m, "username"));
            o.addProperty("headImgUrl", str(m, "headImgUrl"));
            o.addProperty("isShop", m.get("isShop").getAsInt());
            o.addProperty("isAudit", m.get("isAudit").getAsInt());
            if (m.has("shopName")) o.addProperty("shopName", str(m, "shopName"));
            o.addProperty("shopType", a.has("shopType") ? a.get("shopType").getAsInt() : 0);
            o.addProperty("flowerLevel", a.has("flowerLevel") ? a.get("flowerLevel").getAsInt() : 0);
            o.addProperty("cakeLevel", a.has("cakeLevel") ? a.get("cakeLevel").getAsInt() : 0);
            o.addProperty("isCertification", has(a, "cardPositive") ? 1 : 0);
            o.addProperty("isPushNotice", m.has("isPushNotice") ? m.get("isPushNotice").getAsInt() : 1);
            boolean bound = m.has("alipay");
            o.addProperty("isBond", bound ? 1 : 0);
            if (bound) {
                JsonObject ali = m.getAsJsonObject("alipay");
                o.addProperty("nickName", str(ali, "nickName"));
                o.addProperty("avatar", str(ali, "avatar"));
                o.addProperty("alipay", str(ali, "nickName"));
            }
            return o;
        });
        s.on("service.app.user.getUserInfo", req -> {
            JsonObject m = req.login(), o = new JsonObject();
            o.addProperty("username", str(m, "username"));
            o.addProperty("registerMobileNumber", str(m, "mobileNumber"));
            o.addProperty("headImgUrl", str(m, "headImgUrl"));
            for (String k : new String[]{"contactNumber", "spareNumber", "qq", "airlineNumber", "weChat"})
                o.addProperty("contactNumber".equals(k) ? "mobileNumber" : k, str(m, k));
            return o;
        });
        s.on("service.app.user.updateUser", req -> {
            JsonObject m = req.login();
            String phone = req.get("mobileNumber").trim(), spare = req.get("spareNumber").trim();
            if (!phone.isEmpty() && !phone.matches("1\\d{10}")) throw new StubServer.Fail("联系手机号格式不正确");
            if (!spare.isEmpty() && !spare.matches("1\\d{10}")) throw new StubServer.Fail("备用手机号格式不正确");
            m.addProperty("contactNumber", phone);
            m.addProperty("spareNumber", spare);
            for (String k : new String[]{"qq", "airlineNumber", "weChat"}) m.addProperty(k, req.get(k).trim());
            return null;
        });
        s.on("service.app.user.uploadHeadImg", req -> {
            JsonObject m = req.login();
            m.addProperty("headImgUrl", uploaded(s, req.need("files", "请选择头像")));
            return null;
        });
        s.on("service.shopApplyIntall.updateLogPictures", req -> {
            JsonObject m = req.login();
            String url = uploaded(s, req.need("shopLogo", "请选择店铺logo"));
            if (m.has("shop")) m.getAsJsonObject("shop").addProperty("shopLogo", url);
            m.addProperty("shopLogo", url);
            return null;
        });
        s.on("service.app.user.editPushMsg", req -> {
            String v = req.need("isPushNotice", "isPushNotice 为空");
            if (!v.matches("[01]")) throw new StubServer.Fail("isPushNotice 不正确");
            req.login().addProperty("isPushNotice", Integer.parseInt(v));
            return null;
        });
        StubServer.Service ownCode = req -> {
            String phone = str(req.login(), "mobileNumber");
            // No text message or voice call goes out: a random six-digit code is only stored under
            // the merchant's own phone in smsCodes, where a test reads it. It replaces any earlier
            // code for that phone, and useSms accepts it once.
            synchronized (smsCodes) { smsCodes.put(phone, digits(6)); }
            return null;
        };
        s.on("service.sms.sendNoPhoneSms", ownCode);
        s.on("service.voiceVerificationCode.sendVoiceVerificationCodeTwo", ownCode);
        s.on("service.app.user.updatePayPwd", req -> {
            JsonObject m = req.login();
            String code = req.need("phoneCode", "请输入验证码");
            String pwd = req.need("newPwd", "请输入交易密码");
            if (!pwd.equals(req.get("rePwd"))) throw new StubServer.Fail("两次密码不一致");
            if (!pwd.matches("\\d{6}")) throw new StubServer.Fail("交易密码为6位数字");
            useSms(smsCodes, str(m, "mobileNumber"), code);
            wallet(s, m).addProperty("payPwd", pwd);
            return null;
        });
        s.on("service.app.user.updatePwd", req -> {
            JsonObject m = req.login();
            if (!req.need("pwd", "请输入原密码").equals(str(m, "password"))) throw new StubServer.Fail("原密码错误");
            String pwd = req.need("newPwd", "请输入新密码");
            if (!pwd.equals(req.get("rePwd"))) throw new StubServer.Fail("两次密码不一致");
            if (pwd.length() < 6) throw new StubServer.Fail("密码至少6位");
            m.addProperty("password", pwd);
            return null;
        });
        s.on("service.user.updateMobileNumber", req -> {
            JsonObject m = req.login();
            String phone = req.need("mobilieNumber", "请输入新手机号");
            if (!phone.matches("1\\d{10}")) throw new StubServer.Fail("手机号格式不正确");
            if (s.merchantByPhone(phone) != null) throw new StubServer.Fail("该手机号已注册");
            checkPwd(wallet(s, m), req.need("payPwd", "请输入交易密码"), "请设置交易密码");
            useSms(smsCodes, phone, req.need("phoneCode", "请输入验证码"));
            String old = str(m, "mobileNumber");
            m.addProperty("mobileNumber", phone);
            dropTokens(s, old);
            return null;
        });
        // Logging out of a session that is already gone (e.g. right after a cancellation) is no error.
        s.on("service.appLoginService.loginOut", req -> {
            JsonObject m = req.merchant;
            if (m != null) {
                m.remove("cid");
                dropTokens(s, str(m, "mobileNumber"));
            }
            return null;
        });
        s.on("service.userRegisterService.cancellation", req -> {
            JsonObject m = req.login();
            if (money(str(wallet(s, m), "balance")).signum() > 0 || money(str(wallet(s, m), "bond")).signum() > 0)
                throw new StubServer.Fail("账户内还有余额或保证金，请先提现");
            JsonArray merchants = s.list("merchants");
            synchronized (merchants) { merchants.remove(m); }
            dropTokens(s, str(m, "mobileNumber"));
            return null;
        });
        s.on("service.app.user.queryUserBind", req -> {
            JsonObject m = req.login(), o = new JsonObject();
            o.addProperty("wxBond", m.has("wechat") ? "1" : "0");
            o.addProperty("zfbBond", m.has("alipay") ? "1" : "0");
            return o;
        });
        s.on("service.XCXLoginService.bindGzhOpenID", req -> {
            JsonObject m = req.login();
            String openId = req.need("openId", "微信授权失败"), unionId = req.need("unionId", "微信授权失败");
            for (JsonElement e : s.list("merchants")) {
                JsonObject other = e.getAsJsonObject();
                if (other != m && other.has("wechat") && unionId.equals(str(other.getAsJsonObject("wechat"), "unionId")))
                    throw new StubServer.Fail("该微信已绑定其他账号");
            }
            JsonObject wx = new JsonObject();
            wx.addProperty("openId", openId);
            wx.addProperty("unionId", unionId);
            m.add("wechat", wx);
            return null;
        });
        s.on("service.XCXLoginService.unBundle", req -> {
            JsonObject m = req.login();
            if (!m.has("wechat")) throw new StubServer.Fail("未绑定微信");
            m.remove("wechat");
            return null;
        });

        // ---- self-diagnosis ----
        s.on("service.diagnosis.findUserState", req -> {
            JsonObject m = req.login(), o = new JsonObject();
            JsonObject a = m.has("application") ? m.getAsJsonObject("application") : new JsonObject();
            o.addProperty("isPushNotice", m.has("isPushNotice") ? str(m, "isPushNotice") : "1");
            o.addProperty("shop", m.get("isShop").getAsInt() == 1 ? "1" : "0");
            o.addProperty("isFindUserBusinessLicense", has(a, "businessLicense") ? "1" : "0");
            o.addProperty("isFindCertification", has(a, "cardPositive") ? "1" : "0");
            o.addProperty("isReceived", m.has("cid") ? "1" : "0");
            o.addProperty("needBond", String.valueOf(needBond(m)));
            o.addProperty("businessStatus", m.has("businessStatus") ? str(m, "businessStatus") : "0");
            o.addProperty("bond", money(str(wallet(s, m), "bond")).toPlainString());
            o.addProperty("lnglat", str(a, "lngLat"));
            return o;
        });
        s.on("service.app.appTestMessageServiceImpl.appMessageTest", req -> {
            JsonObject m = req.login();
            String text = req.need("message", "请输入测试内容");
            // Nothing is pushed to the device. The message is only appended to the testMessages
            // list in the state, where a test can read it.
            messages(s).add(message(m, "测试消息", text));
            return null;
        });
        s.on("service.diagnosis.testVoiceAnnouncements", req -> {
            JsonObject m = req.login();
            if (!m.has("cid")) throw new StubServer.Fail("未注册推送，请重新登录");
            // As with the message test, no voice push is sent. Only the cid check and the appended
            // testMessages entry take effect, and that entry names the manufacturer and model the
            // form gave.
            messages(s).add(message(m, "语音播报测试", req.get("mobileManufacturer") + " " + req.get("mobileModel")));
            return null;
        });
    }

    /** Runs then on the answer of a service that another area registered (registered before this one). */
    private static void after(StubServer s, String key, java.util.function.BiFunction<StubServer.Req, Object, Object> then) {
        StubServer.Service inner = s.services.get(key);
        if (inner != null) s.on(key, req -> then.apply(req, inner.call(req)));
    }

    // ---------------------------------------------------------------- state

    private static String account(JsonObject m) { return m.get("accountCode").getAsString(); }

    /** The account's wallet in the "wallets" list that OrderServices also uses (created empty when missing). */
    private static JsonObject wallet(StubServer s, JsonObject m) {
        if (!s.state.has("wallets")) s.state.add("wallets", new JsonArray());
        String code = account(m);
        for (JsonElement e : s.list("wallets"))
            if (code.equals(str(e.getAsJsonObject(), "accountCode"))) return e.getAsJsonObject();
        JsonObject w = new JsonObject();
        w.addProperty("accountCode", code);
        w.addProperty("balance", "0.00");
        s.list("wallets").add(w);
        return w;
    }

    private static void checkPwd(JsonObject w, String pwd, String unsetMsg) {
        if (str(w, "payPwd").isEmpty()) throw new StubServer.Fail(unsetMsg);
        if (!str(w, "payPwd").equals(pwd)) throw new StubServer.Fail("交易密码错误");
    }

    private static void debit(JsonObject w, BigDecimal amount) {
        BigDecimal balance = money(str(w, "balance"));
        if (balance.compareTo(amount) < 0) throw new StubServer.Fail("余额不足");
        w.addProperty("balance", balance.subtract(amount).toPlainString());
    }

    /** One line of the transaction details, newest first; the balance after it is taken from the wallet. */
    private static void record(StubServer s, JsonObject m, int type, String name, BigDecimal money, String explain) {
        if (!s.state.has("transactions")) s.state.add("transactions", new JsonArray());
        JsonObject t = new JsonObject();
        t.addProperty("accountCode", account(m));
        t.addProperty("tradeType", String.valueOf(type));
        t.addProperty("tradeName", name);
        t.addProperty("tradeMoney", (money.signum() > 0 ? "+" : "") + money.toPlainString());
        t.addProperty("createTime", now());
        t.addProperty("operationBalance", money(str(wallet(s, m), "balance")).toPlainString());
        t.addProperty("tradeExplain", explain);
        JsonArray all = s.list("transactions");
        synchronized (all) {
            JsonArray copy = new JsonArray();
            copy.add(t);
            copy.addAll(all);
            s.state.add("transactions", copy);
        }
    }

    private static List<JsonObject> trades(StubServer s, String account, String type) {
        List<JsonObject> out = new ArrayList<>();
        if (!s.state.has("transactions")) return out;
        for (JsonElement e : s.list("transactions")) {
            JsonObject t = e.getAsJsonObject();
            if (account.equals(str(t, "accountCode")) && (type.isEmpty() || type.equals(str(t, "tradeType")))) out.add(t);
        }
        return out;
    }

    /** A pending Alipay order of the account; the order string names it. */
    private static JsonObject alipayOrder(StubServer s, JsonObject m, String kind, BigDecimal amount) {
        if (!s.state.has("alipayOrders")) s.state.add("alipayOrders", new JsonArray());
        String no = "HDX" + System.currentTimeMillis() + digits(4);
        JsonObject p = new JsonObject();
        p.addProperty("outTradeNo", no);
        p.addProperty("accountCode", account(m));
        p.addProperty("kind", kind);
        p.addProperty("amount", amount.toPlainString());
        p.addProperty("paid", false);
        s.list("alipayOrders").add(p);
        // The order string carries no sign and no biz_content, unlike a real Alipay app-pay order
        // string. It only names the order number, amount and subject, so no payment can complete
        // and the order stays unpaid.
        JsonObject o = new JsonObject();
        o.addProperty("orderString", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + no
                + "&total_amount=" + amount.toPlainString() + "&subject=" + ("bond".equals(kind) ? "保证金" : "余额充值"));
        return o;
    }

    /** The bond the shop's application level needs: the highest of its flower and cake levels. */
    private static int needBond(JsonObject m) {
        if (!m.has("application")) return 0;
        JsonObject a = m.getAsJsonObject("application");
        int level = Math.max(a.has("flowerLevel") ? a.get("flowerLevel").getAsInt() : 0,
                a.has("cakeLevel") ? a.get("cakeLevel").getAsInt() : 0);
        return LEVEL_BOND[Math.max(0, Math.min(3, level))];
    }

    /** The application's levels as the application form names them, e.g. "精品花店+大众蛋糕店". */
    private static String levels(JsonObject a) {
        String flower = FLOWER_LEVELS[(int) num(str(a, "flowerLevel"), 0)], cake = CAKE_LEVELS[(int) num(str(a, "cakeLevel"), 0)];
        return flower + (!flower.isEmpty() && !cake.isEmpty() ? "+" : "") + cake;
    }

    /** Sincerity starts at 100: +1 per finished order received, -5 per after-sale refund on one. */
    private static int sincerity(StubServer s, JsonObject m, JsonArray items) {
        int score = 100;
        String me = account(m);
        if (!s.state.has("orders")) return score;
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (!me.equals(str(o, "receiptAccountCode"))) continue;
            if (trade(o) == 4) {
                score += 1;
                items.add(item("完成订单 " + str(o, "orderCode") + " +1"));
            } else if (is(o, 5, 3)) {
                score -= 5;
                items.add(item("订单 " + str(o, "orderCode") + " 售后退款 -5"));
            }
        }
        return score;
    }

    private static JsonObject item(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        return o;
    }

    private static JsonArray messages(StubServer s) {
        if (!s.state.has("testMessages")) s.state.add("testMessages", new JsonArray());
        return s.list("testMessages");
    }

    private static JsonObject message(JsonObject m, String title, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("accountCode", account(m));
        o.addProperty("title", title);
        o.addProperty("content", text);
        o.addProperty("createTime", now());
        return o;
    }

    /** A url the upload service handed out (avatars and logos must name a picture that was uploaded). */
    private static String uploaded(StubServer s, String url) {
        synchronized (s.uploads) { if (url.startsWith(s.base) && s.uploads.containsKey(url.substring(s.base.length()))) return url; }
        throw new StubServer.Fail("图片未上传");
    }

    private static void useSms(Map<String, String> smsCodes, String phone, String typed) {
        synchronized (smsCodes) {
            if (!typed.equals(smsCodes.get(phone))) throw new StubServer.Fail("验证码错误");
            smsCodes.remove(phone);
        }
    }

    private static void dropTokens(StubServer s, String phone) {
        synchronized (s.tokens) { s.tokens.values().removeIf(phone::equals); }
    }

    private static JsonObject config(String value) {
        JsonObject o = new JsonObject();
        o.addProperty("configValue", value);
        return o;
    }

    private static String count(StubServer s, Predicate<JsonObject> p) {
        int n = 0;
        if (s.state.has("orders"))
            for (JsonElement e : s.list("orders")) if (p.test(e.getAsJsonObject())) n++;
        return String.valueOf(n);
    }

    private static boolean is(JsonObject o, int trade, int action) { return trade(o) == trade && num(str(o, "actionState"), 0) == action; }

    private static int trade(JsonObject o) { return (int) num(str(o, "tradeState"), 0); }

    private static boolean sendDay(JsonObject o, int daysFromToday) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + daysFromToday * DAY)).equals(str(o, "sendDate"));
    }

    private static boolean has(JsonObject o, String key) { return !str(o, key).isEmpty(); }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static BigDecimal amount(StubServer.Req req, String key, String msg) {
        BigDecimal v;
        try {
            v = new BigDecimal(req.need(key, msg));
        } catch (NumberFormatException e) {
            throw new StubServer.Fail("金额格式不正确");
        }
        if (v.signum() <= 0) throw new StubServer.Fail("金额须大于0");
        if (v.scale() > 2) throw new StubServer.Fail("金额最多两位小数");
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    private static BigDecimal money(String v) {
        try {
            return new BigDecimal(v.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP);
        }
    }

    private static double num(String v, double dflt) {
        try {
            return Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(RANDOM.nextInt(10));
        return b.toString();
    }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
}
