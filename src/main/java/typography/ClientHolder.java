package typography;

import T.r1_2;

import app.layout10.LayoutFactory;

/** Static holder for the {@code client} composition local. */
public abstract class ClientHolder {

    /**
     * Created once at class load and shared by every reader.
     */
    public static final r1_2 client = new r1_2(new LayoutFactory(2));

}
