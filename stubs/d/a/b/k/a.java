/*
 * Stand-in for the Alipay SDK's H5PayResultModel, under the obfuscated name the app imports
 * (d.a.b.k.a); b() is the return URL, which it has none of. The billing stand-in never makes one.
 */
package d.a.b.k;

public class a {
    public String b() {
        return null;
    }
}
