package com.ixtevan.imsdk.manager;

import com.ixtevan.imsdk.utils.Logger;

/**
 * Lifecycle hooks. IMAuthService calls create() from its constructor and destroy() from exit().
 */
public interface IIMService {

    public final static Logger logger = Logger.getLogger(IIMService.class);

    /**
     * when service create call function
     */
    public void create();

    /**
     * when service destroy call function
     */
    public void destroy();

}
