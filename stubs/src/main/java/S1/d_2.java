// Stand-in for the profile installer's executor of kind 0, which runs work on the calling thread.
package S1;

import java.util.concurrent.Executor;

public final class d_2 implements Executor {

    public d_2(int kind) {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
