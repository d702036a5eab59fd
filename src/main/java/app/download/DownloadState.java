package app.download;

/** Download state of the theme on the detail page. */
public enum DownloadState {
    APPLIED,
    DOWNLOADED,
    NOT_DOWNLOADED,
    DOWNLOADING,
    WAITING,
    FAILED
}
