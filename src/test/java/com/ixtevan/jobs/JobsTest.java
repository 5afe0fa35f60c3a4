/*
 * Checks the recruiting screens against canned JSON answers registered on the shared test server
 * by host and path. The tests cover offers narrowed by city and degree, keyword search with its
 * stored history, personal job pages opened from the Me tab and from links, and discovery screens
 * started directly with the extras their host screens would pass. Each test confirms the request a
 * screen sent through the server's log (sent, called, body). It confirms which page opened by
 * reading the last started intent through web().
 */
package com.ixtevan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixtevan.im.activity.company.WorkLineWebActivity;
import com.ixtevan.im.activity.company.constant.WebUrl;
import com.ixtevan.shop.ScreenCase;
import com.ixtevan.tt.retrofit.model.zenbenix.DiscoverBean;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.discover.ArticleActivity;
import com.ixtevan.zenbenix.view.activity.discover.ArticleDetitleActivity;
import com.ixtevan.zenbenix.view.activity.discover.FlashActivity;
import com.ixtevan.zenbenix.view.activity.login.LoginNewActivity;
import com.ixtevan.zenbenix.view.activity.main.MainActivity;
import com.ixtevan.zenbenix.view.activity.person.DiscoverTypeActivity;
import com.ixtevan.zenbenix.view.activity.zone.DynamicMainActivity;
import com.ixtevan.zenbenix.view.activity.zone.FeedsActivity;
import com.ixtevan.zenbenix.view.activity.zone.ZoneFirstActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * J40-J42: recruiting (Main[Jobs], search, my job-hunting pages). J43-J45 are UNREACHED (no built screen hosts
 * DiscoverNewFragment/DiscoverFragment): their entry screens are opened as those fragments would open them.
 */
public class JobsTest extends ScreenCase {
    /**
     * Host under which every answer in offers() is registered.
     */
    static final String JOBS = "jobs.service.example";

    /**
     * Runs before each test, so every test starts with one offer, one province holding one city,
     * one degree option and one hot search tag.
     */
    @Before
    public void offers() {
        server.answer(JOBS, "/api/offers", "{\"error_code\":0,\"total\":1,\"offers\":[{\"uuid\":\"o-1\",\"name\":\"安卓工程师\",\"award\":500,"
                + "\"needs\":3,\"location\":{\"pid\":1,\"location_id\":11,\"parent_name\":\"广东\",\"location_name\":\"深圳\"}}]}");
        server.answer(JOBS, "/api/citys", "{\"error_code\":0,\"citys\":[{\"id\":1,\"name\":\"广东\",\"children\":[{\"id\":11,\"name\":\"深圳\"}]}]}");
        server.answer(JOBS, "/api/params", "{\"error_code\":0,\"params\":{\"education_requirements\":[{\"id\":3,\"name\":\"本科\"}]}}");
        server.answer(JOBS, "/api/hot-offer-tag", "{\"error_code\":0,\"hot_search\":[\"Java\"]}");
    }

    @Test
    public void offersAreFilteredByCityAndOpened() {
        Activity main = home();
        shows(main, "安卓工程师");
        // The answer carries an award of 500, but the screen is expected to show 1500, so the
        // displayed price is not the raw field.
        assertEquals("1500", text(main, R.id.tv_award_price));
        assertTrue(sent("award=1"));
        // The area and option headers are compound views, so the click goes to their inner title
        // view; the local tap also idles the looper afterwards.
        tap(main.findViewById(R.id.tv_area).findViewById(R.id.tv_title));
        Activity city = next();
        shows(city, "广东");
        row(city, "广东");
        shows(city, "深圳");
        row(city, "深圳");
        back(main, city);
        // City id 11 is the only child entry in the city answer; the list reloads with it only
        // after control returns to the main screen, so the test waits.
        waitFor(() -> sent("location=11"));
        tap(main.findViewById(R.id.tv_option).findViewById(R.id.tv_title));
        Activity filter = next();
        shows(filter, "本科");
        tap(find(filter, "本科"));
        click(filter, R.id.confrim_tv);
        back(main, filter);
        // Degree 3 is the id of the only education option registered in offers().
        waitFor(() -> sent("degree=3"));
        // After a single degree is chosen, the filter header reports one active filter.
        assertNotNull(find(main, "筛选·1"));
        near(main, "安卓工程师", R.id.rl_main_view);
        // The offer's uuid o-1 fills the detail-page format, and web() also asserts that a web
        // activity was the one started.
        assertEquals(String.format(WebUrl.zhiweixiangqin, "o-1"), web());
    }

