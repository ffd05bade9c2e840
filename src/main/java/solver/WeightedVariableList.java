/*
 * Keeps the weighted variables of one solver row as a singly linked list threaded through three
 * parallel arrays, with links in ascending variable id order so that inserts find their place by
 * walking from int_head. New slots come from int_tail upward until the arrays fill. After that, a
 * slot is reused only if removeVariable has marked it with id -1, and the arrays double when no
 * such slot is found. Inserts and unlinks in addVariableWeight, setWeight and removeVariable also
 * update the variable's usageInRowCount and its row membership through addToRow and, when asked,
 * removeFromRow. Stored ids are turned back into SolverVariable objects through the pool's
 * indexedVariables array.
 */
package solver;

import java.util.Arrays;

/**
 * Row variables kept as a linked list over parallel arrays, ordered by variable id.
 */
public class WeightedVariableList implements SolverRow.RowVariables {
   public final SolverRow system;
   public final cache.VariablePool pool;
   /**
    * Number of live nodes; every walk also stops after this many steps, whatever the links say.
    */
   public int int_size;
   /**
    * Current length of the three arrays, doubled together with them when no slot is free.
    */
   public int int_capacity= 8;
   /**
    * Variable id per slot; removeVariable writes -1 to mark a slot as free, while slots never
    * written hold 0.
    */
   public int[] int_Array_variableIds = new int[int_capacity];
   /**
    * Slot of the next node in id order, -1 after the last node.
    */
   public int[] int_Array_nextIndices = new int[int_capacity];
   public float[] float_Array_weights = new float[int_capacity];
   /**
    * Slot holding the smallest id, or -1 when the list is empty.
    */
   public int int_head = -1;
   /**
    * While full is false, the highest slot handed out so far; once full, the slot the next insert
    * tries first, which removals point at.
    */
   public int int_tail = -1;
   /**
    * Set when int_tail reaches the last slot; from then on new nodes need a freed slot or growth.
    */
   public boolean full = false;

   public WeightedVariableList(SolverRow solverRow, cache.VariablePool variablePool) {
      this.system = solverRow;
      this.pool = variablePool;
   }

   @Override
   public int getSize() {
      return this.int_size;
   }

   @Override
   public boolean containsVariable(SolverVariable solverVariable) {
      int i = this.int_head;
      if (i == -1) {
         return false;
      }
      // The int_size count bounds the walk as well as the -1 end link.
      for (int i2 = 0; i != -1 && i2 < this.int_size; i2++) {
         if (this.int_Array_variableIds[i] == solverVariable.id) {
            return true;
         }
         i = this.int_Array_nextIndices[i];
      }
      return false;
   }

