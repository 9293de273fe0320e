/*
 * Stand-in for MPAndroidChart's ComponentBase: whether a chart part is shown, and its text size
 * in dp (h is the obfuscated setTextSize).
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void h(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }
}
