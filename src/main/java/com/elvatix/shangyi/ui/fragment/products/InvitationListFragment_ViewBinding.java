/*
 * Binds the invitation list's header views to the fragment's fields and routes clicks on the four
 * select cells to its OnClick method, then undoes all of this in unbind. The constructor stores
 * the fragment as target so that unbind can clear it, and unbind can succeed only once.
 */
package com.elvatix.shangyi.ui.fragment.products;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.ui.fragment.base.BaseListFragment_ViewBinding;

public class InvitationListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * Held until unbind, which clears it so that a second unbind call fails.
   */
  private InvitationListFragment target;

  /**
   * Each select view is kept separately so that its click listener can still be removed in unbind
   * after the fragment's field has been nulled.
   */
  private View viewSelect1;

  private View viewSelect2;

  private View viewSelect3;

  private View viewSelect4;

  public InvitationListFragment_ViewBinding(final InvitationListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view must exist in the layout, or binding fails with an error naming the field and
    // method. The view is then cast to LinearLayout for the field.
    view = Utils.findRequiredView(source, R.id.select1, "field 'select1' and method 'OnClick'");
    target.select1 = Utils.castView(view, R.id.select1, "field 'select1'", LinearLayout.class);
    viewSelect1 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the view to
    // OnClick, where the view's id picks which sort flag flips.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select2, "field 'select2' and method 'OnClick'");
    target.select2 = Utils.castView(view, R.id.select2, "field 'select2'", LinearLayout.class);
    viewSelect2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select3, "field 'select3' and method 'OnClick'");
    target.select3 = Utils.castView(view, R.id.select3, "field 'select3'", LinearLayout.class);
    viewSelect3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select4, "field 'select4' and method 'OnClick'");
    target.select4 = Utils.castView(view, R.id.select4, "field 'select4'", LinearLayout.class);
    viewSelect4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The sort icons and the header label are bound without click handling.
    target.sortFlag1 = Utils.findRequiredViewAsType(source, R.id.sortFlag1, "field 'sortFlag1'", ImageView.class);
    target.sortFlag2 = Utils.findRequiredViewAsType(source, R.id.sortFlag2, "field 'sortFlag2'", ImageView.class);
    target.sortFlag3 = Utils.findRequiredViewAsType(source, R.id.sortFlag3, "field 'sortFlag3'", ImageView.class);
    target.sortFlag4 = Utils.findRequiredViewAsType(source, R.id.sortFlag4, "field 'sortFlag4'", ImageView.class);
    target.tabTv1 = Utils.findRequiredViewAsType(source, R.id.tabTv1, "field 'tabTv1'", TextView.class);
  }

  @Override
  public void unbind() {
    InvitationListFragment target = this.target;
    // Guards against a second unbind: target is cleared right after this check, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select1 = null;
    target.select2 = null;
    target.select3 = null;
    target.select4 = null;
    target.sortFlag1 = null;
    target.sortFlag2 = null;
    target.sortFlag3 = null;
    target.sortFlag4 = null;
    target.tabTv1 = null;

    // Listeners are detached so that the views no longer reach the fragment through the forwarding
    // callbacks.
    viewSelect1.setOnClickListener(null);
    viewSelect1 = null;
    viewSelect2.setOnClickListener(null);
    viewSelect2 = null;
    viewSelect3.setOnClickListener(null);
    viewSelect3 = null;
    viewSelect4.setOnClickListener(null);
    viewSelect4 = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
