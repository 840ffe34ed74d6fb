package com.yf.accept.photograph.activitys.base;

/**
 * Base of the photograph screens.
 */
public class BaseActivity extends MessageActivity {
}
