// Stand-in for Firebase's component factory.
package r0;

public interface k_2 {
    Object p(app.dialog.ResetSettingsListener container);
}
