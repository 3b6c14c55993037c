/*
 * An immutable set type for ASM instruction nodes. Sets of zero or one element wrap the
 * Collections singletons. union builds a new HashSet-backed set only when neither operand contains
 * the other.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.objectweb.asm.tree.AbstractInsnNode;

/**
 * An unmodifiable set of instructions, compared by identity as ASM's nodes are. A union that adds
 * nothing hands back an operand itself, so a merge that changes nothing keeps its value.
 */
public final class InsnSet extends AbstractSet<AbstractInsnNode> {
    private final Set<AbstractInsnNode> elements;

    public InsnSet() {
        this.elements = Collections.emptySet();
    }

    public InsnSet(AbstractInsnNode insn) {
        this.elements = Collections.singleton(insn);
    }

    private InsnSet(Set<AbstractInsnNode> elements) {
        this.elements = elements;
    }

    /** This set when other adds nothing to it, other when it holds all of this, else a new set. */
    public Set<AbstractInsnNode> union(InsnSet other) {
        // This check comes first, so equal operands return this. For example, {a} ∪ {a} gives
        // this, and {} ∪ {a} gives other.
        if (elements.containsAll(other.elements)) {
            return this;
        }
        if (other.elements.containsAll(elements)) {
            return other;
        }
        // Copies this set's elements, so neither operand is changed.
        Set<AbstractInsnNode> all = new HashSet<>(elements);
        all.addAll(other.elements);
        // Wrapped as unmodifiable, like the constructors' sets, so the result cannot be changed
        // through the set it holds.
        return new InsnSet(Collections.unmodifiableSet(all));
    }

    @Override
    public boolean contains(Object o) {
        // AbstractSet builds equals and hashCode from contains, iterator and size.
        return elements.contains(o);
    }

    @Override
    public Iterator<AbstractInsnNode> iterator() {
        return elements.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }
}
