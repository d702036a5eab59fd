package downloads;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Packages whose pack download is running (added before the service starts, removed when it ends). */
public final class DownloadRegistry {
    private static final DownloadRegistry INSTANCE = new DownloadRegistry();
    private final Set<String> packages = Collections.synchronizedSet(new HashSet<>());

    public static DownloadRegistry getInstance() {
        return INSTANCE;
    }

    public void add(String packageName) {
        packages.add(packageName);
    }

    public void remove(String packageName) {
        packages.remove(packageName);
    }

    public boolean contains(String packageName) {
        return packages.contains(packageName);
    }
}
