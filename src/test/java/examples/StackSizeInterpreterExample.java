/*
 * Reads this class's own bytecode with ASM, picks average() and runs ASM's data-flow Analyzer with
 * StackSizeInterpreter, which gives one Frame per instruction. For each real instruction it prints
 * the opcode name and the slot size, 1 or 2, of every stack value from the bottom up. opcodeNames
 * builds the map from opcode number to name by reflection over Opcodes.
 */
package examples;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.analysis.Analyzer;
import org.objectweb.asm.tree.analysis.Frame;

import unnamed.SizeValue;
import unnamed.StackSizeInterpreter;

/** Runs ASM's Analyzer with StackSizeInterpreter over average() below and prints each frame's stack. */
public class StackSizeInterpreterExample {

    /**
     * Mixes int, long and double arithmetic so the stack holds both one-slot and two-slot values.
     * For example, sum * weight widens the long to a double and multiplies it by a double, so two
     * size-2 values sit on the stack.
     */
    static double average(int[] counts, long start, double weight) {
        long sum = start;
        for (int count : counts) {
            sum += count;
        }
        return sum * weight / counts.length;
    }

    @Test
    public void run() throws Exception {
        ClassNode owner = new ClassNode();
        // ClassReader(String) loads the class file by its binary name through the system class
        // loader.
        new ClassReader(StackSizeInterpreterExample.class.getName()).accept(owner, 0);
        MethodNode method = owner.methods.stream().filter(m -> m.name.equals("average")).findFirst().get();
        // The frames array lines up index by index with method.instructions; an unreachable
        // instruction gets a null frame.
        Frame<SizeValue>[] frames = new Analyzer<>(new StackSizeInterpreter()).analyze(owner.name, method);

        Map<Integer, String> names = opcodeNames();
        System.out.println("average" + method.desc + ": stack slot sizes before each instruction");
        for (int i = 0; i < frames.length; i++) {
            AbstractInsnNode insn = method.instructions.get(i);
            // Negative opcodes mark labels, line numbers and frame nodes, which are not operations
            // and are skipped.
            if (insn.getOpcode() < 0 || frames[i] == null) {
                continue;
            }
            StringBuilder stack = new StringBuilder();
            for (int s = 0; s < frames[i].getStackSize(); s++) {
                stack.append(s == 0 ? "" : " ").append(frames[i].getStack(s).getSize());
            }
            System.out.printf("%3d %-14s [%s]%n", i, names.get(insn.getOpcode()), stack);
        }
    }

    private static Map<Integer, String> opcodeNames() throws IllegalAccessException {
        Map<Integer, String> names = new HashMap<>();
        for (Field f : Opcodes.class.getFields()) {
            String n = f.getName();
            // Opcodes also holds access flags, array type codes, handle kinds, frame kinds, class
            // file versions and ASM API levels, whose int values can clash with opcodes. The
            // pattern drops those. If two names still share a value, putIfAbsent keeps whichever
            // comes first.
            if (f.getType() == int.class && Modifier.isStatic(f.getModifiers())
                    && !n.matches("(ACC|T|H|F|V\\d*|SOURCE)_.*|V\\d+|ASM.*")) {
                names.putIfAbsent(f.getInt(null), n);
            }
        }
        return names;
    }
}
