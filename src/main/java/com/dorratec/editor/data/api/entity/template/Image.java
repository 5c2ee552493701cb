/*
 * Adds no fields or methods to FileDataBaseEntity, and its implicit constructor takes no
 * arguments.
 */
package com.dorratec.editor.data.api.entity.template;

public class Image extends FileDataBaseEntity {
}
