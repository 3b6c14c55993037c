/*
 * Checks StackSizeInterpreter, an ASM Interpreter whose SizeValue records a value's slot size and
 * the instructions it came from. One test runs ASM's Analyzer over mix, read from this class's own
 * bytecode, and prints each frame's stack sizes. The others call the interpreter's operations and
 * merge directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.analysis.Analyzer;
import org.objectweb.asm.tree.analysis.AnalyzerException;
import org.objectweb.asm.tree.analysis.Frame;

public class StackSizeInterpreterTest {

    /**
     * Static, so count sits in local 0 with no this; total and scale, a long and a double, take
     * two slots each.
     */
    static double mix(int count, long total, double scale) {
        return count + total * scale;
    }

    @Test
    public void analyzerSeesTheSlotSizeOfEveryStackValue() throws IOException, AnalyzerException {
        ClassNode owner = new ClassNode();
        // The class is read by name from the class path; flags 0 keep the debug info, which is why
        // labels and line numbers appear among the instructions.
        new ClassReader(StackSizeInterpreterTest.class.getName()).accept(owner, 0);
        MethodNode mix = owner.methods.stream().filter(m -> m.name.equals("mix")).findFirst().get();

        // Analyzer gives one frame per instruction, at the same index as in mix.instructions,
        // holding the state before that instruction runs.
        Frame<SizeValue>[] frames = new Analyzer<>(new StackSizeInterpreter()).analyze(owner.name, mix);

        StringBuilder sizes = new StringBuilder();
        for (int i = 0; i < frames.length; i++) {
            AbstractInsnNode insn = mix.instructions.get(i);
            // Labels, line numbers and frames have opcode -1 and are skipped.
            if (insn.getOpcode() < 0) {
                continue;
            }
            sizes.append('[');
            for (int s = 0; s < frames[i].getStackSize(); s++) {
                // Each digit is one value's size, so [22] means two wide values, not one.
                sizes.append(frames[i].getStack(s).getSize());
            }
            sizes.append(']');
        }
        // iload, i2d, lload, l2d, dload, dmul, dadd, dreturn, each frame taken before its insn
        assertEquals("[][1][2][22][22][222][22][2]", sizes.toString());
    }

    @Test
    public void longAndDoubleResultsTakeTwoSlots() {
        StackSizeInterpreter interpreter = new StackSizeInterpreter();
        SizeValue one = new SizeValue(1);
        SizeValue two = new SizeValue(2);
        // LCMP compares two longs but pushes an int, and D2I narrows, so the size follows the
        // result type, not the operands.
        assertEquals(2, interpreter.binaryOperation(new InsnNode(Opcodes.LADD), two, two).size);
        assertEquals(1, interpreter.binaryOperation(new InsnNode(Opcodes.LCMP), two, two).size);
        assertEquals(2, interpreter.unaryOperation(new InsnNode(Opcodes.I2D), one).size);
        assertEquals(1, interpreter.unaryOperation(new InsnNode(Opcodes.D2I), two).size);
        // An LDC of a long constant is wide and one of a string narrow; the descriptor ()D makes
        // the call's result a double.
        assertEquals(2, interpreter.newOperation(new LdcInsnNode(7L)).size);
        assertEquals(1, interpreter.newOperation(new LdcInsnNode("seven")).size);
        assertEquals(2, interpreter.naryOperation(
                new MethodInsnNode(Opcodes.INVOKESTATIC, "A", "m", "()D"), Collections.emptyList()).size);
        assertEquals(2, interpreter.newValue(Type.LONG_TYPE).size);
    }

    @Test
    public void mergeKeepsTheFirstValueWhenNothingIsAddedAndOtherwiseUnitesTheSources() {
        StackSizeInterpreter interpreter = new StackSizeInterpreter();
        InsnNode a = new InsnNode(Opcodes.LCONST_0);
        InsnNode b = new InsnNode(Opcodes.DCONST_0);
        SizeValue fromA = new SizeValue(2, a);

        // A merge that changes neither the size nor the instructions is expected to return the
        // first value itself.
        assertSame(fromA, interpreter.merge(fromA, new SizeValue(2, a)));
        // Sizes 2 and 1 merge to 1, and the instruction sets are joined.
        SizeValue merged = interpreter.merge(fromA, new SizeValue(1, b));
        assertEquals(1, merged.size);
        assertEquals(new HashSet<>(Arrays.asList(a, b)), merged.insns);

        // Sets of another kind merge through a plain union.
        SizeValue plain = new SizeValue(2, new HashSet<>(Collections.singleton(a)));
        assertSame(plain, interpreter.merge(plain, fromA));
        assertEquals(new HashSet<>(Arrays.asList(a, b)),
                interpreter.merge(plain, new SizeValue(2, b)).insns);
    }
}
