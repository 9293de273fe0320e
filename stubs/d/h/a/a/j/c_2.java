/*
 * Stand-in for MPAndroidChart's GradientColor, under the obfuscated name the app uses
 * (d.h.a.a.j.c_2): the start and end colour of one bar fill. The chart draws nothing, so they are
 * not kept.
 */
package d.h.a.a.j;

public class c_2 {
    public c_2(int startColor, int endColor) {
    }
}
