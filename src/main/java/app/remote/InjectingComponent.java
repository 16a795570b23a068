package app.remote;

/**
 * A component that injects the card session service.
 */
public interface InjectingComponent {

    void inject(CardSessionService service);
}