   /**
    * Adds f to the variable's weight: it inserts the variable in id order when absent and unlinks
    * it when the sum cancels. An insert always calls addToRow, while z decides whether an unlink
    * also calls removeFromRow.
    */
   @Override
   public void addVariableWeight(SolverVariable solverVariable, float f, boolean z) {
      // weights too close to zero are ignored
      if (!(f > -0.001f && f < 0.001f)) {
         int i = this.int_head;
         int i2 = -1;
         // Empty list: the node takes slot 0 as head and int_tail advances by one, so right after
         // clear the tail ends at 0.
         if (i == -1) {
            this.int_head = 0;
            this.float_Array_weights[this.int_head] = f;
            this.int_Array_variableIds[this.int_head] = solverVariable.id;
            this.int_Array_nextIndices[this.int_head] = -1;
            solverVariable.usageInRowCount++;
            solverVariable.addToRow(this.system);
            this.int_size++;
            if (!this.full) {
               this.int_tail++;
               if (this.int_tail >= this.int_Array_variableIds.length) {
                  this.full = true;
                  this.int_tail = this.int_Array_variableIds.length - 1;
                  return;
               }
               return;
            }
            return;
         }
         int i3 = i;
         // i3 walks the nodes and i4 remembers the last node with a smaller id; since links run in
         // ascending id order, i4 ends as the predecessor of either the match or the insertion
         // point. i2 stays -1 and serves only as the end-of-list test.
         int i4 = -1;
         int i5 = 0;
         while (true) {
            if (i3 == i2 || i5 >= this.int_size) {
               break;
            }
            if (this.int_Array_variableIds[i3] == solverVariable.id) {
               float[] fArr = this.float_Array_weights;
               fArr[i3] = fArr[i3] + f;
               float[] fArr2 = this.float_Array_weights;
               // The sum snaps to 0 inside plus or minus 0.001; for example 0.5 plus -0.4995 gives
               // 0.0005, which becomes 0 and unlinks the node below.
               if (fArr2[i3] > -0.001f && fArr2[i3] < 0.001f) {
                  fArr2[i3] = 0.0f;
               }
               float[] fArr3 = this.float_Array_weights;
               if (fArr3[i3] == 0.0f) {
                  // Unlinking needs the predecessor: head moves on when the match is first,
                  // otherwise i4's link skips over the match.
                  if (i3 == this.int_head) {
                     this.int_head = this.int_Array_nextIndices[i3];
                  } else {
                     int[] iArr = this.int_Array_nextIndices;
                     iArr[i4] = iArr[i3];
                  }
                  if (z) {
                     solverVariable.removeFromRow(this.system);
                  }
                  // With full set, int_tail now points here, but the next insert reuses this slot
                  // directly only if its id reads -1.
                  if (this.full) {
                     this.int_tail = i3;
                  }
                  solverVariable.usageInRowCount--;
                  this.int_size--;
                  return;
               }
               return;
            }
            if (this.int_Array_variableIds[i3] < solverVariable.id) {
               i4 = i3;
            }
            i3 = this.int_Array_nextIndices[i3];
            i5++;
            i2 = -1;
         }
         // No match, so a slot is chosen. While not full it is the one after int_tail. When full
         // it is int_tail itself if that slot holds -1, otherwise an out-of-range value that
         // forces the scan or growth below.
         int i6 = this.int_tail;
         int i7 = i6 + 1;
         if (this.full) {
            if (this.int_Array_variableIds[i6] != -1) {
               i6 = this.int_Array_variableIds.length;
            }
         } else {
            i6 = i7;
         }
         int[] iArr2 = this.int_Array_variableIds;
         // The array is scanned for the first -1 id only when size is below length; if none turns
         // up, i6 stays out of range and the arrays grow.
         if (i6 >= iArr2.length && this.int_size < iArr2.length) {
            int i9 = 0;
            while (true) {
               int[] iArr3 = this.int_Array_variableIds;
               if (i9 >= iArr3.length) {
                  break;
               } else if (iArr3[i9] == -1) {
                  i6 = i9;
                  break;
               } else {
                  i9++;
               }
            }
         }
         int[] iArr4 = this.int_Array_variableIds;
         // Growth example: with capacity 8 and slots 0 to 7 taken, i6 is 8 and size 8 is not below
         // 8, so capacity becomes 16, int_tail becomes 7 and the node lands in slot 8; the
         // increment below then moves int_tail to 8.
         if (i6 >= iArr4.length) {
            int length = iArr4.length;
            this.int_capacity *= 2;
            this.full = false;
            this.int_tail = length - 1;
            this.float_Array_weights = Arrays.copyOf(this.float_Array_weights, this.int_capacity);
            this.int_Array_variableIds = Arrays.copyOf(this.int_Array_variableIds, this.int_capacity);
            this.int_Array_nextIndices = Arrays.copyOf(this.int_Array_nextIndices, this.int_capacity);
            i6 = length;
         }
         this.int_Array_variableIds[i6] = solverVariable.id;
         this.float_Array_weights[i6] = f;
         // Splice after the predecessor found in the walk, or become the new head when every
         // existing id is larger; ids 2, 5, 9 plus a new 7 link as 5 -> 7 -> 9.
         if (i4 != -1) {
            int[] iArr5 = this.int_Array_nextIndices;
            iArr5[i6] = iArr5[i4];
            iArr5[i4] = i6;
         } else {
            this.int_Array_nextIndices[i6] = this.int_head;
            this.int_head = i6;
         }
         solverVariable.usageInRowCount++;
         solverVariable.addToRow(this.system);
         this.int_size++;
         // int_tail advances only while not full; reaching the array end switches to full and pins
         // int_tail to the last slot.
         if (!this.full) {
            this.int_tail++;
         }
         int i10 = this.int_tail;
         int[] iArr6 = this.int_Array_variableIds;
         if (i10 >= iArr6.length) {
            this.full = true;
            this.int_tail = iArr6.length - 1;
         }
      }
   }

   /**
    * Linear walk by id; an absent variable reads as weight 0.
    */
   @Override
   public final float getWeightOf(SolverVariable solverVariable) {
      int i = this.int_head;
      for (int i2 = 0; i != -1 && i2 < this.int_size; i2++) {
         if (this.int_Array_variableIds[i] == solverVariable.id) {
            return this.float_Array_weights[i];
         }
         i = this.int_Array_nextIndices[i];
      }
      return 0.0f;
   }

