/*
 * Robolectric tests that drive the store login through placing, listing, searching, scanning,
 * confirming, repairing, editing, deleting and paying home orders, and check each screen's texts,
 * toasts and dialogs. Each test logs in with loginStore, finds fragments and activities through
 * the helpers at the end, and uses waitFor wherever a reply has to arrive before the screen
 * changes. The helpers build rows straight from a list's adapter, so order numbers and area names
 * can be read without a layout pass. Lists are compared through sorted copies wherever the
 * server's order isn't part of the check.
 */
package com.fenrofen.clothhallapp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import com.fenrofen.clothhallapp.fragment.store.add.StoreAddHomeOrderLianShenFragment;
import com.fenrofen.clothhallapp.view.PublicPopupWindow;
import com.nostra13.universalimageloader.core.ImageLoader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import com.fenrofen.clothhallapp.activity.ChooseOrderTemplateActivity;
import com.fenrofen.clothhallapp.activity.OrderEditRecordsActivity;
import com.fenrofen.clothhallapp.activity.store.StoreEditHomeOrderActivity;
import com.fenrofen.clothhallapp.activity.store.StoreMainActivity;
import com.fenrofen.clothhallapp.activity.store.StoreMyHomeOrderDetailActivity;
import com.fenrofen.clothhallapp.activity.store.StoreOrderMainActivity;
import com.fenrofen.clothhallapp.fragment.store.MyStoreMessageFragment;
import com.fenrofen.clothhallapp.model.HomeOrder;
import com.fenrofen.clothhallapp.model.HomeOrderPic;
import com.fenrofen.clothhallapp.fragment.store.StoreNewOrderFragment;
import com.fenrofen.clothhallapp.fragment.store.order.StoreCompletedHomeOrderListFragment;
import com.fenrofen.clothhallapp.fragment.store.order.StoreOtherHomeOrderListFragment;
import com.fenrofen.clothhallapp.fragment.store.order.StoreUnPayHomeOrderListFragment;
import com.fenrofen.clothhallapp.fragment.store.order.StoreUnReceiveHomeOrderListFragment;
import com.fenrofen.clothhallapp.view.DialogPublic;
import com.fenrofen.clothhallapp.wxapi.WXPayEntryActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.netease.scan.ui.CaptureActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The store's home-order jobs: J26, J27, J30-J34 and J16 from the store side. */
@RunWith(RobolectricTestRunner.class)
public class StoreHomeOrderTest extends AppTestBase {

    // ---------- J26 new home order ----------

