package com.bralerix.zallerio.model;

/**
 * A cool font: its name and its preview text, which identifies it.
 */
public class ZalleRioResouce {
    public String mName;
    public String mPreview;
}
