/*
 * Robolectric tests for the factory side's home orders: the list tabs, search and date filter, the
 * order detail screen, scanning, and the station actions (complete, pause, approve, edit). The
 * helpers find fragments at any depth, read row texts straight from the list adapters, and drive
 * the capture screen by typing into its first EditText and pressing its first Button. Each test
 * logs in with a factory phone and opens a detail screen by tapping a row or through scanHome. It
 * then checks which action buttons are visible. Tests that change an order scan the same number
 * again and assert the new state, so their later steps depend on the server state the earlier
 * steps left.
 */
package com.fenrofen.clothhallapp;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrofen.clothhallapp.activity.factory.FactoryMainActivity;
import com.fenrofen.clothhallapp.activity.factory.FactoryMyHomeOrderDetailActivity;
import com.fenrofen.clothhallapp.fragment.factory.FactoryHomeOrderListFragment;
import com.fenrofen.clothhallapp.fragment.factory.order.FactoryHomeOrderCompletedListFragment;
import com.fenrofen.clothhallapp.fragment.factory.order.FactoryHomeOrderUnCompleteListFragment;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.netease.scan.ui.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10-J17: the factory's home orders, from the factory login. */
@RunWith(RobolectricTestRunner.class)
public class FactoryHomeOrderTest extends AppTestBase {

    // ---- helpers for this class ----

