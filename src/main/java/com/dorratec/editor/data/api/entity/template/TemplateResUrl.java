package com.dorratec.editor.data.api.entity.template;

/** The server's answer to a template resource request: where the template's files download from. */
public class TemplateResUrl {
    private String downloadUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
