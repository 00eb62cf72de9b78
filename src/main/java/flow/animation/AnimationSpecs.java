package flow.animation;

import y.H_2;
import y.J0_2;

public abstract class AnimationSpecs {

    /**
     * Built once and shared, so every caller gets the same spec instance.
     */
    public static final J0_2 defaultSpec = y.o_2.c(300, 2, H_2.a);
}
