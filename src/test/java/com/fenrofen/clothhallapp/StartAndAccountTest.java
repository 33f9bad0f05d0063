/*
 * Robolectric tests for start-up routing, login on both sides, the policy page, store
 * registration, the "my" pages, password change, logout and clerk management. Session state is
 * kept through SPUtils under the keys UserSpRole, UserName and UserPassword, plus a saved user.
 * saveSession writes those keys so each welcome() run takes the route being tested. Most tests
 * click a button and read the toast, filling one field at a time to walk each screen's checks in
 * order. smsCode tees System.out to read the code printed for a phone. pickJob drives the job
 * popup, and collectLists and findText search view trees.
 */
package com.fenrofen.clothhallapp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenrofen.clothhallapp.activity.ModuleActivity;
import com.fenrofen.clothhallapp.activity.PolicyActivity;
import com.fenrofen.clothhallapp.activity.WelcomeActivity;
import com.fenrofen.clothhallapp.activity.factory.FactoryLoginActivity;
import com.fenrofen.clothhallapp.activity.factory.FactoryMainActivity;
import com.fenrofen.clothhallapp.activity.factory.FactoryPasswordUpdateActivity;
import com.fenrofen.clothhallapp.activity.store.EditStoreClerkActivity;
import com.fenrofen.clothhallapp.activity.store.StoreClerksManageActivity;
import com.fenrofen.clothhallapp.activity.store.StoreLoginActivity;
import com.fenrofen.clothhallapp.activity.store.StoreMainActivity;
import com.fenrofen.clothhallapp.activity.store.StorePasswordUpdateActivity;
import com.fenrofen.clothhallapp.activity.store.StoreRegisterActivity;
import com.fenrofen.clothhallapp.fragment.factory.MyFactoryMessageFragment;
import com.fenrofen.clothhallapp.fragment.store.MyStoreMessageFragment;
import com.fenrofen.clothhallapp.model.User;
import com.fenrofen.clothhallapp.util.SPUtils;
import com.fenrofen.clothhallapp.view.ProgressWebView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1-J9, J6 and J41: start, side choice, login, policy, register, the "my" pages, password, logout, clerks. */
@RunWith(RobolectricTestRunner.class)
public class StartAndAccountTest extends AppTestBase {

    // ---------- J1 / J3: start and routing ----------

