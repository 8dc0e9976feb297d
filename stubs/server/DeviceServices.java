// Part of the server stand-in: the merchant's cloud printers (add, list, set as default, delete) and the cloud printing
// switches, kept in the "printers" and "printerConfigs" lists (OrderServices reads "printers" to print an order).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class DeviceServices {
    private DeviceServices() { }

    static void register(StubServer s) {
        // A printer's SN code is added once, by one account; the account's first printer is its default.
        s.on("service.cloudPrintingService.addPrinter", req -> {
            String me = account(req.login());
            String name = req.need("printerName", "请输入打印机名称");
            String code = req.need("printerCode", "请输入打印机SN码");
            synchronized (s.state) {
                for (JsonElement e : list(s, "printers"))
                    if (code.equals(str(e.getAsJsonObject(), "printerCode"))) throw new StubServer.Fail("该打印机已被添加");
                JsonObject p = new JsonObject();
                p.addProperty("accountCode", me);
                p.addProperty("printerName", name);
                p.addProperty("printerCode", code);
                p.addProperty("defaultPrinter", mine(s, me).size() == 0 ? "1" : "0");
                p.addProperty("autoPrinter", "0");
                list(s, "printers").add(p);
            }
            return null;
        });
        s.on("service.cloudPrintingService.queryUserPrinter", req -> mine(s, account(req.login())));
        // No config yet answers no data.
        s.on("service.cloudPrintingService.queryUserPrinterConfig", req -> config(s, account(req.login())));
        s.on("service.cloudPrintingService.updateUserPrinterConfig", req -> {
            String me = account(req.login());
            String cloud = flag(req, "cloudSwitch"), auto = flag(req, "autoSwitch");
            synchronized (s.state) {
                JsonObject c = config(s, me);
                if (c == null) {
                    c = new JsonObject();
                    c.addProperty("accountCode", me);
                    list(s, "printerConfigs").add(c);
                }
                c.addProperty("cloudSwitch", cloud);
                c.addProperty("autoSwitch", auto);
            }
            return null;
        });
        s.on("service.cloudPrintingService.deleteUserPrinter", req -> {
            String me = account(req.login());
            synchronized (s.state) {
                JsonObject p = own(s, me, req.need("printerCode", "打印机编号为空"));
                list(s, "printers").remove(p);
            }
            return null;
        });
        // Renames the printer; defaultPrinter "1" makes it the account's only default.
        s.on("service.cloudPrintingService.updateUserPrinter", req -> {
            String me = account(req.login());
            String dflt = flag(req, "defaultPrinter");
            synchronized (s.state) {
                JsonObject p = own(s, me, req.need("printerCode", "打印机编号为空"));
                if (!req.get("printerName").trim().isEmpty()) p.addProperty("printerName", req.get("printerName").trim());
                if (dflt.equals("1")) for (JsonElement e : mine(s, me)) e.getAsJsonObject().addProperty("defaultPrinter", "0");
                p.addProperty("defaultPrinter", dflt);
            }
            return null;
        });
    }

    private static String flag(StubServer.Req req, String key) {
        String v = req.need(key, key + " 为空");
        if (!v.equals("0") && !v.equals("1")) throw new StubServer.Fail(key + " 只能是 0 或 1");
        return v;
    }

    private static JsonArray list(StubServer s, String name) {
        if (!s.state.has(name)) s.state.add(name, new JsonArray());
        return s.list(name);
    }

    private static JsonArray mine(StubServer s, String account) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(s, "printers"))
            if (account.equals(str(e.getAsJsonObject(), "accountCode"))) out.add(e);
        return out;
    }

    private static JsonObject own(StubServer s, String account, String code) {
        for (JsonElement e : mine(s, account))
            if (code.equals(str(e.getAsJsonObject(), "printerCode"))) return e.getAsJsonObject();
        throw new StubServer.Fail("打印机不存在");
    }

    private static JsonObject config(StubServer s, String account) {
        for (JsonElement e : list(s, "printerConfigs"))
            if (account.equals(str(e.getAsJsonObject(), "accountCode"))) return e.getAsJsonObject();
        return null;
    }

    private static String account(JsonObject m) { return m.get("accountCode").getAsString(); }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
