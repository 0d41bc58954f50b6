/*
 * Binds each InfoListResponse.DataEntity into a listitem_information row showing its title, its
 * date and an importance flag icon. It uses the same importance codes as the home list's content
 * rows.
 */
package com.elvatix.shangyi.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.response.info.InfoListResponse;
import com.elvatix.shangyi.tool.StringUtils;

public class InfoListAdapter extends BaseQuickAdapter<InfoListResponse.DataEntity, BaseViewHolder> {


    public InfoListAdapter() {
        super(R.layout.listitem_information);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoListResponse.DataEntity item) {

        if (item == null) {
            return;
        }

        helper.setText(R.id.contentTv, StringUtils.toText(item.getTitle()));
        helper.setText(R.id.tv_info_date, StringUtils.toText(item.getDate()));
        // 1, 2 and 3 select the top, should-read and important icons, and any other value hides
        // the flag. Visibility is set in every branch so that recycled rows never keep an icon
        // from an earlier item.
        if (item.getImportant() == 1) {
            helper.setVisible(R.id.flagTv, true);
            helper.setImageResource(R.id.flagTv, R.mipmap.ic_flag_top);
        } else if (item.getImportant() == 2) {
            helper.setVisible(R.id.flagTv, true);
            helper.setImageResource(R.id.flagTv, R.mipmap.ic_flag_shouldread);
        } else if (item.getImportant() == 3) {
            helper.setVisible(R.id.flagTv, true);
            helper.setImageResource(R.id.flagTv, R.mipmap.ic_flag_important);
        } else {
            helper.setVisible(R.id.flagTv, false);
        }
    }
}
