/*
 * Carries a payment outcome as source and state codes plus a message.
 */
package com.evrinix.weifeng.model;

public class PayResultBean {

    /**
     * 1-微信，2-支付宝,3-云学币
     */
    public int source;
    /**
     * 1-成功，2-失败
     */
    public int state;

    public String msg;

    /**
     * msg is not set here and stays null until assigned.
     */
    public PayResultBean(int source, int state) {
        this.source = source;
        this.state = state;
    }
}
