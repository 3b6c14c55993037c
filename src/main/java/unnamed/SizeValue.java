package unnamed;

import java.util.Set;

import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.analysis.SourceValue;

/**
 * ASM's SourceValue (slot size and producing instructions, compared by both) whose sets are
 * IntSets, so StackSizeInterpreter.merge can take the IntSet path.
 */
public class SizeValue extends SourceValue {
    public SizeValue(int size) {
        super(size, new IntSet());
    }

    public SizeValue(int size, AbstractInsnNode insn) {
        super(size, new IntSet(insn));
    }

    public SizeValue(int size, Set<AbstractInsnNode> insns) {
        super(size, insns);
    }
}
