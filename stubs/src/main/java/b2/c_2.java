// Stand-in for Room's SQLite open helper.
package b2;

public interface c_2 {
}
