/*
 * One chart segment: a name, an index the builders use as a year, a start time in milliseconds,
 * and its cells.
 */
package app.belvabex;

import java.util.ArrayList;
import java.util.List;

public class JieQiSegment {
    public String name = null;
    public int index = 0;
    public long startMillis = 0;
    public List<ChartCell> cells = new ArrayList();
}
