// Stand-in for Room's open helper callback.
package A0;

public abstract class n_2 {
}
