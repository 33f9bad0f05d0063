package com.fenrofen.clothhallapp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrofen.clothhallapp.activity.ChooseOrderTemplateActivity;
import com.fenrofen.clothhallapp.activity.OrderEditRecordsActivity;
import com.fenrofen.clothhallapp.activity.store.StoreEditHomeOrderActivity;
import com.fenrofen.clothhallapp.activity.store.StoreMainActivity;
import com.fenrofen.clothhallapp.activity.store.StoreMyHomeOrderDetailActivity;
import com.fenrofen.clothhallapp.activity.store.StoreOrderMainActivity;
import com.fenrofen.clothhallapp.fragment.store.MyStoreMessageFragment;
import com.fenrofen.clothhallapp.http.OkHttp3ClientManager;
import com.fenrofen.clothhallapp.fragment.store.StoreNewOrderFragment;
import com.fenrofen.clothhallapp.fragment.store.order.StoreCompletedHomeOrderListFragment;
import com.fenrofen.clothhallapp.fragment.store.order.StoreOtherHomeOrderListFragment;
import com.fenrofen.clothhallapp.fragment.store.order.StoreUnPayHomeOrderListFragment;
import com.fenrofen.clothhallapp.fragment.store.order.StoreUnReceiveHomeOrderListFragment;
import com.fenrofen.clothhallapp.view.DialogPublic;
import com.fenrofen.clothhallapp.wxapi.WXPayEntryActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.netease.scan.ui.CaptureActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store's home-order jobs: J26, J27, J30-J34 and J16 from the store side. */
@RunWith(RobolectricTestRunner.class)
public class StoreHomeOrderTest extends AppTestBase {

    /**
     * Screens of earlier tests stay registered on the default EventBus, and the app's one HTTP client
     * keeps the previous test's connections (to a stopped server) and its main-looper handler; each
     * test starts with fresh ones.
     */
    @Before
    public void freshStatics() throws Exception {
        clearStatic(EventBus.class, "defaultInstance");
        clearStatic(OkHttp3ClientManager.class, "mInstance");
        allowClicks();
    }

    /**
     * ButterKnife's click listeners drop a click while the re-enable of the previous one is still
     * waiting on the main looper (a static flag, which also outlives a test); a person's taps are
     * far enough apart.
     */
    private static void allowClicks() {
        try {
            Field f = DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static void tap(View v) {
        assertNotNull(v);
        allowClicks();
        v.performClick();
    }

    private static void clearStatic(Class<?> cls, String name) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }

    // ---------- J26 new home order ----------

    @Test
    public void j26_newOrderComputedSubmittedAndListedUnderItsStatus() {
        StoreMainActivity main = loginStore("13800000001");
        Fragment form = find(main, StoreNewOrderFragment.class);
        waitForPrices(form);
        set(form, R.id.etCommunityName, "翠湖苑");
        set(form, R.id.etUseClothNameMain, "棉麻");
        fillLianShen(form, "2.8", "2.6", "2", "6.5", "1");
        tap(view(form, R.id.rbNHZ));
        tap(view(form, R.id.btnCompute));
        // 套数 1 × 用布 6.5 × 南韩折 10
        assertEquals("65.0", text(form, R.id.tvMoney));

        tap(view(form, R.id.btnSubmit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("你的订单总金额为：65.0,确定要下单吗？", text(dialog, R.id.tvDialogMessage));
        tap(dialog.findViewById(R.id.btnDialogConfirm));
        assertTrue(toast().startsWith("下单成功"));
        assertEquals("", text(form, R.id.etCommunityName));

        // a new order is 取货, so it is listed under 其他, newest first
        StoreOrderMainActivity orders = openMyOrders(main);
        ListView list = tab(orders, StoreOtherHomeOrderListFragment.class, R.id.radioOther);
        View row = row(list, 0);
        assertEquals("翠湖苑", ((TextView) row.findViewById(R.id.tvAreaName)).getText().toString());
        assertEquals("取货", ((TextView) row.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals("65.0 元", ((TextView) row.findViewById(R.id.tvMoney)).getText().toString());
    }

    @Test
    public void j26_checksRefuseWithTheirToasts() {
        StoreMainActivity main = loginStore("13800000001");
        Fragment form = find(main, StoreNewOrderFragment.class);
        waitForPrices(form);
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
        assertFalse(ShadowDialog.getLatestDialog() instanceof DialogPublic);
    }

    /** 奥地利帘: its own category's prices (d-12 mended), times the area, an area under 1 m² charged as 1. */
    @Test
    public void j26_aoDiLiLianPriceFromItsOwnCategoryTimesArea() {
        StoreMainActivity main = loginStore("13800000001");
        Fragment form = find(main, StoreNewOrderFragment.class);
        waitForPrices(form);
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
        tap(view(form, R.id.btnCompute));
        assertEquals("145.0", text(form, R.id.tvMoney));
    }

    // ---------- helpers ----------

    private void fillLianShen(Fragment form, String k, String g, String kf, String cloth, String suits) {
        set(form, R.id.etLianShenK, k);
        set(form, R.id.etLianShenG, g);
        set(form, R.id.etLianShenKF, kf);
        set(form, R.id.etUseClothCount, cloth);
        set(form, R.id.etSuitCount, suits);
    }

    /** The price list arrives once the progress dialog of GetPrices is gone. */
    private void waitForPrices(Fragment form) {
        waitFor(() -> {
            @SuppressWarnings("unchecked")
            List<?> prices = ((StoreNewOrderFragment) form).prices;
            return prices != null && !prices.isEmpty();
        });
    }

    private StoreOrderMainActivity openMyOrders(StoreMainActivity main) {
        tap(view(find(main, MyStoreMessageFragment.class), R.id.layoutMyOrder));
        return next(StoreOrderMainActivity.class);
    }

    /** Selects a status tab and waits until its list has loaded rows. */
    private ListView tab(StoreOrderMainActivity orders, Class<? extends Fragment> cls, int radio) {
        tap(orders.findViewById(radio));
        waitFor(() -> find(orders, cls) != null && find(orders, cls).getView() != null);
        ListView list = ((PullToRefreshListView) view(find(orders, cls), R.id.myListView)).getRefreshableView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    private static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    private static List<String> orderNos(ListView list) {
        List<String> nos = new ArrayList<>();
        ListAdapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            nos.add(((TextView) row(list, i).findViewById(R.id.tvOrderNo)).getText().toString());
        }
        return nos;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentActivity a, Class<T> cls) {
        return (T) find(a.getSupportFragmentManager().getFragments(), cls);
    }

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

    private static View view(Fragment f, int id) {
        View v = f.getView().findViewById(id);
        assertNotNull(v);
        return v;
    }

    private static void set(Fragment f, int id, String s) {
        ((EditText) view(f, id)).setText(s);
    }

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