   /**
    * Overwrites the weight instead of adding to it, with no near-zero snapping; exactly 0 goes
    * through removeVariable with removeFromRow called. A new variable gets a slot by the same
    * rules as in addVariableWeight.
    */
   @Override
   public final void setWeight(SolverVariable solverVariable, float f) {
      int i;
      if (f == 0.0f) {
         removeVariable(solverVariable, true);
         return;
      }
      i = this.int_head;
      if (i == -1) {
         this.int_head = 0;
         this.float_Array_weights[this.int_head] = f;
         this.int_Array_variableIds[this.int_head] = solverVariable.id;
         this.int_Array_nextIndices[this.int_head] = -1;
         solverVariable.usageInRowCount++;
         solverVariable.addToRow(this.system);
         this.int_size++;
         if (!this.full) {
            this.int_tail++;
            if (this.int_tail >= this.int_Array_variableIds.length) {
               this.full = true;
               this.int_tail = this.int_Array_variableIds.length - 1;
               return;
            }
            return;
         }
         return;
      }
      int i2 = i;
      int i3 = -1;
      int i4 = 0;
      while (i2 != -1 && i4 < this.int_size) {
         if (this.int_Array_variableIds[i2] == solverVariable.id) {
            this.float_Array_weights[i2] = f;
            return;
         }
         if (this.int_Array_variableIds[i2] < solverVariable.id) {
            i3 = i2;
         }
         i2 = this.int_Array_nextIndices[i2];
         i4++;
      }
      int i5 = this.int_tail + 1;
      // When full and the tail slot holds -1, that slot is reused as is; otherwise the scan below
      // looks for a -1 id.
      if (this.full) {
         if (this.int_Array_variableIds[this.int_tail] != -1) {
            i = this.int_Array_variableIds.length;
         } else {
            i = this.int_tail;
         }
      } else {
         i = i5;
      }
      if (i >= this.int_Array_variableIds.length && this.int_size < this.int_Array_variableIds.length) {
         for (int i6 = 0; i6 < this.int_Array_variableIds.length; i6++) {
            if (this.int_Array_variableIds[i6] == -1) {
               i = i6;
               break;
            }
         }
      }
      if (i >= this.int_Array_variableIds.length) {
         int length = this.int_Array_variableIds.length;
         this.int_capacity *= 2;
         this.full = false;
         this.int_tail = length - 1;
         this.float_Array_weights = Arrays.copyOf(this.float_Array_weights, this.int_capacity);
         this.int_Array_variableIds = Arrays.copyOf(this.int_Array_variableIds, this.int_capacity);
         this.int_Array_nextIndices = Arrays.copyOf(this.int_Array_nextIndices, this.int_capacity);
         i = length;
      }
      this.int_Array_variableIds[i] = solverVariable.id;
      this.float_Array_weights[i] = f;
      if (i3 != -1) {
         int[] iArr = this.int_Array_nextIndices;
         iArr[i] = iArr[i3];
         iArr[i3] = i;
      } else {
         this.int_Array_nextIndices[i] = this.int_head;
         this.int_head = i;
      }
      solverVariable.usageInRowCount++;
      solverVariable.addToRow(this.system);
      this.int_size++;
      if (!this.full) {
         this.int_tail++;
      }
      // Unlike addVariableWeight, a size equal to the array length also sets full here.
      if (this.int_size >= this.int_Array_variableIds.length) {
         this.full = true;
      }
      if (this.int_tail >= this.int_Array_variableIds.length) {
         this.full = true;
         this.int_tail = this.int_Array_variableIds.length - 1;
      }
   }

   /**
    * Positions count from int_head in ascending id order, so index 0 is the smallest id; any index
    * outside 0 to int_size - 1 gives 0.
    */
   @Override
   public float getWeightAt(int i) {
      int i2 = this.int_head;
      for (int i3 = 0; i2 != -1 && i3 < this.int_size; i3++) {
         if (i3 == i) {
            return this.float_Array_weights[i2];
         }
         i2 = this.int_Array_nextIndices[i2];
      }
      return 0.0f;
   }

   /**
    * Same positional walk, mapping the stored id through the pool's indexedVariables; an index out
    * of range gives null.
    */
   @Override
   public SolverVariable getVariable(int i) {
      int i2 = this.int_head;
      for (int i3 = 0; i2 != -1 && i3 < this.int_size; i3++) {
         if (i3 == i) {
            return ((SolverVariable[]) this.pool.indexedVariables)[this.int_Array_variableIds[i2]];
         }
         i2 = this.int_Array_nextIndices[i2];
      }
      return null;
   }

