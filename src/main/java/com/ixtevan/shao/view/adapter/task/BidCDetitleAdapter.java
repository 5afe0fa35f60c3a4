/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.ixtevan.shao.view.adapter.task;

public class BidCDetitleAdapter {
}
