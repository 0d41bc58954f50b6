/*
 * Renders a sectioned home list with two kinds of row. Header rows show a section title, and
 * tapping a known title posts a ShowInfoListEvent on the default EventBus. Content rows show a
 * HomeItemModel's content, date and importance flag, and tapping one opens MyWebViewActivity with
 * the item's h5url. The base adapter is used raw, so convertHead and convert receive SectionEntity
 * and Object and cast each item to HomeSetion.
 */
package com.elvatix.shangyi.ui.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.HomeItemModel;
import com.elvatix.shangyi.model.HomeSetion;
import com.elvatix.shangyi.model.event.ShowInfoListEvent;
import com.elvatix.shangyi.tool.ActivityUtils;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.ui.activity.MyWebViewActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class HomeSectionAdapter extends BaseSectionQuickAdapter {

    /**
     * Every element of data must be a HomeSetion. The casts in convertHead and convert throw
     * ClassCastException otherwise.
     */
    public HomeSectionAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionEntity item) {
        renderHeader(helper, (HomeSetion) item);
    }

    protected void renderHeader(BaseViewHolder helper, final HomeSetion section) {

        helper.setText(R.id.sessionTv, section.header);
        // A header with empty text gets no click listener. A header whose text is not one of the
        // four known titles gets a listener that posts nothing.
        if (!StringUtils.isEmpty(section.header)) {
            helper.getView(R.id.homeHeader).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Header text is matched exactly against four section titles, which map to
                    // ShowInfoListEvent indexes 0 to 3.
                    if (TextUtils.equals(section.header, "中心公告")) {
                        EventBus.getDefault().post(new ShowInfoListEvent(0));
                    } else if (TextUtils.equals(section.header, "中心动态")) {
                        EventBus.getDefault().post(new ShowInfoListEvent(1));
                    } else if (TextUtils.equals(section.header, "现货平台")) {
                        EventBus.getDefault().post(new ShowInfoListEvent(2));
                    } else if (TextUtils.equals(section.header, "社区酒窖")) {
                        EventBus.getDefault().post(new ShowInfoListEvent(3));
                    }
                }
            });
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        renderContent(helper, (HomeSetion) item);
    }

    protected void renderContent(BaseViewHolder helper, HomeSetion section) {

        // For a content row, section.t holds the model, and the lines below assume it is non-null.
        final HomeItemModel model = section.t;
        helper.setText(R.id.contentTv, StringUtils.toText(model.getContent()));
        helper.setText(R.id.tv_info_date, StringUtils.toText(model.getDate()));
        // Importance codes map to flag icons: 1 gives ic_flag_top, 2 gives ic_flag_shouldread and
        // 3 gives ic_flag_important. Any other value hides the flag. Every branch sets visibility,
        // so a recycled row that showed a flag for code 1 hides it when rebound with code 0.
        if (model.getImportant() == 1) {
            helper.setVisible(R.id.flagTv, true);
            helper.setImageResource(R.id.flagTv, R.mipmap.ic_flag_top);
        } else if (model.getImportant() == 2) {
            helper.setVisible(R.id.flagTv, true);
            helper.setImageResource(R.id.flagTv, R.mipmap.ic_flag_shouldread);
        } else if (model.getImportant() == 3) {
            helper.setVisible(R.id.flagTv, true);
            helper.setImageResource(R.id.flagTv, R.mipmap.ic_flag_important);
        } else {
            helper.setVisible(R.id.flagTv, false);
        }

        helper.getView(R.id.ll_info_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item's h5url is passed to MyWebViewActivity under the key "url". The model
                // is captured as final, so each row's listener opens its own item.
                Bundle bundle = new Bundle();
                bundle.putString("url", model.getH5url());
                // mContext is the context held by the base adapter.
                ActivityUtils.startActivityWithBundle(mContext, MyWebViewActivity.class, bundle);
            }
        });
    }
}
