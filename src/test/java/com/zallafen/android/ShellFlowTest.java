/*
 * Runs the app shell's screens under Robolectric against the local backend: start, the home feed
 * and its modules, the course tab, promotions and discount sections, registration, and choosing
 * the project. Every test starts the backend. The After hook closes screens through ShellJobsTest,
 * whose open, type, logIn and nextFromApp helpers these tests also use. Screens are reached as a
 * user would reach them, by clicking views or text found in the view tree and then opening the
 * intent that was started. Tests that swap a backend route put the fixture route back in a finally
 * block, so later tests see the served data.
 */
package com.zallafen.android;

import static com.zallafen.android.ShellJobsTest.nextFromApp;
import static com.zallafen.android.ShellJobsTest.open;
import static com.zallafen.android.ShellJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quavonex.common.app.App;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.SPUtils;
import com.quavonex.purchase.ui.settlement.CourseSettlementNewActivity;
import com.youth.banner.Banner;
import com.zallafen.android.ui.ActivityJumpUtil;
import com.zallafen.android.ui.home.activity.discount.DiscountSectionActivity;
import com.zallafen.android.ui.home.activity.discount.DiscountSectionSettlementActivity;
import com.zallafen.android.ui.login.LoginActivityC;
import com.zallafen.android.ui.person.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.CourseRoutes;
import backend.State;
import testsupport.Ui;

/** Start, register, project choice, home feed, courses, promotions: from the screens the app opens. */
@RunWith(RobolectricTestRunner.class)
public class ShellFlowTest {

    @Before
    public void startBackend() {
        Backend.start();
    }

    /**
     * A fresh ShellJobsTest closes what the test left open, so screens do not carry over into the
     * next test.
     */
    @After
    public void closeScreens() {
        new ShellJobsTest().closeScreens();
    }

    /**
     * Opens MainActivity and settles longer than other screens do, so config, ad, feed and version
     * check have all come back.
     */
    static Activity main() throws Exception {
        Activity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Ui.settle(2500);
        return main;
    }

