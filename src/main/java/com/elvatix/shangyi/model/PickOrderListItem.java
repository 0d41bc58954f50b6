/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.elvatix.shangyi.model;

public class PickOrderListItem {

}
