/*
 * Stand-in for MPAndroidChart's Legend: the chart draws nothing, so the settings it is given are
 * not kept. The app calls the obfuscated names F (setDrawInside), I (setFormSize), N
 * (setXEntrySpace) and J (setFormToTextSpace); h (setTextSize) comes from ComponentBase.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendVerticalAlignment {
        TOP, CENTER, BOTTOM
    }

    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    public enum LegendOrientation {
        HORIZONTAL, VERTICAL
    }

    public enum LegendForm {
        NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }

    public void setForm(LegendForm form) {
    }

    public void F(boolean inside) {
    }

    public void I(float size) {
    }

    public void N(float space) {
    }

    public void J(float space) {
    }
}
