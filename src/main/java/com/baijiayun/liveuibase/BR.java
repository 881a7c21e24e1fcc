package com.baijiayun.liveuibase;

/**
 * The data-binding variable ids that the data-binding build step generates for the module: the chat
 * rows bind one variable, message.
 */
public class BR {
    /**
     * Id 0 stands for every variable of a binding. These ids must match the layouts' generated
     * bindings.
     */
    public static final int _all = 0;
    public static final int message = 1;
}