    /** The fragment of that class anywhere under the activity (pages of pagers included). */
    static <F extends Fragment> F frag(FragmentActivity a, Class<F> cls) {
        // Throws instead of returning null, so a missing fragment fails the test with its class
        // name rather than a later NullPointerException.
        F f = find(a.getSupportFragmentManager(), cls);
        if (f == null) {
            throw new AssertionError("no " + cls.getSimpleName());
        }
        return f;
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F find(FragmentManager fm, Class<F> cls) {
        // Depth first: each fragment is tested before its children, so an outer match in manager
        // order wins over one nested inside an earlier sibling.
        for (Fragment f : fm.getFragments()) {
            if (f == null) {
                // getFragments() can hold null slots for removed fragments; they are skipped.
                continue;
            }
            if (cls.isInstance(f)) {
                return (F) f;
            }
            // Descends into the child manager, which is where the pages of a ViewPager hosted by a
            // fragment are registered.
            F in = find(f.getChildFragmentManager(), cls);
            if (in != null) {
                return in;
            }
        }
        // Null only after every fragment at every depth has failed the type check.
        return null;
    }

    static ListView list(Fragment f) {
        // The layout holds a PullToRefreshListView wrapper, and the real ListView is its
        // refreshable view. The fragment's view must already exist, or getView() is null.
        return ((PullToRefreshListView) f.getView().findViewById(R.id.myListView)).getRefreshableView();
    }

    static ListAdapter adapter(ListView lv) {
        ListAdapter a = lv.getAdapter();
        // A list with header or footer views returns a HeaderViewListAdapter whose count and
        // positions include them. Unwrapping gives the rows' own adapter, so the counts and
        // indexes below match data rows only.
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** The rows' order numbers (the text of tvOrderNo in each row, or another id). */
    static List<String> texts(ListView lv, int id) {
        List<String> out = new ArrayList<>();
        ListAdapter a = adapter(lv);
        // A list with no adapter yet yields an empty list instead of failing.
        for (int i = 0; a != null && i < a.getCount(); i++) {
            // Passing a null convertView makes the adapter build a new row each time, so the text
            // is read from current data without the list being laid out.
            out.add(((TextView) a.getView(i, null, lv).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Taps row i as a person does (the adapters put the click listener on the row view). */
    static void tapRow(ListView lv, int i) {
        // The row is new and not attached to the list, so only a listener the adapter set on the
        // row view runs. A ListView OnItemClickListener would not fire here.
        adapter(lv).getView(i, null, lv).performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity a, int id) {
        View v = a.findViewById(id);
        // A missing id counts as not shown, and so do INVISIBLE and GONE.
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    static void confirmLatestDialog() {
        // Takes the most recently shown dialog, so the caller must have just opened the
        // confirmation it means to accept.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btnDialogConfirm).performClick();
    }

    /** Scans an order number from the home order list (the scan stand-in: the number is typed). */
    FactoryMyHomeOrderDetailActivity scanHome(FactoryMainActivity main, String no) {
        // The camera permission is granted before the tap, so the tap can go on to the capture
        // screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        FactoryHomeOrderListFragment home = frag(main, FactoryHomeOrderListFragment.class);
        home.getView().findViewById(R.id.imgScanBarcode).performClick();
        CaptureActivity capture = next(CaptureActivity.class);
        // The first EditText and the first Button found depth first in the capture window; the
        // order number is typed rather than scanned.
        EditText et = findEditText(capture.getWindow().getDecorView());
        et.setText(no);
        findButton(capture.getWindow().getDecorView()).performClick();
        FactoryMyHomeOrderDetailActivity d = next(FactoryMyHomeOrderDetailActivity.class);
        // The isScanIn extra marks a scanned open. A row tap opens the same screen without it, and
        // J11 shows that screen offers no actions.
        assertTrue(d.getIntent().getBooleanExtra("isScanIn", false));
        // Returns only once the detail shows this order number, so callers read a loaded screen.
        waitFor(() -> text(d, R.id.tvOrderNo).equals(no));
        return d;
    }

    /**
     * Depth-first search in child order that returns the first EditText, or null if there is none.
     * findButton below walks the tree the same way.
     */
    static EditText findEditText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = findEditText(g.getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    static android.widget.Button findButton(View v) {
        if (v instanceof android.widget.Button) {
            return (android.widget.Button) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.widget.Button b = findButton(g.getChildAt(i));
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    // ---- J10 ----

    @Test
    public void homeOrderListsDueFirstSearchAndDateRange() {
        FactoryMainActivity main = loginFactory("13900000001");
        ListView unc = list(frag(main, FactoryHomeOrderUnCompleteListFragment.class));
        ListView done = list(frag(main, FactoryHomeOrderCompletedListFragment.class));
        // This account's uncompleted tab is expected to hold exactly 9 orders once loaded.
        waitFor(() -> adapter(unc) != null && adapter(unc).getCount() == 9);
        // orders in the factory, those due today or overdue ("0天") first, whatever today is
        List<String> days = texts(unc, R.id.tvTakeGoodDate);
        List<String> dueFirst = new ArrayList<>(days);
        // With the key !equals("0天"), due rows get false, and false sorts before true. List.sort
        // is stable, so the rest keep their order: ["3天","0天","1天"] becomes ["0天","3天","1天"]. The
        // list equals its sorted copy only if every "0天" row already comes first.
        dueFirst.sort((a, b) -> Boolean.compare(!a.equals("0天"), !b.equals("0天")));
        assertEquals(dueFirst, days);
        // At least one order is due, so the check above is not met trivially by a list without due
        // rows.
        assertEquals("0天", days.get(0));
        // the completed tab: the steps this user (取货) finished
        waitFor(() -> adapter(done) != null && adapter(done).getCount() == 2);

        // search: reaches both tabs
        FactoryHomeOrderListFragment home = frag(main, FactoryHomeOrderListFragment.class);
        ((EditText) home.getView().findViewById(R.id.etSearch)).setText("万科城");
        // One search click reloads both tabs, so the wait requires both new counts together.
        home.getView().findViewById(R.id.tvSearch).performClick();
        waitFor(() -> adapter(unc).getCount() == 2 && adapter(done).getCount() == 1);
        assertEquals(List.of("JJ2612130003", "JJ2612120004"), texts(unc, R.id.tvOrderNo));
        assertEquals(List.of("JJ2612130003"), texts(done, R.id.tvOrderNo));

        // date range: an end date before the step (done 2026-12-14) reloads the completed tab empty
        Fragment doneFrag = frag(main, FactoryHomeOrderCompletedListFragment.class);
        doneFrag.getView().findViewById(R.id.tvEndDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument of updateDate is zero based, so 11 shows as month 12 in the field
        // text checked below.
        picker.updateDate(2026, 11, 13);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The completed step falls after the chosen end date, so the reloaded completed tab is
        // empty.
        waitFor(() -> adapter(done).getCount() == 0);
        assertEquals("2026-12-13", ((TextView) doneFrag.getView().findViewById(R.id.tvEndDate)).getText().toString());

        // a room number typed with "#" is searched whole
        ((EditText) home.getView().findViewById(R.id.etSearch)).setText("5#1201");
        // The text containing "#" matches exactly one uncompleted order.
        home.getView().findViewById(R.id.tvSearch).performClick();
        waitFor(() -> adapter(unc).getCount() == 1);
        assertEquals(List.of("JJ2612160001"), texts(unc, R.id.tvOrderNo));
    }

    /** A few more turns of the main looper, for replies that come after the one waited for. */
    void settle() {
        // The one-element array lets the lambda change the counter. The condition first holds on
        // its fifth evaluation, so the wait lasts at least five checks.
        int[] n = {0};
        waitFor(() -> ++n[0] >= 5);
    }

    static int indexOf(ListView lv, String no) {
        // Exact text match on the order number. A missing order fails with the number in the
        // message instead of returning -1.
        int i = texts(lv, R.id.tvOrderNo).indexOf(no);
        assertTrue(no + " not in the list", i >= 0);
        return i;
    }

    // ---- J11 ----

    @Test
    public void rowOpensDetailWithSixSectionsMoneyHiddenFromCutOn() {
        FactoryMainActivity main = loginFactory("13900000005");
        ListView unc = list(frag(main, FactoryHomeOrderUnCompleteListFragment.class));
        waitFor(() -> adapter(unc) != null && adapter(unc).getCount() > 0);

        // Rows are found by order number, not by position, because the due-first order depends on
        // the current day.
        tapRow(unc, indexOf(unc, "JJ2612130003"));
        FactoryMyHomeOrderDetailActivity d = next(FactoryMyHomeOrderDetailActivity.class);
        waitFor(() -> text(d, R.id.tvOrderNo).equals("JJ2612130003"));
        assertEquals("待审核", text(d, R.id.tvOrderType));
        assertEquals("万科城", text(d, R.id.tvCommunityName));
        assertEquals("全遮光涤纶", text(d, R.id.tvUseClothNameMain));
        assertTrue(shown(d, R.id.layoutMoney));
        assertEquals("300.0", text(d, R.id.tvMoney));
        // The detail pager is expected to hold six section pages.
        assertEquals(6, ((android.support.v4.view.ViewPager) d.findViewById(R.id.myViewPager)).getAdapter().getCount());
        // the 罗马帘 section page shows the order's 罗马帘
        Fragment lml = frag(d, com.fenrofen.clothhallapp.fragment.factory.detail.FactoryHomeOrderLuoMaLianDetailFragment.class);
        assertEquals("1.6", ((TextView) lml.getView().findViewById(R.id.tvLmlK)).getText().toString());
        // opened from the list (not scanned): no action, though 裁剪 may approve a scanned 待审核 order
        assertTrue(!shown(d, R.id.btnApprove) && !shown(d, R.id.btnComplete) && !shown(d, R.id.btnPublic));

        tapRow(unc, indexOf(unc, "JJ2612110005"));
        FactoryMyHomeOrderDetailActivity d5 = next(FactoryMyHomeOrderDetailActivity.class);
        waitFor(() -> text(d5, R.id.tvOrderNo).equals("JJ2612110005"));
        assertEquals("裁剪", text(d5, R.id.tvOrderType));
        // GONE rather than INVISIBLE: the money row takes no space for this order.
        assertEquals(View.GONE, d5.findViewById(R.id.layoutMoney).getVisibility());
    }

    // ---- J12 ----

    @Test
    public void scanOpensTheOrderScannedIn() {
        FactoryMainActivity main = loginFactory("13900000000");
        // A scanned open, so the action buttons follow the account's role and the order status.
        FactoryMyHomeOrderDetailActivity d = scanHome(main, "JJ2612120004");
        assertEquals("待确认", text(d, R.id.tvOrderType));
        // admin on a 待确认 order: 修改 only
        assertTrue(shown(d, R.id.btnPublic));
        assertEquals("修改", text(d, R.id.btnPublic));
        assertTrue(!shown(d, R.id.btnApprove) && !shown(d, R.id.btnComplete) && !shown(d, R.id.btnPause));
    }

    // ---- J13 ----

    @Test
    public void completeMyStepThenTheServerRefusesTheNextStation() {
        FactoryMainActivity main = loginFactory("13900000009");
        FactoryMyHomeOrderDetailActivity d = scanHome(main, "JJ2612100006");
        assertEquals("熨烫", text(d, R.id.tvOrderType));
        assertTrue(shown(d, R.id.btnComplete));
        // Complete asks for confirmation first; accepting it closes the detail screen.
        click(d, R.id.btnComplete);
        assertEquals("你确定已经完成该订单吗?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogMessage)).getText().toString());
        confirmLatestDialog();
        waitFor(d::isFinishing);

        // the order is now at the next station; the code still offers 完成 to 熨烫 (its step is not
        // that status), and the server refuses it
        FactoryMyHomeOrderDetailActivity again = scanHome(main, "JJ2612100006");
        assertEquals("打孔/打褶", text(again, R.id.tvOrderType));
        // Later replies may still change the buttons, so the looper turns a few more times before
        // the visibility check.
        settle();
        assertTrue(shown(again, R.id.btnComplete));
        click(again, R.id.btnComplete);
        confirmLatestDialog();
        // The refusal arrives as a toast, and the detail screen stays open.
        assertEquals("JJ2612100006 当前状态为打孔/打褶，熨烫工位不能完成", toast());
        assertTrue(!again.isFinishing());
    }

    @Test
    public void otherStationSeesNoCompleteAndTheUnshippedWarning() {
        FactoryMainActivity main = loginFactory("13900000001");
        FactoryMyHomeOrderDetailActivity d = scanHome(main, "JJ2612070008");
        assertEquals("送货", text(d, R.id.tvOrderType));
        // The unshipped prompt appears only after its own reply, so the test waits for it instead
        // of asserting at once.
        waitFor(() -> shown(d, R.id.tvUnOutWarehousePrompt));
        assertTrue(text(d, R.id.tvUnOutWarehousePrompt).contains("还有2个订单未出货"));
        assertTrue(!shown(d, R.id.btnComplete) && !shown(d, R.id.btnPause) && !shown(d, R.id.btnApprove));
    }

    // ---- J14 ----

    @Test
    public void pauseWithReasonThenResumeCompletes() {
        FactoryMainActivity main = loginFactory("13900000002");
        FactoryMyHomeOrderDetailActivity d = scanHome(main, "JJ2612140002");
        assertEquals("暂停", text(d, R.id.btnPause));
        assertTrue(shown(d, R.id.btnComplete));
        // Pause opens a dialog that takes a reason before confirming.
        click(d, R.id.btnPause);
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.etDialogContent)).setText("布料有瑕疵");
        reason.findViewById(R.id.btnDialogConfirm).performClick();
        waitFor(d::isFinishing);

        FactoryMyHomeOrderDetailActivity paused = scanHome(main, "JJ2612140002");
        // While paused, the same button reads "开始", the reason shows as the remark, and complete
        // is hidden.
        assertEquals("开始", text(paused, R.id.btnPause));
        assertEquals("布料有瑕疵", text(paused, R.id.tvRemark));
        assertTrue(!shown(paused, R.id.btnComplete));
        click(paused, R.id.btnPause);
        waitFor(paused::isFinishing);

        // resuming completes the 验布 step: the order goes on to 待审核
        FactoryMyHomeOrderDetailActivity after = scanHome(main, "JJ2612140002");
        assertEquals("待审核", text(after, R.id.tvOrderType));
        assertTrue(!shown(after, R.id.btnPause) && !shown(after, R.id.btnComplete));
    }

    // ---- J15 ----

    @Test
    public void cutStationApprovesOtherStationCannot() {
        // A non-cutting station looks first. settle() lets late replies land so the negative check
        // cannot pass too early.
        FactoryMainActivity other = loginFactory("13900000006");
        FactoryMyHomeOrderDetailActivity no = scanHome(other, "JJ2612130003");
        settle();
        assertTrue(!shown(no, R.id.btnApprove) && !shown(no, R.id.btnPublic));

        // A second login in the same test, as the cutting station, on the same order.
        FactoryMainActivity main = loginFactory("13900000005");
        FactoryMyHomeOrderDetailActivity d = scanHome(main, "JJ2612130003");
        assertTrue(shown(d, R.id.btnApprove) && shown(d, R.id.btnPublic));
        click(d, R.id.btnApprove);
        assertEquals("你确定审核通过该订单吗?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogMessage)).getText().toString());
        confirmLatestDialog();
        waitFor(d::isFinishing);

        FactoryMyHomeOrderDetailActivity after = scanHome(main, "JJ2612130003");
        assertEquals("裁剪", text(after, R.id.tvOrderType));
        assertTrue(!shown(after, R.id.btnApprove));
    }

    // ---- J16 / J17 ----

    @Test
    public void editScannedOrderThenItsRecords() {
        FactoryMainActivity main = loginFactory("13900000000");
        FactoryMyHomeOrderDetailActivity d = scanHome(main, "JJ2612130003");
        click(d, R.id.btnPublic);
        com.fenrofen.clothhallapp.activity.store.StoreEditHomeOrderActivity edit =
                next(com.fenrofen.clothhallapp.activity.store.StoreEditHomeOrderActivity.class);
        // Opening the edit screen finishes the detail screen.
        assertTrue(d.isFinishing());
        assertEquals(6, ((android.support.v4.view.ViewPager) edit.findViewById(R.id.myViewPager)).getAdapter().getCount());
        waitFor(() -> text(edit, R.id.etCommunityName).equals("万科城"));

        // An empty community name is refused with a toast, and the edit screen stays open.
        type(edit, R.id.etCommunityName, "");
        click(edit, R.id.btnSubmit);
        assertEquals("请输入小区名称", toast());

        type(edit, R.id.etCommunityName, "万科城二期");
        click(edit, R.id.btnSubmit);
        waitFor(edit::isFinishing);

        FactoryMyHomeOrderDetailActivity after = scanHome(main, "JJ2612130003");
        assertEquals("万科城二期", text(after, R.id.tvCommunityName));
        // Waits for late replies before opening the edit records, so the new edit is included.
        settle();
        click(after, R.id.tvOrderEditRecords);
        com.fenrofen.clothhallapp.activity.OrderEditRecordsActivity records =
                next(com.fenrofen.clothhallapp.activity.OrderEditRecordsActivity.class);
        assertEquals("修改记录", text(records, R.id.tvTitle));
        assertTrue(text(records, R.id.tvOrderEditRecords).contains("万科城二期"));
    }
}
