// Stand-in for androidx core's differential motion fling target.
package S;

public interface j {
    boolean b(float velocity);

    float f();

    void i();
}
