/*
 * Robolectric tests for the store's order templates, saving one from an unpaid order, renaming and
 * deleting them in edit mode, and for the cloth catalogue tab. They use AppTestBase's login,
 * click, next, waitFor and toast together with list, row and text helpers imported from
 * StoreEngineeringTest. The local tap first lets the main looper finish its queued work before
 * clicking, so a button disabled by the previous click is usable again.
 */
package com.fenrofen.clothhallapp;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrofen.clothhallapp.activity.ClothProductsActivity;
import com.fenrofen.clothhallapp.activity.store.OrderTemplateActivity;
import com.fenrofen.clothhallapp.activity.store.StoreMainActivity;
import com.fenrofen.clothhallapp.activity.store.StoreOrderMainActivity;
import com.fenrofen.clothhallapp.fragment.store.StoreClothTypeFragment;
import com.fenrofen.clothhallapp.fragment.store.StoreMyHomeOrderListFragment;
import com.fenrofen.clothhallapp.fragment.store.order.StoreUnPayHomeOrderListFragment;
import com.fenrofen.clothhallapp.view.DialogOrderTemlateEdit;
import com.fenrofen.clothhallapp.view.DialogPublic;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.fenrofen.clothhallapp.StoreEngineeringTest.fragment;
import static com.fenrofen.clothhallapp.StoreEngineeringTest.list;
import static com.fenrofen.clothhallapp.StoreEngineeringTest.row;
import static com.fenrofen.clothhallapp.StoreEngineeringTest.text;
import static com.fenrofen.clothhallapp.StoreEngineeringTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J28, J29 (order templates) and the cloth catalogue, from the store login. */
@RunWith(RobolectricTestRunner.class)
public class StoreTemplateAndCatalogueTest extends AppTestBase {

    // ---------- J28 ----------

