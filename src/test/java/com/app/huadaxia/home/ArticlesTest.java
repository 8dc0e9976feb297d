/*
 * Tests the article screens (news, FAQ, categories, article lists and search) against the stub
 * server's articles list. The seeded articles are copied once per class and restored before each
 * test. addArticles appends numbered articles so paging can be checked: a page holds 20 rows, a
 * pull-up appends the next page, and nothing more comes after the last. Tapping a row must start
 * WebViewActivity with a URL ending in the article code and a type, which is 1 for news and 2 for
 * FAQ, category-list and search rows.
 */
package com.app.huadaxia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.huadaxia.R;
import com.app.huadaxia.Screens;
import com.app.huadaxia.app.AppConstant;
import com.app.huadaxia.mvp.ui.activity.home.ArticleListActivity;
import com.app.huadaxia.mvp.ui.activity.home.ArticleSearchActivity;
import com.app.huadaxia.mvp.ui.activity.home.ArticleSortActivity;
import com.app.huadaxia.mvp.ui.activity.home.FaqActivity;
import com.app.huadaxia.mvp.ui.activity.home.MoreNewsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** News, FAQ, the article categories and lists, the article search: lists page, a row opens its article. */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {
    private static StubServer server;
    private static JsonArray seeded;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.startServer();
        // A deep copy, so later edits to the server's list cannot change the saved seed.
        seeded = server.list("articles").deepCopy();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void seedArticles() {
        // The list is emptied and refilled in place rather than replaced, which keeps the same
        // array the server holds.
        JsonArray all = server.list("articles");
        while (all.size() > 0) all.remove(0);
        all.addAll(seeded.deepCopy());
    }

    /** Adds n articles to a category, numbered so that "第1篇" is the newest. */
    private static void addArticles(String category, int n) {
        for (int i = 1; i <= n; i++) {
            JsonObject a = new JsonObject();
            a.addProperty("articleTitle", "第" + i + "篇");
            a.addProperty("articleCode", "X" + category + "-" + i);
            a.addProperty("articleCategoryCode", category);
            // Higher numbers get earlier times: i = 1 gives 23:58:00, i = 25 gives 23:34:00 and i
            // = 60 gives 22:59:00, so 第1篇 is the newest and 第25篇 the oldest.
            a.addProperty("createTime", String.format("2026-01-01 %02d:%02d:00", 23 - i / 60, 59 - i % 60));
            a.addProperty("readNum", i);
            server.list("articles").add(a);
        }
    }

    private static String openedUrl() {
        Intent web = Ui.started();
        // The regex drops everything up to the last dot, leaving the simple class name.
        assertEquals("WebViewActivity", web.getComponent().getClassName().replaceAll(".*\\.", ""));
        return web.getStringExtra(AppConstant.URL);
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString();
    }

    @Test
    public void newsPagesAndSwitchesCategory() throws Exception {
        addArticles("13", 25);
        MoreNewsActivity news = Robolectric.buildActivity(MoreNewsActivity.class).setup().get();
        Screens.run(800);
        assertEquals("新闻公告", title(news));
        RecyclerView list = news.findViewById(R.id.mRecyclerView);
        assertEquals(3, Ui.rows(list));
        String shown = Screens.text(list);
        assertTrue("newest first", shown.indexOf("花店接单须知") < shown.indexOf("花大侠新版本上线公告"));
        Ui.tap(list, "鲜花保鲜小技巧");
        assertTrue(openedUrl().endsWith("?articleCode=ART002&type=1"));

        news.findViewById(R.id.vTitle).performClick();
        Screens.run(300);
        Ui.tapInDialog("花艺学院");
        assertEquals("花艺学院", title(news));
        // Category 13 now holds 26 articles, the 25 added and one seeded, so a page of 20 leaves 6
        // for the second page.
        assertEquals("one page of 20", 20, Ui.rows(list));
        View refresh = news.findViewById(R.id.mSmartRefreshLayout);
        Ui.pullUp(news, refresh, list);
        assertEquals("the second page is added", 26, Ui.rows(list));
        Ui.pullUp(news, refresh, list);
        // A pull-up past the last page leaves the count at 26.
        assertEquals("nothing after the last page", 26, Ui.rows(list));
    }

    @Test
    public void faqListsItsCategoriesAndOpensAnAnswer() throws Exception {
        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class).setup().get();
        Screens.run(800);
        assertEquals("会员类", title(faq));
        RecyclerView list = faq.findViewById(R.id.mRecyclerView);
        assertEquals(2, Ui.rows(list));
        Ui.tap(list, "如何开通店铺身份");
        // FAQ answers open with type=2, while news opened with type=1.
        assertTrue(openedUrl().endsWith("?articleCode=ART007&type=2"));
        faq.findViewById(R.id.vTitle).performClick();
        Screens.run(300);
        Ui.tapInDialog("投诉类");
        assertEquals("投诉类", title(faq));
        assertEquals(1, Ui.rows(list));
        assertTrue(Screens.text(list).contains("如何发起投诉"));
    }

    @Test
    public void categoriesOpenAnArticleListThatPages() throws Exception {
        addArticles("22", 25);
        ArticleSortActivity sort = Robolectric.buildActivity(ArticleSortActivity.class).setup().get();
        Screens.run(800);
        String shown = Screens.text(sort.findViewById(R.id.rvList));
        assertTrue(shown, shown.contains("新闻资讯") && shown.contains("常见问题") && shown.contains("行业动态"));
        Ui.tap(sort.findViewById(R.id.rvList), "财务类");
        Intent open = Ui.started();
        // The category's code goes in the articleCode extra and its name in str.
        assertEquals("22", open.getStringExtra("articleCode"));
        assertEquals("财务类", open.getStringExtra("str"));

        Activity articles = Robolectric.buildActivity(ArticleListActivity.class, open).setup().get();
        Screens.run(800);
        RecyclerView list = articles.findViewById(R.id.mRecyclerView);
        assertEquals(20, Ui.rows(list));
        Ui.pullUp(articles, articles.findViewById(R.id.mSmartRefreshLayout), list);
        assertEquals("page 2 follows page 1, no row twice", 26, Ui.rows(list));
        // Position 25 is the 26th and last row, the oldest article 第25篇; scrolling to it makes its
        // row present before the tap.
        list.scrollToPosition(25);
        Screens.run(100);
        Ui.tap(list, "第25篇");
        assertTrue(openedUrl().endsWith("?articleCode=X22-25&type=2"));

        sort.findViewById(R.id.toolbar_right_img).performClick();
        Screens.run(300);
        assertEquals("ArticleSearchActivity", Ui.startedName());
    }

    @Test
    public void searchFindsTitlesAndRefusesAnEmptyKey() throws Exception {
        ArticleSearchActivity search = Robolectric.buildActivity(ArticleSearchActivity.class).setup().get();
        View go = search.findViewById(R.id.tvSearch);
        go.performClick();
        Screens.run(300);
        // An empty key is refused with a toast.
        assertEquals("请输入文章标题", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.etSearchKey)).setText("如何");
        Screens.run(1100);
        go.performClick();
        Screens.run(800);
        RecyclerView list = search.findViewById(R.id.mRecyclerView);
        String shown = Screens.text(list);
        assertEquals(shown, 4, Ui.rows(list));
        assertTrue(shown.contains("接单后如何上传配送图片") && shown.contains("如何发起投诉"));
        // With results the no-data view stays hidden; with no results it shows.
        assertEquals(View.GONE, search.findViewById(R.id.v_no_data).getVisibility());
        Ui.tap(list, "如何修改登录手机号");
        assertTrue(openedUrl().endsWith("?articleCode=ART008&type=2"));

        ((EditText) search.findViewById(R.id.etSearchKey)).setText("没有这篇");
        Screens.run(1100);
        go.performClick();
        Screens.run(800);
        assertEquals(0, Ui.rows(list));
        assertEquals(View.VISIBLE, search.findViewById(R.id.v_no_data).getVisibility());

        addArticles("13", 25);
        ((EditText) search.findViewById(R.id.etSearchKey)).setText("篇");
        Screens.run(1100);
        go.performClick();
        Screens.run(800);
        assertEquals(20, Ui.rows(list));
        ((EditText) search.findViewById(R.id.etSearchKey)).setText("如何");
        Ui.pullUp(search, search.findViewById(R.id.mSmartRefreshLayout), list);
        // The expected 25 is 20 plus 5 more of the 25 titles containing 篇; the 如何 search matched
        // only 4 titles, so the loaded page used the searched key rather than the field's current
        // text.
        assertEquals("the next page is the searched key's", 25, Ui.rows(list));
    }
}
