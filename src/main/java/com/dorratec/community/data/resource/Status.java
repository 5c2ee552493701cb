/*
 * Enumerates four constants, SUCCESS, CACHE, ERROR and LOADING, with no fields or behavior.
 */
package com.dorratec.community.data.resource;

public enum Status {
    SUCCESS,

    CACHE,

    ERROR,

    LOADING;

}
