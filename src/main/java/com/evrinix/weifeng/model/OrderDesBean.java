package com.evrinix.weifeng.model;

/** The server's answer to an order such as a transfer to a child's card. */
public class OrderDesBean {

    public int code;
    public String msg;
}
