// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (BaseQuickAdapter): only the members this app calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Rows are laid out as: one header row (all header views stacked), then the data rows or, when
 * there is no data, the empty view, then the load-more footer. Positions given to listeners and
 * to getItem(int) are data positions: the header row is not counted.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * These view-type numbers are not the library's own constants (its header type is 0x111), so
     * code comparing view types with the library's values will not match here.
     */
    static final int TYPE_ITEM = 0;
    static final int TYPE_SECTION_HEAD = 1001;
    static final int TYPE_HEADER = 1002;
    static final int TYPE_EMPTY = 1003;
    static final int TYPE_LOAD_MORE = 1004;

    private static final int LOAD_IDLE = 0;
    private static final int LOAD_LOADING = 1;
    private static final int LOAD_FAIL = 2;
    private static final int LOAD_END = 3;

    /** Called when the footer row binds. */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** For views registered with BaseViewHolder.addOnClickListener(int). */
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** Set once the adapter meets its RecyclerView. */
    protected Context mContext;

    private final int layoutResId;
    private final int sectionHeadResId;
    private List<T> data;

    private LinearLayout headerLayout;
    private FrameLayout emptyLayout;

    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private boolean loadMoreEnabled;
    private int loadState = LOAD_IDLE;

    private OnItemClickListener itemClickListener;
    private OnItemChildClickListener itemChildClickListener;

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, 0, null);
    }

    /** For the section adapters: sectionHeadResId is the layout of section head rows. */
    protected BaseQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.sectionHeadResId = sectionHeadResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    /** Section adapters say which items are section heads. */
    protected boolean isSectionHead(T item) {
        return false;
    }

    /** Binds one data row; section adapters send head items to their own convert. */
    protected void bindItem(K helper, T item) {
        convert(helper, item);
    }

    @SuppressWarnings("unchecked")
    protected K newHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    // ---- data ----

    /** null when the position is outside the data. */
    public T getItem(int position) {
        if (position >= 0 && position < data.size()) {
            return data.get(position);
        }
        return null;
    }

    /** The live list (the one passed in, not a copy). */
    public List<T> getData() {
        return data;
    }

    /** Appends. */
    public void addData(Collection<? extends T> newData) {
        // Redraws every row, where the library notifies only the inserted range.
        data.addAll(newData);
        notifyDataSetChanged();
    }

    /** Replaces the list (keeps the given list itself; null means empty). */
    public void setNewData(List<T> newData) {
        data = newData == null ? new ArrayList<T>() : newData;
        if (loadMoreListener != null) {
            loadMoreEnabled = true;
            loadState = LOAD_IDLE;
        }
        notifyDataSetChanged();
    }

    // ---- header and empty view ----

    /** Returns the index of the view among the header views. */
    public int addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (header.getParent() instanceof ViewGroup) {
            ((ViewGroup) header.getParent()).removeView(header);
        }
        headerLayout.addView(header);
        notifyDataSetChanged();
        return headerLayout.getChildCount() - 1;
    }

    /** Shown in place of the data rows while there are none. */
    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        if (emptyView.getLayoutParams() == null) {
            emptyView.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    // ---- load more ----

    /** Also turns load-more on. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        this.recyclerView = recyclerView;
        this.loadMoreEnabled = true;
        this.loadState = LOAD_IDLE;
        notifyDataSetChanged();
    }

    /** Shows or removes the footer row. */
    public void setEnableLoadMore(boolean enable) {
        int before = loadMoreCount();
        loadMoreEnabled = enable;
        // Turning load-more back on leaves loadState as it was, so a footer that had reached its
        // end keeps the end text and never asks again; the library resets the footer to idle when
        // it reappears.
        if (loadMoreCount() != before) {
            notifyDataSetChanged();
        }
    }

    /** No more pages. */
    public void loadMoreEnd() {
        setLoadState(LOAD_END);
    }

    /** This page is in; the footer may ask again. */
    public void loadMoreComplete() {
        setLoadState(LOAD_IDLE);
    }

    /** The footer offers a retry. */
    public void loadMoreFail() {
        setLoadState(LOAD_FAIL);
    }

    private void setLoadState(int state) {
        // The state is stored even while no footer shows; the library's loadMoreComplete and
        // loadMoreFail return without change in that case.
        loadState = state;
        if (loadMoreCount() > 0) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    private int loadMoreCount() {
        if (loadMoreListener == null || !loadMoreEnabled || data.isEmpty()) {
            return 0;
        }
        return 1;
    }

    private void requestLoadMore() {
        if (loadState != LOAD_IDLE || loadMoreListener == null) {
            return;
        }
        loadState = LOAD_LOADING;
        final RequestLoadMoreListener listener = loadMoreListener;
        Runnable call = new Runnable() {
            @Override
            public void run() {
                listener.onLoadMoreRequested();
            }
        };
        if (recyclerView != null) {
            recyclerView.post(call);
        } else {
            call.run();
        }
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.itemChildClickListener = listener;
    }

    /** Called by BaseViewHolder when a view registered with addOnClickListener(int) is clicked. */
    void childClicked(View view, int layoutPosition) {
        int position = layoutPosition - headerCount();
        if (itemChildClickListener != null && position >= 0) {
            itemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    // ---- RecyclerView.Adapter ----

    private int headerCount() {
        return headerLayout == null ? 0 : 1;
    }

    private boolean showsEmpty() {
        return emptyLayout != null && data.isEmpty();
    }

    @Override
    public int getItemCount() {
        int count = headerCount() + loadMoreCount();
        // The header row stays above the empty view here; the library by default hides the header
        // while the empty view shows, unless setHeaderAndEmpty(true) was called.
        return showsEmpty() ? count + 1 : count + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = headerCount();
        if (position < headers) {
            return TYPE_HEADER;
        }
        int index = position - headers;
        if (showsEmpty()) {
            return TYPE_EMPTY;
        }
        if (index >= data.size()) {
            return TYPE_LOAD_MORE;
        }
        return isSectionHead(data.get(index)) ? TYPE_SECTION_HEAD : TYPE_ITEM;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // No span lookup is set here, so in a GridLayoutManager the header, empty and footer rows
        // each take one span; the library makes these rows full width.
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        switch (viewType) {
            case TYPE_HEADER:
                view = detach(headerLayout);
                break;
            case TYPE_EMPTY:
                view = detach(emptyLayout);
                break;
            case TYPE_LOAD_MORE:
                view = createLoadMoreView(parent.getContext());
                break;
            default:
                int layout = viewType == TYPE_SECTION_HEAD ? sectionHeadResId : layoutResId;
                view = LayoutInflater.from(mContext).inflate(layout, parent, false);
                break;
        }
        final K holder = newHolder(view);
        holder.adapter = this;
        if (viewType == TYPE_ITEM || viewType == TYPE_SECTION_HEAD) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition() - headerCount();
                    if (itemClickListener != null && position >= 0) {
                        itemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                    }
                }
            });
        } else if (viewType == TYPE_LOAD_MORE) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadState == LOAD_FAIL) {
                        setLoadState(LOAD_IDLE);
                    }
                }
            });
        }
        return holder;
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    private static View createLoadMoreView(Context context) {
        TextView view = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_HEADER:
            case TYPE_EMPTY:
                break;
            case TYPE_LOAD_MORE:
                TextView text = (TextView) holder.itemView;
                if (loadState == LOAD_FAIL) {
                    text.setText("加载失败，点击重试");
                } else if (loadState == LOAD_END) {
                    text.setText("没有更多数据了");
                } else {
                    text.setText("正在加载...");
                }
                // The footer is the last row: binding it means the list reached its end.
                requestLoadMore();
                break;
            default:
                bindItem(holder, data.get(position - headerCount()));
                break;
        }
    }
}
