/*
 * Stand-in for MPAndroidChart's GradientColor, under the obfuscated name the app uses
 * (d.h.a.a.j.c_2): the start and end colour of one bar fill.
 */
package d.h.a.a.j;

public class c_2 {
    private final int startColor;
    private final int endColor;

    public c_2(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public int getStartColor() {
        return startColor;
    }

    public int getEndColor() {
        return endColor;
    }
}
