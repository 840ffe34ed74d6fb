/*
 * A supplier adds nothing to BaseInfo; the subclass only gives it a type.
 */
package com.yf.accept.material.bean;

public class SupplierInfo extends BaseInfo {
}
