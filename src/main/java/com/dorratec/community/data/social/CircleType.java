/*
 * Enumerates three circle kinds as plain constants with no fields or methods.
 */
package com.dorratec.community.data.social;

public enum  CircleType {
    CIRCLE_SUPER,

    CIRCLE_COMMON,

    CIRCLE_RECOMEND;
}
