/*
 * Shows the child orders of one engineering order in a pull-to-refresh list and lets users at
 * certain stations mark several of them complete in one request. onCreateView reads the main order
 * id from the arguments, registers with EventBus and posts a delayed message. That message's
 * handler starts the refresh, whose listener calls checkEnginnerOrderChildList to replace the
 * shared details list. Confirming posts the chosen rows to a batch endpoint. On success an
 * EventBus event is posted, and onEvent answers it with another delayed refresh. View fields exist
 * only between bind and unbind, so the callbacks check them for null.
 */
package com.fenrofen.clothhallapp.fragment.factory.enginnerorder;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.activity.factory.FactoryEnginnerChildOrderListActivity;
import com.fenrofen.clothhallapp.activity.factory.FactoryEnginnerOrderDetailActivity;
import com.fenrofen.clothhallapp.adapter.EnginnerOrderDetailsAdapter;
import com.fenrofen.clothhallapp.application.MyApplication;
import com.fenrofen.clothhallapp.http.OkHttp3ClientManager;
import com.fenrofen.clothhallapp.http.OkHttp3MyResultCallback;
import com.fenrofen.clothhallapp.model.BaseResponse;
import com.fenrofen.clothhallapp.model.DataResponse;
import com.fenrofen.clothhallapp.model.EnginnerOrderDetail;
import com.fenrofen.clothhallapp.model.User;
import com.fenrofen.clothhallapp.util.DateFormatUtil;
import com.fenrofen.clothhallapp.util.L;
import com.fenrofen.clothhallapp.util.SPUtils;
import com.fenrofen.clothhallapp.util.T;
import com.fenrofen.clothhallapp.util.Utils;
import com.fenrofen.clothhallapp.view.MyProgressDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FactoryEnginnerChildOrderUnCompletedListFragment extends Fragment implements View.OnClickListener{

	private Intent intent;

	Unbinder unbinder;

	private MyProgressDialog progress;

	private boolean isShowCheckBox;

	EnginnerOrderDetailsAdapter mAdapter;

	private Context mContext;
	private FactoryEnginnerChildOrderListActivity mActivity;
	private View view;

	private User user;
	List<EnginnerOrderDetail> details = new ArrayList<>();
	
	private int mainId;
	private String search = "";
	
	private Gson gson = new Gson();
	
    @BindView(R.id.myListView)PullToRefreshListView myListView;
    @BindView(R.id.cbAllChoose)CheckBox cbAllChoose;
    @BindView(R.id.btnSure)Button btnSure;
    @BindView(R.id.layoutButtons)LinearLayout layoutButtons;



    @TargetApi(23)
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host must be FactoryEnginnerChildOrderListActivity; any other host makes this cast
		// throw ClassCastException.
		mActivity =  (FactoryEnginnerChildOrderListActivity)context;
		mContext = context;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
        // Below API 23 the fields are set here; from 23 up the Context overload sets them.
        if (Build.VERSION.SDK_INT < 23) {
        	mContext = activity;
        	mActivity =  (FactoryEnginnerChildOrderListActivity)activity;
        }
    }

	/**
	 * The text is only stored; it takes effect at the next refresh, where it is URL-encoded into
	 * the query.
	 */
	public void setSearch(String search){
		this.search = search;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		view = inflater.inflate(R.layout.fragment_factory_enginner_child_order_uncomplete_list, container, false);
		unbinder = ButterKnife.bind(this, view);
		
		Bundle arguments = getArguments();
		// With no arguments Bundle this throws NullPointerException, and a missing key yields 0.
		mainId = arguments.getInt("EnginnerOrderMainId");
		// Registered here and unregistered in onDestroyView, so events are handled only while the
		// view exists.
		EventBus.getDefault().register(this);
		// initView calls getStationId on this value directly, so a user must already be saved
		// under this key.
		user = (User) SPUtils.get(mContext, "UserSp", new TypeToken<User>(){}.getType());

		progress = MyProgressDialog.createDialog(mContext);
		
		initView();
		// The first load is indirect: after one second the handler starts the refresh animation,
		// whose listener then fetches the list.
		mHandler.sendEmptyMessageDelayed(0, 1000);
		return view;
	}

	/**
	 * Every message refreshes, whatever its what value; the null check covers messages delivered
	 * after the view was unbound.
	 */
	public Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(myListView!=null){
				myListView.setmCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
				myListView.setRefreshing();
			}
		}
	};
	
	private void initView() {
		// Checkboxes and the button row appear only when the user's station id equals the id of
		// either status looked up by name; each lookup result is dereferenced directly.
		if(user.getStationId() == Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(),"取货").getId()
                || user.getStationId() == Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(),"送货").getId()) {
            layoutButtons.setVisibility(View.VISIBLE);
            isShowCheckBox = true;
        }

		myListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		myListView.setScrollingWhileRefreshingEnabled(false);
		
		myListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				checkEnginnerOrderChildList();
			}
		});

		mAdapter = new EnginnerOrderDetailsAdapter(mContext);
		mAdapter.setShowCheckBox(isShowCheckBox);
		mAdapter.setStationId(user.getStationId());
		// The adapter holds the same list object as details; onResponse swaps in a new list and so
		// must hand it over again.
		mAdapter.setEnginnerOrderDetails(details);
		myListView.setAdapter(mAdapter);
		mAdapter.setOnItemClickListener(new EnginnerOrderDetailsAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				// position indexes details, which matches the adapter's rows only because both
				// refer to the same list.
				EnginnerOrderDetail enginnerOrderDetail = details.get(position);
				intent = new Intent(mContext, FactoryEnginnerOrderDetailActivity.class);
                intent.putExtra("EnginnerOrderDetail", enginnerOrderDetail);
                startActivity(intent);
			}
		});

		mAdapter.setOnItemChooseListener(new EnginnerOrderDetailsAdapter.OnItemChooseListener() {
			@Override
			public void onItemChoose(boolean isChoose,int position) {
				// Unchecking any row clears the select-all box; checking one sets it only if
				// isAllChoose finds no unchosen row at the user's station.
				cbAllChoose.setChecked(isChoose?isAllChoose():isChoose);
			}
		});
	}

	/**
	 * Only rows whose status equals the user's station id are counted, the same rows chooseAll
	 * selects; a null or empty list yields true.
	 */
	private boolean isAllChoose(){
		boolean isAllChoose = true;
		if(details!=null)
			for(int i = 0; i < details.size(); i++)
				if(!details.get(i).isChoose() && details.get(i).getStatus() == user.getStationId())
					isAllChoose = false;
		return isAllChoose;
	}

	@OnClick({R.id.cbAllChoose, R.id.btnSure})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cbAllChoose:
			chooseAll(cbAllChoose.isChecked());
			break;
		case R.id.btnSure:
			List<EnginnerOrderDetail> chooseDetials = new ArrayList<>();
			for(int i = 0; i < details.size(); i++) {
				EnginnerOrderDetail orderDetail = details.get(i);
				if (orderDetail.isChoose()) chooseDetials.add(orderDetail);
			}
			if(chooseDetials.size()>0) {
				List<Map<String,Object>> orderList = new ArrayList<>();
				for(int j = 0; j < chooseDetials.size(); j++) {
					EnginnerOrderDetail orderDetail = chooseDetials.get(j);
					// Each chosen row becomes one map: the user's id, the row id as homeOrderId,
					// the current time as endTime and status 2. Choosing two rows therefore sends
					// a JSON array of two such objects.
					Map<String,Object> map = new HashMap<>();
					map.put("factoryUserId", user.getId());
					map.put("homeOrderId", orderDetail.getId());
					map.put("endTime", DateFormatUtil.getCurrentTime());
					map.put("status", 2);
					orderList.add(map);
				}
				batchHandle(orderList);
			}else T.showShort(mContext, "请选择单据");
			break;
		default:
			break;
		}
	}
	
	public void chooseAll(boolean isChooseAll){
		if(details!=null){
			for(int i=0;i<details.size();i++){
				EnginnerOrderDetail orderDetail = details.get(i);
				// Rows at another status keep their flag. Example: station id 3 with row statuses
				// [3, 5, 3] selects the first and third rows only.
				if(orderDetail.getStatus() == user.getStationId())orderDetail.setChoose(isChooseAll);
			}
			mAdapter.setEnginnerOrderDetails(details);
			mAdapter.notifyDataSetChanged();
		}

		// Called from the checkbox's own click too, where this re-sets the value it already has.
		cbAllChoose.setChecked(isChooseAll);
	}
	
	// Loads the child orders of the current engineering order
	private void checkEnginnerOrderChildList() {
		// search is encoded so spaces or ampersands in it cannot break the query string.
		String url = "http://api.example/api/Order/EngineeringDetailList?mainOrderId="+mainId+"&search="+Uri.encode(search);
		L.e(url);
		OkHttp3ClientManager.getAsyn(mContext, url,
				new OkHttp3MyResultCallback<DataResponse<List<EnginnerOrderDetail>>>(){
					@Override
					public void onBefore(Request request) {
						super.onBefore(request);
					}

					@Override
					public void onAfter() {
						super.onAfter();
						// The spinner stops here, guarded because the view may be gone. onError is
						// empty, so a failed load shows no message and keeps the old rows.
						if(myListView!=null)
							myListView.onRefreshComplete();
					}

					@Override
					public void onError(Request request, Exception e) {

					}

					@Override
					public void onResponse(DataResponse<List<EnginnerOrderDetail>> response) {
						L.e(response.toString());
						// A null checkbox means the view was unbound, so the response is dropped.
						if(cbAllChoose==null) return;
						cbAllChoose.setChecked(false);
						// When the total is 0, details is replaced with an empty list so the old
						// rows no longer show.
						details = response.getTotal()>0 ? response.getRows() : new ArrayList<EnginnerOrderDetail>();
						mAdapter.setEnginnerOrderDetails(details);
						mAdapter.notifyDataSetChanged();
					}
				});
	}

	private void batchHandle(List<Map<String,Object>> orderList) {
		String url = "http://api.example/api/Order/BatchUserOrderComplete?orderType=2";
		L.e(url);
		L.e(gson.toJson(orderList));
		// The same JSON that was logged is sent as the POST body; the progress dialog covers the
		// request from onBefore to onAfter.
		OkHttp3ClientManager.postAsyn(mContext, url, gson.toJson(orderList),
				new OkHttp3MyResultCallback<BaseResponse>(){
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
						if(response.isSuccess()){
							// An empty EnginnerOrderDetail serves only as a signal; onEvent
							// ignores its content and reloads the list.
							EventBus.getDefault().post(new EnginnerOrderDetail());
						}else
							T.showShort(mContext, response.getMsg());
					}
				});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(EnginnerOrderDetail enginnerOrderDetail) {
		// Uses the same one-second delay as the first load, through the handler that starts the
		// refresh animation.
		mHandler.sendEmptyMessageDelayed(0, 1000);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unregistering stops new events from scheduling refreshes. A message already queued still
		// runs, hence the handler's null check.
		EventBus.getDefault().unregister(this);
		unbinder.unbind();
	}
}
