/*
 * Pairs a breedid with a breedname as two Strings, each null until set through its setter, with no
 * checks on either.
 */
package com.elvatix.shangyi.model.response;

public class BreedItem {
    private String breedid;
    private String breedname;

    public String getBreedid() {
        return breedid;
    }

    public String getBreedname() {
        return breedname;
    }

    public void setBreedid(String breedid) {
        this.breedid = breedid;
    }

    public void setBreedname(String breedname) {
        this.breedname = breedname;
    }
}
