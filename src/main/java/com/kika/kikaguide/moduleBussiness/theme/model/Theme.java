package com.kika.kikaguide.moduleBussiness.theme.model;

import java.io.Serializable;

/**
 * A theme as the server describes it, with the URL of its pack.
 */
public class Theme implements Serializable {
    public String key;
    public String name;
    public String description;
    public String pkg_name;
    public String icon;
    public String preview;
    public String download_url;
}
