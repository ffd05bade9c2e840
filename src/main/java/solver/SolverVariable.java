/*
 * Tracks which rows reference a variable. addToRow ignores a row that is already listed, so each
 * row appears at most once.
 */
package solver;

import java.util.ArrayList;
import java.util.List;

/** A solver variable: its id in the pool and the rows that use it. */
public class SolverVariable {

    public int id;
    /**
     * Neither addToRow nor removeFromRow changes this count.
     */
    public int usageInRowCount;
    public final List<SolverRow> rows = new ArrayList<>();

    public void addToRow(SolverRow row) {
        if (!rows.contains(row)) {
            rows.add(row);
        }
    }

    public void removeFromRow(SolverRow row) {
        rows.remove(row);
    }
}
