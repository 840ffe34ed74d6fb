/*
 * An empty class with no fields or methods.
 */
package com.yf.accept.jpush;

public class PushBean {
}
