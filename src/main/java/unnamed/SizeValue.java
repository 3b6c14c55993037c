/*
 * Builds ASM SourceValues whose instruction sets are InsnSets: an empty set, a set holding one
 * instruction, or, through the third constructor, whatever set the caller passes.
 */
package unnamed;

import java.util.Set;

import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.analysis.SourceValue;

/**
 * ASM's SourceValue (slot size and producing instructions, compared by both) whose sets are
 * InsnSets, so StackSizeInterpreter.merge can take the InsnSet path.
 */
public class SizeValue extends SourceValue {
    public SizeValue(int size) {
        super(size, new InsnSet());
    }

    public SizeValue(int size, AbstractInsnNode insn) {
        super(size, new InsnSet(insn));
    }

    /**
     * Unlike the other two constructors, this one wraps nothing: the given Set becomes the value's
     * set, so only an InsnSet passed here takes the InsnSet path.
     */
    public SizeValue(int size, Set<AbstractInsnNode> insns) {
        super(size, insns);
    }
}
