/*
 * Receives a float setting's key and its new value on change.
 */
package unnamed;

public interface FloatSettingListener {
    void applyFloatSetting(String key, float newValue);
}
