/*
 * Builds a WeightedVariableList for one SolverRow over three pool variables and checks each weight
 * change through the row and the list. Each variable sits in the pool's indexedVariables under its
 * id before any is added.
 */
package solver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cache.VariablePool;

import org.junit.Test;

public class WeightedVariableListTest {

    @Test
    public void weightsFollowAddRemoveDivideAndNegate() {
        VariablePool pool = new VariablePool();
        SolverVariable[] vars = new SolverVariable[3];
        for (int i = 0; i < 3; i++) {
            vars[i] = new SolverVariable();
            vars[i].id = i;
            pool.indexedVariables[i] = vars[i];
        }
        SolverRow row = new SolverRow();
        WeightedVariableList list = new WeightedVariableList(row, pool);
        row.variables = list;

        // Added in id order 2, 0, 1, yet position 0 holds vars[0], so entries stay sorted by id.
        list.addVariableWeight(vars[2], 6f, true);
        list.addVariableWeight(vars[0], 2f, true);
        list.addVariableWeight(vars[1], 4f, true);
        assertEquals(3, row.variables.getSize());
        assertEquals(4f, row.variables.getWeightOf(vars[1]), 0f);
        // Kept in id order.
        assertSame(vars[0], row.variables.getVariable(0));
        assertEquals(6f, row.variables.getWeightAt(2), 0f);
        // Adding with true records the row in the variable's rows; removing with true drops it
        // again.
        assertTrue(vars[1].rows.contains(row));

        assertEquals(4f, list.removeVariable(vars[1], true), 0f);
        assertFalse(list.containsVariable(vars[1]));
        assertFalse(vars[1].rows.contains(row));

        // After vars[1] and its 4 go, weights 2 and 6 halve to 1 and 3, then negate to -1 and -3
        // at positions 0 and 1.
        list.divideWeights(2f);
        list.negateWeights();
        assertEquals(-1f, row.variables.getWeightOf(vars[0]), 0f);
        assertEquals(-3f, row.variables.getWeightAt(1), 0f);
        assertEquals(" -> -1.0 : " + vars[0] + " -> -3.0 : " + vars[2], list.toString());
    }
}
