package ohos.agp.components;

/**
 * Stands in for the HarmonyOS SDK interface of the same name: the attributes of a layout file.
 */
public interface AttrSet {
}
