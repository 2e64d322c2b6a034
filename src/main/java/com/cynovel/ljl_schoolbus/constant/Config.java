/*
 * Shared constants for list paging and for choosing the server environment.
 */
package com.cynovel.ljl_schoolbus.constant;

public class Config {

    public static final int REFRESH = 0;

    public static final int LOAD_MORE = 1;

    /**
     * Pages count from 1, so the first load-more asks for page 2.
     */
    public static final int  FIRST_PAGE = 1;

    /**
     * Default page size; BaseRecyclerListCallback ends load-more when a page brings fewer items
     * than this.
     */
    public static final int  PAGE_SIZE = 10;

    public static final int DELAYMILLIS = 1000;

    public static final boolean isDebug = true;

    public static final Environment CURRENT_ENVIRONMENT = Environment.RELEASE;

    /**
     * Not final, unlike the rest, so code can change it at run time; it starts at 60000.
     */
    public static int  delayTime = 60*1000;
}