    @Test
    public void orderFromTheListIsSavedAsATemplate() {
        StoreMainActivity main = loginStore("13800000001");
        // My orders is reached by clicking its layout on the main activity.
        click(main, R.id.layoutMyOrder);
        StoreOrderMainActivity orders = next(StoreOrderMainActivity.class);
        StoreMyHomeOrderListFragment home = fragment(orders, StoreMyHomeOrderListFragment.class);
        // The unpaid list sits inside the home-order fragment's child manager; the last match
        // wins, and unPay stays null if there is none.
        Fragment unPay = null;
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof StoreUnPayHomeOrderListFragment) {
                unPay = f;
            }
        }
        ListView list = list(unPay);
        // Both unpaid orders have to load before row 0 is read.
        waitFor(() -> list.getAdapter().getCount() == 2);
        View row = row(list, 0);
        assertEquals("JJ2612020011", text(row, R.id.tvOrderNo));

        // The row's 生成模版 link opens a DialogOrderTemlateEdit.
        row.findViewById(R.id.tvCreateTemplate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogOrderTemlateEdit);
        assertTrue(dialog.isShowing());
        // Toasts are cleared so the empty-name refusal is the one read.
        ShadowToast.reset();
        dialog.findViewById(R.id.btnDialogConfirm).performClick();
        assertEquals("请输入模版名称", toast());
        // An empty name keeps the dialog open.
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.etTemplateName)).setText("主卧双层");
        dialog.findViewById(R.id.btnDialogConfirm).performClick();
        assertEquals("模版已生成", toast());
        // A name saves the template and closes the dialog.
        assertFalse(dialog.isShowing());

        click(main, R.id.layoutOrderTemplate);
        OrderTemplateActivity templates = next(OrderTemplateActivity.class);
        ListView templateList = templateList(templates);
        // Three rows: one more than the two the rename test starts with.
        waitFor(() -> templateList.getAdapter().getCount() == 3);
        assertTrue(texts(templateList, R.id.tvOrderTemplateName).contains("主卧双层"));
    }

    // ---------- J29 ----------

    @Test
    public void templatesAreRenamedAndDeletedInEditMode() {
        StoreMainActivity main = loginStore("13800000001");
        click(main, R.id.layoutOrderTemplate);
        OrderTemplateActivity templates = next(OrderTemplateActivity.class);
        ListView list = templateList(templates);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("客厅南韩折双开", "儿童房罗马帘"), texts(list, R.id.tvOrderTemplateName));

        // none chosen: both buttons refuse
        tap(templates, R.id.btnPublic);
        assertEquals("取消", ((TextView) templates.findViewById(R.id.btnPublic)).getText().toString());
        assertEquals(View.VISIBLE, templates.findViewById(R.id.layoutHandleButton).getVisibility());
        ShadowToast.reset();
        tap(templates, R.id.btnDelete);
        assertEquals("请选择模版", toast());
        tap(templates, R.id.btnUpdate);
        assertEquals("请选择模版", toast());

        // rename the second; the list reloads on the dialog's OrderTemplate event
        row(list, 1).performClick();
        tap(templates, R.id.btnUpdate);
        Dialog rename = ShadowDialog.getLatestDialog();
        assertTrue(rename instanceof DialogOrderTemlateEdit);
        // The rename dialog opens prefilled with the chosen name.
        EditText name = rename.findViewById(R.id.etTemplateName);
        assertEquals("儿童房罗马帘", name.getText().toString());
        name.setText("儿童房罗马帘（遮光）");
        rename.findViewById(R.id.btnDialogConfirm).performClick();
        assertEquals("修改成功", toast());
        // The list reloads after the dialog's event, so the test waits for the new name.
        waitFor(() -> texts(list, R.id.tvOrderTemplateName).contains("儿童房罗马帘（遮光）"));

        // delete the first, after the confirmation
        row(list, 0).performClick();
        tap(templates, R.id.btnDelete);
        // Deleting asks through a DialogPublic first and removes nothing until it is confirmed.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof DialogPublic);
        assertEquals("确定要删除该模版吗？", ((TextView) confirm.findViewById(R.id.tvDialogMessage)).getText().toString());
        confirm.findViewById(R.id.btnDialogConfirm).performClick();
        // One template remains: the renamed one.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(Arrays.asList("儿童房罗马帘（遮光）"), texts(list, R.id.tvOrderTemplateName));
    }

    // ---------- cloth catalogue ----------

    @Test
    public void clothCategoryTabListsCategoriesAndATapShowsItsProducts() {
        StoreMainActivity main = loginStore("13800000001");
        // The category tab is a radio on the main activity, and its fragment loads the categories
        // in the background.
        click(main, R.id.radioClothType);
        StoreClothTypeFragment types = fragment(main, StoreClothTypeFragment.class);
        ListView list = list(types);
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals(Arrays.asList("布艺面料", "遮光布", "纱帘"), texts(list, R.id.tvClothTypeName));

        // A category click opens its products, titled with the category name.
        row(list, 0).performClick();
        ClothProductsActivity products = next(ClothProductsActivity.class);
        assertEquals("布艺面料", ((TextView) products.findViewById(R.id.tvTitle)).getText().toString());
        ListView productList = products.findViewById(R.id.listView);
        // The products are already in the adapter when the page opens, with no wait.
        assertEquals(2, productList.getAdapter().getCount());
        View first = productList.getAdapter().getView(0, null, productList);
        assertEquals("雪尼尔提花", text(first, R.id.tvClothProductName));
        // Prices are shown as a number followed by 元.
        assertEquals("68元", text(first, R.id.tvPrice));
        assertEquals("58元", text(productList.getAdapter().getView(1, null, productList), R.id.tvPrice));
    }

    /** A click on a ButterKnife @OnClick button, once the looper has run the re-enable of the previous one. */
    private static void tap(Activity a, int id) {
        // Runs queued main-looper tasks, such as the re-enable of the last clicked button, before
        // clicking.
        shadowOf(Looper.getMainLooper()).idle();
        click(a, id);
    }

    /**
     * The template page's list sits inside a PullToRefreshListView, and the inner ListView holds
     * the adapter.
     */
    private static ListView templateList(OrderTemplateActivity a) {
        return ((PullToRefreshListView) a.findViewById(R.id.myListView)).getRefreshableView();
    }
}