    @Test
    public void offersAreSearchedAndHistoryKept() {
        // History lives in shared preferences that outlive a single test, so it is cleared first;
        // otherwise the history row could already be visible.
        SharedPreferencesUtil.instance().clearJobSearchHistory();
        Activity main = home();
        click(main, R.id.titlebar_ll);
        Activity search = next();
        shows(search, "Java");
        assertEquals(View.GONE, search.findViewById(R.id.his_rl).getVisibility());
        TextView input = search.findViewById(R.id.input_et);
        // Searching with an empty box sends no request and only shows a toast.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("未输入搜索关键字", toast());
        type(search, R.id.input_et, "Kotlin");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> sent("keyword=Kotlin"));
        shows(search, "安卓工程师");
        // Clearing the box brings the history panel back, now holding the keyword just searched.
        type(search, R.id.input_et, "");
        assertEquals(View.VISIBLE, search.findViewById(R.id.his_rl).getVisibility());
        tap(find(search, "Java"));
        waitFor(() -> sent("keyword=Java"));
        assertTrue(SharedPreferencesUtil.instance().getJobSearchHistory().contains("Kotlin"));
        // The delete icon is expected to empty the stored history to an empty string.
        click(search, R.id.del_iv);
        assertEquals("", SharedPreferencesUtil.instance().getJobSearchHistory());
    }

    @Test
    public void jobHuntingPagesOpenFromMeAndFromLinks() {
        Activity main = home();
        click(main, R.id.activity_main_bottom_my);
        tap(main, "在线简历");
        assertEquals(WebUrl.myjianli_preview, web());
        click(main, R.id.my_bottom_mytoudi);
        assertEquals(WebUrl.mytoudi, web());
        click(main, R.id.my_bottom_liezhiwei);
        assertEquals(WebUrl.my_liezhiwei, web());
        link("/resume?resumeUid=r9");
        assertEquals(String.format(WebUrl.myjianli, "r9"), web());
        link("/delivery/mine");
        assertEquals(WebUrl.mytoudi, web());
        // With the stored token cleared, the next link is expected to lead to the login screen
        // instead of a web page.
        com.ixtevan.tt.retrofit.net.api.im.api.IMToken.init().clearCwssoToken(SharedPreferencesUtil.instance().sharedPreferences.edit()).commit();
        link("/huntjob/person");
        assertEquals(LoginNewActivity.class.getName(), nextName());
    }

    @Test
    public void articlesAndFlashNewsOpenAsDiscoverWouldOpenThem() {
        server.answer("community.example", "/api/article/lists", "{\"error_code\":0,\"data\":{\"lists\":[{\"uuid\":\"a1\",\"title\":\"自由职业者的一天\"}]}}");
        server.answer("community.example", "/api/flash-news/lists", "{\"error_code\":0,\"data\":{\"lists\":[{\"uuid\":\"f1\",\"title\":\"快讯一则\",\"create_at\":\"1700000000\"}]}}");
        // The uuid and cover extras are those a discovery screen would pass; the uuid goes out as
        // the cid query parameter.
        Activity articles = start(ArticleActivity.class, new Intent(app(), ArticleActivity.class).putExtra("uuid", "c1").putExtra("cover", ""));
        shows(articles, "自由职业者的一天");
        assertTrue(sent("cid=c1"));
        row(articles, "自由职业者的一天");
        // Robolectric records activity starts on the application's shadow instead of launching
        // them, so the detail intent is read from there.
        Intent detail = shadowOf((android.app.Application) app()).getNextStartedActivity();
        assertEquals(ArticleDetitleActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("a1", detail.getStringExtra("uuid"));
        shows(start(FlashActivity.class, new Intent(app(), FlashActivity.class)), "快讯一则");
    }

    /** A pull-to-refresh after two pages of flash news starts the list again: scrolling down adds page 2 once. */
    @Test
    @Config(qualifiers = "w400dp-h800dp")   // a phone's height, so that one page of news scrolls
    public void refreshedFlashNewsTakePageTwoOnce() {
        // page.apply(from) builds a ten-item answer whose uuids and titles run from from to
        // from+9; page 1 gives f1 to f10, and page 11 gives f11 to f20.
        java.util.function.IntFunction<String> page = from -> "{\"error_code\":0,\"data\":{\"lists\":[" + java.util.stream.IntStream.range(from, from + 10)
                .mapToObj(i -> "{\"uuid\":\"f" + i + "\",\"title\":\"快讯" + i + "\",\"create_at\":\"1700000000\"}").collect(java.util.stream.Collectors.joining(",")) + "]}}";
        server.answer("community.example", "/api/flash-news/lists", page.apply(1));
        FlashActivity flash = start(FlashActivity.class, new Intent(app(), FlashActivity.class));
        shows(flash, "快讯1");
        RecyclerView list = flash.findViewById(R.id.recycler_view);
        // The answer is swapped before scrolling so that the load-more request fired at the bottom
        // of the list receives the second page, bringing the count to 20.
        server.answer("community.example", "/api/flash-news/lists", page.apply(11));
        list.scrollBy(0, 10000);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        // Set back to the first page so that the refresh reloads items 1 to 10.
        server.answer("community.example", "/api/flash-news/lists", page.apply(1));
        SwipeRefreshLayout pull = flash.findViewById(R.id.swipe_refresh_layout);
        // Turning the spinner on lets the test detect the end of the refresh when the screen turns
        // it off.
        pull.setRefreshing(true);
        flash.onRefresh();   // what the pull-down gesture calls
        waitFor(() -> !pull.isRefreshing());
        // The count right after the refresh is the baseline; the second page must grow it by
        // exactly ten.
        int before = list.getAdapter().getItemCount();
        server.answer("community.example", "/api/flash-news/lists", page.apply(11));
        // Scrolling up and then down reaches the end of the list again; the final count of 20
        // shows that page two was added once and not twice.
        list.scrollBy(0, -10000);
        list.scrollBy(0, 10000);
        waitFor(() -> list.getAdapter().getItemCount() > before);
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void circlesAreFollowedThenOpenedAsDiscoverWouldOpenThem() {
        server.answer("quan.sample-corp.example", "/api/finder/zone/hot", "{\"error_code\":0,\"data\":[{\"id\":7,\"name\":\"设计圈\",\"is_followed\":0}]}");
        Activity zones = start(ZoneFirstActivity.class, new Intent(app(), ZoneFirstActivity.class));
        shows(zones, "设计圈");
        click(zones, R.id.zone_first_openText);
        // The first open click, made before any circle is followed, must not post the zone-use
        // request.
        assertTrue(!sent("POST quan.sample-corp.example/api/finder/zone/use"));
        near(zones, "设计圈", R.id.adapter_zone_item_followText);
        shows(zones, "已关注");
        click(zones, R.id.zone_first_openText);
        assertEquals(DynamicMainActivity.class.getName(), opened(DynamicMainActivity.class).getClass().getName());
    }

    @Test
    public void responsesToMeAreListed() {
        server.answer("quan.sample-corp.example", "/api/finder/feed", "{\"error_code\":0,\"feeds\":[{\"id\":1,\"ftype\":2,\"comment\":\"很实在\"}]}");
        Activity feeds = start(FeedsActivity.class, new Intent(app(), FeedsActivity.class));
        shows(feeds, "很实在");
    }

    @Test
    public void talentMarketCategoryOpensAsDiscoverWouldOpenIt() {
        server.answer("www.jobplatform.example", "/api/v2/freelancers/search", "{\"error_code\":0,\"users\":[{\"id\":\"u1\",\"name\":\"李设计\",\"overview\":\"十年经验\"}]}");
        DiscoverBean.NavsBean nav = new com.google.gson.Gson().fromJson("{\"name\":\"设计\",\"scopes\":[{\"id\":4,\"name\":\"平面设计\"}]}", DiscoverBean.NavsBean.class);
        // The bean is posted as sticky before the screen starts, so the screen can still receive
        // it from the bus when it is created.
        RxBus.getDefault().postSticky(nav);
        Activity type = start(DiscoverTypeActivity.class, new Intent(app(), DiscoverTypeActivity.class));
        assertEquals("设计", text(type, R.id.tv_name));
        shows(type, "李设计");
        // Scope 4 is the only scope in the posted nav bean.
        assertTrue(sent("scope=4"));
    }

    /**
     * Opens the main screen through its static opener and returns the activity that started.
     */
    private static Activity home() {
        MainActivity.open(app());
        return next();
    }

    /**
     * Idles after the click so that work posted by the click handler runs before the test reads
     * the screen.
     */
    private static void tap(View v) {
        v.performClick();
        idle();
    }

    /**
     * Starts MainActivity with a VIEW intent for the given path, as a tapped link would, so the
     * main screen's own link handling chooses the page to open.
     */
    private static void link(String path) {
        start(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.workhub.example" + path)).setClass(app(), MainActivity.class));
    }

    /** The address of the web page the app opened last. */
    private static String web() {
        // getNextStartedActivity consumes the recorded start, so each call reads the next start; a
        // second call for the same page would see a later start or none.
        Intent i = shadowOf((android.app.Application) app()).getNextStartedActivity();
        assertEquals(WorkLineWebActivity.class.getName(), i.getComponent().getClassName());
        return i.getStringExtra("url");
    }
}
