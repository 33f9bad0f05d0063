/*
 * Robolectric tests that drive the store user's engineering-order screens: the project list and
 * its search, a project's child orders in four tab fragments, barcode lookup, batch receipt,
 * payment and the child-order detail. Each test starts from openOrders or openProject, which chain
 * clicks and next(...) calls to reach the screen under test. Lists fill asynchronously, so every
 * check on rows first waits on the adapter count. The static helpers at the end read rows through
 * the adapters rather than through the on-screen views.
 */
package com.fenrofen.clothhallapp;

import android.Manifest;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrofen.clothhallapp.activity.store.StoreEnginnerChildOrderListActivity;
import com.fenrofen.clothhallapp.activity.store.StoreMainActivity;
import com.fenrofen.clothhallapp.activity.store.StoreMyEnginnerOrderDetailActivity;
import com.fenrofen.clothhallapp.activity.store.StoreOrderMainActivity;
import com.fenrofen.clothhallapp.application.MyApplication;
import com.fenrofen.clothhallapp.fragment.store.StoreMyEnginnerOrderListFragment;
import com.fenrofen.clothhallapp.fragment.store.enginnerorder.StoreCompletedEnginnerOrderListFragment;
import com.fenrofen.clothhallapp.fragment.store.enginnerorder.StoreOtherEnginnerOrderListFragment;
import com.fenrofen.clothhallapp.fragment.store.enginnerorder.StoreUnPayEnginnerOrderListFragment;
import com.fenrofen.clothhallapp.fragment.store.enginnerorder.StoreUnReceiveEnginnerOrderListFragment;
import com.fenrofen.clothhallapp.model.EnginnerOrderDetail;
import com.fenrofen.clothhallapp.view.DialogPublic;
import com.fenrofen.clothhallapp.view.PayDialog;
import com.fenrofen.clothhallapp.wxapi.WXPayEntryActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.netease.scan.ui.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J35-J40 and J25: the store's engineering orders, from 我的 → 我的订单 → 工程单. */
@RunWith(RobolectricTestRunner.class)
public class StoreEngineeringTest extends AppTestBase {

    // ---------- J35 ----------

    @Test
    public void engineeringOrdersListTheStoresProjectsAndSearch() {
        // openOrders logs in as the first store and selects the 工程单 tab, whose list fragment lives
        // inside this activity.
        StoreOrderMainActivity orders = openOrders();
        ListView list = list(fragment(orders, StoreMyEnginnerOrderListFragment.class));
        // The rows arrive from a server call after the tab is shown, so reading them before this
        // wait would see an empty or partial adapter.
        waitFor(() -> list.getAdapter().getCount() == 2);
        // store 1's two projects, newest first; store 2's project is not shown
        assertEquals(Arrays.asList("海景公寓样板间", "锦绣酒店客房窗帘"), texts(list, R.id.tvProjectName));
        // Position 1 is the second project in newest-first order, the 锦绣酒店客房窗帘 row.
        assertEquals("2026-12-30", text(row(list, 1), R.id.tvCompleteDate));

        ((EditText) fragment(orders, StoreMyEnginnerOrderListFragment.class).getView().findViewById(R.id.etSearch))
                .setText("锦绣");
        // Only text is set on etSearch, with no button click, so the count falling from 2 to 1 is
        // the sign that the search ran.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(Arrays.asList("GC2612001"), texts(list, R.id.tvOrderNo));
    }

    // ---------- J36 ----------

