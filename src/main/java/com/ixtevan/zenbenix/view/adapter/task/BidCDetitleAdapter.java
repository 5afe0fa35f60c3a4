/*
 * Declares an empty public class in this adapter package, with no fields or methods.
 */
package com.ixtevan.zenbenix.view.adapter.task;

public class BidCDetitleAdapter {
}
