package typography;


import app.layout10.LayoutFactory;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

/** Static holder for the {@code client} composition local. */
public abstract class ClientHolder {

    /**
     * Created once at class load and shared by every reader.
     */
    public static final ProvidableCompositionLocal client = new StaticProvidableCompositionLocal(new LayoutFactory(2));

}
