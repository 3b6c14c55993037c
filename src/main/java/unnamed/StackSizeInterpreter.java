/*
 * Implements an ASM analysis Interpreter whose values record only a stack size in words and the
 * instructions that produced them. Each operation callback takes the size from the opcode, or from
 * a field or method descriptor, and records the current instruction as the source. merge combines
 * values from joining control paths by taking the smaller size and the union of source
 * instructions. It returns the first value itself when the second adds nothing.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.InvokeDynamicInsnNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.analysis.Interpreter;

public class StackSizeInterpreter extends Interpreter<SizeValue> implements Opcodes {

    /**
     * Checks sizes first: a smaller set cannot hold every element of a larger one, so the full
     * scan is skipped.
     */
    private static <E> boolean containsAll(final Set<E> set, final Set<E> subset) {
        if (set.size() < subset.size()) {
            return false;
        }
        return set.containsAll(subset);
    }

    /**
     * Lets subclasses choose the ASM api level.
     */
    public StackSizeInterpreter(final int api) {
        super(api);
    }

    /**
     * Fixed to ASM7. It throws for any subclass, which must go through the api constructor
     * instead.
     */
    public StackSizeInterpreter() {
        this(ASM7);
        if (this.getClass() != StackSizeInterpreter.class) {
            throw new IllegalStateException();
        }
    }
    @Override
    public SizeValue binaryOperation(final AbstractInsnNode instruction, final SizeValue value1,
                                     final SizeValue value2) {
        // Listed opcodes yield a long or double and take 2 words; any other binary result takes 1.
        // So LADD and LSHL give 2, while LCMP and IADD give 1.
        return new SizeValue(
                ((instruction.getOpcode() != LALOAD)
                        && (instruction.getOpcode() != DALOAD)
                        && (instruction.getOpcode() != DADD)
                        && (instruction.getOpcode() != DSUB)
                        && (instruction.getOpcode() != DMUL)
                        && (instruction.getOpcode() != DDIV)
                        && (instruction.getOpcode() != DREM)
                        && (instruction.getOpcode() != LADD)
                        && (instruction.getOpcode() != LSUB)
                        && (instruction.getOpcode() != LMUL)
                        && (instruction.getOpcode() != LDIV)
                        && (instruction.getOpcode() != LREM)
                        && (instruction.getOpcode() != LSHL)
                        && (instruction.getOpcode() != LSHR)
                        && (instruction.getOpcode() != LUSHR)
                        && (instruction.getOpcode() != LAND)
                        && (instruction.getOpcode() != LOR)
                        && (instruction.getOpcode() != LXOR))
                        ? 1
                        : 2,
                instruction);
    }

    @Override
    public SizeValue copyOperation(final AbstractInsnNode instruction, final SizeValue sizeValue) {
        // Keeps the operand's size but records this instruction, such as a load, store or DUP, as
        // the new source.
        return new SizeValue(sizeValue.getSize(), instruction);
    }

    @Override
    public SizeValue merge(final SizeValue value1, final SizeValue value2) {

        Set<AbstractInsnNode> insns1 = value1.insns;
        if (insns1 instanceof InsnSet && value2.insns instanceof InsnSet) {
            // InsnSet merges through its own union, which may return value1's set itself when
            // nothing was added.
            Set<AbstractInsnNode> mergedSet = ((InsnSet) insns1).union((InsnSet) value2.insns);
            // The same set object means nothing was added, so value1 is returned unchanged.
            if (mergedSet == value1.insns && value1.size == value2.size) {
                return value1;
            }
            // The smaller size wins: merging sizes 2 and 1 yields 1.
            return new SizeValue(Math.min(value1.size, value2.size), mergedSet);
        }

        // General path: value1 is already enough only when sizes match and it holds all of
        // value2's sources.
        if (value1.size != value2.size || !containsAll(insns1, value2.insns))
        {
            /* Not done yet, continue */
        } else {
            return value1;
        }

        // Builds a fresh set, so neither input's set is modified.
        HashSet<AbstractInsnNode> union = new HashSet<>();
        union.addAll(value1.insns);
        union.addAll(value2.insns);
        return new SizeValue(Math.min(value1.size, value2.size), union);

    }

    @Override
    public SizeValue naryOperation(final AbstractInsnNode instruction,
                                   final List<? extends SizeValue> sizeValues) {
        int typeSize;
        // MULTIANEWARRAY pushes one array reference.
        if (instruction.getOpcode() == MULTIANEWARRAY) {
            typeSize = 1;
        } else if (instruction.getOpcode() == INVOKEDYNAMIC) {
            typeSize = Type.getReturnType(((InvokeDynamicInsnNode) instruction).desc).getSize();
        } else {
            // All other n-ary opcodes are method calls. The size comes from the return type:
            // "(I)J" gives 2, and a void return gives 0.
            typeSize = Type.getReturnType(((MethodInsnNode) instruction).desc).getSize();
        }
        return new SizeValue(typeSize, instruction);
    }

    @Override
    public SizeValue newOperation(final AbstractInsnNode instruction) {
        int typeSize;
        switch (instruction.getOpcode()) {
            case DCONST_0:
            case DCONST_1:
            case LCONST_0:
            case LCONST_1:
                typeSize = 2;
                break;
            case LDC:
                Object value = ((LdcInsnNode) instruction).cst;
                // Long and Double constants take 2 words. Any other LDC constant, such as int,
                // float, String or Type, takes 1.
                typeSize = value instanceof Long || value instanceof Double ? 2 : 1;
                break;
            case GETSTATIC:
                // Sized by the field descriptor: "J" or "D" gives 2, anything else 1.
                typeSize = Type.getType(((FieldInsnNode) instruction).desc).getSize();
                break;
            case ICONST_M1:
            case ICONST_0:
            case ICONST_1:
            case ICONST_2:
            case ICONST_3:
            case ICONST_4:
            case ICONST_5:
            case FCONST_0:
            case FCONST_1:
            case FCONST_2:
            case BIPUSH:
            case SIPUSH:
            case ILOAD:
            case FLOAD:
            case ALOAD:
            // Any opcode not matched above, such as ACONST_NULL or NEW, also gets 1.
            default:
                typeSize = 1;
                break;
        }
        return new SizeValue(typeSize, instruction);
    }

    @Override
    public SizeValue newValue(final Type type) {
        // Void yields no value (null). A null type stands for an unknown slot and is given 1 word.
        if (type == Type.VOID_TYPE) {
            return null;
        } else {
            return new SizeValue(type == null ? 1 : type.getSize());
        }
    }

    @Override
    public void returnOperation(
            final AbstractInsnNode instruction, final SizeValue value, final SizeValue expected) {}

    @Override
    public SizeValue ternaryOperation(
            final AbstractInsnNode instruction,
            final SizeValue value1,
            final SizeValue value2,
            final SizeValue value3) {
        // Always 1 word, whatever the three operands are.
        return new SizeValue(1, instruction);

    }

    @Override
    public SizeValue unaryOperation(final AbstractInsnNode instruction, final SizeValue sizeValue) {
        int typeSize;
        switch (instruction.getOpcode()) {
            // Negation and conversion results of type long or double take 2 words.
            case LNEG:
            case DNEG:
            case I2L:
            case I2D:
            case L2D:
            case F2L:
            case F2D:
            case D2L:
                typeSize = 2;
                break;
            case GETFIELD:
                // Sized by the field descriptor of the read field.
                typeSize = Type.getType(((FieldInsnNode) instruction).desc).getSize();
                break;
            case IFEQ:
            case IFNE:
            case IFLT:
            case IFGE:
            case IFGT:
            case IFLE:
            case TABLESWITCH:
            case LOOKUPSWITCH:
            case IRETURN:
            case LRETURN:
            case FRETURN:
            case DRETURN:
            case ARETURN:
            case PUTSTATIC:
            case PUTFIELD:
            case ATHROW:
            case MONITORENTER:
            case MONITOREXIT:
            case IFNULL:
            case IFNONNULL:
            case ISTORE:
            case LSTORE:
            case FSTORE:
            case DSTORE:
            case ASTORE:
            // Branches, switches, returns, stores, monitors and any other unary opcode get 1.
            default:
                typeSize = 1;
                break;
        }
        return new SizeValue(typeSize, instruction);
    }
}