    @Test
    public void projectOpensItsChildOrdersInFourStatusTabs() {
        // openProject clicks the 锦绣酒店客房窗帘 row, so the title should carry that project's name.
        StoreEnginnerChildOrderListActivity child = openProject();
        assertEquals("锦绣酒店客房窗帘", ((TextView) child.findViewById(R.id.tvTitle)).getText().toString());

        // The unpaid and unreceived tabs are read before any radio button is clicked, so both
        // fragments already exist when the screen opens.
        assertEquals(Arrays.asList("GC2612001-06"), rows(child, StoreUnPayEnginnerOrderListFragment.class, 1));
        assertEquals(Arrays.asList("GC2612001-04", "GC2612001-05"),
                rows(child, StoreUnReceiveEnginnerOrderListFragment.class, 2));
        // The completed and other tabs are read only after their radio buttons are clicked; rows
        // waits until each fragment and its view exist.
        click(child, R.id.radioCompleted);
        assertEquals(Arrays.asList("GC2612001-07"), rows(child, StoreCompletedEnginnerOrderListFragment.class, 1));
        click(child, R.id.radioOther);
        // 其他: the child orders still in the factory
        assertEquals(Arrays.asList("GC2612001-01", "GC2612001-02", "GC2612001-03"),
                rows(child, StoreOtherEnginnerOrderListFragment.class, 3));

        // the search box reaches every tab, with a "#" as floors are typed
        type(child, R.id.etSearch, "2#楼");
        // Each tab's list is fetched separately because each fragment filters on its own.
        ListView unReceive = list(fragment(child, StoreUnReceiveEnginnerOrderListFragment.class));
        waitFor(() -> unReceive.getAdapter().getCount() == 1);
        assertEquals(Arrays.asList("GC2612001-04"), texts(unReceive, R.id.tvOrderNo));
        ListView other = list(fragment(child, StoreOtherEnginnerOrderListFragment.class));
        ListView unPay = list(fragment(child, StoreUnPayEnginnerOrderListFragment.class));
        ListView completed = list(fragment(child, StoreCompletedEnginnerOrderListFragment.class));
        // Summing the other three counts lets one wait require that all of them are empty at the
        // same time.
        waitFor(() -> other.getAdapter().getCount() + unPay.getAdapter().getCount() + completed.getAdapter().getCount() == 0);

        // row() builds the view through the adapter, so performClick fires the listener the
        // adapter attached.
        row(unReceive, 0).performClick();
        StoreMyEnginnerOrderDetailActivity detail = next(StoreMyEnginnerOrderDetailActivity.class);
        assertEquals("GC2612001-04", text(detail, R.id.tvOrderNo));
        // A detail opened from a list row leaves isScanIn false; J37 checks the scanned path,
        // which sets it true.
        assertFalse(detail.getIntent().getBooleanExtra("isScanIn", false));
    }

    // ---------- J37 ----------

