/*
 * Returns the one shared KeyboardSettings for every service type; the type argument is never
 * consulted.
 */
package service;

import setting.KeyboardSettings;

/** Hands out the keyboard services. */
public final class ServiceManager {
    private static final KeyboardSettings SETTINGS = new KeyboardSettings();

    public static Object getService(ServiceType type) {
        return SETTINGS;
    }
}
