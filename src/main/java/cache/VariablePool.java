/*
 * Array of 32 SolverVariable slots, each variable at the index of its id.
 */
package cache;

/** The solver's variables, each at the index of its id. */
public class VariablePool {
    public Object[] indexedVariables = new solver.SolverVariable[32];
}
