// Stand-in for a library broadcast sink.
package events;

import android.content.Intent;

public interface EventSink {
    void post(Intent intent);
}
