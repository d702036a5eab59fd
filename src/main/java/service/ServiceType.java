package service;

/** The keyboard services ServiceManager hands out. */
public enum ServiceType {
    SERVICE_SETTING
}
