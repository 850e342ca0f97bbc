/*
 * Robolectric tests for the personal-centre tab of IndexActivity. Each test gives the routes their
 * answers through the StandIn rule, opens the tab labelled "我的", and checks the header, the points
 * block, the tool grids, the screens its entries start and the version-update flow. The helpers
 * share the controller and activity fields, so show must run before nextStarted or the lifecycle
 * calls. signIn drives the real login screen, so the tab later reads a signed-in user. The grids
 * fill only after their answers arrive, so cell and await poll for views instead of reading them
 * at once.
 */
package com.bridenor.shoppingguide.page.index.personal;

import static com.bridenor.shoppingguide.StandIn.await;
import static com.bridenor.shoppingguide.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bridenor.shoppingguide.StandIn;
import com.bridenor.shoppingguide.database.ConfigDao;
import com.bridenor.shoppingguide.page.detail.GoodsShareListActivity;
import com.bridenor.shoppingguide.page.index.aindex.IndexActivity;
import com.bridenor.shoppingguide.page.index.aindex.IndexTabs;
import com.bridenor.shoppingguide.page.personal.login.UserLoginActivity;
import com.bridenor.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.bridenor.shoppingguide.page.point.PointDetailActivity;
import com.bridenor.shoppingguide.page.point.SignInActivity;
import com.bridenor.shoppingguide.page.web.WebViewNativeActivity;
import com.bridenor.shoppingguide.ui.widget.dialog.CommonDialog;
import com.bridenor.shoppingguide.ui.widget.dialog.InfoDialog;
import com.bridenor.shoppingguide.util.update.ApkDownloadTask;
import com.bridenor.shoppingguide.util.update.ApkPathUtil;
import com.bridenor.shoppingguide.util.update.ApkUpdateConstants;
import com.bridenor.shoppingguide.util.update.DownloadApkService;
import com.dataoke.shoppingguide.app764635.R;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IndexPersonalCenterTabTest {
    /**
     * Points answer used when signed in. The tab shows userIntegral, monthIntegral and
     * lastMonthIntegral as its three figures. hasSign 0 with notSignDays 2 gives the sign block
     * its "已漏签2天" line.
     */
    private static final String POINTS = "{status:0,data:{mainSwitch:1,displaySign:1,hasSign:0,notSignDays:2,"
            + "shareGoodsSwitch:1,withdrawStatus:1,hasMallGoods:1,userIntegral:'1280',monthIntegral:'35',lastMonthIntegral:'120'}}";
    /**
     * Centre config with one tool and one activity, each a jump of type 6. entriesOpenTheirScreens
     * checks that the activity entry opens the web view with this jump_value as its address.
     */
    private static final String CONFIG = "{status:0,data:{tools:[{name:'推广素材',jump:{jump_type:6,jump_value:'https://m.example/t'}}],"
            + "activities:[{name:'新人福利',jump:{jump_type:6,jump_value:'https://m.example/a'}}],"
            + "customer_service:[{}],setting:{share_url:'https://m.example/invite',is_share_open:1}}}";
    /**
     * Update answer filled by String.format with the latest version code, the file MD5 and the
     * force flag. The tests treat code 1 as the installed version, which gives a "latest" toast,
     * and code 2 as newer. The task file name is apk_name plus ".apk", so 'sg' becomes sg.apk.
     */
    private static final String UPDATE = "{status:0,data:{latest_version_code:%d,latest_version_name:'1.1',"
            + "update_description:'修复问题',apk_name:'sg',apk_download:'https://d.example/sg.apk',md5_file:'%s',is_force:%d}}";

    /**
     * A new rule for each test. aFailedCheckToastsTheNetworkError leaves a route unwritten and
     * expects the network-error toast.
     */
    @Rule
    public StandIn api = new StandIn();

    /**
     * Set by show. nextStarted reads recorded intents from it, so show must come first.
     */
    private IndexActivity activity;
    /**
     * Kept so a test can pause and resume the same IndexActivity around a sign-in.
     */
    private ActivityController<IndexActivity> controller;

    /**
     * Builds and sets up a new IndexActivity, then switches it to the personal tab.
     */
    private View show() throws Exception {
        return show(Robolectric.buildActivity(IndexActivity.class).setup());
    }

    /**
     * Takes an already set-up controller so a test can wait for startup work first. It switches to
     * the tab, records controller and activity for the later helpers, and returns the current tab
     * fragment's root view.
     */
    private View show(ActivityController<IndexActivity> started) throws Exception {
        controller = started;
        activity = IndexTabs.open(controller, "我的");
        return IndexTabs.current(activity).getView();
    }

    /**
     * Writes a successful login answer, types the phone on a real login screen and taps login.
     * Waiting until that screen finishes ensures the sign-in has completed before the caller goes
     * on. This overwrites any user/login answer a test wrote earlier.
     */
    private void signIn(String phone) throws Exception {
        api.write("user/login", "{status:0,data:{invite_show:0}}");
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        login.findViewById(R.id.btn_login).performClick();
        await(login::isFinishing);
    }

    /**
     * Reads the current text of a view. A view with this id that is not a TextView fails with
     * ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The grid cell showing the name, once the grid has laid it out. */
    private static View cell(View root, int gridId, String name) throws Exception {
        ViewGroup grid = root.findViewById(gridId);
        // A one-slot array lets the lambda hand the found view out, since a captured local must be
        // effectively final.
        View[] found = new View[1];
        await(() -> {
            // The loop does not stop at a match, so if several children contain the name, the last
            // one wins.
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (texts(grid.getChildAt(i)).contains(name)) {
                    found[0] = grid.getChildAt(i);
                }
            }
            // This becomes true once some child's texts contain the name.
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Pops the next activity intent recorded on the tab's activity and returns its class name, or
     * null when none is left. Each call consumes one intent, so repeated calls walk through the
     * start order.
     */
    private String nextStarted() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Grants storage and internet permissions, opens the tab, waits for the startup version check
     * to settle, then writes the update answer and taps the version-update cell. It returns the
     * tab root for further checks.
     */
    private View tapUpdate(String json) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET);
        View root = show();
        // 启动时的版本检查（还没有版本信息）结束后再给出
        await(() -> ApkUpdateConstants.updateCheckState == 60004);
        // A null json leaves the update route without an answer. The failure test relies on this.
        if (json != null) {
            api.write("app/update", json);
        }
        cell(root, R.id.grid_personal_center_tools, "版本更新").performClick();
        return root;
    }

    @Test
    public void signedOutTheHeaderOffersLoginTheTabOpensItOnceAndComingBackShowsTheUser() throws Exception {
        View root = show();
        assertEquals("登录/注册", text(root, R.id.tv_personal_login_register));
        // Opening the tab while signed out starts the login screen by itself. The null right after
        // shows it was started only once.
        assertEquals(UserLoginActivity.class.getName(), nextStarted());
        assertNull(nextStarted());

        // After that first start, both the header text and the order entry lead to login again.
        root.findViewById(R.id.tv_personal_login_register).performClick();
        assertEquals(UserLoginActivity.class.getName(), nextStarted());
        root.findViewById(R.id.linear_to_my_order).performClick();
        assertEquals(UserLoginActivity.class.getName(), nextStarted());

        // Pausing before the sign-in and resuming after lets the tab refresh on resume. The header
        // then shows the phone with its middle four digits masked: 13812345678 becomes
        // 138****5678.
        controller.pause();
        signIn("13812345678");
        controller.resume();
        assertEquals("138****5678", text(root, R.id.tv_personal_login_register));
    }

    @Test
    public void signedInTheTabShowsTheUserPointsAndGrids() throws Exception {
        api.write("integral/get-center-integral", POINTS);
        api.write("center/activities", CONFIG);
        // Signing in before the tab opens means no login screen is started. The final assertNull
        // checks this.
        signIn("13812345678");
        View root = show();
        assertEquals("138****5678", text(root, R.id.tv_personal_login_register));
        // The points come from their own request, so the first figure is awaited before the other
        // two are read directly.
        await(() -> "1280".equals(text(root, R.id.tv_personal_module_point_info_num)));
        assertEquals("35", text(root, R.id.tv_personal_module_point_info_estimate_this_month));
        assertEquals("120", text(root, R.id.tv_personal_module_point_info_estimate_last_month));
        // With hasSign 0 and notSignDays 2, the sign block reads "签到" followed by the missed-days
        // text.
        assertEquals("[签到, 已漏签2天]", texts(root.findViewById(R.id.relative_sign_base)).toString());

        // Waiting for this cell ensures the promotion grid has been filled before its section
        // texts are compared.
        cell(root, R.id.grid_personal_center_tk_tools, "推广素材");
        assertEquals("[推广工具, 推广素材]", texts(root.findViewById(R.id.linear_personal_center_tk_tools_base)).toString());
        assertEquals("[活动, 新人福利]", texts(root.findViewById(R.id.linear_personal_center_activity_base)).toString());
        // The tools grid fills separately, so it is awaited as well. Signed in with this config,
        // it holds eight cells after its title, against four in the signed-out test at the end of
        // this class.
        cell(root, R.id.grid_personal_center_tools, "专属客服");
        assertEquals("[常用工具, 订单查询, 分享记录, 领券帮助, 专属客服, 邀请好友, 赚钱啦, 意见反馈, 版本更新]",
                texts(root.findViewById(R.id.linear_personal_center_tools_base)).toString());
        assertNull(nextStarted());
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        api.write("integral/get-center-integral", POINTS);
        api.write("center/activities", CONFIG);
        // The index init answer supplies the about address that the coupon-help cell opens later.
        api.write("home/category-tabs", "{status:0,data:[{id:11,name:'女装'}]}");
        api.write("home/index-init", "{status:0,data:{app_server:'https://api.example/',about:'https://m.example/help'}}");
        signIn("13812345678");
        // The activity is set up before show so the wait below can see the startup config being
        // stored. show(started) then reuses this same activity.
        ActivityController<IndexActivity> started = Robolectric.buildActivity(IndexActivity.class).setup();
        // 首页的配置接口写入 app_config 表
        await(() -> !new ConfigDao().query("id=id", "id").isEmpty());
        View root = show(started);
        await(() -> "1280".equals(text(root, R.id.tv_personal_module_point_info_num)));

        // Each tap is followed by nextStarted, so each check sees only the intent its own tap
        // started.
        root.findViewById(R.id.tv_personal_module_point_info_num).performClick();
        assertEquals(PointDetailActivity.class.getName(), nextStarted());
        root.findViewById(R.id.linear_personal_sign_in).performClick();
        assertEquals(SignInActivity.class.getName(), nextStarted());
        root.findViewById(R.id.linear_personal_to_setting).performClick();
        assertEquals(UserSettingNewActivity.class.getName(), nextStarted());
        cell(root, R.id.grid_personal_center_tools, "分享记录").performClick();
        assertEquals(GoodsShareListActivity.class.getName(), nextStarted());

        // A config activity of jump type 6 opens the web view with its name as intent_title and
        // its jump_value as intent_webview_address.
        cell(root, R.id.grid_personal_center_activity, "新人福利").performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewNativeActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("新人福利", web.getStringExtra("intent_title"));
        assertEquals("https://m.example/a", web.getStringExtra("intent_webview_address"));
        // The coupon-help cell takes its address from the about field of the stored index config,
        // not from the centre config.
        cell(root, R.id.grid_personal_center_tools, "领券帮助").performClick();
        assertEquals("https://m.example/help", shadowOf(activity).getNextStartedActivity().getStringExtra("intent_webview_address"));
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialogAndItsButtonDownloads() throws Exception {
        // Version 2 is newer than the installed one, and force 0 keeps the close button visible.
        View root = tapUpdate(String.format(UPDATE, 2, "abc", 0));
        await(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("最新版本：1.1\n修复问题", text(dialog.getWindow().getDecorView(), R.id.tv_update_dialog_message));
        assertEquals("下载更新", text(dialog.getWindow().getDecorView(), R.id.tv_update_info_remind));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.linear_update_dialog_close_button).getVisibility());
        // A newer version also marks the version-update cell with "New".
        assertTrue(texts(cell(root, R.id.grid_personal_center_tools, "版本更新")).contains("New"));

        // The do button dismisses the dialog and starts DownloadApkService. Its task carries
        // sg.apk, the apk_download address and a non-silent flag.
        dialog.findViewById(R.id.linear_update_dialog_do_button).performClick();
        assertFalse(dialog.isShowing());
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(DownloadApkService.class.getName(), service.getComponent().getClassName());
        // The task travels as a Serializable extra under "download_task_bean".
        ApkDownloadTask task = (ApkDownloadTask) service.getSerializableExtra("download_task_bean");
        assertEquals("sg.apk", task.getFileName());
        assertEquals("https://d.example/sg.apk", task.getFileUrl());
        assertFalse(task.isSilent());
    }

    @Test
    public void theSameVersionToastsThatItIsLatest() throws Exception {
        // Version code 1 counts as current, so only a toast appears and no dialog is created
        // during this test.
        tapUpdate(String.format(UPDATE, 1, "abc", 0));
        await(() -> "已是最新版".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aFailedCheckToastsTheNetworkError() throws Exception {
        // No update answer is written, so the check fails and toasts the network error instead of
        // showing a dialog.
        tapUpdate(null);
        await(() -> "网络连接出错".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aForcedUpdateOfADownloadedApkCannotBeClosedAndInstalls() throws Exception {
        // Writes a three-byte file at the path the updater uses for the downloaded APK, creating
        // its folder first.
        File apk = new File(ApkPathUtil.getApkPath());
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), "APK".getBytes("UTF-8"));
        // Hex MD5 of those same bytes, zero-padded to 32 digits because BigInteger drops leading
        // zeros. It is sent upper-cased in the answer.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest("APK".getBytes("UTF-8"))));
        tapUpdate(String.format(UPDATE, 2, md5.toUpperCase(), 1));
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With the matching local file present, the remind text switches to the no-data install
        // wording. Force 1 hides the close button.
        assertEquals("无需流量，立即更新", text(dialog.getWindow().getDecorView(), R.id.tv_update_info_remind));
        assertEquals(View.GONE, dialog.findViewById(R.id.linear_update_dialog_close_button).getVisibility());
        // A full back press, down then up, still leaves the forced dialog showing.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());

        // With the file already present, the button starts an ACTION_VIEW intent on the
        // application. That intent uses the APK MIME type and a FileProvider content URI rather
        // than the download service.
        dialog.findViewById(R.id.linear_update_dialog_do_button).performClick();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.dataoke.shoppingguide.app764635.fileprovider/apk/update.apk", install.getData().toString());
    }

    @Test
    public void thePointsBlockOpensTheRulesDialog() throws Exception {
        View root = show();
        // This needs no sign-in. Tapping the points block opens the InfoDialog of points rules,
        // and its close row dismisses it.
        root.findViewById(R.id.linear_personal_point_info).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InfoDialog && dialog.isShowing());
        assertEquals("积分玩法介绍", text(dialog.getWindow().getDecorView(), R.id.tv_dialog_text_remind_title));
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.tv_dialog_text_remind_content).startsWith("Q：什么是积分？"));
        dialog.findViewById(R.id.linear_dialog_text_remind_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutServerDataTheTabKeepsItsLocalToolsAndHidesTheRest() throws Exception {
        View root = show();
        // With no answers written, the tab falls back to local state. Waiting for the promotion
        // section to hide lets the other sections be checked as already settled.
        await(() -> root.findViewById(R.id.linear_personal_center_tk_tools_base).getVisibility() == View.GONE);
        assertEquals(View.GONE, root.findViewById(R.id.linear_personal_center_activity_base).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.linear_personal_center_config_act_base).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.relative_sign_base).getVisibility());
        // The points figure falls back to 0.
        assertEquals("0", text(root, R.id.tv_personal_module_point_info_num));
        cell(root, R.id.grid_personal_center_tools, "版本更新");
        // Only the four built-in tool cells remain, with "分享APP" where the signed-in grid had
        // other entries.
        assertEquals("[常用工具, 领券帮助, 分享APP, 意见反馈, 版本更新]",
                texts(root.findViewById(R.id.linear_personal_center_tools_base)).toString());
    }
}
