/*
 * Stand-in for MPAndroidChart's Highlight (which value of which data set was selected): only a
 * parameter type here, since the chart draws nothing and selects nothing.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
}
