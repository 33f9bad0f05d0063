/*
 * One page of a list reply: rows of type T and the total row count.
 */
package com.fenrofen.clothhallapp.model;

//分页列表返回: 当前页数据、总条数
public class DataResponse<T> {
    private T rows;
    private int total;

    public T getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }
}
