/*
 * A row pairs its own variable with a pluggable weight store. RowVariables is the contract that
 * store meets: lookups by variable or by index, setting, scaling and negating weights, and merging
 * in another row's weights.
 */
package solver;

/** A row of the solver: its own variable and the weighted variables it holds. */
public class SolverRow {

    public SolverVariable variable;
    public RowVariables variables;

    public interface RowVariables {
        int getSize();

        boolean containsVariable(SolverVariable variable);

        void addVariableWeight(SolverVariable variable, float weight, boolean removeFromRow);

        float getWeightOf(SolverVariable variable);

        void setWeight(SolverVariable variable, float weight);

        float getWeightAt(int index);

        SolverVariable getVariable(int index);

        void clear();

        float addRowVariables(SolverRow row, boolean removeFromRow);

        void divideWeights(float divisor);

        void negateWeights();

        float removeVariable(SolverVariable variable, boolean removeFromRow);
    }
}