    private Activity welcome() {
        // All three permissions are granted before the activity is built, so every start test runs
        // with them held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setup() takes the activity through create, start, resume and visible in one call.
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    private void saveSession(String role, String phone, String password) {
        // These keys are what a start reads; the role string picks the side, "store" or "factory".
        SPUtils.put(app, "UserSpRole", role);
        SPUtils.put(app, "UserName", phone);
        SPUtils.put(app, "UserPassword", password);
    }

    @Test
    public void startWithoutSessionOffersTheTwoSidesWhichOpenTheirLogins() {
        // With no saved session, start leads to the side-choice screen.
        welcome();
        ModuleActivity module = next(ModuleActivity.class);
        click(module, R.id.btnStore);
        next(StoreLoginActivity.class);
        assertTrue(module.isFinishing());

        // The first choice screen has finished, so a new one is opened to try the factory button.
        click(open(ModuleActivity.class, new Intent()), R.id.btnFactory);
        next(FactoryLoginActivity.class);
    }

    @Test
    public void startWithSavedLoginLogsInAgainOnItsSide() {
        // A saved store session logs in again without any typing and lands on the store main
        // screen.
        saveSession("store", "13800000001", "123456");
        welcome();
        next(StoreMainActivity.class);
        assertEquals(1, SPUtils.getUser(app).getId());

        // The factory session overwrites the same three keys, so the second start takes the
        // factory route.
        saveSession("factory", "13900000005", "123456");
        welcome();
        next(FactoryMainActivity.class);
        assertEquals(5, SPUtils.getUser(app).getStationId());
    }

    @Test
    public void startWithTheServerOutOfReachStillLeadsOn() {
        // With the server stopped, no session still reaches the side choice, and a saved session
        // falls back to its login screen.
        server.stop();
        welcome();
        next(ModuleActivity.class);

        saveSession("store", "13800000001", "123456");
        welcome();
        next(StoreLoginActivity.class);
    }

    @Test
    public void startWithAWrongSavedPasswordShowsTheServersMessageAndTheLogin() {
        saveSession("store", "13800000001", "654321");
        welcome();
        // A refused saved login shows the server's message as a toast before the login screen
        // opens.
        assertEquals("密码错误", toast());
        StoreLoginActivity login = next(StoreLoginActivity.class);
        // the login screen is pre-filled from the saved session
        assertEquals("13800000001", ((TextView) login.findViewById(R.id.etUserName)).getText().toString());

        saveSession("factory", "13900000099", "123456");
        welcome();
        assertEquals("账号不存在", toast());
        next(FactoryLoginActivity.class);
    }

    // J2 (update) is not tested: the seed's app version equals the app's versionCode and the server has no call to raise it.

    // ---------- J4 / J5: login and policy ----------

    private void loginChecksAndPolicy(Class<? extends Activity> loginClass, Class<? extends Activity> mainClass,
                                      String phone, String role) {
        // The checks run in order: user name, then password, then the policy box, and only then
        // the server. Each click fills one more field to reach the next message.
        Activity login = open(loginClass, new Intent());
        click(login, R.id.btnLogin);
        assertEquals("请输入用户名", toast());
        type(login, R.id.etUserName, phone);
        click(login, R.id.btnLogin);
        assertEquals("请输入密码", toast());
        type(login, R.id.etPassword, "000000");
        click(login, R.id.btnLogin);
        assertEquals("您还未阅读并同意我们的隐私政策", toast());
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        click(login, R.id.btnLogin);
        assertEquals("密码错误", toast());
        // After the server refuses, the button is usable again and no role has been saved.
        assertTrue(login.findViewById(R.id.btnLogin).isEnabled());
        assertNull(SPUtils.get(app, "UserSpRole", String.class));

        click(login, R.id.tvPolicy);
        PolicyActivity policy = next(PolicyActivity.class);
        ProgressWebView web = policy.findViewById(R.id.webView);
        // The shadow records the last URL the policy web view loaded, a file bundled in the app's
        // assets.
        assertEquals("file:///android_asset/policy.html", shadowOf(web).getLastLoadedUrl());

        // The login screen is still live behind the policy screen, so the correct password can be
        // typed into it.
        type(login, R.id.etPassword, "123456");
        click(login, R.id.btnLogin);
        next(mainClass);
        assertTrue(login.isFinishing());
        assertEquals(role, SPUtils.get(app, "UserSpRole", String.class));
        assertEquals(phone, SPUtils.get(app, "UserName", String.class));
        assertEquals("123456", SPUtils.get(app, "UserPassword", String.class));
        assertTrue(SPUtils.getUser(app).getId() > 0);
    }

    @Test
    public void storeLoginRefusesBadInputAndTheServersNoThenLogsIn() {
        loginChecksAndPolicy(StoreLoginActivity.class, StoreMainActivity.class, "13800000001", "store");
    }

    @Test
    public void factoryLoginRefusesBadInputAndTheServersNoThenLogsIn() {
        loginChecksAndPolicy(FactoryLoginActivity.class, FactoryMainActivity.class, "13900000000", "factory");
    }

    // ---------- J6: register a store ----------

    /** Runs the action and returns the SMS code the server prints for the phone. */
    private String smsCode(String phone, Runnable send) {
        // The original stream is kept, both to echo output and to restore it in the finally block.
        PrintStream original = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Every byte goes to the console and to the buffer. The buffer is locked on write and on
        // read because other code may print from a different thread than the one polling. The true
        // argument turns on autoflush.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                original.write(b);
                synchronized (log) {
                    log.write(b);
                }
            }
        }, true));
        try {
            send.run();
            // The phone number goes into the pattern as it is, and the digits after the colon are
            // captured as group 1.
            Pattern p = Pattern.compile("SMS code for " + phone + ": (\\d+)");
            String[] code = new String[1];
            waitFor(() -> {
                synchronized (log) {
                    Matcher m = p.matcher(log.toString());
                    // The assignment stores the code inside the condition; after a successful
                    // find, group(1) is never null, so the condition is true.
                    return m.find() && (code[0] = m.group(1)) != null;
                }
            });
            return code[0];
        } finally {
            // Restores System.out even when the wait or the action throws.
            System.setOut(original);
        }
    }

    /** Opens the job drop-down (MyPopJob) and taps a row. */
    private void pickJob(Activity a, int row) {
        click(a, R.id.layoutStoreJob);
        // The shadow application returns the most recently shown PopupWindow.
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // The popup's content view must be the ListView itself, or the cast fails.
        ListView list = (ListView) pop.getContentView();
        // The adapter's row listener makes the choice and dismisses the popup, as the next
        // assertion checks.
        list.getAdapter().getView(row, null, list).performClick();
        assertFalse(pop.isShowing());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again once the looper turns
    }

    private static void collectLists(View v, List<ListView> out) {
        // A ListView is collected without searching inside it, so columns come out in depth-first
        // order.
        if (v instanceof ListView) {
            out.add((ListView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectLists(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static View findText(View v, String text) {
        // contentEquals compares characters, so a styled CharSequence still matches a plain
        // String.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void checkToast(Activity a, int button, String expected) {
        click(a, button);
        assertEquals(expected, toast());
    }

    @Test
    public void registerAStoreThenTheLoginItOpensLogsIn() {
        // The controller is kept so the intent started after registering can be delivered to this
        // same login screen.
        ActivityController<StoreLoginActivity> loginController =
                Robolectric.buildActivity(StoreLoginActivity.class, new Intent(app, StoreLoginActivity.class)).setup();
        // the person has ticked the policy box: the hand-off below clicks login with it as it is
        ((CheckBox) loginController.get().findViewById(R.id.cbAgree)).setChecked(true);
        click(loginController.get(), R.id.tvRegister);
        StoreRegisterActivity reg = next(StoreRegisterActivity.class);

        // The send-code button checks the phone on its own: first empty, then format; seven digits
        // fails the format check.
        checkToast(reg, R.id.btnSendCode, "请输入手机号");
        type(reg, R.id.etStorePhone, "1380000");
        checkToast(reg, R.id.btnSendCode, "手机号格式不正确");

        // Submit checks each field in turn: store name, person name, job, phone, password,
        // confirmation, match, then code. Each step fills one field to reach the next message.
        checkToast(reg, R.id.btnSure, "请输入店铺名称");
        type(reg, R.id.etStoreName, "新开布艺店");
        checkToast(reg, R.id.btnSure, "请输入姓名");
        type(reg, R.id.etStorerName, "赵敏");
        checkToast(reg, R.id.btnSure, "请选择职务");
        pickJob(reg, 0);
        assertEquals("店长", ((TextView) reg.findViewById(R.id.tvJob)).getText().toString());
        type(reg, R.id.etStorePhone, "");
        checkToast(reg, R.id.btnSure, "请输入手机号");
        type(reg, R.id.etStorePhone, "1380000");
        checkToast(reg, R.id.btnSure, "手机号格式不正确");
        type(reg, R.id.etStorePhone, "13700000077");
        checkToast(reg, R.id.btnSure, "请输入密码");
        type(reg, R.id.etStorePassword, "abc123");
        checkToast(reg, R.id.btnSure, "请再次输入密码");
        type(reg, R.id.etConfirmPassword, "abc124");
        checkToast(reg, R.id.btnSure, "请确定两次密码输入的是否相同");
        type(reg, R.id.etConfirmPassword, "abc123");
        checkToast(reg, R.id.btnSure, "请输入验证码");

        // province / city / area from the picker, once the province list is parsed
        waitFor(() -> reg.findViewById(R.id.layoutRegion).isEnabled());
        click(reg, R.id.layoutRegion);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<ListView> columns = new ArrayList<>();
        collectLists(picker.getWindow().getDecorView(), columns);
        // The picker holds three columns: province, city and area.
        assertEquals(3, columns.size());
        // Item clicks with a null view at positions 1, 1 and 2 pick the province, city and area
        // checked below.
        columns.get(0).performItemClick(null, 1, 1);
        columns.get(1).performItemClick(null, 1, 1);
        columns.get(2).performItemClick(null, 2, 2);
        findText(picker.getWindow().getDecorView(), "确定").performClick();
        // Idling the main looper lets the picked region reach the register screen's fields.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("广东省", ((TextView) reg.findViewById(R.id.tvProvince)).getText().toString());
        assertEquals("佛山市", ((TextView) reg.findViewById(R.id.tvCity)).getText().toString());
        assertEquals("顺德区", ((TextView) reg.findViewById(R.id.tvDistrict)).getText().toString());

        String code = smsCode("13700000077", () -> click(reg, R.id.btnSendCode));
        // The send button stays disabled while its countdown runs.
        assertFalse(reg.findViewById(R.id.btnSendCode).isEnabled()); // counting down
        // The wrong code is always different from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        type(reg, R.id.etYZM, code.equals("000000") ? "111111" : "000000");
        checkToast(reg, R.id.btnSure, "验证码错误");
        type(reg, R.id.etYZM, code);
        click(reg, R.id.btnSure);

        Intent[] started = new Intent[1];
        // The assignment captures the next started intent inside the wait condition.
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(StoreLoginActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(reg.isFinishing());
        // singleTask: the running login gets the new phone and password and logs in with them
        loginController.newIntent(started[0]);
        assertEquals("13700000077", ((TextView) loginController.get().findViewById(R.id.etUserName)).getText().toString());
        next(StoreMainActivity.class);
        assertEquals("13700000077", SPUtils.get(app, "UserName", String.class));
        assertEquals("abc123", SPUtils.get(app, "UserPassword", String.class));
        User user = SPUtils.getUser(app);
        // A store registered this way belongs to an admin.
        assertTrue(user.isAdmin());
    }

    // ---------- J7 / J9: the "my" pages and logout ----------

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F myPage(FragmentActivity main, Class<F> cls) {
        // Taps the "my" tab, then searches only the activity's top-level fragments, not child
        // fragments as frag in the factory order tests does.
        click(main, R.id.radioMy);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (F) f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /**
     * The welcome screen runs again after logout, so the same permissions are granted first.
     */
    private void logout(Fragment my) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        my.getView().findViewById(R.id.layoutLogout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出该账号吗？", ((TextView) dialog.findViewById(R.id.tvDialogMessage)).getText().toString());
        dialog.findViewById(R.id.btnDialogConfirm).performClick();
        // Logout finishes the main screen, restarts at the welcome screen and reaches the side
        // choice, because the session is cleared.
        assertTrue(my.getActivity().isFinishing());
        next(WelcomeActivity.class);
        next(ModuleActivity.class);
        assertNull(SPUtils.get(app, "UserName", String.class));
        assertNull(SPUtils.getUser(app));
    }

    @Test
    public void factoryMyPageShowsStationAndVersionAndLogsOut() {
        MyFactoryMessageFragment my = myPage(loginFactory("13900000005"), MyFactoryMessageFragment.class);
        assertEquals(View.VISIBLE, my.getView().findViewById(R.id.layoutMyStation).getVisibility());
        assertEquals("裁剪", text(my, R.id.tvMyStation));
        assertEquals("1.0", text(my, R.id.tvVersionName));
        logout(my);
    }

    @Test
    public void storeMyPageShowsClerkRowOnlyForAnAdminAndLogsOut() {
        MyStoreMessageFragment clerk = myPage(loginStore("13800000002"), MyStoreMessageFragment.class);
        assertEquals(View.GONE, clerk.getView().findViewById(R.id.layoutStoreClerkManage).getVisibility());
        assertEquals("1.0", text(clerk, R.id.tvVersionName));

        MyStoreMessageFragment admin = myPage(loginStore("13800000001"), MyStoreMessageFragment.class);
        assertEquals(View.VISIBLE, admin.getView().findViewById(R.id.layoutStoreClerkManage).getVisibility());
        logout(admin);
    }

    // ---------- J8: password change ----------

    private void changePassword(Activity screen, Class<? extends Activity> loginClass, Class<? extends Activity> mainClass,
                                String phone) {
        // Client checks in order: current, new, repeat, then match. The last failure only comes
        // from the server, when the old password is wrong.
        checkToast(screen, R.id.btnSure, "请输入当前密码");
        type(screen, R.id.etCurrentPassword, "999999");
        checkToast(screen, R.id.btnSure, "请输入新密码");
        type(screen, R.id.etNewPassword, "654321");
        checkToast(screen, R.id.btnSure, "请再输入密码");
        type(screen, R.id.etConfirmPassword, "654320");
        checkToast(screen, R.id.btnSure, "两次输入的密码不同");
        type(screen, R.id.etConfirmPassword, "654321");
        checkToast(screen, R.id.btnSure, "原密码错误，密码未修改");
        // refused: the saved password, the next start's login, stays
        assertEquals("123456", SPUtils.get(app, "UserPassword", String.class));
        // The correct current password lets the change succeed.
        type(screen, R.id.etCurrentPassword, "123456");
        checkToast(screen, R.id.btnSure, "密码修改成功");
        // the old password is not kept in the saved user
        assertFalse(((String) SPUtils.get(app, "UserSp", String.class)).contains("123456"));

        // A fresh login screen shows that the old password is now refused and the new one works.
        Activity login = open(loginClass, new Intent());
        type(login, R.id.etUserName, phone);
        type(login, R.id.etPassword, "123456");
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        checkToast(login, R.id.btnLogin, "密码错误");
        type(login, R.id.etPassword, "654321");
        click(login, R.id.btnLogin);
        next(mainClass);
    }

    @Test
    public void factoryPasswordChangeChecksInputAndTheOldPassword() {
        MyFactoryMessageFragment my = myPage(loginFactory("13900000000"), MyFactoryMessageFragment.class);
        my.getView().findViewById(R.id.layoutPasswordUpdate).performClick();
        changePassword(next(FactoryPasswordUpdateActivity.class), FactoryLoginActivity.class, FactoryMainActivity.class,
                "13900000000");
    }

    @Test
    public void storePasswordChangeChecksInputAndTheOldPassword() {
        MyStoreMessageFragment my = myPage(loginStore("13800000002"), MyStoreMessageFragment.class);
        my.getView().findViewById(R.id.layoutPasswordUpdate).performClick();
        changePassword(next(StorePasswordUpdateActivity.class), StoreLoginActivity.class, StoreMainActivity.class,
                "13800000002");
    }

    // ---------- J41: clerks ----------

    private static ListAdapter rows(StoreClerksManageActivity screen) {
        return ((PullToRefreshListView) screen.findViewById(R.id.myListView)).getRefreshableView().getAdapter();
    }

    /** The row (in the list's order) of the clerk with that phone, or -1. */
    private static int rowOf(StoreClerksManageActivity screen, String phone) {
        // Scans rows in adapter order and builds a new row for each to read the phone text.
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.myListView)).getRefreshableView();
        Adapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            View row = a.getView(i, null, list);
            if (phone.contentEquals(((TextView) row.findViewById(R.id.tvStoreClerkPhone)).getText())) {
                return i;
            }
        }
        return -1;
    }

    private static void clickInRow(StoreClerksManageActivity screen, int row, int id) {
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.myListView)).getRefreshableView();
        // Clicks a child view of a newly built row, so only a listener the adapter set on that
        // child runs.
        list.getAdapter().getView(row, null, list).findViewById(id).performClick();
    }

    @Test
    public void adminListsAddsEditsAndDeletesClerksAndTheNewClerkLogsIn() {
        MyStoreMessageFragment my = myPage(loginStore("13800000001"), MyStoreMessageFragment.class);
        my.getView().findViewById(R.id.layoutStoreClerkManage).performClick();
        StoreClerksManageActivity list = next(StoreClerksManageActivity.class);
        // Waits until both known clerks are listed.
        waitFor(() -> rowOf(list, "13800000002") >= 0 && rowOf(list, "13800000003") >= 0);
        assertEquals(2, rows(list).getCount());

        // add, with its checks
        click(list, R.id.btnPublic);
        EditStoreClerkActivity add = next(EditStoreClerkActivity.class);
        checkToast(add, R.id.btnSure, "请输入姓名");
        type(add, R.id.etClerkName, "周婷");
        checkToast(add, R.id.btnSure, "请选择职务");
        pickJob(add, 1);
        checkToast(add, R.id.btnSure, "请输入手机号");
        type(add, R.id.etClerkPhone, "13800000002");
        checkToast(add, R.id.btnSure, "请输入密码");
        type(add, R.id.etClerkPassword, "123456");
        // The phone is already used by an existing clerk, so the server refuses it.
        checkToast(add, R.id.btnSure, "该手机号已被使用");
        type(add, R.id.etClerkPhone, "13800000009");
        click(add, R.id.btnSure);
        waitFor(add::isFinishing);
        // The list reloads after the add screen closes, so the test waits for the new phone to
        // appear.
        waitFor(() -> rowOf(list, "13800000009") >= 0);
        assertEquals(3, rows(list).getCount());

        // edit the new clerk's name
        clickInRow(list, rowOf(list, "13800000009"), R.id.tvEdit);
        EditStoreClerkActivity edit = next(EditStoreClerkActivity.class);
        assertEquals("周婷", ((TextView) edit.findViewById(R.id.etClerkName)).getText().toString());
        type(edit, R.id.etClerkName, "周婷婷");
        click(edit, R.id.btnSure);
        waitFor(edit::isFinishing);
        // Waits until the row with that phone shows the edited name, since the list reloads after
        // the edit.
        waitFor(() -> {
            int row = rowOf(list, "13800000009");
            ListView lv = ((PullToRefreshListView) list.findViewById(R.id.myListView)).getRefreshableView();
            return row >= 0 && "周婷婷".contentEquals(((TextView) lv.getAdapter().getView(row, null, lv)
                    .findViewById(R.id.tvStoreClerkName)).getText());
        });

        // delete another clerk, through the confirmation
        clickInRow(list, rowOf(list, "13800000003"), R.id.tvDelete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除该店员吗？", ((TextView) confirm.findViewById(R.id.tvDialogMessage)).getText().toString());
        // Only the confirm button in the dialog sends the delete.
        confirm.findViewById(R.id.btnDialogConfirm).performClick();
        waitFor(() -> rowOf(list, "13800000003") < 0);
        assertEquals(2, rows(list).getCount());

        // The new clerk's password logs in, and the saved user is not an admin.
        loginStore("13800000009");
        assertFalse(SPUtils.getUser(app).isAdmin());
    }
}
