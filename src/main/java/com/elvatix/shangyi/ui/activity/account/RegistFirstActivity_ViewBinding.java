/*
 * Fills a screen's view fields from an inflated layout: two lists, a letter index widget, an input
 * field, a no-result label and a cancel label. Clicks on the cancel label and on the title bar's
 * left icon are both routed to the activity's OnClick. The constructor calls the base binding
 * first, so the shared title-bar fields are filled before this class fills its own. unbind
 * reverses the steps: it clears its own fields, detaches both listeners, and then lets the base
 * clear the title bar.
 */
package com.elvatix.shangyi.ui.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.ui.activity.base.BaseFragmentActivity_ViewBinding;
import com.elvatix.shangyi.widget.MyLetterListView;

public class RegistFirstActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  /**
   * Held only until unbind, which sets it to null. A second unbind then finds null and throws.
   */
  private RegistFirstActivity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners after the target
   * reference is gone.
   */
  private View doCancelView;

  private View leftIconView;

  public RegistFirstActivity_ViewBinding(final RegistFirstActivity target, View source) {
    // Each required lookup below fails when the id is missing from the layout or when the view's
    // type does not match.
    super(target, source);

    this.target = target;

    target.personList = Utils.findRequiredViewAsType(source, R.id.personList, "field 'personList'", ListView.class);
    target.resultList = Utils.findRequiredViewAsType(source, R.id.resultList, "field 'resultList'", ListView.class);
    target.letterListView = Utils.findRequiredViewAsType(source, R.id.letterListView, "field 'letterListView'", MyLetterListView.class);
    target.sh = Utils.findRequiredViewAsType(source, R.id.sh, "field 'sh'", EditText.class);
    target.tv_noresult = Utils.findRequiredViewAsType(source, R.id.tv_noresult, "field 'tv_noresult'", TextView.class);
    View view;
    // A single lookup serves both the field and the click listener, and castView checks the type
    // before the field is assigned.
    view = Utils.findRequiredView(source, R.id.doCancel, "field 'doCancel' and method 'OnClick'");
    target.doCancel = Utils.castView(view, R.id.doCancel, "field 'doCancel'", TextView.class);
    doCancelView = view;
    // The debouncing listener drops repeat clicks that arrive before its reset, so a fast double
    // tap calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The leftIcon field itself is already set by the base binding. Here the view is looked up
    // again only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.leftIcon, "method 'OnClick'");
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegistFirstActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personList = null;
    target.resultList = null;
    target.letterListView = null;
    target.sh = null;
    target.tv_noresult = null;
    target.doCancel = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    doCancelView.setOnClickListener(null);
    doCancelView = null;
    leftIconView.setOnClickListener(null);
    leftIconView = null;

    // The base runs last and clears the title-bar fields.
    super.unbind();
  }
}
