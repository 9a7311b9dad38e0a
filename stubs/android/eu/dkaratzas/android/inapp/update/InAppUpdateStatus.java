// Stand-in for the in-app update helper library (Play Store in-app updates): the status of an update check.
package eu.dkaratzas.android.inapp.update;

/**
 * Only the downloaded flag is kept, unlike the library's fuller status.
 */
public class InAppUpdateStatus {
    private final boolean downloaded;

    InAppUpdateStatus(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public boolean isDownloaded() {
        return downloaded;
    }
}
