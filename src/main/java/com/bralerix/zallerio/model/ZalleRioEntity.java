package com.bralerix.zallerio.model;

import java.util.List;

/**
 * A page of cool fonts from the server.
 */
public class ZalleRioEntity {
    private List<ZalleRioResouce> list;

    /** Mutable: callers remove entries from it. */
    public List<ZalleRioResouce> getList() {
        return list;
    }
}
