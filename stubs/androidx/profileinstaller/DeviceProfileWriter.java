// Stands in for androidx.profileinstaller's DeviceProfileWriter as the shrunk app names it: field
// b is its diagnostics callback, whose a(code, data) reports a result (TaskRunnable2 mode 1). The
// library keeps that field private, and profile installation does not run here.
package androidx.profileinstaller;

public class DeviceProfileWriter {
    public Diagnostics b;

    public interface Diagnostics {
        void a(int code, Object data);
    }
}
