/*
 * Enumerates twelve kinds of works list pages.
 */
package com.dorratec.community.data.community;

public enum WorksPageType {
    WORKS_PICKS,
    WORKS_FOLLOW,
    WORKS_ACTIVE,
    WORKS_THEME_PICKS,
    WORKS_THEME_NEWEST,
    WORKS_THEME_HOT,
    WORKS_USER,
    WORKS_FIND_HOT,
    WORKS_DEFAULT,
    WORKS_MAP_CIRCLE,
    WORKS_CIRCLE,
    WORKS_SEARCH;

    /**
     * Returns a freshly built array of every constant in declaration order, so each element's
     * index equals its ordinal().
     */
    public static WorksPageType[] getAll() {
        return new WorksPageType[]{
                WORKS_PICKS,
                WORKS_FOLLOW,
                WORKS_ACTIVE,
                WORKS_THEME_PICKS,
                WORKS_THEME_NEWEST,
                WORKS_THEME_HOT,
                WORKS_USER,
                WORKS_FIND_HOT,
                WORKS_DEFAULT,
                WORKS_MAP_CIRCLE,
                WORKS_CIRCLE,
                WORKS_SEARCH
        };
    }

}
