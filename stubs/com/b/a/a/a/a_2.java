// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (BaseQuickAdapter, obfuscated name): only the members this app calls.
package com.b.a.a.a;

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
 * to f(int) are data positions: the header row is not counted.
 */
public abstract class a_2<T, K extends c_2> extends RecyclerView.Adapter<K> {

    static final int TYPE_ITEM = 0;
    static final int TYPE_SECTION_HEAD = 1001;
    static final int TYPE_HEADER = 1002;
    static final int TYPE_EMPTY = 1003;
    static final int TYPE_LOAD_MORE = 1004;

    private static final int LOAD_IDLE = 0;
    private static final int LOAD_LOADING = 1;
    private static final int LOAD_FAIL = 2;
    private static final int LOAD_END = 3;

    /** RequestLoadMoreListener: called when the footer row binds. */
    public interface d {
        void a();
    }

    /** OnItemClickListener. */
    public interface b_2 {
        void a(a_2 adapter, View view, int position);
    }

    /** OnItemChildClickListener: for views registered with c_2.c(int). */
    public interface a_3 {
        void a(a_2 adapter, View view, int position);
    }

    /** mContext: set once the adapter meets its RecyclerView. */
    protected Context b;

    private final int layoutResId;
    private final int sectionHeadResId;
    private List<T> data;

    private LinearLayout headerLayout;
    private FrameLayout emptyLayout;

    private d loadMoreListener;
    private RecyclerView recyclerView;
    private boolean loadMoreEnabled;
    private int loadState = LOAD_IDLE;

    private b_2 itemClickListener;
    private a_3 itemChildClickListener;

    public a_2(int layoutResId) {
        this(layoutResId, 0, null);
    }

    /** For the section adapters: sectionHeadResId is the layout of section head rows. */
    protected a_2(int layoutResId, int sectionHeadResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.sectionHeadResId = sectionHeadResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /** convert */
    protected abstract void a(K helper, T item);

    /** Section adapters say which items are section heads. */
    protected boolean isSectionHead(T item) {
        return false;
    }

    /** Binds one data row; section adapters send head items to their own convert. */
    protected void bindItem(K helper, T item) {
        a(helper, item);
    }

    @SuppressWarnings("unchecked")
    protected K newHolder(View view) {
        return (K) new c_2(view);
    }

    // ---- data ----

    /** getItem: null when the position is outside the data. */
    public T f(int position) {
        if (position >= 0 && position < data.size()) {
            return data.get(position);
        }
        return null;
    }

    /** getData: the live list (the one passed in, not a copy). */
    public List<T> l() {
        return data;
    }

    /** addData: appends. */
    public void a(Collection<? extends T> newData) {
        data.addAll(newData);
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        a(newData);
    }

    /** setNewData: replaces the list (keeps the given list itself; null means empty). */
    public void a(List<T> newData) {
        data = newData == null ? new ArrayList<T>() : newData;
        if (loadMoreListener != null) {
            loadMoreEnabled = true;
            loadState = LOAD_IDLE;
        }
        notifyDataSetChanged();
    }

    public void setNewData(List<T> newData) {
        a(newData);
    }

    /** notifyDataSetChanged */
    public void e() {
        notifyDataSetChanged();
    }

    // ---- header and empty view ----

    /** addHeaderView: returns the index of the view among the header views. */
    public int b(View header) {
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

    public int addHeaderView(View header) {
        return b(header);
    }

    /** setEmptyView: shown in place of the data rows while there are none. */
    public void c(View emptyView) {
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

    public void setEmptyView(View emptyView) {
        c(emptyView);
    }

    // ---- load more ----

    /** setOnLoadMoreListener: also turns load-more on. */
    public void a(d listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        this.recyclerView = recyclerView;
        this.loadMoreEnabled = true;
        this.loadState = LOAD_IDLE;
        notifyDataSetChanged();
    }

    /** setEnableLoadMore: shows or removes the footer row. */
    public void b(boolean enable) {
        int before = loadMoreCount();
        loadMoreEnabled = enable;
        if (loadMoreCount() != before) {
            notifyDataSetChanged();
        }
    }

    /** loadMoreEnd: no more pages. */
    public void i() {
        setLoadState(LOAD_END);
    }

    /** loadMoreComplete: this page is in; the footer may ask again. */
    public void j() {
        setLoadState(LOAD_IDLE);
    }

    /** loadMoreFail: the footer offers a retry. */
    public void k() {
        setLoadState(LOAD_FAIL);
    }

    private void setLoadState(int state) {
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
        final d listener = loadMoreListener;
        Runnable call = new Runnable() {
            @Override
            public void run() {
                listener.a();
            }
        };
        if (recyclerView != null) {
            recyclerView.post(call);
        } else {
            call.run();
        }
    }

    // ---- listeners ----

    /** setOnItemClickListener */
    public void a(b_2 listener) {
        this.itemClickListener = listener;
    }

    /** setOnItemChildClickListener */
    public void a(a_3 listener) {
        this.itemChildClickListener = listener;
    }

    /** Called by c_2 when a view registered with c_2.c(int) is clicked. */
    void childClicked(View view, int layoutPosition) {
        int position = layoutPosition - headerCount();
        if (itemChildClickListener != null && position >= 0) {
            itemChildClickListener.a(this, view, position);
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
        super.onAttachedToRecyclerView(recyclerView);
        b = recyclerView.getContext();
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        b = parent.getContext();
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
                view = LayoutInflater.from(b).inflate(layout, parent, false);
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
                        itemClickListener.a(a_2.this, v, position);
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
