package app.hook;

/** The ad settings a screen's callback is built with. */
public class AdConfig {
}
