package app.download;

/** Download state of the theme on the detail page; ThemeDetailActivity switches on the ordinals. */
public enum DownloadState {
    APPLIED,
    DOWNLOADED,
    NOT_DOWNLOADED,
    DOWNLOADING,
    WAITING,
    FAILED
}
