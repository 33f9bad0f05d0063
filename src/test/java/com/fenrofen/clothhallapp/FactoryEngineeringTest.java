/*
 * Drives the factory side of engineering orders under Robolectric against the backend replacement
 * that AppTestBase starts. Each test logs in with a seeded phone number, opens screens the way a
 * tap would, and checks list rows, detail fields, dialogs and toasts. The helpers build on one
 * another: mainList switches to the engineering tab and waits for rows, children taps a row to
 * reach the child order list, scan goes through the barcode screen to a detail screen, and confirm
 * presses the latest dialog's confirm button. Rows come from asynchronous replies, so every check
 * after a load goes through waitFor.
 */
package com.fenrofen.clothhallapp;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrofen.clothhallapp.activity.factory.EditFactoryEnginnerOrderActivity;
import com.fenrofen.clothhallapp.activity.factory.FactoryCompletedMeterCountActivity;
import com.fenrofen.clothhallapp.activity.factory.FactoryEnginnerChildOrderListActivity;
import com.fenrofen.clothhallapp.activity.factory.FactoryEnginnerOrderDetailActivity;
import com.fenrofen.clothhallapp.activity.factory.FactoryMainActivity;
import com.fenrofen.clothhallapp.activity.store.StoreMyEnginnerOrderDetailActivity;
import com.fenrofen.clothhallapp.fragment.factory.MyFactoryMessageFragment;
import com.fenrofen.clothhallapp.fragment.factory.enginnerorder.FactoryEnginnerChildOrderCompletedListFragment;
import com.fenrofen.clothhallapp.fragment.factory.enginnerorder.FactoryEnginnerChildOrderUnCompletedListFragment;
import com.fenrofen.clothhallapp.fragment.factory.enginnerorder.FactoryEnginnerMainOrderCompletedListFragment;
import com.fenrofen.clothhallapp.fragment.factory.enginnerorder.FactoryEnginnerMainOrderUnCompleteListFragment;
import com.fenrofen.clothhallapp.model.EnginnerOrderDetail;
import com.fenrofen.clothhallapp.view.PayDialog;
import com.netease.scan.ui.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.fenrofen.clothhallapp.FactoryHomeOrderTest.adapter;
import static com.fenrofen.clothhallapp.FactoryHomeOrderTest.findButton;
import static com.fenrofen.clothhallapp.FactoryHomeOrderTest.findEditText;
import static com.fenrofen.clothhallapp.FactoryHomeOrderTest.frag;
import static com.fenrofen.clothhallapp.FactoryHomeOrderTest.list;
import static com.fenrofen.clothhallapp.FactoryHomeOrderTest.shown;
import static com.fenrofen.clothhallapp.FactoryHomeOrderTest.tapRow;
import static com.fenrofen.clothhallapp.FactoryHomeOrderTest.text;
import static com.fenrofen.clothhallapp.FactoryHomeOrderTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18-J25: meter counts and the factory's engineering orders, from the factory login. */
@RunWith(RobolectricTestRunner.class)
public class FactoryEngineeringTest extends AppTestBase {

    /** 订单 → 工程单: the two main lists, once the uncompleted one has rows. */
    ListView mainList(FactoryMainActivity main, Class<? extends Fragment> page) {
        // Tapping the 工程单 radio brings up the engineering pages, whose rows then arrive from an
        // asynchronous reply.
        main.findViewById(R.id.radioEnginnerOrder).performClick();
        ListView lv = list(frag(main, page));
        // Waiting for a non-null adapter that has rows lets callers index rows at once. An empty
        // reply would make this time out after waitFor's 15 s.
        waitFor(() -> adapter(lv) != null && adapter(lv).getCount() > 0);
        return lv;
    }

    /** A main list row opens the child order list of that engineering order. */
    FactoryEnginnerChildOrderListActivity children(FactoryMainActivity main, String orderNumber) {
        ListView lv = mainList(main, FactoryEnginnerMainOrderUnCompleteListFragment.class);
        // The row is found by its order number rather than its position, so the test does not
        // depend on list order.
        tapRow(lv, texts(lv, R.id.tvOrderNo).indexOf(orderNumber));
        return next(FactoryEnginnerChildOrderListActivity.class);
    }

    static ListView childList(FactoryEnginnerChildOrderListActivity c, Class<? extends Fragment> page) {
        return list(frag(c, page));
    }

