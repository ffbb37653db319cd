/**
 * One static string, null until some code assigns it.
 */
public final class LoginConfig {
    public static String loginUrl;
}