    @Test
    public void j26_newOrderComputedSubmittedAndListedUnderItsStatus() {
        // Prices must be loaded before computing or submitting, so every form test waits for them
        // first.
        StoreMainActivity main = loginStore("13800000001");
        Fragment form = find(main, StoreNewOrderFragment.class);
        waitForPrices(form);
        set(form, R.id.etCommunityName, "翠湖苑");
        set(form, R.id.etUseClothNameMain, "棉麻");
        // Width 2.8, height 2.6, 2 widths of fold, 6.5 of cloth and 1 set are the inputs to the
        // 65.0 that follows.
        fillLianShen(form, "2.8", "2.6", "2", "6.5", "1");
        tap(view(form, R.id.rbNHZ));
        tap(view(form, R.id.btnCompute));
        // 套数 1 × 用布 6.5 × 南韩折 10
        assertEquals("65.0", text(form, R.id.tvMoney));

        // Submitting opens a DialogPublic that repeats the computed total, and the order is sent
        // only after it is confirmed.
        tap(view(form, R.id.btnSubmit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("你的订单总金额为：65.0,确定要下单吗？", text(dialog, R.id.tvDialogMessage));
        tap(dialog.findViewById(R.id.btnDialogConfirm));
        // Success shows a toast and resets the form, so the community name reads empty again.
        assertTrue(toast().startsWith("下单成功"));
        assertEquals("", text(form, R.id.etCommunityName));

        // a new order is 取货, so it is listed under 其他, newest first
        StoreOrderMainActivity orders = openMyOrders(main);
        // tab waits until the 其他 list has at least one row, and row 0 is the order just placed.
        ListView list = tab(orders, StoreOtherHomeOrderListFragment.class, R.id.radioOther);
        View row = row(list, 0);
        assertEquals("翠湖苑", ((TextView) row.findViewById(R.id.tvAreaName)).getText().toString());
        assertEquals("取货", ((TextView) row.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals("65.0 元", ((TextView) row.findViewById(R.id.tvMoney)).getText().toString());
    }

    @Test
    public void j26_checksRefuseWithTheirToasts() {
        // Each tap below fills in exactly the field the previous toast named, so the toasts must
        // come in this order: community, main cloth, curtain height, then the four options.
        StoreMainActivity main = loginStore("13800000001");
        Fragment form = find(main, StoreNewOrderFragment.class);
        waitForPrices(form);
        // The same submit view is tapped each time, because the form is never rebuilt between
        // checks.
        View submit = view(form, R.id.btnSubmit);
        tap(submit);
        assertEquals("请输入小区名称", toast());
        set(form, R.id.etCommunityName, "翠湖苑");
        tap(submit);
        assertEquals("请输入用布主布名称", toast());
        set(form, R.id.etUseClothNameMain, "棉麻");
        set(form, R.id.etLianShenK, "2.8");
        tap(submit);
        assertEquals("请输入帘身成品尺寸高", toast());
        fillLianShen(form, "2.8", "2.6", "2", "6.5", "1");
        tap(submit);
        assertEquals("请白布带、南韩折、打孔、其他四个任选其一", toast());
        // No confirmation dialog may appear while a check refuses.
        assertFalse(ShadowDialog.getLatestDialog() instanceof DialogPublic);
        // a size that is only the start of a decimal is refused, not parsed
        tap(view(form, R.id.rbBBD));
        tap(view(form, R.id.rbTabItemLml));
        set(form, R.id.etLmlK, ".");
        set(form, R.id.etLmlG, "1.2");
        tap(view(form, R.id.rbLmlDC));
        tap(submit);
        assertEquals("请输入成品尺寸宽", toast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof DialogPublic);
    }

    /** 奥地利帘: its own category's prices (not 罗马帘's), times the area, an area under 1 m² charged as 1. */
    @Test
    public void j26_aoDiLiLianPriceFromItsOwnCategoryTimesArea() {
        StoreMainActivity main = loginStore("13800000001");
        Fragment form = find(main, StoreNewOrderFragment.class);
        waitForPrices(form);
        // On the 奥地利帘 tab, 1.5 × 2 gives 3 m², and the one-layer price plus the header price is
        // multiplied by that area.
        tap(view(form, R.id.rbTabItemAdl));
        set(form, R.id.etAdlK, "1.5");
        set(form, R.id.etAdlG, "2");
        tap(view(form, R.id.rbAdlDC));
        tap(view(form, R.id.cbAdlLT));
        tap(view(form, R.id.btnCompute));
        // (单层 120 + 帘头 25) × 3 m²
        assertEquals("435.0", text(form, R.id.tvMoney));
        set(form, R.id.etAdlK, "0.5");
        set(form, R.id.etAdlG, "1.5");
        // 0.5 × 1.5 is 0.75 m², below 1, so it is charged as 1 m²: (120 + 25) × 1 = 145.0.
        tap(view(form, R.id.btnCompute));
        assertEquals("145.0", text(form, R.id.tvMoney));
    }


    /** A photo picked from the album goes up as Base64 and comes back as a picture the server serves. */
    @Test
    public void j26_albumPhotoUploadedWithTheOrder() throws Exception {
        StoreMainActivity main = loginStore("13800000001");
        Fragment form = find(main, StoreNewOrderFragment.class);
        waitForPrices(form);
        // The photo grid belongs to the curtain-body child fragment, which find reaches by walking
        // into the form's child fragments.
        Fragment lianShen = find(main, StoreAddHomeOrderLianShenFragment.class);
        GridView grid = (GridView) view(lianShen, R.id.gVPhoto);
        // An empty grid holds only its add cell.
        assertEquals(1, grid.getAdapter().getCount());

        // the album refused: a toast, no album
        chooseAlbum(grid);
        // The album asks for read-storage permission first, and Robolectric records the request on
        // the activity's shadow.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // The denial is handed back by calling the activity's result callback directly, as the
        // system would.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.permissions_album_denied), toast());
        // The only recorded start is Robolectric's permission-request intent, and the null that
        // follows shows no picker was opened.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Once the permission is granted, the same taps must start an ACTION_PICK for a result.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        chooseAlbum(grid);
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // the gallery answers with a small JPEG
        File jpeg = File.createTempFile("album", ".jpg");
        jpeg.deleteOnExit();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (OutputStream out = new FileOutputStream(jpeg)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picked file's URI comes back as the pick result, and the grid fills in the
        // background.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        // Two cells means the photo plus the add cell.
        waitFor(() -> grid.getAdapter().getCount() == 2);
        // copied into the app's own picture folder
        assertTrue(new File(((HomeOrderPic) grid.getAdapter().getItem(0)).getPicPath()).length() > 0);

        set(form, R.id.etCommunityName, "翠湖苑");
        set(form, R.id.etUseClothNameMain, "棉麻");
        fillLianShen(form, "2.8", "2.6", "2", "6.5", "1");
        tap(view(form, R.id.rbBBD));
        tap(view(form, R.id.btnSubmit));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm));
        assertTrue(toast().startsWith("下单成功"));
        // After a successful order the grid is cleared back to its add cell.
        assertEquals(1, grid.getAdapter().getCount());

        // the 其他 tab's new row shows the picture from the server's address
        ListView other = tab(openMyOrders(main), StoreOtherHomeOrderListFragment.class, R.id.radioOther);
        // The row is found by area name, because the new order's number isn't known to the test.
        View photo = row(other, indexOfArea(other, "翠湖苑")).findViewById(R.id.imgPhoto);
        // ImageLoader keeps the URI it is loading for each ImageView, which shows what the row
        // asked for.
        String shown = ImageLoader.getInstance().getLoadingUriForView((ImageView) photo);
        assertNotNull(shown);
        assertTrue(shown, shown.startsWith("http://api.example/files/pic/"));
        // Everything after the last ".jpg" is cut off by keeping the four characters of the
        // extension, and then the file is fetched.
        HttpURLConnection c = (HttpURLConnection) new URL(shown.substring(0, shown.lastIndexOf(".jpg") + 4)).openConnection();
        try (InputStream in = c.getInputStream()) {
            // 0xFF then 0xD8 opens every JPEG, so the server is serving the uploaded image and not
            // an error page.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }


    // ---------- J27 template ----------

    @Test
    public void j27_pickedTemplateFillsTheForm() {
        StoreMainActivity main = loginStore("13800000001");
        Fragment form = find(main, StoreNewOrderFragment.class);
        waitForPrices(form);
        // Tapping the template name starts the chooser for a result and doesn't open it in place.
        tap(view(form, R.id.tvOrderTemplateName));
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ChooseOrderTemplateActivity.class.getName(), request.intent.getComponent().getClassName());
        // The chooser is built from the very intent the form sent, so its result can be fed back
        // to the same request.
        ChooseOrderTemplateActivity choose = Robolectric.buildActivity(ChooseOrderTemplateActivity.class, request.intent).setup().get();
        ListView list = (ListView) choose.findViewById(R.id.listView);
        // The template list loads in the background, so the test waits for its two rows.
        waitFor(() -> list.getAdapter().getCount() == 2);
        View row = row(list, 0);
        assertEquals("客厅南韩折双开", ((TextView) row.findViewById(R.id.tvOrderTemplateName)).getText().toString());
        // Choosing a row sets the result and finishes the chooser.
        tap(row);
        assertTrue(choose.isFinishing());
        // The chooser's result code and intent are handed back to the store activity, which passes
        // them on to the form.
        shadowOf(main).receiveResult(request.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());

        // The form fills in after a reply arrives, so the wait is on the community name.
        waitFor(() -> "碧桂园".equals(text(form, R.id.etCommunityName)));
        assertEquals("客厅南韩折双开", text(form, R.id.tvOrderTemplateName));
        assertEquals("雪尼尔提花", text(form, R.id.etUseClothNameMain));
        assertEquals("白色刺绣纱", text(form, R.id.etUseClothNameSecond));
        assertEquals("2.8", text(form, R.id.etLianShenK));
        assertEquals("6.5", text(form, R.id.etUseClothCount));
    }

    // ---------- J30 my home orders ----------

    @Test
    public void j30_ordersByStatusTabMoneyRuleAndSearch() {
        // Each tab call taps its radio button and waits for that tab's rows before the assertions
        // read them.
        StoreOrderMainActivity orders = openMyOrders(loginStore("13800000001"));
        ListView unPay = tab(orders, StoreUnPayHomeOrderListFragment.class, R.id.radioUnPay);
        // Both sides are sorted, so the server's order doesn't matter.
        assertEquals(sorted("JJ2612030010", "JJ2612020011"), sorted(orderNos(unPay)));
        assertEquals(sorted("JJ2612050009"), orderNos(tab(orders, StoreUnReceiveHomeOrderListFragment.class, R.id.radioUnReceive)));
        assertEquals(sorted("JJ2611250012"), orderNos(tab(orders, StoreCompletedHomeOrderListFragment.class, R.id.radioCompleted)));
        ListView other = tab(orders, StoreOtherHomeOrderListFragment.class, R.id.radioOther);
        List<String> others = orderNos(other);
        assertTrue(others.containsAll(sorted("JJ2612160001", "JJ2612120004", "JJ2612110005", "JJ2612070008")));
        // An order waiting for payment must not show under 其他.
        assertFalse(others.contains("JJ2612030010") || others.contains("JJ2612090014"));
        // money only while the status is at most 待确认
        assertEquals(View.VISIBLE, row(other, indexOf(other, "JJ2612120004")).findViewById(R.id.layoutMoney).getVisibility());
        assertEquals(View.GONE, row(other, indexOf(other, "JJ2612110005")).findViewById(R.id.layoutMoney).getVisibility());

        EditText search = (EditText) orders.findViewById(R.id.etSearch);
        // Setting the text alone doesn't search; the IME search action sends it.
        search.setText("万科城");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The filtered 其他 list holds exactly the two 万科城 orders.
        waitFor(() -> sorted(orderNos(other)).equals(sorted("JJ2612120004", "JJ2612130003")));
        // the search holds for every tab
        ListView unPayAgain = tab(orders, StoreUnPayHomeOrderListFragment.class, R.id.radioUnPay);
        // The unpaid tab reloads with the same filter and keeps one of its two orders.
        waitFor(() -> orderNos(unPayAgain).equals(sorted("JJ2612030010")));
        // clearing the field lists everything again
        search.setText("");
        // An empty field brings back both unpaid orders with no editor action.
        waitFor(() -> orderNos(unPayAgain).size() == 2);
    }

    // ---------- J31 scan ----------

    @Test
    public void j31_scannedOrderNumberOpensItsDetailScannedIn() {
        StoreOrderMainActivity orders = openMyOrders(loginStore("13800000001"));
        // the camera refused: no scanner, a toast says why
        tap(orders.findViewById(R.id.imgScanBarcodeBar));
        ShadowActivity.PermissionsRequest asked = shadowOf(orders).getLastRequestedPermission();
        orders.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.permissions_scan_denied), toast());
        // Here the permission-request intent is recorded on the application's shadow, and the null
        // after it shows the scanner wasn't started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        tap(orders.findViewById(R.id.imgScanBarcodeBar));
        // next returns the started CaptureActivity, whose first EditText and first Button stand in
        // for a scanned code.
        CaptureActivity capture = next(CaptureActivity.class);
        first(capture.getWindow().getDecorView(), EditText.class).setText("JJ2612120004");
        tap(first(capture.getWindow().getDecorView(), Button.class));
        // Submitting the code finishes the scanner and opens that order's detail.
        assertTrue(capture.isFinishing());
        StoreMyHomeOrderDetailActivity detail = next(StoreMyHomeOrderDetailActivity.class);
        // The detail knows it was opened from a scan through the isScanIn extra.
        assertTrue(detail.getIntent().getBooleanExtra("isScanIn", false));
        waitFor(() -> "JJ2612120004".equals(text(detail, R.id.tvOrderNo)));
        assertEquals("万科城", text(detail, R.id.tvCommunityName));
    }

    // ---------- J32 detail: receipt, repair, records ----------

    @Test
    public void j32_confirmReceiptThenRepairAndTheRecords() {
        // This order begins as 待收货, the only row on that tab.
        StoreOrderMainActivity orders = openMyOrders(loginStore("13800000001"));
        ListView unReceive = tab(orders, StoreUnReceiveHomeOrderListFragment.class, R.id.radioUnReceive);
        tap(row(unReceive, 0));
        // openDetail waits until the detail shows this order number, which proves its reply has
        // arrived.
        StoreMyHomeOrderDetailActivity detail = openDetail("JJ2612050009");
        assertEquals("待收货", text(detail, R.id.tvOrderType));
        // its 飘窗垫 section
        waitFor(() -> "2.5".equals(text(detail, R.id.tvPcdC)));
        // past 待确认: no money, no edit; only 确认收货
        assertEquals(View.GONE, detail.findViewById(R.id.tvMoney).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btnPublic).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btnRepair).getVisibility());
        // 确认收货 asks for confirmation, and the detail closes once the change is saved.
        tap(detail.findViewById(R.id.btnSure));
        confirm("你确定已经收到该订单的货品吗?");
        waitFor(detail::isFinishing);

        // received: the lists reload and it is 待支付, where 返修 is offered
        ListView unPay = tab(orders, StoreUnPayHomeOrderListFragment.class, R.id.radioUnPay);
        // Receipt moves the order to 待支付, and the list reloads to show it there.
        waitFor(() -> orderNos(unPay).contains("JJ2612050009"));
        tap(row(unPay, indexOf(unPay, "JJ2612050009")));
        StoreMyHomeOrderDetailActivity received = openDetail("JJ2612050009");
        assertEquals("待支付", text(received, R.id.tvOrderType));
        assertEquals(View.GONE, received.findViewById(R.id.btnSure).getVisibility());
        assertEquals(View.VISIBLE, received.findViewById(R.id.btnRepair).getVisibility());
        // The detail's other replies are let in before the records page opens.
        settle();
        tap(received.findViewById(R.id.tvOrderEditRecords));
        OrderEditRecordsActivity records = next(OrderEditRecordsActivity.class);
        // The records page lists the status change just made.
        assertTrue(text(records, R.id.tvOrderEditRecords).contains("待收货 → 待支付"));

        // 返修 is confirmed the same way and turns the order into 返修取货 under 其他.
        tap(received.findViewById(R.id.btnRepair));
        confirm("你确定要返修该订单吗?");
        waitFor(received::isFinishing);
        ListView other = tab(orders, StoreOtherHomeOrderListFragment.class, R.id.radioOther);
        waitFor(() -> orderNos(other).contains("JJ2612050009"));
        assertEquals("返修取货", ((TextView) row(other, indexOf(other, "JJ2612050009")).findViewById(R.id.tvStatus)).getText().toString());
    }

