/*
 * Shows a paged, pull-to-refresh table of rows fetched with the myoffer_query request, and lets
 * one row be selected and cancelled. initViews registers with EventBus, sets the header labels,
 * wires refresh and row clicks, builds the adapter over bookItems and starts the first load.
 * loadBookList fetches rows into bookItems, and cancelSelectedOrder sends the selected row's order
 * number and then reloads. Row clicks post CHECK_MYBOOK_BOTTOM, which this same fragment receives
 * so that doCommit is enabled only while some row is flagged selected. pageNum, pageCount and
 * needRefresh are shared by the refresh listener, the event handler and the load callback.
 */
package com.elvatix.shangyi.ui.fragment.me;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.MyBookItem;
import com.elvatix.shangyi.model.response.BaseResponse;
import com.elvatix.shangyi.model.response.MyBookResponse;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.tool.UserSession;
import com.elvatix.shangyi.tool.http.ApiClient;
import com.elvatix.shangyi.tool.http.NetworkClient;
import com.elvatix.shangyi.tool.toast.ToastUtils;
import com.elvatix.shangyi.ui.adapter.MyBookAdapter;
import com.elvatix.shangyi.ui.fragment.base.BaseFragment;
import com.elvatix.shangyi.widget.scrollview.MyHScrollView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class MyBookFragment extends BaseFragment {
	@BindView(R.id.leftIcon)
	TextView leftIcon;
	@BindView(R.id.titleTv)
	TextView titleTv;
	@BindView(R.id.select1)
	LinearLayout select1;
	@BindView(R.id.select2)
	LinearLayout select2;
	@BindView(R.id.select3)
	LinearLayout select3;
	@BindView(R.id.select4)
	LinearLayout select4;
	@BindView(R.id.select5)
	LinearLayout select5;
	@BindView(R.id.select6)
	LinearLayout select6;
	@BindView(R.id.select7)
	LinearLayout select7;
	@BindView(R.id.select8)
	LinearLayout select8;
	@BindView(R.id.tabTv2)
	TextView tabTv2;
	@BindView(R.id.tabTv3)
	TextView tabTv3;
	@BindView(R.id.tabTv4)
	TextView tabTv4;
	@BindView(R.id.tabTv5)
	TextView tabTv5;
	@BindView(R.id.tabTv6)
	TextView tabTv6;
	@BindView(R.id.tabTv7)
	TextView tabTv7;
	@BindView(R.id.tabTv8)
	TextView tabTv8;
	@BindView(R.id.doCommit)
	Button doCommit;

	@BindView(R.id.listView)
	ListView listView;

	@BindView(R.id.horizontalScrollView1)
	MyHScrollView horizontalScrollView1;

	@BindView(R.id.mSwipeRefreshLayout)
	protected SmartRefreshLayout mSwipeRefreshLayout;

	@BindView(R.id.emptyView)
	LinearLayout emptyView;

	/**
	 * The page being requested. It is reset to 1 on refresh or login, and while it is 1 the load
	 * callback clears the adapter's rows and the selection.
	 */
	protected int pageNum = 1;

	/**
	 * Set by pull-to-refresh and by login events. The next successful load clears both row lists
	 * once and then resets this flag.
	 */
	protected boolean needRefresh = false;

	/**
	 * The page total from the last response, computed by calcPageCount.
	 */
	protected int pageCount = 0;

	private MyBookAdapter adapter;

	/**
	 * The backing list handed to the adapter in initViews. The load callback appends each
	 * response's data here.
	 */
	private ArrayList<MyBookItem> bookItems = new ArrayList<MyBookItem>();

	public static MyBookFragment newInstance() {
		return new MyBookFragment();
	}

	/**
	 * Both bound clicks land here and are told apart by view id.
	 */
	@OnClick({ R.id.leftIcon, R.id.doCommit })
	void OnClick(View v) {
		switch (v.getId()) {
			case R.id.leftIcon:
				activity.finish();
				break;
			case R.id.doCommit:
				cancelSelectedOrder();
				break;
		}
	}

	/**
	 * Sends a myoffer_query GET carrying the session id, the user id and bos 0. On success the
	 * callback appends the row data to bookItems and notifies the adapter.
	 */
	private void loadBookList(final boolean showDialog) {
		showCancelableLoading();
		ApiClient.get(activity, MyBookResponse.class, new NetworkClient.ResultCallback() {
			@Override
			public HttpParams configure(HttpParams params) {
				params.put("method", "myoffer_query");
				params.put("sessid", UserSession.getSessionId());
				params.put("userid", UserSession.getUserId());
				params.put("bos", 0);
				return params;
			}

			@Override
			public void onError(int code, String msg, Object data) {
				hideLoading();
				ToastUtils.showText(activity, msg);
				// stops the pull-to-refresh animation; the result is not needed here
				isDestroyedElseFinishRefresh();
				handleErrorCode(code);
			}

			@Override
			public void onSuccess(Object response) {
				// Returns if the fragment is gone; otherwise this call also ends the refresh
				// animation.
				if (isDestroyedElseFinishRefresh()) {
					return;
				}

				// Refresh path: everything loaded so far is dropped and redrawn before new data is
				// added, so refreshed rows are not appended to the old ones.
				if (needRefresh) {
					adapter.getItems().clear();
					bookItems.clear();
					adapter.notifyDataSetChanged();
					needRefresh = false;
				}

				// First page: the old selection refers to rows that are gone, so it is cleared and
				// the cancel button is disabled until a new row is picked.
				if (pageNum == 1) {
					adapter.getItems().clear();
					// The old rows, and with them the selection, are gone: nothing to cancel.
					adapter.setSelectedPosition(-1);
					doCommit.setEnabled(false);
				}

				MyBookResponse res = (MyBookResponse) response;
				if (res != null) {
					// count is the total number of rows, so a count of 25 gives a pageCount of 3.
					pageCount = calcPageCount(res.getCount());

					// A null or empty data list adds nothing, but the adapter is still notified so
					// the clears above are drawn.
					if (res.getData() != null && res.getData().size() > 0) {
						bookItems.addAll(res.getData());
					}

					adapter.notifyDataSetChanged();
				}

				if (destroyed)
					return;

				hideLoading();

				// Pull-to-refresh is switched on after each successful load.
				mSwipeRefreshLayout.setEnabled(true);
			}
		});
	}

	/**
	 * Precondition: adapter.getSelectedPosition() must index an existing row, because configure
	 * reads that row's order number. doCommit, its caller in this class, is enabled only while
	 * some row is flagged selected.
	 */
	private void cancelSelectedOrder() {
		showCancelableLoading();
		ApiClient.get(activity, BaseResponse.class, new NetworkClient.ResultCallback() {
			@Override
			public HttpParams configure(HttpParams params) {
				params.put("method", "cancelorder_query");
				params.put("sessid", UserSession.getSessionId());
				params.put("userid", UserSession.getUserId());
				params.put("orderno", adapter.getItems().get(adapter.getSelectedPosition()).getOrderno());
				return params;
			}

			@Override
			public void onError(int code, String msg, Object data) {
				// After destroy, the failure is dropped without touching any views.
				if (destroyed)
					return;
				hideLoading();
				ToastUtils.showText(activity, msg);
			}

			@Override
			public void onSuccess(Object response) {
				if (destroyed)
					return;
				hideLoading();

				BaseResponse res = (BaseResponse) response;
				ToastUtils.showText(activity, res.getInfo());
				// The selection is cleared, then loadBookList reloads using the current pageNum
				// and needRefresh.
				adapter.setSelectedPosition(-1);
				loadBookList(true);
			}
		});
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_myspothang;
	}

	/**
	 * Ceiling of count divided by 10, that is ten rows per page: 30 gives 3, 31 gives 4, and 0
	 * gives 0.
	 */
	protected int calcPageCount(int count) {
		if (count % 10 == 0) {
			return count / 10;
		} else {
			return count / 10 + 1;
		}
	}

	@Override
	public void initViews() {
		// This fragment is the receiver of the CHECK_MYBOOK_BOTTOM events that row clicks post, so
		// it must be registered before those clicks can happen. onDestroy undoes the registration.
		EventBus.getDefault().register(this);
		setStatusBarPadding();
		setRightDrawableVisible(leftIcon, R.mipmap.ic_back);
		titleTv.setText("我的订货要约");
		tabTv2.setText("要约单号");
		tabTv3.setText("要约时间");
		tabTv4.setText("买卖方向");
		tabTv5.setText("要约价格");
		tabTv6.setText("要约数量");
		tabTv7.setText("成交数量");
		tabTv8.setText("状态");

		mSwipeRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext())
				.setSpinnerStyle(SpinnerStyle.Scale)
				.setPrimaryColorId(R.color.bg_e7e7e7).setAccentColorId(R.color.txt_a8a8a8));
		mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// Refresh starts over from page 1 and marks the list to be cleared when the
				// response arrives rather than now, so the old rows stay visible while loading.
				needRefresh = true;
				pageNum = 1;
				loadBookList(true);
			}
		});

		// Touches on the list are also fed to the horizontal scroll view; see ScrollTouchListener.
		listView.setOnTouchListener(new ScrollTouchListener());
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				// Toggles this row's selected_pri flag and its tick image in place.
				// selectedPosition follows, set to this position or to -1.
				MyBookItem item = adapter.getItems().get(position);
				if (item.isSelected_pri()) {
					item.setSelected_pri(false);
					ImageView flagImg = view.findViewById(R.id.flagImg);
					flagImg.setImageResource(R.mipmap.ic_circle_unselect);
					adapter.setSelectedPosition(-1);
				} else {
					item.setSelected_pri(true);
					ImageView flagImg = view.findViewById(R.id.flagImg);
					flagImg.setImageResource(R.mipmap.ic_circle_selected);
					adapter.setSelectedPosition(position);
					// Only the selecting branch redraws the whole list through the adapter; the
					// deselecting branch changes just the clicked row's image.
					adapter.notifyDataSetChanged();
				}
				// Posted to EventBus and received by this fragment's onMessageEvent on the main
				// thread, which rechecks whether doCommit should be enabled.
				EventBus.getDefault().post("CHECK_MYBOOK_BOTTOM");
			}
		});

		// The adapter is built over bookItems and the same horizontal scroll view. It must exist
		// before loadBookList runs, because the load callback uses it.
		adapter = new MyBookAdapter(activity, bookItems, horizontalScrollView1);
		listView.setAdapter(adapter);

		loadBookList(true);
	}

	/**
	 * Returns true once the fragment is destroyed; otherwise ends the pull-to-refresh and returns
	 * false.
	 */
	protected boolean isDestroyedElseFinishRefresh() {
		// Checked first so that a destroyed fragment never touches mSwipeRefreshLayout, which
		// unbinding nulls; the null check below covers the same case.
		if (destroyed)
			return true;

		if (mSwipeRefreshLayout != null) {
			mSwipeRefreshLayout.finishRefresh();
		}
		return false;
	}

	@Override
	public void onDestroy() {
		// Unregistering before super.onDestroy stops events from reaching the fragment while it is
		// being torn down.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(String eventMsg) {
		if (StringUtils.isEmpty(eventMsg)) {
			return;
		}

		if (eventMsg.equals("CHECK_MYBOOK_BOTTOM")) {
			boolean hasSelection = false;
			// Scans every row instead of relying on selectedPosition: doCommit is enabled if any
			// item carries the selected_pri flag.
			for (MyBookItem item : adapter.getItems()) {
				if (item.isSelected_pri()) {
					hasSelection = true;
					break;
				}
			}

			if (hasSelection) {
				doCommit.setEnabled(true);
			} else {
				doCommit.setEnabled(false);
			}
		} else if (!StringUtils.isEmpty(eventMsg)
				&& (eventMsg.equals("REGIST_SUCCESS") || eventMsg.equals("LOGIN_SUCCESS"))) {
			// After a login or registration event, the list is reloaded from page 1 with the
			// session and user ids current at that moment.
			needRefresh = true;
			pageNum = 1;
			loadBookList(true);
		}
	}

	/**
	 * Forwards each list touch to horizontalScrollView1 and returns false, so the ListView still
	 * handles the same event for vertical scrolling and item clicks.
	 */
	class ScrollTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			horizontalScrollView1.onTouchEvent(event);

			return false;
		}
	}
}
