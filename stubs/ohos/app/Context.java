package ohos.app;

/**
 * Stands in for the HarmonyOS SDK interface of the same name; an Ability provides it on a device.
 */
public interface Context {
}