    // ---------- J16 store edit ----------

    @Test
    public void j16_editFromTheDetailConfirmsA待确认Order() {
        StoreOrderMainActivity orders = openMyOrders(loginStore("13800000001"));
        ListView other = tab(orders, StoreOtherHomeOrderListFragment.class, R.id.radioOther);
        // JJ2612120004 is 待确认, the only status whose detail shows the money and the edit button.
        tap(row(other, indexOf(other, "JJ2612120004")));
        StoreMyHomeOrderDetailActivity detail = openDetail("JJ2612120004");
        assertEquals("金额：140.0 元", text(detail, R.id.tvMoney));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvMoney).getVisibility());
        // The edit screen opens prefilled and the detail closes.
        tap(detail.findViewById(R.id.btnPublic));
        StoreEditHomeOrderActivity edit = next(StoreEditHomeOrderActivity.class);
        assertTrue(detail.isFinishing());
        assertEquals("万科城", text(edit, R.id.etCommunityName));
        assertEquals("140.0", text(edit, R.id.etMoney));
        // The edit form's own replies are let in before fields are changed, so a late reply can't
        // overwrite what is typed.
        settle();

        type(edit, R.id.etCommunityName, "");
        // Toasts are cleared so toast() returns the empty-name refusal and no earlier message.
        ShadowToast.reset();
        tap(edit.findViewById(R.id.btnSubmit));
        assertEquals("请输入小区名称", toast());
        type(edit, R.id.etCommunityName, "万科城二期");
        tap(edit.findViewById(R.id.btnSubmit));
        // The edit screen closes only once the save succeeds.
        waitFor(edit::isFinishing);

        // saved; the store's edit of a 待确认 order sends it on to 裁剪, and the list reloads
        waitFor(() -> indexOf(other, "JJ2612120004") >= 0 && "裁剪".equals(
                ((TextView) row(other, indexOf(other, "JJ2612120004")).findViewById(R.id.tvStatus)).getText().toString()));
        // The row is read again after the wait, because the list has reloaded.
        View row = row(other, indexOf(other, "JJ2612120004"));
        assertEquals("万科城二期", ((TextView) row.findViewById(R.id.tvAreaName)).getText().toString());
        // At 裁剪 the money is hidden, past 待确认.
        assertEquals(View.GONE, row.findViewById(R.id.layoutMoney).getVisibility());
    }

    // ---------- J33 delete ----------

    @Test
    public void j33_deleteWithin30MinutesAndTheRefusalOnceInTheFactory() throws Exception {
        StoreMainActivity main = loginStore("13800000001");
        Fragment form = find(main, StoreNewOrderFragment.class);
        waitForPrices(form);
        // Two fresh orders: 翠湖苑 stays untouched in the factory, and 锦绣园 is taken in.
        placeOrder(form, "翠湖苑");
        placeOrder(form, "锦绣园");
        StoreOrderMainActivity orders = openMyOrders(main);
        ListView other = tab(orders, StoreOtherHomeOrderListFragment.class, R.id.radioOther);
        // The adapter's items are HomeOrder objects, and the server id comes from the one whose
        // row shows 锦绣园.
        int taken = ((HomeOrder) other.getAdapter().getItem(indexOfArea(other, "锦绣园"))).getId();
        // the factory's 取货 station takes 锦绣园 in
        assertEquals(200, post("http://api.example/api/Order/UserOrderComplete",
                "{\"factoryUserId\":101,\"homeOrderId\":" + taken + ",\"endTime\":\"2026-12-20 10:00:00\",\"status\":2}"));

        // 删除 only on the orders placed within 30 minutes
        assertEquals(View.GONE, row(other, indexOf(other, "JJ2612160001")).findViewById(R.id.tvDelete).getVisibility());
        // The list was loaded before the factory step, so this row still offers 删除, and the
        // refusal shows only after confirming.
        View inFactory = row(other, indexOfArea(other, "锦绣园")).findViewById(R.id.tvDelete);
        assertEquals(View.VISIBLE, inFactory.getVisibility());
        tap(inFactory);
        confirm("您确定要删除该订单吗？");
        assertEquals("订单已进入工厂流程（验布），不能删除", toast());

        tap(row(other, indexOfArea(other, "翠湖苑")).findViewById(R.id.tvDelete));
        confirm("您确定要删除该订单吗？");
        // The list reloads without 翠湖苑, and indexOfArea returns -1 once it is gone.
        waitFor(() -> indexOfArea(other, "翠湖苑") < 0);
        assertTrue(indexOfArea(other, "锦绣园") >= 0);
    }

    // ---------- J34 pay ----------

    @Test
    public void j34_weChatPayCancelledClosesThePayOrderAndReloads() {
        // The unpaid list starts with two orders and none ticked.
        StoreOrderMainActivity orders = openMyOrders(loginStore("13800000001"));
        ListView unPay = tab(orders, StoreUnPayHomeOrderListFragment.class, R.id.radioUnPay);
        Fragment f = find(orders, StoreUnPayHomeOrderListFragment.class);
        // Toasts are cleared so the next toast() is the refusal for an empty choice.
        ShadowToast.reset();
        tap(view(f, R.id.btnPay));
        assertEquals("请选择订单", toast());

        tap(row(unPay, indexOf(unPay, "JJ2612030010")).findViewById(R.id.cbChoose));
        // Ticking one order adds its amount to the total at once.
        assertEquals("1260.0", text(f, R.id.tvSumMoney));
        tap(view(f, R.id.btnPay));
        Dialog pay = ShadowDialog.getLatestDialog();
        // The pay dialog shows the same amount with a currency sign and two decimals.
        assertEquals("¥1260.00", text(pay, R.id.tvPayMoney));
        // 支付宝 only shows its name, and 支付 stays usable
        tap(pay.findViewById(R.id.tvPayAli));
        assertEquals("支付宝", toast());
        // After 支付宝 the pay button must still work, so the dialog can be opened again.
        assertTrue(view(f, R.id.btnPay).isEnabled());
        tap(view(f, R.id.btnPay));
        pay = ShadowDialog.getLatestDialog();
        tap(pay.findViewById(R.id.tvPayWeiXin));

        // UnifiedOrder answered; the WeChat stand-in answers cancelled to WXPayEntryActivity
        WXPayEntryActivity wx = next(WXPayEntryActivity.class);
        assertTrue(wx.isFinishing());
        // the pay order is closed (CloseOrder) and the list reloads: nothing ticked, still 待支付
        waitFor(() -> "0".equals(text(f, R.id.tvSumMoney)));
        View row = row(unPay, indexOf(unPay, "JJ2612030010"));
        assertEquals("待支付", ((TextView) row.findViewById(R.id.tvStatus)).getText().toString());
        assertFalse(((CheckBox) row.findViewById(R.id.cbChoose)).isChecked());
    }

    // ---------- helpers ----------

    private void placeOrder(Fragment form, String area) {
        set(form, R.id.etCommunityName, area);
        set(form, R.id.etUseClothNameMain, "棉麻");
        // The same inputs as the first test, with 白布带 so the four-options check passes.
        fillLianShen(form, "2.8", "2.6", "2", "6.5", "1");
        tap(view(form, R.id.rbBBD));
        tap(view(form, R.id.btnSubmit));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm));
        // Each call leaves the form empty again, so it can be called twice in a row.
        assertTrue(toast().startsWith("下单成功"));
    }

    /** Taps the grid's add cell and 相册 in the popup it shows. */
    private void chooseAlbum(GridView grid) {
        // The last adapter position is the add cell, inflated fresh so its image can be tapped.
        View add = grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid);
        tap(add.findViewById(R.id.imgPhoto));
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        // The source choice comes from a PublicPopupWindow, and tapping 相册 must close it.
        assertTrue(pop instanceof PublicPopupWindow && pop.isShowing());
        tap(pop.getContentView().findViewById(R.id.tvPopAlbum));
        assertFalse(pop.isShowing());
    }

    /** Checks the latest DialogPublic's question and confirms it. */
    private void confirm(String question) {
        // The latest dialog is taken, so this has to be called right after the tap that opened it.
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(question, text(d, R.id.tvDialogMessage));
        tap(d.findViewById(R.id.btnDialogConfirm));
    }

    private StoreMyHomeOrderDetailActivity openDetail(String no) {
        // The detail fills in after its reply, so the wait is on the order number.
        StoreMyHomeOrderDetailActivity detail = next(StoreMyHomeOrderDetailActivity.class);
        waitFor(() -> no.equals(text(detail, R.id.tvOrderNo)));
        return detail;
    }

    /** Lets the replies already asked for arrive. */
    private void settle() {
        // Waits about one second of wall-clock time through waitFor, so replies already in flight
        // can arrive.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** A request as another device (the factory) sends it, through the same proxy setting. */
    private static int post(String url, String json) throws Exception {
        // The request is sent outside the app's code, the way the factory device would send it,
        // and only the status code is returned.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode completes the exchange; the body is never read.
        int code = c.getResponseCode();
        c.disconnect();
        return code;
    }

    /**
     * Returns -1 when no row shows that number.
     */
    private static int indexOf(ListView list, String no) {
        return orderNos(list).indexOf(no);
    }

    /**
     * Searches by the area text, for orders whose number the test doesn't know, and returns -1
     * when none matches.
     */
    private static int indexOfArea(ListView list, String area) {
        ListAdapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            if (area.equals(((TextView) row(list, i).findViewById(R.id.tvAreaName)).getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Copies the numbers into a new list before sorting, so callers get a list they can compare
     * with equals.
     */
    private static List<String> sorted(String... nos) {
        List<String> l = new ArrayList<>(Arrays.asList(nos));
        Collections.sort(l);
        return l;
    }

    /**
     * Copies before sorting so the list passed in keeps its order.
     */
    private static List<String> sorted(List<String> nos) {
        List<String> l = new ArrayList<>(nos);
        Collections.sort(l);
        return l;
    }

    /**
     * A depth-first search that returns the root itself when it matches, else the first match
     * among its children in order, else null.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T first(View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = first(g.getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Fills the curtain-body width, height, fold width, cloth amount and set count fields in that
     * order.
     */
    private void fillLianShen(Fragment form, String k, String g, String kf, String cloth, String suits) {
        set(form, R.id.etLianShenK, k);
        set(form, R.id.etLianShenG, g);
        set(form, R.id.etLianShenKF, kf);
        set(form, R.id.etUseClothCount, cloth);
        set(form, R.id.etSuitCount, suits);
    }

    /** The price list arrives once the progress dialog of GetPrices is gone. */
    private void waitForPrices(Fragment form) {
        // Reads the form's prices field directly and waits until it is non-null and non-empty.
        waitFor(() -> {
            @SuppressWarnings("unchecked")
            List<?> prices = ((StoreNewOrderFragment) form).prices;
            return prices != null && !prices.isEmpty();
        });
    }

    /**
     * My orders is opened from the MyStoreMessageFragment tab, and next returns the activity it
     * starts.
     */
    private StoreOrderMainActivity openMyOrders(StoreMainActivity main) {
        tap(view(find(main, MyStoreMessageFragment.class), R.id.layoutMyOrder));
        return next(StoreOrderMainActivity.class);
    }

    /** Selects a status tab and waits until its list has loaded rows. */
    private ListView tab(StoreOrderMainActivity orders, Class<? extends Fragment> cls, int radio) {
        // Three waits: the tab's fragment has to exist, then its view, then its list has at least
        // one row, so a tab that stays empty never satisfies the last wait.
        tap(orders.findViewById(radio));
        waitFor(() -> find(orders, cls) != null && find(orders, cls).getView() != null);
        ListView list = ((PullToRefreshListView) view(find(orders, cls), R.id.myListView)).getRefreshableView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    /**
     * Inflates a fresh row from the adapter instead of reading a ListView child, so any position
     * can be read whether or not it is laid out.
     */
    private static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /**
     * Reads every adapter position's order number, in adapter order.
     */
    private static List<String> orderNos(ListView list) {
        List<String> nos = new ArrayList<>();
        ListAdapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            nos.add(((TextView) row(list, i).findViewById(R.id.tvOrderNo)).getText().toString());
        }
        return nos;
    }

    /**
     * Searches all fragments of the activity, nested ones included.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentActivity a, Class<T> cls) {
        return (T) find(a.getSupportFragmentManager().getFragments(), cls);
    }

    /**
     * Skips null entries and searches child fragments only of fragments that are added; the first
     * match in list order wins.
     */
    private static Fragment find(List<Fragment> fragments, Class<?> cls) {
        for (Fragment f : fragments) {
            if (f == null) {
                continue;
            }
            if (cls.isInstance(f)) {
                return f;
            }
            if (f.isAdded()) {
                Fragment inner = find(f.getChildFragmentManager().getFragments(), cls);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /**
     * Fails here if the id is missing, and the fragment must already have its view.
     */
    private static View view(Fragment f, int id) {
        View v = f.getView().findViewById(id);
        assertNotNull(v);
        return v;
    }

    private static void set(Fragment f, int id, String s) {
        ((EditText) view(f, id)).setText(s);
    }

    /**
     * Each text overload casts the found view to TextView, so it works for EditText fields too.
     */
    private static String text(Fragment f, int id) {
        return ((TextView) view(f, id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
