/*
 * Declares an empty class with no fields or methods.
 */
package com.evrinix.weifeng.model;

public class EventBusBean {
}
