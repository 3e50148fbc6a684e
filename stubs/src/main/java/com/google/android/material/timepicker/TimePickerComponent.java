// Stand-in for a material time picker part whose posted action is runPostedAction().
package com.google.android.material.timepicker;

public interface TimePickerComponent {
    void runPostedAction();
}
