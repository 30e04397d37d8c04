// Stands in for the Google Mobile Ads SDK: request builder.
package c.d.b.a.e.a;

import java.util.ArrayList;
import java.util.List;

public class j1 {
    public final List<String> d = new ArrayList<>();
}
