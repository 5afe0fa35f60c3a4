/*
 * Gives the plain Executor contract its own type and adds no methods.
 */
package com.ixtevan.shao.interanl.executor;

import java.util.concurrent.Executor;

public interface ThreadExecutor extends Executor {}
