/*
 * Public-field holder for goods id, quantity, speci and year strings, with no accessors.
 */
package com.elvatix.shangyi.model;

public class SongHuoCommodity{
    public String goodid;
    public String quant;
    public String speci;
    public String year;

}
