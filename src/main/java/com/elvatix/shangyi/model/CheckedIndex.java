/*
 * Mutable holder for one int index, zero until set.
 */
package com.elvatix.shangyi.model;

public class CheckedIndex {
    private int checkedIndex;

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
    }
}
