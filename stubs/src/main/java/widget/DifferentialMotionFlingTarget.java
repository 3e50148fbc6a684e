// Stand-in for androidx core's differential motion fling target.
package widget;

public interface DifferentialMotionFlingTarget {
    boolean startDifferentialMotionFling(float velocity);

    float getScaledScrollFactor();

    void stopDifferentialMotionFling();
}
