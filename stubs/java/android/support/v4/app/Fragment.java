package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment (not served; the app is on androidx): only its name
 * is used, by the ARouter annotation processor (arouter-compiler), which looks the type up while it
 * generates the routes of the app's @Route classes. Nothing in the app creates one.
 */
public class Fragment {
}
