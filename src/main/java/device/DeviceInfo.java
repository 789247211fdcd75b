/*
 * Interface for the device and build facts; DefaultDeviceInfo supplies them from Build, the app's
 * version constants and display metrics.
 */
package device;

/** Facts about the device and the app build, sent with analytics, reports and push tokens. */
public interface DeviceInfo {

  String getDeviceId();

  /** Android version name, e.g. "14". */
  String getPlatformVersion();

  String getAppVersion();

  int appVersionCode();

  String osVersion();

  int sdkVersion();

  String deviceModel();

  int screenWidth();

  int screenHeight();

  /** Screen density in dots per inch. */
  int getDensity();
}
