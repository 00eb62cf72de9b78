/*
 * Base TypeDescriptor that fixes equality and hashing on the ClassId key. Error and local keys
 * hash by identity; other keys hash by their resolved name. equals needs a matching hash, the same
 * parameter count and a non-null other key, and neither key may be an error or a local. Only then
 * does it defer to sameTarget.
 */
package types;

import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;
import errors.ErrorTypes;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public abstract class AbstractDescriptor implements TypeDescriptor {
    
    /**
     * Zero means the hash is not yet computed, so a real hash of 0 is recomputed on every call.
     */
    public int hashCache;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof TypeDescriptor) && obj.hashCode() == hashCode()) {
            TypeDescriptor other = (TypeDescriptor) obj;
            if (other.getParameters().size() == getParameters().size()) {
                ClassId key = getKey();
                ClassId otherKey = other.getKey();
                if (otherKey != null) {
                    if (!ErrorTypes.isError(key) && !DescriptorUtils.isLocal(key)) {
                        if (!ErrorTypes.isError(otherKey) && !DescriptorUtils.isLocal(otherKey)) {
                            return sameTarget(otherKey);
                        }
                    }
                    // Error or local keys on either side make two distinct objects unequal. Such a
                    // descriptor equals only itself, through the identity check.
                    return false;
                }
            }
        }
        return false;
    }

    public abstract boolean sameTarget(ClassId classId);

    @Override
    public final int hashCode() {
        int hash = 0;
        int cached = hashCache;
        if (cached != 0) {
            return cached;
        }
        ClassId key = getKey();
        // Error and local classifiers hash by identity
        if (ErrorTypes.isError(key) || DescriptorUtils.isLocal(key)) {
            hash = System.identityHashCode(this);
        } else {
            hash = DescriptorUtils.resolve(key).name.hashCode();
        }
        // The cache never changes after a non-zero hash, so the key must not change after the
        // first call.
        this.hashCache = hash;
        
        return hash;
    }
}
