package com.elvatix.shangyi.model;

import com.b.a.a.a.b.a_2;

public class HomeSetion extends a_2<HomeItemModel> {


    /**
     * Passes the header flag and text straight to the superclass.
     */
    public HomeSetion(boolean isHeader, String header) {
        super(isHeader, header);
    }


    /**
     * Wraps one HomeItemModel as an entry.
     */
    public HomeSetion(HomeItemModel homeItemModel) {
        super(homeItemModel);
    }
}
