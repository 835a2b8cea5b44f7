/*
 * Holds the shared page size: ten rows per list page.
 */
package com.tx.labourservices.app;

public class Constant {

    //分页每页条数
    public static final int list_rows = 10;
}
