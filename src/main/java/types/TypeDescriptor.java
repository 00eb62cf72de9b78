/*
 * Contract for a type descriptor: its origin, parameter list, ClassId key, supertypes and raw
 * flag. AbstractDescriptor bases its equality on the key and the parameter count.
 */
package types;

import java.util.Collection;
import java.util.List;
import origins.Origin;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import base.DescriptorBase;

public interface TypeDescriptor extends DescriptorBase {
    Origin getOrigin();

    List getParameters();

    ClassId getKey();

    Collection getSupertypes();

    boolean isRaw();
}
