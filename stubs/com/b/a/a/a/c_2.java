// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (BaseViewHolder, obfuscated name): only the members this app calls.
package com.b.a.a.a;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class c_2 extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    /** The adapter that made this holder; set by a_2. */
    a_2 adapter;

    public c_2(View view) {
        super(view);
    }

    /** getView */
    @SuppressWarnings("unchecked")
    public <V extends View> V d(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    /** setText */
    public c_2 a(int viewId, CharSequence value) {
        TextView view = d(viewId);
        view.setText(value);
        return this;
    }

    /** setTextColor */
    public c_2 d(int viewId, int textColor) {
        TextView view = d(viewId);
        view.setTextColor(textColor);
        return this;
    }

    /** setBackgroundRes */
    public c_2 c(int viewId, int backgroundRes) {
        View view = d(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    /** setImageResource; a view that is no ImageView gets it as background. */
    public c_2 b(int viewId, int imageResId) {
        View view = d(viewId);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(imageResId);
        } else {
            view.setBackgroundResource(imageResId);
        }
        return this;
    }

    /** setGone: true shows the view, false removes it from the layout. */
    public c_2 b(int viewId, boolean visible) {
        View view = d(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** setVisible: true shows the view, false hides it but keeps its space. */
    public c_2 c(int viewId, boolean visible) {
        View view = d(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** addOnClickListener: clicks on the view go to the adapter's child click listener. */
    public c_2 c(int viewId) {
        View view = d(viewId);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    adapter.childClicked(v, getLayoutPosition());
                }
            }
        });
        return this;
    }

    /** getLayoutPosition */
    public int e() {
        return getLayoutPosition();
    }
}
