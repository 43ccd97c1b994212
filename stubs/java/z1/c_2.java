// Stand-in for Play services' Feature as the location client lists them; see app.feature.Feature.
package z1;

import app.feature.Feature;

public class c_2 extends Feature {
    public c_2(String name, long version) {
        super(name, version);
    }
}
