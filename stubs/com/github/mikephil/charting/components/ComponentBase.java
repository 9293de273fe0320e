/*
 * Stand-in for MPAndroidChart's ComponentBase: whether a chart part is shown, and its text size
 * (h is the obfuscated setTextSize). The chart draws nothing, so neither is kept.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    public void setEnabled(boolean enabled) {
    }

    public void h(float size) {
    }
}
