// Part of the server stand-in: merchants' accounts (login, captcha, SMS and voice codes, password, registration).
package server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

final class AccountServices {
    /** Segments a-g of each digit, drawn as bars so that no font is needed. */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
    private static final Random RANDOM = new Random();

    private AccountServices() { }

    static void register(StubServer s) {
        Map<String, String> captchas = s.captchas;        // captcha id -> the code it shows
        Map<String, String> smsCodes = s.smsCodes;        // phone -> the last code "sent"

        s.on("service.sms.getVerificationPicture", req -> {
            String code = digits(4), id = java.util.UUID.randomUUID().toString();
            synchronized (captchas) { captchas.put(id, code); }
            JsonObject o = new JsonObject();
            o.addProperty("code", id);
            o.addProperty("captcha", Base64.getEncoder().encodeToString(draw(code)));
            return o;
        });
        StubServer.Service sendCode = req -> {
            String phone = phone(req);
            String typed = req.need(req.form.containsKey("vcode") ? "vcode" : "code", "请输入图形验证码");
            String shown;
            synchronized (captchas) { shown = captchas.remove(req.get("codeUnicode")); }
            if (shown == null || !shown.equalsIgnoreCase(typed)) throw new StubServer.Fail("图形验证码错误");
            if ("login:by:mobile".equals(req.get("cacheKey")) && s.merchantByPhone(phone) == null)
                throw new StubServer.Fail("该手机号未注册");
            // No SMS or voice call goes out in this stub; the six digits only wait in smsCodes
            // until checkSms compares them with what was typed and removes them.
            synchronized (smsCodes) { smsCodes.put(phone, digits(6)); }
            return null;
        };
        s.on("service.sms.sendSms", sendCode);
        s.on("service.voiceVerificationCode.sendVoiceVerificationCodeOne", sendCode);

        s.on("service.appLoginService.login", req -> {
            JsonObject m = s.merchantByPhone(phone(req));
            if ("1".equals(req.get("type"))) {
                String pwd = req.need("password", "请输入密码");
                if (m == null || !pwd.equals(m.get("password").getAsString())) throw new StubServer.Fail("账号或密码错误");
            } else {
                if (m == null) throw new StubServer.Fail("该手机号未注册");
                checkSms(smsCodes, req);
            }
            JsonObject o = new JsonObject();
            o.addProperty("accessToken", s.newToken(m));
            o.addProperty("accountCode", m.get("accountCode").getAsString());
            o.addProperty("isShop", m.get("isShop").getAsInt());
            return o;
        });
        s.on("service.appLoginService.forgotPwd", req -> {
            JsonObject m = s.merchantByPhone(phone(req));
            if (m == null) throw new StubServer.Fail("该手机号未注册");
            String pwd = password(req);
            checkSms(smsCodes, req);
            m.addProperty("password", pwd);
            return null;
        });
        s.on("service.appRegisterService.register", req -> {
            String phone = phone(req);
            if (s.merchantByPhone(phone) != null) throw new StubServer.Fail("该手机号已注册");
            String name = req.need("username", "请输入会员名");
            String pwd = password(req);
            checkSms(smsCodes, req);
            JsonObject m = new JsonObject();
            m.addProperty("mobileNumber", phone);
            m.addProperty("password", pwd);
            m.addProperty("username", name);
            m.addProperty("invitees", req.get("invitees"));
            m.addProperty("accountCode", "A" + System.nanoTime());
            m.addProperty("isShop", 0);
            m.addProperty("isAudit", 0);
            s.list("merchants").add(m);
            return null;
        });
        s.on("service.appLoginService.setUserCid", req -> {
            req.login().addProperty("cid", req.need("cid", "cid 为空"));
            return null;
        });
        s.on("service.shopMyInfo.getShopMyInfo", req -> {
            JsonObject m = req.login(), o = m.deepCopy();
            o.remove("password");
            o.remove("application");
            if (m.has("application"))   // an approved application sets the shop's type and levels
                for (String k : new String[]{"shopType", "flowerLevel", "cakeLevel"})
                    if (m.getAsJsonObject("application").has(k)) o.add(k, m.getAsJsonObject("application").get(k));
            return o;
        });
    }

    private static String phone(StubServer.Req req) {
        String phone = req.need("mobileNumber", "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw new StubServer.Fail("手机号格式不正确");
        return phone;
    }

    private static String password(StubServer.Req req) {
        String pwd = req.need("password", "请输入密码");
        if (pwd.length() < 6) throw new StubServer.Fail("密码至少6位");
        return pwd;
    }

    private static void checkSms(Map<String, String> smsCodes, StubServer.Req req) {
        String typed = req.need("smsCode", "请输入短信验证码");
        synchronized (smsCodes) {
            if (!typed.equals(smsCodes.get(req.get("mobileNumber")))) throw new StubServer.Fail("短信验证码错误");
            smsCodes.remove(req.get("mobileNumber"));
        }
    }

    private static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(RANDOM.nextInt(10));
        return b.toString();
    }

    /** The captcha as a PNG: each digit in seven-segment bars. */
    private static byte[] draw(String code) {
        BufferedImage img = new BufferedImage(24 * code.length() + 8, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(new Color(0x33, 0x33, 0x99));
        int[][] bars = {{2, 0, 12, 3}, {13, 2, 3, 14}, {13, 18, 3, 14}, {2, 31, 12, 3}, {0, 18, 3, 14}, {0, 2, 3, 14}, {2, 16, 12, 3}};
        for (int i = 0; i < code.length(); i++) {
            int seg = SEGMENTS[code.charAt(i) - '0'], x = 6 + 24 * i;
            for (int b = 0; b < 7; b++)
                if ((seg >> b & 1) == 1) g.fillRect(x + bars[b][0], 3 + bars[b][1], bars[b][2], bars[b][3]);
        }
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
