/*
 * Turns a cell index into a pixel margin with a linear formula.
 */
package grid;

/** Places the pattern cells: three equal columns (and rows) in a square container. */
public class GridMath {

    /**
     * The margin of the cell at index, in units of half a cell: offset units before the first
     * cell and step units from one cell to the next. With step 4 and offset 1 in a container 12
     * units wide, the three cells are two units wide with equal gaps.
     */
    public static int position(int index, int step, int offset, int unit) {
        // For example, index 2, step 4, offset 1 and unit 10 give (1 + 8) * 10 = 90.
        return (offset + step * index) * unit;
    }
}
