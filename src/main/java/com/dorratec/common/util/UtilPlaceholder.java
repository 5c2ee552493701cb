/*
 * Empty final class with no members, fields or behaviour.
 */
package com.dorratec.common.util;

public final class UtilPlaceholder {

}
