// Part of the server stand-in: the home page's banners, articles and feature grid, the app version, the article
// lists and categories, the full tool list, the shop's own details and the merchant's order, finance and system messages.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class HomeServices {
    private HomeServices() { }

    static void register(StubServer s) {
        s.on("service.app.rotationPictureService.getRotationPictureList", req -> {
            JsonObject o = new JsonObject();
            o.add("articleList", articles(s, a -> "48".equals(str(a, "articleCategoryCode"))));
            o.add("pictureList", banners(s, 0));
            o.add("advertisingFigure", banners(s, 1));
            return o;
        });
        // Only enabled modules shown on the home page, in their sort order.
        s.on("service.AppCustomModule.selectHomeModule", req -> {
            JsonArray out = new JsonArray();
            s.list("homeModules").forEach(e -> {
                JsonObject m = e.getAsJsonObject();
                if ("1".equals(m.get("state").getAsString()) && "1".equals(m.get("moduleDisplayToHomepage").getAsString()))
                    out.add(m);
            });
            java.util.List<JsonElement> sorted = out.asList();
            sorted.sort(java.util.Comparator.comparingInt(e -> e.getAsJsonObject().get("classificationSort").getAsInt()));
            return out;
        });
        // One page of a category's articles (articleCategoryCode) or of the articles whose title holds articleTitle.
        s.on("service.articleService.getArticle", req -> {
            String category = req.get("articleCategoryCode").trim(), title = req.get("articleTitle").trim();
            if (category.isEmpty() && title.isEmpty()) throw new StubServer.Fail("请选择文章分类或输入标题");
            JsonArray all = articles(s, a -> category.isEmpty() ? str(a, "articleTitle").contains(title)
                    : category.equals(str(a, "articleCategoryCode")));
            return page(all, req);
        });
        s.on("service.articleService.getCategoriesList", req -> s.list("articleCategories"));
        // Every enabled module under its category, both by sort; categories left empty are still sent.
        s.on("service.AppCustomModule.selectModule", req -> {
            JsonArray out = new JsonArray();
            java.util.List<JsonElement> cats = new java.util.ArrayList<>(s.list("moduleCategories").asList());
            cats.sort(java.util.Comparator.comparingInt(e -> e.getAsJsonObject().get("classificationSort").getAsInt()));
            for (JsonElement c : cats) {
                JsonObject cat = c.getAsJsonObject().deepCopy();
                java.util.List<JsonElement> children = new java.util.ArrayList<>();
                s.list("homeModules").forEach(e -> {
                    JsonObject m = e.getAsJsonObject();
                    if ("1".equals(str(m, "state")) && str(cat, "classificationCode").equals(str(m, "parentCode"))) children.add(m);
                });
                children.sort(java.util.Comparator.comparingInt(e -> e.getAsJsonObject().get("classificationSort").getAsInt()));
                JsonArray childList = new JsonArray();
                children.forEach(childList::add);
                cat.add("childList", childList);
                out.add(cat);
            }
            return out;
        });
        // The signed-in shop's own details, for the invitation text.
        s.on("service.shopMyInfo.getShopInfo", req -> {
            JsonObject m = req.login(), o = new JsonObject();
            if (m.get("isShop").getAsInt() != 1) throw new StubServer.Fail("当前尚未开通店铺身份");
            o.addProperty("shopName", str(m, "shopName").isEmpty() ? str(m, "username") : str(m, "shopName"));
            o.addProperty("username", str(m, "username"));
            o.addProperty("mobileNumber", str(m, "mobileNumber"));
            o.addProperty("qq", str(m, "qq"));
            o.addProperty("address", str(m, "address"));
            o.addProperty("sendAddress", str(m, "sendAddress"));
            return o;
        });
        // The signed-in merchant's messages of one kind (posted to these paths, no service key), newest first.
        s.on("api/message/message/findOrder", req -> messages(s, req, 1));
        s.on("api/message/message/findFinance", req -> messages(s, req, 2));
        s.on("api/message/message/findSystem", req -> messages(s, req, 3));
        // type 1: the app's own version check, type 2: the updater's; both answer the newest Android release.
        s.on("service.system.getVersion", req -> {
            req.need("type", "type 为空");
            return s.state.get("version");
        });
    }

    private static JsonObject messages(StubServer s, StubServer.Req req, int type) {
        String account = str(req.login(), "accountCode");
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        s.list("messages").forEach(e -> {
            JsonObject m = e.getAsJsonObject();
            if (account.equals(str(m, "accountCode")) && m.get("type").getAsInt() == type) found.add(m);
        });
        found.sort(java.util.Comparator.comparing((JsonObject m) -> str(m, "pushDate")).reversed());
        JsonArray all = new JsonArray();
        found.forEach(all::add);
        return page(all, req);
    }

    /** One page (form keys page and rows, from 1) of a list, with the page count. */
    private static JsonObject page(JsonArray all, StubServer.Req req) {
        int page = number(req, "page", 1), rows = number(req, "rows", 20);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * rows; i < Math.min(all.size(), page * rows); i++) list.add(all.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("pages", (all.size() + rows - 1) / rows);
        o.add("list", list);
        return o;
    }

    /** Articles that pass the filter, newest first. */
    private static JsonArray articles(StubServer s, java.util.function.Predicate<JsonObject> keep) {
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        s.list("articles").forEach(e -> {
            if (keep.test(e.getAsJsonObject())) found.add(e.getAsJsonObject());
        });
        found.sort(java.util.Comparator.comparing((JsonObject a) -> str(a, "createTime")).reversed());
        JsonArray out = new JsonArray();
        found.forEach(out::add);
        return out;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int number(StubServer.Req req, String key, int dflt) {
        try {
            return Math.max(1, Integer.parseInt(req.get(key).trim()));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** Banners of one place (0: the carousel, 1: the advert strip), by sort. */
    private static JsonArray banners(StubServer s, int place) {
        JsonArray out = new JsonArray();
        s.list("banners").forEach(e -> {
            if (e.getAsJsonObject().get("place").getAsInt() == place) out.add(e);
        });
        out.asList().sort(java.util.Comparator.comparingInt(e -> e.getAsJsonObject().get("sort").getAsInt()));
        return out;
    }
}
