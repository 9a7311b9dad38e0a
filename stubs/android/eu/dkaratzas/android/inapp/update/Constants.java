// Stand-in for the in-app update helper library (Play Store in-app updates): the update modes.
package eu.dkaratzas.android.inapp.update;

public class Constants {
    public enum UpdateMode { FLEXIBLE, IMMEDIATE }
}
