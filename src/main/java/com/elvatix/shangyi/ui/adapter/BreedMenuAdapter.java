package com.elvatix.shangyi.ui.adapter;

import com.b.a.a.a.a_2;
import com.b.a.a.a.c_2;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.response.BreedItem;
import com.elvatix.shangyi.tool.StringUtils;

public class BreedMenuAdapter extends a_2<BreedItem, c_2> {

    /**
     * Defaults to 0, so the first row is highlighted until setSelectedPos is called.
     */
    private int selectedPos;

    public BreedMenuAdapter() {
        super(R.layout.listitem_products_menu);
    }

    @Override
    protected void a(c_2 helper, BreedItem item) {
        if (item == null) return;
        helper.a(R.id.tv, StringUtils.toText(item.getBreedname()));
        // Compares the holder's position with selectedPos. The selected row uses colorPrimary with
        // white, and the others use txt_555555 with bg_eeeeee.
        if (helper.e() == selectedPos) {
            helper.d(R.id.tv, b.getResources().getColor(R.color.colorPrimary));
            helper.c(R.id.tv, R.color.white);
        } else {
            helper.d(R.id.tv, b.getResources().getColor(R.color.txt_555555));
            helper.c(R.id.tv, R.color.bg_eeeeee);
        }
    }

    /**
     * Only stores the value. Rows that are already bound keep their colours until they are bound
     * again.
     */
    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }
}
