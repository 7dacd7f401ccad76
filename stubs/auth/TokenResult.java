// Stand-in for Firebase's token result (GetTokenResult / AppCheckTokenResult): carries the token text.
package auth;

public interface TokenResult {
    String getToken();
}