    @Test
    public void scannedChildOrderNumberOpensItsDetail() {
        StoreEnginnerChildOrderListActivity child = openProject();
        // The camera permission is granted before the scan button is clicked, so the app's
        // permission check passes.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        click(child, R.id.imgScanBarcode);
        CaptureActivity scan = next(CaptureActivity.class);
        // scanCode fills the capture screen's text field with the code and presses its button.
        scanCode(scan, "GC2612002-09");
        // The capture screen finishes itself once it hands the code back.
        assertTrue(scan.isFinishing());
        StoreMyEnginnerOrderDetailActivity detail = next(StoreMyEnginnerOrderDetailActivity.class);
        assertTrue(detail.getIntent().getBooleanExtra("isScanIn", false));
        // a child order of another project of the store: the scan is not bound to the open project
        assertEquals("GC2612002-09", text(detail, R.id.tvOrderNo));
        // 1802 is read from GC2612002-09's record, which belongs to the other project, not the one
        // open.
        assertEquals("1802", text(detail, R.id.tvHouseNumber));

        // an unknown number: the server refuses, and no screen opens
        click(child, R.id.imgScanBarcode);
        // ShadowDialog keeps earlier dialogs in its list, so the count before the scan is saved to
        // detect a new one.
        int shown = ShadowDialog.getShownDialogs().size();
        scanCode(next(CaptureActivity.class), "GC-NONE");
        // the lookup's progress dialog comes and goes
        waitFor(() -> ShadowDialog.getShownDialogs().size() > shown && !ShadowDialog.getLatestDialog().isShowing());
        // Null means no activity started after the refused lookup.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // ---------- J38 ----------

    @Test
    public void batchConfirmOfReceiptMovesTheTickedOrdersToUnpaid() {
        StoreEnginnerChildOrderListActivity child = openProject();
        // The returned rows are dropped; the call only waits until the tab fragments have their
        // views.
        rows(child, StoreUnPayEnginnerOrderListFragment.class, 1);
        Fragment unReceive = fragment(child, StoreUnReceiveEnginnerOrderListFragment.class);
        ListView list = list(unReceive);
        // Both GC2612001-04 and GC2612001-05 must be loaded before any box is ticked.
        waitFor(() -> list.getAdapter().getCount() == 2);

        // nothing ticked: the empty selection goes to the server, which refuses it
        ShadowToast.reset();
        unReceive.getView().findViewById(R.id.btnSure).performClick();
        assertEquals("请选择单据", toast());

        // one row of two ticked is not 全选
        CheckBox all = unReceive.getView().findViewById(R.id.cbAllChoose);
        // Ticking one of two rows must leave cbAllChoose unchecked.
        row(list, 0).findViewById(R.id.cbChoose).performClick();
        assertFalse(all.isChecked());
        // 全选 ticks both rows in 待收货
        all.performClick();
        // row() draws a fresh view, so this checked state comes from the adapter's data, not from
        // a view kept from before.
        assertTrue(((CheckBox) row(list, 1).findViewById(R.id.cbChoose)).isChecked());
        unReceive.getView().findViewById(R.id.btnSure).performClick();

        // After the confirm, 待收货 empties and 待支付 grows from one row to three: 04 and 05 join 06.
        waitFor(() -> list.getAdapter().getCount() == 0);
        ListView unPay = list(fragment(child, StoreUnPayEnginnerOrderListFragment.class));
        waitFor(() -> unPay.getAdapter().getCount() == 3);
        assertEquals(Arrays.asList("GC2612001-04", "GC2612001-05", "GC2612001-06"), texts(unPay, R.id.tvOrderNo));
        assertEquals("待支付", text(row(unPay, 0), R.id.tvStatus));
        // Ticking one of three unpaid rows must leave cbAllChoose unchecked.
        row(unPay, 0).findViewById(R.id.cbChoose).performClick();
        assertFalse(((CheckBox) fragment(child, StoreUnPayEnginnerOrderListFragment.class).getView()
                .findViewById(R.id.cbAllChoose)).isChecked());
    }

    // ---------- J39 ----------

    @Test
    public void payingTickedChildOrdersByWeChatClosesTheUnpaidPayOrder() {
        StoreEnginnerChildOrderListActivity child = openProject();
        Fragment unPay = fragment(child, StoreUnPayEnginnerOrderListFragment.class);
        ListView list = list(unPay);
        // The unpaid tab starts with the single row GC2612001-06.
        waitFor(() -> list.getAdapter().getCount() == 1);
        View btnPay = unPay.getView().findViewById(R.id.btnPay);

        // Cleared so the toast of an empty selection is the one read.
        ShadowToast.reset();
        btnPay.performClick();
        assertEquals("请选择订单", toast());

        row(list, 0).findViewById(R.id.cbChoose).performClick();
        // 交工费用 110 + 安装费用 35
        assertEquals("145.0", ((TextView) unPay.getView().findViewById(R.id.tvSumMoney)).getText().toString());
        btnPay.performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof PayDialog);
        // The dialog shows the same total with the ¥ sign and two decimals.
        assertEquals("¥145.00", ((TextView) pay.findViewById(R.id.tvPayMoney)).getText().toString());
        // 取消 leaves 支付 usable
        pay.findViewById(R.id.btnDialogCancel).performClick();
        assertTrue(btnPay.isEnabled());
        // A second click after 取消 opens a new dialog, which the next line takes as the latest.
        btnPay.performClick();
        pay = ShadowDialog.getLatestDialog();

        // Standard output is captured because the checks below look for the HTTP log lines the app
        // prints; autoflush makes each line land in the buffer at once.
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(log, true));
        try {
            pay.findViewById(R.id.tvPayWeiXin).performClick();
            // the WeChat stand-in answers unpaid to the app's WXPayEntryActivity, which posts it on
            next(WXPayEntryActivity.class);
            // both unpaid lists that are open close the pay order: this one and the home orders'
            // page under it (StoreOrderMainActivity stays open)
            waitFor(() -> log.toString().split("/api/Pay/CloseOrder -> 200", -1).length - 1 == 2);
        } finally {
            // Restored in finally so a failed wait does not leave System.out redirected for later
            // tests.
            System.setOut(out);
        }
        // The UnifiedOrder call shows a pay order was created before the two close calls.
        assertTrue(log.toString().contains("POST http://api.example/api/Pay/UnifiedOrder -> 200"));
        // The static payOrderNo on MyApplication holds the pay order's number, which starts with
        // P.
        assertTrue(MyApplication.payOrderNo.startsWith("P"));
        assertTrue(btnPay.isEnabled());
    }

    // ---------- J40 ----------

    @Test
    public void detailShowsTheChildOrderAndConfirmsItsReceipt() {
        // J40 opens the second unreceived row, GC2612001-05.
        StoreEnginnerChildOrderListActivity child = openProject();
        ListView unReceive = list(fragment(child, StoreUnReceiveEnginnerOrderListFragment.class));
        waitFor(() -> unReceive.getAdapter().getCount() == 2);
        row(unReceive, 1).performClick();
        StoreMyEnginnerOrderDetailActivity detail = next(StoreMyEnginnerOrderDetailActivity.class);
        assertEquals("GC2612001-05", text(detail, R.id.tvOrderNo));
        assertEquals("1号楼", text(detail, R.id.tvFloor));
        assertEquals("306", text(detail, R.id.tvHouseNumber));
        assertEquals("全遮光涤纶", text(detail, R.id.tvUseClothName));
        assertEquals("96", text(detail, R.id.tvProcessMoney));
        assertEquals("30", text(detail, R.id.tvInstallMoney));
        // cbDK ticked and cbNHZ unticked are this child order's recorded options.
        assertTrue(((CheckBox) detail.findViewById(R.id.cbDK)).isChecked());
        assertFalse(((CheckBox) detail.findViewById(R.id.cbNHZ)).isChecked());
        // btnSure shows for a 待收货 child order; the end of this test checks it is gone for a 待支付
        // one.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnSure).getVisibility());

        click(detail, R.id.btnSure);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof DialogPublic);
        // Confirming in the DialogPublic sends the receipt and the detail screen finishes.
        confirm.findViewById(R.id.btnDialogConfirm).performClick();
        waitFor(detail::isFinishing);

        // the lists reload on the event the detail posts
        waitFor(() -> unReceive.getAdapter().getCount() == 1);
        ListView unPay = list(fragment(child, StoreUnPayEnginnerOrderListFragment.class));
        // The unpaid tab goes from one row to two once GC2612001-05 moves there.
        waitFor(() -> unPay.getAdapter().getCount() == 2);
        assertTrue(texts(unPay, R.id.tvOrderNo).contains("GC2612001-05"));

        // a 待支付 child order has no 确认收货
        row(unPay, 0).performClick();
        StoreMyEnginnerOrderDetailActivity paid = next(StoreMyEnginnerOrderDetailActivity.class);
        assertEquals(View.GONE, paid.findViewById(R.id.btnSure).getVisibility());
    }

    // ---------- J25 ----------

    @Test
    public void payButtonsOfCompletedAndOtherTabsOpenThePayDialogWithFixedAmounts() {
        StoreEnginnerChildOrderListActivity child = openProject();
        click(child, R.id.radioCompleted);
        rows(child, StoreCompletedEnginnerOrderListFragment.class, 1);
        // No row is ticked in the completed tab, yet its pay button opens a PayDialog with ¥20.00.
        fragment(child, StoreCompletedEnginnerOrderListFragment.class).getView().findViewById(R.id.btnPay).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof PayDialog);
        assertEquals("¥20.00", ((TextView) pay.findViewById(R.id.tvPayMoney)).getText().toString());
        ShadowToast.reset();
        // The balance option only shows a toast and dismisses the dialog.
        pay.findViewById(R.id.tvPayBalance).performClick();
        assertEquals("余额", toast());
        assertFalse(pay.isShowing());

        click(child, R.id.radioOther);
        rows(child, StoreOtherEnginnerOrderListFragment.class, 3);
        fragment(child, StoreOtherEnginnerOrderListFragment.class).getView().findViewById(R.id.btnPay).performClick();
        pay = ShadowDialog.getLatestDialog();
        // The other tab's dialog answers 微信 with a toast alone.
        pay.findViewById(R.id.tvPayWeiXin).performClick();
        assertEquals("微信", toast());
        // no call to the server, nothing opens
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // ---------- helpers ----------

    /** 我的 → 我的订单, then the 工程单 tab. */
    private StoreOrderMainActivity openOrders() {
        // loginStore signs in with this phone number and returns the store's main screen.
        StoreMainActivity main = loginStore("13800000001");
        click(main, R.id.layoutMyOrder);
        StoreOrderMainActivity orders = next(StoreOrderMainActivity.class);
        // The order screen opens on another tab, so 工程单 is selected here.
        click(orders, R.id.rbEnginnerOrder);
        return orders;
    }

    /** J35's row of 锦绣酒店客房窗帘 opens its child orders. */
    private StoreEnginnerChildOrderListActivity openProject() {
        StoreOrderMainActivity orders = openOrders();
        ListView list = list(fragment(orders, StoreMyEnginnerOrderListFragment.class));
        // Waiting for both projects makes position 1 the 锦绣酒店客房窗帘 row.
        waitFor(() -> list.getAdapter().getCount() == 2);
        row(list, 1).performClick();
        return next(StoreEnginnerChildOrderListActivity.class);
    }

    /**
     * Scans only the direct children of the capture layout's root view; nested fields or buttons
     * are not reached.
     */
    private void scanCode(CaptureActivity scan, String code) {
        ViewGroup root = (ViewGroup) ((ViewGroup) scan.findViewById(android.R.id.content)).getChildAt(0);
        // Every EditText gets the code in a first pass, so the text is set before any button is
        // clicked in the second pass.
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (v instanceof EditText) {
                ((EditText) v).setText(code);
            }
        }
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof Button) {
                root.getChildAt(i).performClick();
            }
        }
    }

    /** Waits for the tab's list to hold n rows and returns their order numbers. */
    private List<String> rows(FragmentActivity a, Class<? extends Fragment> tab, int n) {
        // fragment() returns null until the tab is added, and getView() is null until its view is
        // created, so both are awaited.
        waitFor(() -> fragment(a, tab) != null && fragment(a, tab).getView() != null);
        ListView list = list(fragment(a, tab));
        // The count must equal n exactly; a list that overshoots makes the wait fail too.
        waitFor(() -> list.getAdapter().getCount() == n);
        return texts(list, R.id.tvOrderNo);
    }

    /**
     * Returns the first fragment of the given class among those the activity's support manager
     * holds, or null when none matches.
     */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }

    static ListView list(Fragment f) {
        // The fragment's PullToRefreshListView wraps the ListView that holds the adapter;
        // getRefreshableView returns that inner list.
        return ((PullToRefreshListView) f.getView().findViewById(R.id.myListView)).getRefreshableView();
    }

    /** The row the list's adapter draws for a position (its click listeners included). */
    static View row(ListView list, int position) {
        // A null convertView makes the adapter build a new view on each call, so no recycled view
        // with stale state is returned.
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Walks every adapter position, including rows not shown on screen.
     */
    static List<String> texts(ListView list, int id) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            l.add(text(row(list, i), id));
        }
        return l;
    }

    /**
     * Casts the found view to TextView, so an id missing from the row fails the test.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(FragmentActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
