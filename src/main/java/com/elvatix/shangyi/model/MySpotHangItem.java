/*
 * Holds only a selection flag, false by default, read through isSelected_pri and written through
 * setSelected_pri.
 */
package com.elvatix.shangyi.model;

public class MySpotHangItem {

    private boolean selected_pri;

    public boolean isSelected_pri() {
        return selected_pri;
    }


    public void setSelected_pri(boolean selected_pri) {
        this.selected_pri = selected_pri;
    }
}
