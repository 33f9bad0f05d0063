/*
 * Shows a factory-side detail screen for one home order and, when the screen was reached by
 * scanning, offers the user the actions their station may take: complete, pause or resume, or
 * approve and edit. onCreate reads the order and the scan flag from the launching Intent and the
 * saved user from preferences, then starts two requests at once: the order's edit log, and the
 * list of stations that have finished the order. The second request, whatever its outcome, then
 * fetches the fresh order, and only that order's arrival builds the view, so completedStations is
 * already filled when initView chooses which buttons to show. Each action posts to the server and,
 * on success, sends the order over EventBus and closes the screen. The shared progress dialog is
 * shown in onBefore and dismissed when the request ends.
 */
package com.fenrofen.clothhallapp.activity.factory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.activity.OrderEditRecordsActivity;
import com.fenrofen.clothhallapp.activity.store.StoreEditHomeOrderActivity;
import com.fenrofen.clothhallapp.adapter.OrderDetailPhotoGirdViewAdpater;
import com.fenrofen.clothhallapp.application.MyApplication;
import com.fenrofen.clothhallapp.http.OkHttp3ClientManager;
import com.fenrofen.clothhallapp.http.OkHttp3MyResultCallback;
import com.fenrofen.clothhallapp.model.BaseResponse;
import com.fenrofen.clothhallapp.model.DataResponse;
import com.fenrofen.clothhallapp.model.HomeOrder;
import com.fenrofen.clothhallapp.model.HomeOrderPic;
import com.fenrofen.clothhallapp.model.OrderCompletedStation;
import com.fenrofen.clothhallapp.model.OrderRecord;
import com.fenrofen.clothhallapp.model.OrderStatus;
import com.fenrofen.clothhallapp.model.User;
import com.fenrofen.clothhallapp.util.DateFormatUtil;
import com.fenrofen.clothhallapp.util.L;
import com.fenrofen.clothhallapp.util.SPUtils;
import com.fenrofen.clothhallapp.util.T;
import com.fenrofen.clothhallapp.util.Utils;
import com.fenrofen.clothhallapp.view.DialogEditText;
import com.fenrofen.clothhallapp.view.DialogPublic;
import com.fenrofen.clothhallapp.view.MyGirdView;
import com.fenrofen.clothhallapp.view.MyProgressDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class FactoryMyHomeOrderDetailOtherActivity extends AppCompatActivity implements View.OnClickListener {


    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnPublic)
    Button btnPublic;
    @BindView(R.id.tvOrderDetailContent)
    TextView tvOrderDetailContent;
    @BindView(R.id.imgScanBarcode)
    ImageView imgScanBarcode;
    @BindView(R.id.gvLianShenPhoto)
    MyGirdView gvLianShenPhoto;
    @BindView(R.id.gvLianTouPhoto)
    MyGirdView gvLianTouPhoto;
    @BindView(R.id.gvLuoMaLianPhoto)
    MyGirdView gvLuoMaLianPhoto;
    @BindView(R.id.gvAoDiLiLianPhoto)
    MyGirdView gvAoDiLiLianPhoto;

    @BindView(R.id.gvPcdPhoto)
    MyGirdView gvPcdPhoto;
    @BindView(R.id.gvZqPhoto)
    MyGirdView gvZqPhoto;
    @BindView(R.id.gvBzPhoto)
    MyGirdView gvBzPhoto;
    @BindView(R.id.tvMoney)
    TextView tvMoney;

    @BindView(R.id.tvOrderEditRecords)
    TextView tvOrderEditRecords;
    @BindView(R.id.layoutLianShenPhoto)
    LinearLayout layoutLianShenPhoto;
    @BindView(R.id.layoutLianTouPhoto)
    LinearLayout layoutLianTouPhoto;
    @BindView(R.id.layoutLuoMaLianPhoto)
    LinearLayout layoutLuoMaLianPhoto;
    @BindView(R.id.layoutAoDiLiLianPhoto)
    LinearLayout layoutAoDiLiLianPhoto;
    @BindView(R.id.layoutPcdPhoto)
    LinearLayout layoutPcdPhoto;
    @BindView(R.id.layoutZqPhoto)
    LinearLayout layoutZqPhoto;
    @BindView(R.id.layoutBzPhoto)
    LinearLayout layoutBzPhoto;
    @BindView(R.id.btnComplete)
    Button btnComplete;
    @BindView(R.id.btnPause)
    Button btnPause;


    Context mContext;
    FactoryMyHomeOrderDetailOtherActivity mActivity;

    /**
     * Starts as the order passed in the Intent, of which only the id is used by the first
     * requests; checkOrderDetail then overwrites it with the server's copy, which initView and
     * every action read.
     */
    HomeOrder homeOrder;
    /**
     * Holds the launching Intent at first, but onClick reuses it for outgoing Intents; getIntent
     * still returns the original.
     */
    Intent intent;
    /**
     * Loaded from preferences; its admin flag and station id decide which action buttons initView
     * shows.
     */
    User user;
    Gson gson = new Gson();


    //记录修改
    ArrayList<OrderRecord> records = new ArrayList<>();
    /**
     * Taken from the launching Intent; when false, initView fills in the order's content but shows
     * and wires no action buttons.
     */
    boolean isScanIn = false;
    boolean isUseOrderStatus = false;
    /**
     * Filled by checkCompleteOrderStatus before initView runs; it stays empty if that request
     * fails or is not successful, and it can become null if the server's data is null.
     */
    private List<OrderCompletedStation> completedStations = new ArrayList<>();

    /**
     * Per-section photo lists; each is replaced by the order's list only when that list is
     * non-empty, and is otherwise left as an empty list.
     */
    List<HomeOrderPic> lianShenPics = new ArrayList<>();
    List<HomeOrderPic> lianTouPics = new ArrayList<>();
    List<HomeOrderPic> luoMaLianPics = new ArrayList<>();
    List<HomeOrderPic> aoDiLiPics = new ArrayList<>();
    List<HomeOrderPic> bzPics = new ArrayList<>();
    List<HomeOrderPic> pcdPics = new ArrayList<>();
    List<HomeOrderPic> zqPics = new ArrayList<>();
    /**
     * Adapters are created only for sections that have photos, so those whose section was skipped
     * stay null.
     */
    OrderDetailPhotoGirdViewAdpater mLianShenPhotoAdapter;
    OrderDetailPhotoGirdViewAdpater mLianTouPhotoAdapter;
    OrderDetailPhotoGirdViewAdpater mLuoMaLianPhotoAdapter;
    OrderDetailPhotoGirdViewAdpater mAoDiLiPhotoAdapter;
    OrderDetailPhotoGirdViewAdpater mBzPhotoAdapter;
    OrderDetailPhotoGirdViewAdpater mPcdPhotoAdapter;
    OrderDetailPhotoGirdViewAdpater mZqPhotoAdapter;
    @BindView(R.id.btnApprove)
    Button btnApprove;

    private int status = 0;
    MyProgressDialog progress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factory_home_order_detail_other);
        ButterKnife.bind(this);
        mContext = this;
        mActivity = this;
        intent = getIntent();
        // The order must be present, because its id builds the URL of every request this screen
        // makes.
        homeOrder = (HomeOrder) intent.getSerializableExtra("HomeOrder");
        isScanIn = intent.getBooleanExtra("isScanIn", false);
        progress = MyProgressDialog.createDialog(mContext);
        // The TypeToken tells SPUtils the generic target type so the stored user comes back as a
        // User.
        user = (User) SPUtils.get(mContext, "UserSp", new TypeToken<User>() {
        }.getType());
        // The two requests run in parallel; only checkCompleteOrderStatus leads on to
        // checkOrderDetail and from there to initView, so the view is never built before the
        // completed-stations list is known.
        checkCompleteOrderStatus();
        checkOrderHandleLog();
    }

    private void checkOrderDetail() {
        // The numeric order id is appended to the query string as is.
        String url = "http://api.example/api/Order/GetHomeOrderById?Id=" + homeOrder.getId();
        L.e(url);
        OkHttp3ClientManager.getAsyn(mContext, url, new OkHttp3MyResultCallback<HomeOrder>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // Shown here and dismissed in onResponse or onError, not in onAfter as the action
                // requests do.
                progress.show();
            }

            @Override
            public void onAfter() {
                super.onAfter();

            }

            @Override
            public void onResponse(final HomeOrder order) {
                progress.dismiss();
                // The field is replaced even by a null response, but initView runs only when a
                // non-null order arrives.
                homeOrder = order;
                if (homeOrder != null) {
                    L.e(order.toString());
                    initView();
                }
            }


            @Override
            public void onError(Request request, Exception e) {
                progress.dismiss();
                T.showShort(mContext, "网络异常，请稍后重试");
            }
        });
    }

    private void initView() {
        // btnPublic doubles as the edit button, which opens the edit screen in onClick.
        tvTitle.setText("订单详情");
        btnPublic.setText("修改");
        // The selected content is markup, rendered through Html.fromHtml; a null value shows a
        // fixed fallback text instead.
        tvOrderDetailContent.setText(homeOrder.getSelectedContent() != null ? Html.fromHtml(homeOrder.getSelectedContent()) : "单据创建异常");
        // Each of the seven photo sections follows this same pattern: the section is made visible
        // and gets a new adapter only when the order has at least one picture of that kind;
        // otherwise its layout keeps whatever visibility the XML gives it.
        if (homeOrder.getLianShenPics() != null && homeOrder.getLianShenPics().size() > 0) {
            layoutLianShenPhoto.setVisibility(View.VISIBLE);
            lianShenPics = homeOrder.getLianShenPics();
            mLianShenPhotoAdapter = new OrderDetailPhotoGirdViewAdpater(mContext);
            mLianShenPhotoAdapter.setEnable(false);
            mLianShenPhotoAdapter.setPics(lianShenPics);
            gvLianShenPhoto.setAdapter(mLianShenPhotoAdapter);
        }

        if (homeOrder.getLianTouPics() != null && homeOrder.getLianTouPics().size() > 0) {
            layoutLianTouPhoto.setVisibility(View.VISIBLE);
            lianTouPics = homeOrder.getLianTouPics();
            mLianTouPhotoAdapter = new OrderDetailPhotoGirdViewAdpater(mContext);
            mLianTouPhotoAdapter.setEnable(false);
            mLianTouPhotoAdapter.setPics(lianTouPics);
            gvLianTouPhoto.setAdapter(mLianTouPhotoAdapter);
        }

        if (homeOrder.getLuoMaLianPics() != null && homeOrder.getLuoMaLianPics().size() > 0) {
            layoutLuoMaLianPhoto.setVisibility(View.VISIBLE);
            luoMaLianPics = homeOrder.getLuoMaLianPics();
            mLuoMaLianPhotoAdapter = new OrderDetailPhotoGirdViewAdpater(mContext);
            mLuoMaLianPhotoAdapter.setEnable(false);
            mLuoMaLianPhotoAdapter.setPics(luoMaLianPics);
            gvLuoMaLianPhoto.setAdapter(mLuoMaLianPhotoAdapter);
        }

        if (homeOrder.getAoDiLiLianPics() != null && homeOrder.getAoDiLiLianPics().size() > 0) {
            layoutAoDiLiLianPhoto.setVisibility(View.VISIBLE);
            aoDiLiPics = homeOrder.getAoDiLiLianPics();
            mAoDiLiPhotoAdapter = new OrderDetailPhotoGirdViewAdpater(mContext);
            mAoDiLiPhotoAdapter.setEnable(false);
            mAoDiLiPhotoAdapter.setPics(aoDiLiPics);
            gvAoDiLiLianPhoto.setAdapter(mAoDiLiPhotoAdapter);
        }

        if (homeOrder.getBaoZhengPics() != null && homeOrder.getBaoZhengPics().size() > 0) {
            layoutBzPhoto.setVisibility(View.VISIBLE);
            bzPics = homeOrder.getBaoZhengPics();
            mBzPhotoAdapter = new OrderDetailPhotoGirdViewAdpater(mContext);
            mBzPhotoAdapter.setEnable(false);
            mBzPhotoAdapter.setPics(bzPics);
            gvBzPhoto.setAdapter(mBzPhotoAdapter);
        }

        if (homeOrder.getPiaoChuangPics() != null && homeOrder.getPiaoChuangPics().size() > 0) {
            layoutPcdPhoto.setVisibility(View.VISIBLE);
            pcdPics = homeOrder.getPiaoChuangPics();
            mPcdPhotoAdapter = new OrderDetailPhotoGirdViewAdpater(mContext);
            mPcdPhotoAdapter.setEnable(false);
            mPcdPhotoAdapter.setPics(pcdPics);
            gvPcdPhoto.setAdapter(mPcdPhotoAdapter);
        }

        if (homeOrder.getZhuoQiPics() != null && homeOrder.getZhuoQiPics().size() > 0) {
            layoutZqPhoto.setVisibility(View.VISIBLE);
            zqPics = homeOrder.getZhuoQiPics();
            mZqPhotoAdapter = new OrderDetailPhotoGirdViewAdpater(mContext);
            mZqPhotoAdapter.setEnable(false);
            mZqPhotoAdapter.setPics(zqPics);
            gvZqPhoto.setAdapter(mZqPhotoAdapter);
        }
        // Concatenating with an empty string turns the money value into text.
        tvMoney.setText("" + homeOrder.getMoney());
        //finish为验布
        OrderStatus startSta = Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), "取货");
        OrderStatus finishSta = Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), "验布");
        OrderStatus clothCut = Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), "裁剪");
        OrderStatus waitApproveSta = Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), "待审核");
        OrderStatus waitReturnMoneySta = Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), "待确认");
        // Every button rule below applies only to scanned entry.
        if (isScanIn) {
            //扫码进入
            if (homeOrder.getStatus() == finishSta.getId() && homeOrder.getStatus() == user.getStationId() && !user.isAdmin()) {


                // Reached when the order is at the "验布" status, that status equals the user's own
                // station, and the user is not an admin; the pause button is shown in both paused
                // and running states.
                btnPause.setVisibility(View.VISIBLE);
                // While paused, the button offers to start again and the complete button stays
                // hidden, so a paused order can only be resumed here.
                if (homeOrder.isPause()) {
                    btnPause.setText("开始");
                } else {
                    btnPause.setText("暂停");
                    btnComplete.setVisibility(View.VISIBLE);
                    // Setting a listener here replaces the one ButterKnife attached through
                    // @OnClick; both show the same confirmation before calling complete().
                    btnComplete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The listener passed to setCancleListener only closes the dialog; the
                            // one passed to setNegativeListener is the confirm path that runs
                            // complete().
                            final DialogPublic dialogPublic = DialogPublic.showDialog(mContext, "你确定已经完成该订单吗?", false);
                            dialogPublic.setCancleListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialogPublic.dismiss();
                                }
                            });
                            dialogPublic.setNegativeListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialogPublic.dismiss();
                                    complete();
                                }
                            });
                            dialogPublic.show();
                        }
                    });
                }
            } else if (homeOrder.getStatus() == waitApproveSta.getId() && (user.isAdmin() || user.getStationId() == clothCut.getId())) {
                // Approval goes to admins or to users at the "裁剪" station when the order is "待审核";
                // this branch also shows btnPublic, which opens the edit screen.
                btnApprove.setVisibility(View.VISIBLE);
                btnPublic.setVisibility(View.VISIBLE);
                btnApprove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final DialogPublic dialogPublic = DialogPublic.showDialog(mContext, "你确定审核通过该订单吗?", false);
                        dialogPublic.setCancleListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogPublic.dismiss();
                            }
                        });
                        dialogPublic.setNegativeListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogPublic.dismiss();
                                // The request is sent only after the user confirms in the dialog.
                                approveOrder();

                            }
                        });
                        dialogPublic.show();

                    }
                });

            } else if (homeOrder.getStatus() >= clothCut.getId() && !user.isAdmin()) {  //裁剪以后所有状态的暂停按钮都消失
                // The range checks treat status ids as growing along the workflow: with, say, "裁剪"
                // at id 4 and "检验" at id 9, an order at status 6 lands in this branch. Admins
                // never reach it, because the enclosing condition excludes them.
                if (homeOrder.getStatus() < Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), "检验").getId()) {
                    // In this range any non-admin may complete the order, without a check that the
                    // status matches their station; the only condition is that no
                    // completed-station entry exists yet for the current status.
                    if (!isCompletedStatus(homeOrder.getStatus())) {  //判断当前状态的工位是否已完成
                        btnComplete.setVisibility(View.VISIBLE);
                        btnComplete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                final DialogPublic dialogPublic = DialogPublic.showDialog(mContext, "你确定已经完成该订单吗?", false);
                                dialogPublic.setCancleListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialogPublic.dismiss();
                                    }
                                });
                                dialogPublic.setNegativeListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialogPublic.dismiss();
                                        complete();
                                    }
                                });
                                dialogPublic.show();
                            }
                        });
                    }
                } else if (homeOrder.getStatus() == Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), "返修取货").getId()) {
                    // A "返修取货" order is completed by the "取货" station, not by a station whose id
                    // equals the order's status.
                    if (user.getStationId() == Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), "取货").getId() && !user.isAdmin()) {
                        btnComplete.setVisibility(View.VISIBLE);
                        btnComplete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                final DialogPublic dialogPublic = DialogPublic.showDialog(mContext, "你确定已经完成该订单吗?", false);
                                dialogPublic.setCancleListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialogPublic.dismiss();
                                    }
                                });
                                dialogPublic.setNegativeListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialogPublic.dismiss();
                                        complete();
                                    }
                                });
                                dialogPublic.show();
                            }
                        });
                    }

                } else if (homeOrder.getStatus() == Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), "维修中").getId()) {
                    // A "维修中" order is completed by the "送货" station.
                    if (user.getStationId() == Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), "送货").getId() && !user.isAdmin()) {
                        btnComplete.setVisibility(View.VISIBLE);
                        btnComplete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                final DialogPublic dialogPublic = DialogPublic.showDialog(mContext, "你确定已经完成该订单吗?", false);
                                dialogPublic.setCancleListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialogPublic.dismiss();
                                    }
                                });
                                dialogPublic.setNegativeListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialogPublic.dismiss();
                                        complete();
                                    }
                                });
                                dialogPublic.show();
                            }
                        });
                    }

                } else {
                    // For the other statuses from "检验" on, only the user whose station id equals
                    // the order's status gets the complete button.
                    if (!user.isAdmin()) {
                        if (homeOrder.getStatus() == user.getStationId()) {
                            btnComplete.setVisibility(View.VISIBLE);
                            btnComplete.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    final DialogPublic dialogPublic = DialogPublic.showDialog(mContext, "你确定已经完成该订单吗?", false);
                                    dialogPublic.setCancleListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialogPublic.dismiss();
                                        }
                                    });
                                    dialogPublic.setNegativeListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialogPublic.dismiss();
                                            complete();
                                        }
                                    });
                                    dialogPublic.show();
                                }
                            });
                        }
                    }

                }

            } else {
                // Statuses below "裁剪" not matched above follow the same rule: only the non-admin
                // user whose station matches the status may complete.
                if (!user.isAdmin()) {
                    if (homeOrder.getStatus() == user.getStationId()) {
                        btnComplete.setVisibility(View.VISIBLE);
                        btnComplete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                final DialogPublic dialogPublic = DialogPublic.showDialog(mContext, "你确定已经完成该订单吗?", false);
                                dialogPublic.setCancleListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialogPublic.dismiss();
                                    }
                                });
                                dialogPublic.setNegativeListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialogPublic.dismiss();
                                        complete();

                                    }
                                });
                                dialogPublic.show();
                            }
                        });
                    }
                }

            }
        }


    }

    //判断当前状态的工位是否已完成
    private boolean isCompletedStatus(int homeOrderStatus) {
        // Linear scan: with stations 3 and 5 recorded, status 5 returns true and status 4 returns
        // false; a null list counts as nothing completed.
        if (completedStations != null) {
            for (int i = 0; i < completedStations.size(); i++) {
                if (completedStations.get(i).getStationId() == homeOrderStatus) {
                    return true;
                }
            }
        }
        return false;

    }

    private void approveOrder() {
        // The order id goes in the query string and the POST body is empty.
        String url = "http://api.example/api/Order/ApplyOrder?id=" + homeOrder.getId();
        L.e(url);

        OkHttp3ClientManager.postAsyn(mContext, url, "", new OkHttp3MyResultCallback<BaseResponse>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                progress.show();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Dismissing in onAfter hides the progress dialog on both success and failure.
                progress.dismiss();
            }

            @Override
            public void onError(Request request, Exception e) {
                // A failed request is only logged; the screen stays open and no message is shown.
                L.e(e.toString());

            }

            @Override
            public void onResponse(BaseResponse response) {
                L.e(response.toString());
                if (response.isSuccess()) {
                    // Subscribers receive this screen's copy of the order as the event, then the
                    // screen closes.
                    EventBus.getDefault().post(homeOrder);
                    finish();


                } else {
                    // On a reply that is not successful, the server's message is shown and the
                    // screen stays open.
                    T.showShort(mContext, response.getMsg());
                }

            }

        });
    }

    private void checkCompleteOrderStatus() {
        // Asks which stations have already finished this order; isCompletedStatus reads the
        // result.
        String url = "http://api.example/api/Order/GetOrderCompletedStatus?orderId=" + homeOrder.getId();
        L.e(url);
        OkHttp3ClientManager.getAsyn(mContext, url, new OkHttp3MyResultCallback<BaseResponse<List<OrderCompletedStation>>>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);

            }

            @Override
            public void onAfter() {
                super.onAfter();

            }

            @Override
            public void onError(Request request, Exception e) {
                L.e(e.toString());
                T.showShort(mContext, "网络异常，请稍后重试");
                // Even on a network error the order detail is still fetched, so the screen is
                // built with an empty completed-station list.
                checkOrderDetail();
            }

            @Override
            public void onResponse(BaseResponse<List<OrderCompletedStation>> response) {
                L.e(response.toString());
                if (response.isSuccess()) {
                    // Replaces the list only on success; getData may hand back null, which
                    // isCompletedStatus tolerates.
                    completedStations = response.getData();

                }
                // Called on both success and failure replies, so the detail request always follows
                // this one.
                checkOrderDetail();

            }
        });
    }

    private void checkOrderHandleLog() {

        // Loads the order's edit log for the records screen; nothing on this screen is drawn from
        // it.
        String url = "http://api.example/api/Order/GetOrderHandleLog?orderId=" + homeOrder.getId();
        L.e(url);
        OkHttp3ClientManager.getAsyn(mContext, url, new OkHttp3MyResultCallback<DataResponse<List<OrderRecord>>>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onResponse(final DataResponse<List<OrderRecord>> response) {

                L.e("订单修改记录===" + response.toString());
                // An empty log leaves records as the initial empty list, which the records screen
                // still receives.
                if (response.getTotal() > 0) {
                    // The cast needs the rows list to be an ArrayList at runtime.
                    records = (ArrayList<OrderRecord>) response.getRows();


                }

            }

            // A failed log request is ignored, so records keeps its previous value.
            @Override
            public void onError(Request request, Exception e) {
            }
        });
    }

    /**
     * ButterKnife routes these five views' clicks here, but initView's setOnClickListener calls
     * replace this listener on btnComplete for the cases it covers.
     */
    @OnClick({R.id.btnBack, R.id.tvOrderEditRecords, R.id.btnPublic, R.id.btnPause, R.id.btnComplete})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.tvOrderEditRecords:
                intent = new Intent(mContext, OrderEditRecordsActivity.class);
                // Passed as a Serializable extra, so OrderRecord objects must be serializable for
                // the Intent to carry them.
                intent.putExtra("orderRecords", records);
                startActivity(intent);
                break;
            case R.id.btnPublic:
                // The current order, as fetched from the server, goes to the edit screen.
                intent = new Intent(mContext, StoreEditHomeOrderActivity.class);
                intent.putExtra("HomeOrder", homeOrder);
                startActivity(intent);
                // This screen closes so it is not left showing details that the edit may change.
                finish();
                break;
            case R.id.btnComplete:
                // The same confirmation as in initView, used when btnComplete still has the
                // ButterKnife listener.
                final DialogPublic dialogPublic = DialogPublic.showDialog(mContext, "你确定已经完成该订单吗?", false);
                dialogPublic.setCancleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogPublic.dismiss();
                    }
                });
                dialogPublic.setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogPublic.dismiss();
                        complete();

                    }
                });
                dialogPublic.show();


                break;
            case R.id.btnPause:
                //如果当前状态是开始，先填写暂停原因
                if (!homeOrder.isPause()) {
                    // Pausing requires a reason: pauseOrder is sent only once the edit dialog
                    // hands back its text, with isPause set to true.
                    DialogEditText.OnGetEditTextValueListener onGetEditTextValueListener = new DialogEditText.OnGetEditTextValueListener() {
                        @Override
                        public void onGet(String string) {
                            pauseOrder(homeOrder.getId(), !homeOrder.isPause(), string);
                        }
                    };
                    DialogEditText d = DialogEditText.showDialog(mContext, onGetEditTextValueListener, false);
                    d.show();
                } else {
                    // Resuming needs no reason, so an empty comment is sent with isPause set to
                    // false.
                    pauseOrder(homeOrder.getId(), !homeOrder.isPause(), "");
                }

                break;
            default:
                break;

        }
    }

    private void complete() {
        String url = "http://api.example/api/Order/UserOrderComplete";
        L.e(url);

        // The completion body is a JSON object built from a map: user id, order id, end time and a
        // status field.
        Map<String, Object> post = new HashMap<>();
        post.put("factoryUserId", user.getId());
        post.put("homeOrderId", homeOrder.getId());
        // The end time comes from the device clock, formatted by DateFormatUtil.
        String currentTime = DateFormatUtil.getCurrentTime();
        post.put("endTime", currentTime
        );
        // Every completion sends the same fixed status value 2.
        post.put("status", 2);
        L.e(gson.toJson(post));

        // The JSON string is the POST body; success posts the order event and closes the screen,
        // failure shows the server's message.
        OkHttp3ClientManager.postAsyn(mContext, url, gson.toJson(post), new OkHttp3MyResultCallback<BaseResponse>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                progress.show();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                progress.dismiss();
            }

            @Override
            public void onError(Request request, Exception e) {
                L.e(e.toString());

            }

            @Override
            public void onResponse(BaseResponse response) {
                L.e(response.toString());
                if (response.isSuccess()) {
                    EventBus.getDefault().post(homeOrder);
                    finish();


                } else {
                    T.showShort(mContext, response.getMsg());
                }

            }

        });
    }

    /**
     * Sends the new pause state and the reason in the query string; the server's success decides
     * between closing the screen and going on to completion.
     */
    private void pauseOrder(final int id, final boolean isPause, String comment) {
        String encodedComment;
        try {
            // URLEncoder turns spaces into '+' and escapes non-ASCII characters, such as a Chinese
            // reason, as UTF-8 bytes; String.valueOf turns a null comment into the text "null".
            encodedComment = URLEncoder.encode(String.valueOf(comment), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this fallback to the raw comment is
            // reached only if the encoding is rejected.
            encodedComment = comment;
        }
        // The boolean is written as "true" or "false" by string concatenation.
        String url = "http://api.example/api/Order/EditPauseOrder?Id=" + id + "&isPause=" + isPause + "&comment=" + encodedComment;
        L.e(url);

        OkHttp3ClientManager.postAsyn(mContext, url, "", new OkHttp3MyResultCallback<BaseResponse>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                progress.show();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                progress.dismiss();
            }

            @Override
            public void onError(Request request, Exception e) {
                L.e(e.toString());

            }

            @Override
            public void onResponse(BaseResponse response) {
                L.e(response.toString());
                if (response.isSuccess()) {
                    if (!isPause) { //恢复开始后直接提交完成
                        // On resume, this screen neither posts the event nor closes itself;
                        // complete() does both, and only if its own request succeeds.
                        complete();
                    } else {
                        // After a successful pause, the order event is posted and the screen
                        // closes without a completion.
                        EventBus.getDefault().post(homeOrder);
                        finish();
                    }


                } else {
                    // On failure, the pause state is not changed here, so the button text stays as
                    // it was.
                    T.showShort(mContext, response.getMsg());
                }

            }

        });
    }


}
