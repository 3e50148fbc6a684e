// Stand-in for Firebase's component factory.
package firebase;

public interface ComponentFactory {
    Object create(app.dialog.ResetSettingsListener container);
}