    FactoryEnginnerOrderDetailActivity scan(FactoryEnginnerChildOrderListActivity c, String no) {
        // The camera grant lets the scan button open the capture screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click(c, R.id.imgScanBarcode);
        CaptureActivity capture = next(CaptureActivity.class);
        // Instead of using a camera image, the number is typed into the capture screen's text
        // field and submitted with its button.
        findEditText(capture.getWindow().getDecorView()).setText(no);
        findButton(capture.getWindow().getDecorView()).performClick();
        FactoryEnginnerOrderDetailActivity d = next(FactoryEnginnerOrderDetailActivity.class);
        // The detail screen must know it was opened by a scan, and the intent carries this as
        // isScanIn.
        assertTrue(d.getIntent().getBooleanExtra("isScanIn", false));
        return d;
    }

    static void confirm() {
        // Presses the confirm button, using the DialogPublic confirm id, of whichever dialog
        // opened last.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm).performClick();
    }

    // ---- J18 ----

    @Test
    public void meterCountsByDateRange() {
        FactoryMainActivity main = loginFactory("13900000001");
        MyFactoryMessageFragment my = frag(main, MyFactoryMessageFragment.class);
        my.getView().findViewById(R.id.layoutCompletedMeter).performClick();
        FactoryCompletedMeterCountActivity m = next(FactoryCompletedMeterCountActivity.class);
        assertEquals("米数统计", text(m, R.id.tvTitle));
        // all dates: this user's steps on JJ2612140002 and JJ2612130003 (罗马帘 1.6 wide)
        waitFor(() -> text(m, R.id.tvLuoMaLianCount).equals("1.6"));
        click(m, R.id.tvStartDate);
        // The start-date field opens a DatePickerDialog, which is taken as the latest dialog
        // shown.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so (2026, 11, 15) means 2026-12-15.
        picker.updateDate(2026, 11, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // from 2026-12-15 on only JJ2612140002 counts
        waitFor(() -> !text(m, R.id.tvLuoMaLianCount).equals("1.6"));
        // Once the range moves, the 罗马帘 count drops from 1.6 to 0.
        assertEquals("0", text(m, R.id.tvLuoMaLianCount));
    }

    // ---- J19-J21 ----

    @Test
    public void mainListsChildListsAndReadOnlyDetail() {
        FactoryMainActivity main = loginFactory("13900000001");
        ListView unc = mainList(main, FactoryEnginnerMainOrderUnCompleteListFragment.class);
        // This user has three uncompleted engineering orders. The wait checks the exact count
        // because mainList only waited for at least one row.
        waitFor(() -> adapter(unc).getCount() == 3);
        assertTrue(texts(unc, R.id.tvOrderNo).containsAll(List.of("GC2612001", "GC2612002", "GC2612003")));
        // 已完成: the orders with a child order this user completed
        ListView done = list(frag(main, FactoryEnginnerMainOrderCompletedListFragment.class));
        waitFor(() -> adapter(done) != null && adapter(done).getCount() == 1);
        assertEquals(List.of("GC2612001"), texts(done, R.id.tvOrderNo));

        tapRow(unc, texts(unc, R.id.tvOrderNo).indexOf("GC2612001"));
        // Tapping GC2612001 opens its child orders, with the order's name as the title.
        FactoryEnginnerChildOrderListActivity c = next(FactoryEnginnerChildOrderListActivity.class);
        assertEquals("锦绣酒店客房窗帘", text(c, R.id.tvTitle));
        ListView cu = childList(c, FactoryEnginnerChildOrderUnCompletedListFragment.class);
        ListView cd = childList(c, FactoryEnginnerChildOrderCompletedListFragment.class);
        // The two child tabs load separately, so the wait covers both adapters: three uncompleted
        // and one completed.
        waitFor(() -> adapter(cu) != null && adapter(cu).getCount() == 3 && adapter(cd) != null && adapter(cd).getCount() == 1);
        assertEquals(List.of("GC2612001-03"), texts(cd, R.id.tvOrderNo));
        // a 已完成 row opens the store-side detail, without the store's buttons
        tapRow(cd, 0);
        StoreMyEnginnerOrderDetailActivity sd = next(StoreMyEnginnerOrderDetailActivity.class);
        assertEquals("GC2612001-03", text(sd, R.id.tvOrderNo));
        assertTrue(!shown(sd, R.id.btnSure) && !shown(sd, R.id.btnRepair));

        // search pushes to both tabs (an empty reply leaves a tab's old rows, so search what both hold)
        type(c, R.id.etSearch, "303");
        // Typing alone triggers the search. The query 303 narrows the uncompleted tab to one row,
        // and the completed tab already holds that same row.
        waitFor(() -> adapter(cu).getCount() == 1);
        assertEquals(List.of("GC2612001-03"), texts(cu, R.id.tvOrderNo));
        assertEquals(List.of("GC2612001-03"), texts(cd, R.id.tvOrderNo));
        type(c, R.id.etSearch, "302");
        // The count stays at 1 after 302, so the wait compares the order numbers themselves.
        waitFor(() -> texts(cu, R.id.tvOrderNo).equals(List.of("GC2612001-02")));

        tapRow(cu, 0);
        FactoryEnginnerOrderDetailActivity d = next(FactoryEnginnerOrderDetailActivity.class);
        assertEquals("工程单详情", text(d, R.id.tvTitle));
        assertEquals("GC2612001-02", text(d, R.id.tvOrderNo));
        assertEquals("302", text(d, R.id.tvHouseNumber));
        // Reached from the list rather than by a scan, the factory detail shows neither the
        // station buttons nor the edit button.
        assertTrue(!shown(d, R.id.layoutButtons) && !shown(d, R.id.btnPublic));
    }

    // ---- J22 ----

    @Test
    public void scannedChildOrderCompletedByItsStation() {
        // 13900000005 is the 裁剪 station user, as the check at the end of this test relies on.
        FactoryMainActivity main = loginFactory("13900000005");
        FactoryEnginnerChildOrderListActivity c = children(main, "GC2612001");
        ListView cd = childList(c, FactoryEnginnerChildOrderCompletedListFragment.class);
        FactoryEnginnerOrderDetailActivity d = scan(c, "GD26120003");
        assertEquals("GC2612001-03", text(d, R.id.tvOrderNo));
        // The buttons appear only after the detail loads, so the click waits for them.
        waitFor(() -> shown(d, R.id.layoutButtons));
        click(d, R.id.btnSure);
        assertEquals("你确定已经完成该订单吗?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogMessage)).getText().toString());
        confirm();
        // Confirming closes the detail once the backend accepts the completion.
        waitFor(d::isFinishing);
        // the lists reload: this 裁剪 user's 已完成 tab now holds it
        waitFor(() -> adapter(cd) != null && texts(cd, R.id.tvOrderNo).equals(List.of("GC2612001-03")));
    }

    @Test
    public void scannedChildOrderApprovedByAdminNotByOtherStation() {
        // A user of another station scans GD26120008 and gets a detail with no buttons at all.
        FactoryMainActivity other = loginFactory("13900000006");
        FactoryEnginnerChildOrderListActivity oc = children(other, "GC2612002");
        FactoryEnginnerOrderDetailActivity no = scan(oc, "GD26120008");
        waitFor(() -> text(no, R.id.tvOrderNo).equals("GC2612002-08"));
        assertTrue(!shown(no, R.id.layoutButtons) && !shown(no, R.id.btnPublic));

        // 13900000000 gets an approve button, labelled 审核, on the same scanned order.
        FactoryMainActivity main = loginFactory("13900000000");
        FactoryEnginnerChildOrderListActivity c = children(main, "GC2612002");
        FactoryEnginnerOrderDetailActivity d = scan(c, "GD26120008");
        waitFor(() -> shown(d, R.id.layoutButtons));
        assertEquals("审核", text(d, R.id.btnSure));
        click(d, R.id.btnSure);
        confirm();
        waitFor(d::isFinishing);
        ListView cu = childList(c, FactoryEnginnerChildOrderUnCompletedListFragment.class);
        // After approval the order stays in the uncompleted tab with status 裁剪. Its row is found
        // by order number, and the status is read at the same index.
        waitFor(() -> texts(cu, R.id.tvOrderNo).contains("GC2612002-08") && texts(cu, R.id.tvStatus).get(texts(cu, R.id.tvOrderNo).indexOf("GC2612002-08")).equals("裁剪"));
    }

    // ---- J23 ----

    @Test
    public void batchCompleteByThePickUpStation() {
        FactoryMainActivity cut = loginFactory("13900000005");
        FactoryEnginnerChildOrderListActivity cc = children(cut, "GC2612001");
        waitFor(() -> adapter(childList(cc, FactoryEnginnerChildOrderUnCompletedListFragment.class)) != null);
        // The 裁剪 user sees no batch buttons on this child list.
        assertTrue(!shown(cc, R.id.layoutButtons));

        FactoryMainActivity main = loginFactory("13900000001");
        FactoryEnginnerChildOrderListActivity c = children(main, "GC2612001");
        Fragment page = frag(c, FactoryEnginnerChildOrderUnCompletedListFragment.class);
        ListView cu = list(page);
        waitFor(() -> adapter(cu) != null && adapter(cu).getCount() == 3);
        assertTrue(page.getView().findViewById(R.id.layoutButtons).getVisibility() == android.view.View.VISIBLE);
        page.getView().findViewById(R.id.btnSure).performClick();
        // Pressing the batch button with nothing checked only shows this toast.
        assertEquals("请选择单据", toast());

        // all: the rows at this station (取货) only
        page.getView().findViewById(R.id.cbAllChoose).performClick();
        waitFor(() -> true); // ButterKnife takes one click per looper turn
        page.getView().findViewById(R.id.btnSure).performClick();
        // The wait checks the statuses because the rows stay in the uncompleted tab; their order
        // is checked on the next line.
        waitFor(() -> texts(cu, R.id.tvStatus).equals(List.of("验布", "验布", "裁剪")));
        assertEquals(List.of("GC2612001-01", "GC2612001-02", "GC2612001-03"), texts(cu, R.id.tvOrderNo));
    }

    // ---- J24 ----

    @Test
    public void editChildOrderRequiredFieldsThenSaved() {
        FactoryMainActivity main = loginFactory("13900000000");
        FactoryEnginnerChildOrderListActivity c = children(main, "GC2612002");
        ListView cu = childList(c, FactoryEnginnerChildOrderUnCompletedListFragment.class);
        waitFor(() -> adapter(cu) != null && texts(cu, R.id.tvOrderNo).contains("GC2612002-08"));
        // The row index is taken before the edit so that the same row can be checked after the
        // list reloads.
        int row = texts(cu, R.id.tvOrderNo).indexOf("GC2612002-08");
        FactoryEnginnerOrderDetailActivity d = scan(c, "GD26120008");
        waitFor(() -> shown(d, R.id.btnPublic));
        click(d, R.id.btnPublic);
        EditFactoryEnginnerOrderActivity e = next(EditFactoryEnginnerOrderActivity.class);
        // Opening the edit screen finishes the detail.
        assertTrue(d.isFinishing());

        int[] fields = {R.id.etProductKai, R.id.etProductFu, R.id.etUseClothCount, R.id.etUseClothMultiple};
        String[] toasts = {"请填写开数量", "请填写幅数量", "请填写用布数量", "请填写用布倍数"};
        // Each pass blanks one required field, expects that field's own toast, then puts the old
        // text back, so only one field is empty at a time. For example, i = 2 blanks
        // etUseClothCount and expects 请填写用布数量.
        for (int i = 0; i < fields.length; i++) {
            String old = text(e, fields[i]);
            type(e, fields[i], "");
            click(e, R.id.btnSure);
            assertEquals(toasts[i], toast());
            type(e, fields[i], old);
        }

        type(e, R.id.etProductKai, "3");
        click(e, R.id.btnSure);
        waitFor(e::isFinishing);
        // the child list reloads, so its row opens the order as edited
        waitFor(() -> "3".equals(((EnginnerOrderDetail) adapter(cu).getItem(row)).getJiKai()));
        tapRow(cu, row);
        assertEquals("3", text(next(FactoryEnginnerOrderDetailActivity.class), R.id.tvProductKai));
    }

    // ---- J25 ----

    @Test
    public void payButtonsOpenPayDialog() {
        FactoryMainActivity main = loginFactory("13900000001");
        // mainList is called here only to switch tabs and wait for rows before the pay button is
        // pressed.
        mainList(main, FactoryEnginnerMainOrderUnCompleteListFragment.class);
        frag(main, FactoryEnginnerMainOrderUnCompleteListFragment.class).getView().findViewById(R.id.btnPay).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof PayDialog);
        // ¥20.00 is the two-decimal format that PayDialog.setData gives the amount 20.
        assertEquals("¥20.00", ((TextView) pay.findViewById(R.id.tvPayMoney)).getText().toString());
        pay.findViewById(R.id.tvPayWeiXin).performClick();
        // The 微信 toast after the tap shows that the pay type reached whatever listener the page
        // set.
        assertEquals("微信", toast());

        frag(main, FactoryEnginnerMainOrderCompletedListFragment.class).getView().findViewById(R.id.btnPay).performClick();
        Dialog pay2 = ShadowDialog.getLatestDialog();
        // The completed tab's pay button builds a new PayDialog rather than reusing the first one.
        assertTrue(pay2 instanceof PayDialog && pay2 != pay);
        pay2.findViewById(R.id.tvPayAli).performClick();
        assertEquals("支付宝", toast());
    }
}
