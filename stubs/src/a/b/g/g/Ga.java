// Stand-in for an obfuscated support-library class: the one member the app calls.
package a.b.g.g;

public class Ga {
    public Object i() {
        return toString();
    }
}
