/*
 * Carries one int index as a mutable event payload; the constructor sets it and the setter can
 * replace it later.
 */
package com.elvatix.shangyi.model.event;

public class ShowInfoListEvent {
    private int infoIndex;

    public ShowInfoListEvent(int infoIndex) {
        this.infoIndex = infoIndex;
    }

    public int getInfoIndex() {
        return infoIndex;
    }

    public void setInfoIndex(int infoIndex) {
        this.infoIndex = infoIndex;
    }
}