   /**
    * Calls removeFromRow for each listed variable, then resets head, tail, full and size.
    * usageInRowCount is not touched and the arrays keep their contents, so the next insert starts
    * again at slot 0.
    */
   @Override
   public final void clear() {
      int i = this.int_head;
      for (int i2 = 0; i != -1 && i2 < this.int_size; i2++) {
         SolverVariable variable = ((SolverVariable[]) this.pool.indexedVariables)[this.int_Array_variableIds[i]];
         // An id with no variable in the pool is skipped.
         if (variable != null) {
            variable.removeFromRow(this.system);
         }
         i = this.int_Array_nextIndices[i];
      }
      this.int_head = -1;
      this.int_tail = -1;
      this.full = false;
      this.int_size = 0;
   }

   /**
    * Replaces a variable by a row's terms: the weight w of solverRow.variable here is removed, and
    * each of the row's variables is added with its row weight times w, merging with or cancelling
    * existing entries. Example: x at 2 here, with a row for x holding y at 3 and z at -1, adds 6
    * to y and -2 to z. If the variable is absent, w is 0, every product falls under the near-zero
    * cutoff, and 0 is returned.
    */
   @Override
   public float addRowVariables(SolverRow solverRow, boolean z) {
      float weightOf = getWeightOf(solverRow.variable);
      removeVariable(solverRow.variable, z);
      SolverRow.RowVariables rowVariables = solverRow.variables;
      int int_size = rowVariables.getSize();
      for (int i = 0; i < int_size; i++) {
         SolverVariable variable = rowVariables.getVariable(i);
         addVariableWeight(variable, rowVariables.getWeightOf(variable) * weightOf, z);
      }
      return weightOf;
   }

   /**
    * Divides every listed weight in place; results are not checked against the near-zero cutoff,
    * so tiny weights stay linked.
    */
   @Override
   public void divideWeights(float f) {
      int i = this.int_head;
      for (int i2 = 0; i != -1 && i2 < this.int_size; i2++) {
         float[] fArr = this.float_Array_weights;
         fArr[i] = fArr[i] / f;
         i = this.int_Array_nextIndices[i];
      }
   }

   /**
    * Flips the sign of every listed weight in place; links and order stay as they are.
    */
   @Override
   public void negateWeights() {
      int i = this.int_head;
      for (int i2 = 0; i != -1 && i2 < this.int_size; i2++) {
         float[] fArr = this.float_Array_weights;
         fArr[i] = fArr[i] * -1.0f;
         i = this.int_Array_nextIndices[i];
      }
   }

   /**
    * Unlinks the node, marks its slot -1 so later inserts can find it, and returns its weight; an
    * absent variable or an empty list returns 0 and changes nothing. z controls only the
    * removeFromRow call, while usageInRowCount and int_size always drop by one.
    */
   @Override
   public final float removeVariable(SolverVariable solverVariable, boolean z) {
      int i = this.int_head;
      if (i == -1) {
         return 0.0f;
      }
      int i2 = -1;
      for (int i3 = 0; i != -1 && i3 < this.int_size; i3++) {
         if (this.int_Array_variableIds[i] == solverVariable.id) {
            if (i == this.int_head) {
               this.int_head = this.int_Array_nextIndices[i];
            } else {
               int[] iArr = this.int_Array_nextIndices;
               iArr[i2] = iArr[i];
            }
            if (z) {
               solverVariable.removeFromRow(this.system);
            }
            solverVariable.usageInRowCount--;
            this.int_size--;
            this.int_Array_variableIds[i] = -1;
            // When full, int_tail points at the freed slot, so the next insert reuses it without a
            // scan.
            if (this.full) {
               this.int_tail = i;
            }
            return this.float_Array_weights[i];
         }
         i2 = i;
         i = this.int_Array_nextIndices[i];
      }
      return 0.0f;
   }

   /**
    * Lists nodes in id order as " -> weight : variable"; an empty list gives an empty string.
    */
   public String toString() {
      String concat;
      int i = this.int_head;
      String str = "";
      for (int i2 = 0; i != -1 && i2 < this.int_size; i2++) {
         concat = str.concat(" -> ");
         StringBuilder append = new StringBuilder(concat).append(this.float_Array_weights[i]);
         concat = new StringBuilder(append.append(" : ").toString()).append(((SolverVariable[]) this.pool.indexedVariables)[this.int_Array_variableIds[i]]).toString();
         i = this.int_Array_nextIndices[i];
         str = concat;
      }
      return str;
   }
}
