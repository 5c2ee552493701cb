/*
 * Lists the states a download can be in, from idle through success or several failure kinds.
 */
package com.dorratec.editor.template;

public enum DownloadState {
    NONE,
    DOWNLOADING,
    DOWNLOAD_SUCCESSFUL,
    DOWNLOAD_FAILED,
    PARSE_ERROR,
    INSUFFICIENT_RESOURCES,
    DOWNLOAD_NETWORK_FAILED;
}
