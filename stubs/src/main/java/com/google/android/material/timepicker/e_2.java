// Stand-in for a material time picker part whose posted action is m().
package com.google.android.material.timepicker;

public interface e_2 {
    void m();
}