    /**
     * Joins the visible text of each dialog still showing. Dismissed ones are left out, so a test
     * sees only what is on screen now.
     */
    static String shownDialogs() {
        StringBuilder text = new StringBuilder();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                text.append(Ui.visibleText(dialog.getWindow().getDecorView()));
            }
        }
        return text.toString();
    }

    /** Clicks the clickable view around the shown text (a tab title, a row). */
    static void clickText(View root, String text) {
        // Looks for the first TextView with exactly this text, then climbs its parents to the
        // nearest one that has a click listener.
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        Ui.settle(1500);
    }

    /**
     * Depth-first search in child order. contentEquals compares characters, so styled text still
     * matches. Returns null when nothing under the view matches.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Course names are read from the same fixture the backend serves, so assertions never
     * hard-code them.
     */
    static String courseName(String file) {
        return Backend.load("course/" + file + ".json").getAsJsonObject().getAsJsonObject("introduction").get("name").getAsString();
    }

    /**
     * Main screen: the five bottom tabs, config and OSS prefix stored on App, the fragment tagged
     * ad, no update dialog, and a confirm dialog on back that finishes the screen.
     */
    @Test
    public void startLoadsConfigShowsTabsAdAndAsksBeforeExit() throws Exception {
        Activity main = main();
        String text = Ui.visibleText(main.getWindow().getDecorView());
        for (int tab : new int[]{R.string.nav_main_page, R.string.nav_select_course, R.string.nav_ai,
                R.string.nav_question_bank, R.string.nav_person}) {
            assertTrue(text, text.contains(main.getString(tab)));
        }
        JsonObject config = Backend.load("app-config.json").getAsJsonObject();
        assertEquals(config.get("defaultAvatar").getAsString(), App.getInstance().getAppConfigBean().getDefaultAvatar());
        assertEquals(Backend.load("oss-prefix.json").getAsString(), App.getInstance().getPrefix());
        assertNotNull(((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("ad"));
        // The served version is not newer than the app: no update is offered.
        assertFalse(shownDialogs().contains("发现新版本"));

        main.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出APP?", shadowOf(exit).getMessage().toString());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.settle(100);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aNewerVersionIsOffered() throws Exception {
        // One above the installed version code. For example, 10 installed gives a served 11 named
        // v11, and the dialog reads 发现新版本 v11.
        int newer = AppUtils.getAppVersionCode() + 1;
        Backend.route("GET", "/mobileApp/mine/versionUpdating", req -> {
            JsonObject info = Backend.load("version-update.json").getAsJsonObject();
            info.addProperty("versionCode", newer);
            info.addProperty("versionName", "v" + newer);
            return Backend.ok(info);
        });
        try {
            main();
            assertTrue(shownDialogs(), shownDialogs().contains("发现新版本 v" + newer));
        } finally {
            // Puts back the fixture route even when the assertion fails.
            Backend.route("GET", "/mobileApp/mine/versionUpdating", req -> Backend.ok(Backend.load("version-update.json")));
        }
    }

    @Test
    public void homeTabShowsTheFeedAndOpensTheLiveList() throws Exception {
        Activity main = main();
        String text = Ui.visibleText(main.getWindow().getDecorView());
        for (String shown : new String[]{"全部课程", "我的课程", "名师团队", "王老师", "直播课程", "考试资讯", "2027年报名时间公布"}) {
            assertTrue(text, text.contains(shown));
        }
        assertEquals(View.VISIBLE, main.findViewById(R.id.banner).getVisibility());

        // The study plan's all button opens the live course list.
        main.findViewById(R.id.item_home_study_plan_all).performClick();
        Activity live = open(shadowOf(main).getNextStartedActivity());
        String list = Ui.visibleText(live.getWindow().getDecorView());
        assertTrue(list, list.contains("直播课程") && list.contains("行政职业能力测验直播"));
    }

    @Test
    public void homeWithoutModulesStillShowsTheFeed() throws Exception {
        // Home data with an empty kingKongDistrict array, so there are no modules; the rest of the
        // feed must still render.
        Backend.route("GET", "/mobileApp/home/getNewIndex", req -> {
            JsonObject home = Backend.load("shell/home.json").getAsJsonObject();
            home.add("kingKongDistrict", new JsonArray());
            return Backend.ok(home);
        });
        try {
            String text = Ui.visibleText(main().getWindow().getDecorView());
            assertTrue(text, text.contains("直播课程") && text.contains("2027年报名时间公布"));
        } finally {
            Backend.route("GET", "/mobileApp/home/getNewIndex", req -> Backend.ok(Backend.load("shell/home.json")));
        }
    }

    /** The teachers paged by current/size, as the stand-in pages them. */
    private static Backend.Handler teacherPages(JsonArray teachers) {
        // Serves indices from (current-1)*size up to min(total, current*size). With 25 teachers
        // and size 10, page 3 gives indices 20 to 24 (five items), and page 4 starts at 30, past
        // the end, so it is empty.
        return req -> {
            // A request without current or size gets page 1 at 10 a page.
            int current = req.intParam("current", 1);
            int size = req.intParam("size", 10);
            JsonArray page = new JsonArray();
            for (int i = (current - 1) * size; i < Math.min(teachers.size(), current * size); i++) {
                page.add(teachers.get(i));
            }
            return Backend.ok(page);
        };
    }

    @Test
    public void teacherListLoadsItsNextPage() throws Exception {
        JsonArray served = Backend.load("shell/teachers.json").getAsJsonArray();
        JsonArray teachers = new JsonArray();
        // 25 copies of the first served teacher, with ids 100 to 124 and names 老师0 to 老师24, so
        // 老师24 appears only once the last page is in.
        for (int i = 0; i < 25; i++) {
            JsonObject teacher = served.get(0).getAsJsonObject().deepCopy();
            teacher.addProperty("id", 100 + i);
            teacher.addProperty("name", "老师" + i);
            teachers.add(teacher);
        }
        Backend.route("POST", "/mobileApp/home/getTeacherList", teacherPages(teachers));
        try {
            ActivityJumpUtil.jumpToTeacherList(RuntimeEnvironment.getApplication());
            Activity list = open(nextFromApp());
            RecyclerView recyclerView = list.findViewById(R.id.recyclerView);
            // Each scroll to the last row asks for one more page; three rounds cover 25 rows at
            // the handler's default size.
            for (int i = 0; i < 3; i++) {
                recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
                Ui.settle(1000);
            }
            String text = Ui.visibleText(list.getWindow().getDecorView());
            assertTrue(text, text.contains("老师24"));
        } finally {
            Backend.route("POST", "/mobileApp/home/getTeacherList", teacherPages(Backend.load("shell/teachers.json").getAsJsonArray()));
        }
    }

    @Test
    public void allCoursesModuleListsItsCourses() throws Exception {
        Activity main = main();
        RecyclerView modules = main.findViewById(R.id.moduleRecyclerView);
        // The first module row is the all-courses one; its list must name both fixture courses.
        modules.getChildAt(0).performClick();
        Activity all = open(shadowOf(main).getNextStartedActivity());
        String text = Ui.visibleText(all.getWindow().getDecorView());
        for (String file : new String[]{"course/course-101.json", "course/pack-201.json"}) {
            String name = Backend.load(file).getAsJsonObject().getAsJsonObject("introduction").get("name").getAsString();
            assertTrue(text, text.contains(name));
        }
    }

    @Test
    public void courseTabListsTheCoursesOfTheFirstProject() throws Exception {
        Activity main = main();
        // Switches to the course tab by its title text.
        clickText(main.findViewById(R.id.tabLayout), main.getString(R.string.nav_select_course));
        // Both have major 21, a major of the first project.
        String text = Ui.visibleText(main.findViewById(R.id.fragmentContainer));
        assertTrue(text, text.contains(courseName("course-101")) && text.contains(courseName("pack-201")));
    }

    @Test
    public void myCoursesAreWhatTheUserBought() throws Exception {
        // Logs a new user in and has the backend record pack 201 as bought; my courses must list
        // it and not course 101.
        String phone = Session.loginNewUser();
        CourseRoutes.bought(phone, 201);
        Activity main = main();
        clickText(main.findViewById(R.id.moduleRecyclerView), "我的课程");
        Activity mine = open(shadowOf(main).getNextStartedActivity());
        String text = Ui.visibleText(mine.getWindow().getDecorView());
        assertTrue(text, text.contains(courseName("pack-201")) && !text.contains(courseName("course-101")));
    }

    @Test
    public void groupCoursesShowTheirLowestGroupPrice() throws Exception {
        Activity main = main();
        clickText(main.findViewById(R.id.moduleRecyclerView), "拼团课程");
        Activity group = open(shadowOf(main).getNextStartedActivity());
        String text = Ui.visibleText(group.getWindow().getDecorView());
        // The purchase part's offer of course 101: groups of 2 at 199, of 3 at 179.
        assertTrue(text, text.contains(courseName("course-101")) && text.contains("￥179"));
    }

    @Test
    public void homeActivitySectionOpensTheActivityListAndACourse() throws Exception {
        Activity main = main();
        // The activity section's title opens the activity list, and its entry starts the course
        // screen with course_id 101.
        main.findViewById(R.id.title_layout).performClick();
        Activity list = open(shadowOf(main).getNextStartedActivity());
        String text = Ui.visibleText(list.getWindow().getDecorView());
        assertTrue(text, text.contains("行测精讲限时特惠"));
        clickText(list.getWindow().getDecorView(), "行测精讲限时特惠");
        assertEquals(101, shadowOf(list).getNextStartedActivity().getIntExtra("course_id", 0));
    }

    @Test
    public void activityBannerSellsPartOfABundleThroughTheCart() throws Exception {
        Session.loginNewUser();
        Activity main = main();
        // The first page of the activity banner opens a bundle detail of two courses.
        Banner<?, ?> banner = main.findViewById(R.id.activityBanner);
        ((ViewGroup) banner.getViewPager2().getChildAt(0)).getChildAt(0).performClick();
        Activity detail = open(shadowOf(main).getNextStartedActivity());
        assertTrue(Ui.visibleText(detail.getWindow().getDecorView()).contains("包含2个课程"));

        // The price row opens the purchase sheet tagged purchase. Clicking 申论精讲 there changes the
        // choice the price is computed from.
        detail.findViewById(R.id.priceLayout).performClick();
        Ui.settle(500);
        View sheet = ((DialogFragment) ((FragmentActivity) detail).getSupportFragmentManager()
                .findFragmentByTag("purchase")).requireView();
        clickText(sheet, "申论精讲");
        // Without the 199 course: the 299 one alone, not the bundle's 399.
        assertEquals("￥299", ((TextView) sheet.findViewById(R.id.tvPrice)).getText().toString());
        sheet.findViewById(R.id.btnConfirm).performClick();
        Ui.settle(1500);
        Intent settlement = shadowOf(detail).getNextStartedActivity();
        assertEquals(CourseSettlementNewActivity.class.getName(), settlement.getComponent().getClassName());
        // Exactly one course id goes to the settlement, as a JSON array in the ids extra.
        assertEquals(1, com.google.gson.JsonParser.parseString(settlement.getStringExtra("ids")).getAsJsonArray().size());
    }

    @Test
    public void discountSectionPricesTheChoiceAndOrdersIt() throws Exception {
        ShellJobsTest.logIn(open(new Intent(RuntimeEnvironment.getApplication(), LoginActivityC.class)), "test1234");
        Activity main = main();
        main.findViewById(R.id.ivDiscount).performClick();
        Ui.settle(500);
        Activity discount = open(shadowOf(main).getNextStartedActivity());
        ViewGroup universal = discount.findViewById(R.id.universalSection);
        // Picks the last and then the second-to-last course row of the universal section.
        universal.getChildAt(universal.getChildCount() - 1).performClick();
        Ui.settle(500);
        universal.getChildAt(universal.getChildCount() - 2).performClick();
        Ui.settle(1000);
        // 300 + 200 at the rule "2门9折".
        String text = Ui.visibleText(discount.getWindow().getDecorView());
        // 500 at 9折 gives 450, shown with 已选2项 for the count.
        assertTrue(text, text.contains("已选2项") && text.contains("450"));

        discount.findViewById(R.id.tvPurchase).performClick();
        Ui.settle(500);
        Activity settlement = open(shadowOf(discount).getNextStartedActivity());
        String bill = Ui.visibleText(settlement.getWindow().getDecorView());
        assertTrue(bill, bill.contains("￥450"));
        // The section's settlement hides the points row as the course settlement does.
        assertFalse(settlement.findViewById(R.id.pointsLayout).isShown());

        // School and QQ are typed before settling; the payment screen then shows the same 450.
        type(settlement, R.id.etSchool, "示范大学");
        type(settlement, R.id.etQQ, "123456");
        settlement.findViewById(R.id.btnSettlement).performClick();
        Ui.settle(1500);
        Activity payment = open(shadowOf(settlement).getNextStartedActivity());
        String pay = Ui.visibleText(payment.getWindow().getDecorView());
        assertTrue(pay, pay.contains("450"));
    }

    @Test
    public void discountSectionReloadedByALoginShowsEachCourseAndRuleOnce() throws Exception {
        // Opens the section while logged out and counts its course and rule rows. Logging in
        // reloads it, and the counts must not change, so no row is added twice.
        Activity discount = open(new Intent(RuntimeEnvironment.getApplication(), DiscountSectionActivity.class)
                .putExtra("discount_id", 1));
        ViewGroup universal = discount.findViewById(R.id.universalSection);
        ViewGroup rules = discount.findViewById(R.id.discountRule);
        int rows = universal.getChildCount();
        int ruleRows = rules.getChildCount();
        ShellJobsTest.logIn(ShellJobsTest.loginScreen(), "test1234");
        assertEquals(rows, universal.getChildCount());
        assertEquals(ruleRows, rules.getChildCount());
    }

    @Test
    public void discountSettlementKeepsTheTypedInfoWhenAnInviteCodeIsApplied() throws Exception {
        ShellJobsTest.logIn(open(new Intent(RuntimeEnvironment.getApplication(), LoginActivityC.class)), "test1234");
        // What the section's purchase sends for 英语通关 alone.
        Activity settlement = open(new Intent(RuntimeEnvironment.getApplication(), DiscountSectionSettlementActivity.class)
                .putExtra("params", "{\"discountsId\":1,\"generalIds\":[11],\"contactIds\":[]}").putExtra("buy_type", 10));
        Ui.settle(1500);
        // Another school than the one the account holds.
        type(settlement, R.id.etSchool, "师范学院");
        // Opens the invite code dialog tagged invite code and applies TEACH50; afterwards the
        // school typed above must still be in its field.
        settlement.findViewById(R.id.inputInviteCode).performClick();
        Ui.settle(300);
        View dialog = ((FragmentActivity) settlement).getSupportFragmentManager().findFragmentByTag("invite code").requireView();
        ((EditText) dialog.findViewById(R.id.etInput)).setText("TEACH50");
        dialog.findViewById(R.id.btnConfirm).performClick();
        Ui.settle(1500);
        assertEquals("师范学院", ((EditText) settlement.findViewById(R.id.etSchool)).getText().toString());
    }

    /** Registers the phone from the login screen and logs in from the success screen. */
    static Activity registerAndLogIn(String phone) throws Exception {
        // Screens of earlier test classes stay subscribed to the event bus: start with none.
        ((java.util.List<?>) ReflectionHelpers.getField(com.blankj.rxbus.RxBus.getDefault(), "subscriptions")).clear();
        // Account and password are typed, a code is requested, 246810 is entered and register is
        // pressed; the success screen's login button then logs in.
        Activity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivityC.class));
        login.findViewById(R.id.tvRegister).performClick();
        Activity register = open(shadowOf(login).getNextStartedActivity());
        type(register, R.id.etAccount, phone);
        type(register, R.id.etPassword, "pass1234");
        register.findViewById(R.id.btnGetCode).performClick();
        Ui.settle(1000);
        type(register, R.id.etVerifyCode, "246810");
        register.findViewById(R.id.btnRegister).performClick();
        Ui.settle(1500);
        Activity succeed = open(shadowOf(register).getNextStartedActivity());
        succeed.findViewById(R.id.btnLogin).performClick();
        Ui.settle(2000);
        return succeed;
    }

    @Test
    public void registeredUserLogsInFromTheSuccessScreen() throws Exception {
        // After registering: the user is logged in, the phone is stored under ID, the backend has
        // no request lines for the password's hash, and the success screen is finishing.
        Activity succeed = registerAndLogIn("13900139001");
        assertTrue(App.getInstance().isLogin());
        assertEquals("13900139001", SPUtils.getString("ID", ""));
        assertEquals(java.util.Collections.emptyList(), Backend.state().requestLines(State.hash("pass1234")));
        assertTrue(succeed.isFinishing());
        // The main screen alone: the project is chosen on Home.
        assertEquals(MainActivity.class.getName(), shadowOf(succeed).getNextStartedActivity().getComponent().getClassName());
        // Nothing else was started after MainActivity.
        assertNull(shadowOf(succeed).getNextStartedActivity());
    }

    /** Picks the project in the Home tab's pop-up. */
    private static void chooseOnHome(Activity main, String project) {
        // Switches to Home first, since the project selector sits there; its pop-up is the
        // application's latest PopupWindow.
        clickText(main.findViewById(R.id.tabLayout), main.getString(R.string.nav_main_page));
        main.findViewById(R.id.tvSelectProject).performClick();
        Ui.settle(500);
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), project);
    }

    /**
     * Shows the course tab and returns its text, so a test can check what the current project
     * lists.
     */
    private static String courseTab(Activity main) {
        clickText(main.findViewById(R.id.tabLayout), main.getString(R.string.nav_select_course));
        return Ui.visibleText(main.findViewById(R.id.fragmentContainer));
    }

    @Test
    public void newUserSwitchesTheProjectOnHomeAndTheCourseTabFollows() throws Exception {
        registerAndLogIn("13900139002");
        Activity main = main();
        // Choosing 事业单位 sets the selector's text; that project's id is kept for the later step.
        chooseOnHome(main, "事业单位");
        assertEquals("事业单位", ((TextView) main.findViewById(R.id.tvSelectProject)).getText().toString());
        int other = App.getInstance().getProjectCategoryId();
        // No course has a major of this project.
        assertFalse(courseTab(main).contains(courseName("course-101")));

        chooseOnHome(main, "公务员");
        assertEquals("公务员", App.getInstance().getProjectCategoryName());
        assertTrue(courseTab(main).contains(courseName("course-101")));

        // The exam information's project screen changes it back; Home's pop-up still takes 公务员.
        App.getInstance().setProjectCategoryId(other);
        App.getInstance().setProjectCategoryName("事业单位");
        // The event is posted as the other screen would post it; Home's pop-up must still switch
        // the project back to 公务员 afterwards.
        EventUtils.postEvent("event_update_home");
        Ui.settle(500);
        chooseOnHome(main, "公务员");
        assertEquals("公务员", App.getInstance().getProjectCategoryName());
    }
}
