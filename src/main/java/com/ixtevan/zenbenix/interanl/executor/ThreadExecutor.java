/*
 * Executor subtype with no members of its own, so implementations supply only execute(Runnable).
 */
package com.ixtevan.zenbenix.interanl.executor;

import java.util.concurrent.Executor;

public interface ThreadExecutor  extends Executor{
}
