package appcontext;

/** The same provider as {@link core.ContextProvider}. */
public class ContextProvider extends core.ContextProvider {
    protected ContextProvider() {
    }
}
