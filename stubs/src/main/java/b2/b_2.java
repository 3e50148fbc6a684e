// Stand-in for Room's SQLite open helper factory.
package b2;

public interface b_2 {
    c_2 o(a_2 configuration);
}
