package com.yf.accept.inspection.bean;

import java.io.Serializable;

/**
 * 运维单位人员（接收人），只用作 getReceiverList 的返回类型
 */
public class Receiver implements Serializable {
}
