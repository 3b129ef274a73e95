// Stand-in for the Facebook SDK: a successful login; its token is AccessToken's current one.
package com.facebook.login;

/**
 * Empty here; the SDK's holds the token.
 */
public class LoginResult {
}
