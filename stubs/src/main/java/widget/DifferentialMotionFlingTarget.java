// Stand-in for androidx core's differential motion fling target.
package widget;

public interface DifferentialMotionFlingTarget {
    boolean b(float velocity);

    float f();

    void i();
}
