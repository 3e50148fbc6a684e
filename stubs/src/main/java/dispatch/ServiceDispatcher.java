// Stand-in for media3's audio capabilities receiver: its audio attributes, settings and where new
// values go.
package dispatch;

import android.os.Bundle;

public abstract class ServiceDispatcher {
    public Object audioAttributes;
    public Object settings;

    public abstract void dispatch(Bundle values);
}
