/*
 * Holds only a numeric code and a message, with no payload.
 */
package com.evrinix.weifeng.model;

/**
 * 审批返回bean
 */
public class HandleLeaveApply {

    public int code;
    public String msg;
}
