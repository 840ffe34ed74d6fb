/*
 * Declares no members of its own; everything comes from BaseInfo.
 */
package com.yf.accept.material.bean;

public class LandInfo extends BaseInfo {
}
