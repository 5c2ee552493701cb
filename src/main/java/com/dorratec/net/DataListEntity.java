package com.dorratec.net;

import java.util.ArrayList;

/**
 * A page of a list: {@code count} is the total the server reports, {@code list} the items of this
 * page (null when the server sends none).
 */
public class DataListEntity<T> extends BaseEntity {
    public int count;
    public ArrayList<T> list;
}
