/*
 * Static screen that sets its title and back icon, colours two words of a fixed tagline, and
 * closes when the back icon is tapped.
 */
package com.elvatix.shangyi.ui.activity;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.ui.activity.base.BaseFragmentActivity;

public class CommunityCellarActivity extends BaseFragmentActivity {

    @BindView(R.id.tv_desc)
    TextView mTvDesc;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_cellar;
    }

    @Override
    protected void initData() {
        setTitleText("社区酒窖");
        setLeftIconRes(R.mipmap.ic_back);
        // Span indices count characters: 0 to 2 covers the first two characters, and 8 to 10
        // covers the last two because the two spaces sit at 4 and 5. End indices are exclusive, so
        // a changed tagline needs new indices.
        SpannableStringBuilder style = new SpannableStringBuilder("纯粮酿造  原瓶进口");
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 8, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvDesc.setText(style);
    }

    @OnClick({R.id.leftIcon})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.leftIcon:
                // Finishes this screen through the activity reference inherited from the base
                // class.
                activity.finish();
                break;
        }
    }
}
